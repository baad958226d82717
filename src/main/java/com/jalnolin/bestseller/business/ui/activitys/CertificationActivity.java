/*
 * Collects a real name and an ID card number and submits them to the view model for identity
 * verification. onAuth trims both fields and checks the name before the ID card, and it calls the
 * view model only when both are filled. Success comes back as a VERIFY_SUCCESS event, on which the
 * page shows a toast, posts UPDATE_USER_INFO for other observers and closes.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.CertificationModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.activity_certificatio)
public class CertificationActivity extends BaseActivity<CertificationModel> {


    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("实名认证");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public CertificationModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CertificationModel.class);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // UPDATE_USER_INFO is posted before finish, so observers elsewhere receive it as this page
        // closes.
        LiveEventBus.get(Operation.VERIFY_SUCCESS.getValue(), Operation.class)
                .observe(this, operation -> {
                    ToastUtils.showShort("认证成功");
                    LiveEventBus.get(Operation.UPDATE_USER_INFO.getValue(), Operation.class)
                            .post(Operation.UPDATE_USER_INFO);
                    finish();
                });
    }

    @OnClick({R.id.tv_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_authentication:
                onAuth();
                break;
            default:
                break;
        }
    }

    /**
     * 实名认证
     */
    private void onAuth() {
        // Whitespace is trimmed, so a name made only of spaces counts as empty.
        String idCard = editIdCard.getText().toString().trim();
        String name = editName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return;
        }
        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请填写身份证号");
            return;
        }
        // The view model takes the ID card first and the name second.
        viewModel.onAuth(idCard, name);
    }

    @Override
    public void allPermissionsOk(final String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(final List<String> deniedPermissions) {

    }
}

/*
 * Shows the membership screen: a purchase button that is hidden once the cached user has paid, and
 * a share button that opens a bottom share dialog only for paying users. A bank-card flag decides
 * whether the purchase button sends the user to add a bank card. That flag is read from UserCache
 * on every resume and can also be raised by an event-bus message. A second bus event closes the
 * screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.ui.dialog.BottomShareDialog;
import com.jalnolin.bestseller.business.view_model.BecomeMemberModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

@Viewable(layout = R.layout.activity_become_member)
public class BecomeMemberActivity extends BaseActivity<BecomeMemberModel> {
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Refreshed from the cached user in onResume, so a value set by the bus observer lasts only
     * until the next resume.
     */
    private boolean ishasBankCard;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null){
            mToolbar.setMainTitle("成为会员");
        }
    }

    @Override
    public BecomeMemberModel obtainViewModel() {
        return ViewModelProviders.of(this,factory).get(BecomeMemberModel.class);
    }

    @Override
    protected void addListener() {
        super.addListener();

        // Observers are tied to this activity's lifecycle, so they stop receiving events once it
        // is destroyed.
        LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class).observe(this, operation -> finish());
        // A false payload leaves the flag unchanged and only prompts the user to add a card.
        LiveEventBus.get("To_OPEN_BLACK", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean){
                ishasBankCard = true;
            } else {
                ToastUtils.showShort("请先添加银行卡");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();

        // If nothing is cached the flag keeps its previous value, which is false on a fresh
        // instance.
        if (userInfoModel != null){
            ishasBankCard = userInfoModel.isHasBankCard();
        }
    }

    @Override
    public void initView() {
        // With no cached user the button keeps the visibility given in the layout.
        if (UserCache.getInstance().getCachedUserInfoModel() != null) {
            if (UserCache.getInstance().getCachedUserInfoModel().isPay()) {
                tvBtn.setVisibility(View.GONE);
            } else {
                tvBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_share,R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                doJust();
                break;
            case R.id.tv_share:
                if (UserCache.getInstance().getCachedUserInfoModel().isPay()) {
                    showShareDialog();
                } else {
                    ToastUtils.showShort("请先成为会员");
                }
                break;
        }
    }

    private void doJust() {
        // Only a user without a recorded bank card is sent to the add-card screen.
        if (!ishasBankCard){
            ActivityBridge.toAddBankCardActivity(this,"");
        }
    }

    private void showShareDialog() {
        // The dialog is attached to this activity's fragment manager and can be dismissed by
        // touching outside it.
        BottomShareDialog bottomShareDialog = BottomShareDialog.create(mActivity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_bottom_share)
                .title("")//分享,要显示的 标题
                .desc("")//分享,要显示的 描述内容
                .url("")//分享,图标点击回调的url链接
                .shareType("")//分享到的分享平台
                .setCancelableOutside(true);

        bottomShareDialog.show();
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}

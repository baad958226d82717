package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;

import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.ResetPwdViewModle;

import java.util.List;

/**
 * Shows a titled toolbar and a back button, each of which closes the screen.
 */
@Viewable(layout = R.layout.activity_reset_pwd)
public class ResetPwdActivity extends BaseActivity<ResetPwdViewModle>   {

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("设置新密码");
        }
    }

    @Override
    public ResetPwdViewModle obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ResetPwdViewModle.class);
    }

    @Override
    public void initView() {

    }

    /**
     * Binds to the screen's back button, so that view must exist in this screen's view tree or
     * binding fails. The toolbar's own back icon closes the screen through BaseActivity.
     */
    @OnClick(R.id.RestPwd_btnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void permissionsDenied(List<String> list) {

    }

    @Override
    public void allPermissionsOk(String[] strings) {

    }
}

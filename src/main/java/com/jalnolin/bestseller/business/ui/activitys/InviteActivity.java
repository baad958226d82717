/*
 * Invitation-code screen that only sets the toolbar title and fetches its view model from the
 * shared factory; the Viewable annotation supplies the layout, and initView and both permission
 * callbacks do nothing.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.InviteViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_invite)
public class InviteActivity extends BaseActivity<InviteViewModel> {


    @Override
    protected void onSettingToolbar() {
        // The title is set only when the base class has provided a toolbar, so a layout without
        // one leaves this screen untitled.
        if (mToolbar != null) {
            mToolbar.setMainTitle("我的邀请码");
        }
    }

    @Override
    public InviteViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(InviteViewModel.class);
    }

    @Override
    public void initView() {
    }



    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }
}

/*
 * Shows the member privilege screen with a toolbar title and a view model from the inherited
 * factory; the view and permission hooks do nothing, and a private helper builds a bottom share
 * dialog.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.dialog.BottomShareDialog;
import com.jalnolin.bestseller.business.view_model.MemberPrivilegeViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_member_privilege)
public class MemberPrivilegeActivity extends BaseActivity<MemberPrivilegeViewModel> {


    @Override
    protected void onSettingToolbar() {
        // mToolbar may be null, so the title is set only when a toolbar exists.
        if (mToolbar != null)
            mToolbar.setMainTitle("黑金会员");
    }

    @Override
    public void initView() {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public MemberPrivilegeViewModel obtainViewModel() {
        // ViewModelProviders scopes the model to this activity, so the same instance is returned
        // across configuration changes.
        return ViewModelProviders.of(this, factory).get(MemberPrivilegeViewModel.class);
    }

    private void showShareDialog(){
        // The dialog is attached to the activity's fragment manager, and a tap outside it closes
        // it.
        BottomShareDialog.create(mActivity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_bottom_share)
                .title("")
                .desc("")
                .url("")
                .shareType("")
                .setCancelableOutside(true)
                .show();
    }
}

/*
 * An activity on the activity_recharge layout, typed to RechargeViewModel, with its layout taken
 * from the Viewable annotation; the toolbar, view and permission hooks it overrides do nothing,
 * and obtainViewModel returns null.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.RechargeViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_recharge)
public class MemberPayActivity extends BaseActivity<RechargeViewModel> {
    @Override
    protected void onSettingToolbar() {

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
    public RechargeViewModel obtainViewModel() {
        return null;
    }
}

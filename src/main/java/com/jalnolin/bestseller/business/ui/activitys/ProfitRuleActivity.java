/*
 * Shows the profit-rules screen from its layout with a fixed toolbar title. The view model is
 * obtained but not used, and initView and both permission callbacks do nothing.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.ProfitRuleViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_profit_rule)
public class ProfitRuleActivity extends BaseActivity<ProfitRuleViewModel> {

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("分润规则");
        }
    }

    @Override
    public ProfitRuleViewModel obtainViewModel() {
        // Gets the view model from the shared factory, scoped to this activity, so it survives
        // configuration changes.
        return ViewModelProviders.of(this, factory).get(ProfitRuleViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionsDenied) {

    }
}

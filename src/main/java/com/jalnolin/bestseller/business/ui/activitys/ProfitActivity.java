/*
 * Hosts the profit-query screen, which holds a single ProfitFragment in the fl_profit container.
 * After setting the toolbar title, the activity only makes sure that exactly one fragment sits in
 * that container. Both permission callbacks do nothing.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.fragment.ProfitFragment;
import com.jalnolin.bestseller.business.view_model.ProfitViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_profit)
public class ProfitActivity extends BaseActivity<ProfitViewModel> {
    /**
     * Refers to whichever fragment occupies fl_profit: either one the fragment manager restored or
     * one this class created.
     */
    private ProfitFragment carFragment;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("分润查询");
        }
    }

    @Override
    public ProfitViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ProfitViewModel.class);
    }

    @Override
    public void initView() {
        onAddFragment();
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List permissionsDenied) {

    }

    private void onAddFragment() {
        // After a configuration change the fragment manager restores the earlier fragment, so that
        // instance is reused and adding another one would stack a duplicate.
        if (mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_profit) instanceof ProfitFragment) {
            carFragment = (ProfitFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_profit);
            return;
        }
        // The argument 0 goes to the fragment's factory method; this class uses no other value.
        carFragment = ProfitFragment.newInstance(0);
        // Adds a new fragment when none is restored; commit() schedules the transaction rather than
        // running it immediately.
        mActivity.getSupportFragmentManager().beginTransaction().add(R.id.fl_profit, carFragment).commit();
    }
}

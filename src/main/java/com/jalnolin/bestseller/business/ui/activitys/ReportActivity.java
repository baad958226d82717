/*
 * Screen titled for filling in a report, shown with the activity_test layout. It only sets the
 * toolbar title and obtains ReportViewModel through the shared factory. initView and both
 * permission callbacks are empty, so the screen wires no views or listeners of its own.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.ReportViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_test)
public class ReportActivity extends BaseActivity<ReportViewModel> {


    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("填写报单");
        }
    }

    @Override
    public ReportViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ReportViewModel.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void permissionsDenied(List<String> list) {

    }

    @Override
    public void allPermissionsOk(String[] strings) {

    }
}

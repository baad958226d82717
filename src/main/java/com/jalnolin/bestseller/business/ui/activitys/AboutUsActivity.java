/*
 * Shows the about-us screen from its layout. Its only behaviour is setting the toolbar title,
 * which is skipped when there is no toolbar.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.AboutsUsViewModle;

import java.util.List;

/**
 * 描述 ; 关于我们 页面
 */
@Viewable(layout = R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity<AboutsUsViewModle> {
    @Override
    protected void onSettingToolbar() {
        if(mToolbar!=null){
            mToolbar.setMainTitle("关于我们");
        }
    }

    @Override
    public AboutsUsViewModle obtainViewModel() {
        // Returns null, so this page builds no view model.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionList) {

    }
}

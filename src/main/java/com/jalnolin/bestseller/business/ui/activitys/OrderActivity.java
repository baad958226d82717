/*
 * Order-list screen: it sets the toolbar title and creates OrderViewModel through the base class
 * factory. initView and the permission callbacks are empty, so everything else on the screen comes
 * from the layout and the base class.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.OrderViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_order)
public class OrderActivity extends BaseActivity<OrderViewModel> {
    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("我的订单");
        }
    }

    @Override
    public OrderViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(OrderViewModel.class);
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}

/*
 * The screen shown after a successful payment. Its layout comes from @Viewable, and the view model
 * comes from the factory inherited from BaseActivity. The permission callbacks do nothing. Its
 * only behaviour is that the tv_btn button closes the screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.PaySuccessViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_pay_success)
public class PaySuccessActivity extends BaseActivity<PaySuccessViewModel> {
    @BindView(R.id.tv_btn)
    AppCompatTextView mTvSure;


    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    @Override
    public PaySuccessViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(PaySuccessViewModel.class);
    }


    @Override
    public void initView() {
    }

    @Override
    protected void onSettingToolbar() {
    }

    /**
     * super.addListener() runs first so that listeners set up by the base class stay in place.
     * Tapping the button then just finishes the activity.
     */
    @Override
    protected void addListener() {
        super.addListener();
        mTvSure.setOnClickListener(view -> {
           finish();
        });
    }
}

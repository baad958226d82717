/*
 * Form screen that either adds a new address or edits one passed in the intent's "bundle" extra
 * under "address_model". initView fills the form when such a model is present. The city row opens
 * a ChooseCountryDialog whose callback stores the chosen province and city. The confirm button
 * checks the fields in order and calls onAddAddress or onAlterAddress on the view model. The
 * screen then waits for an ADD_ADDRESS_SUCCESS event on LiveEventBus, shows an add or edit toast,
 * and finishes.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.business.ui.dialog.ChooseCountryDialog;
import com.jalnolin.bestseller.business.ui.widgets.common.SwitchView;
import com.jalnolin.bestseller.business.view_model.AddAddressModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

@Viewable(layout = R.layout.activity_add_address)
public class AddAddressActivity extends BaseActivity<AddAddressModel> implements SwitchView.OnStateChangedListener {
    @BindView(R.id.edit_name)
    AppCompatEditText editName;
    @BindView(R.id.edit_phone)
    AppCompatEditText editPhone;
    @BindView(R.id.ll_chooce_city)
    LinearLayout llChooceCity;
    @BindView(R.id.edit_detailed_address)
    AppCompatEditText editDetailedAddress;
    @BindView(R.id.tv_city)
    AppCompatTextView tvCity;
    @BindView(R.id.switchbtn)
    SwitchView mSwitchButton;
    private int mPageType;
    /**
     * Non-null only in edit mode; it decides both which view model call is made and which success
     * toast appears.
     */
    private AddressModel addressModel;
    /**
     * mProvince and mCity are set only by the country dialog callback and stay null until the user
     * picks a city.
     */
    private String mProvince;
    private String mCity;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("添加地址");
        }
    }

    @Override
    public AddAddressModel obtainViewModel() {
        // The view model comes from the shared factory and is scoped to this activity.
        return ViewModelProviders.of(this, factory).get(AddAddressModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // hasExtra is checked first, so a missing "bundle" leaves addressModel null and the screen
        // stays in add mode.
        if (intent.hasExtra("bundle")) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                addressModel = bundle.getParcelable("address_model");
            }
        }
        if (addressModel != null) {
            editName.setText(addressModel.getName());
            editPhone.setText(addressModel.getMobile());
            editDetailedAddress.setText(addressModel.getDetailedAddress());
            // Province and city are joined with no separator; province "广东" and city "深圳" display
            // as "广东深圳".
            tvCity.setText(addressModel.getProvince() + addressModel.getCity());

            mSwitchButton.setOpened(addressModel.isDefault());
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The observer is tied to this activity's lifecycle, so events stop once it is destroyed.
        LiveEventBus.get(Operation.ADD_ADDRESS_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
            if (operation != null) {
                if (addressModel != null) {
                    ToastUtils.showShort("修改成功");
                } else {
                    ToastUtils.showShort("添加成功");
                }
            }
            // finish runs for every event, including a null operation; only the toast depends on
            // it being non-null.
            finish();
        });
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
    }

    @OnClick({R.id.ll_chooce_city, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chooce_city:
                showChooseCountryPop();
                break;
            case R.id.tv_sure:
                onClickAddAddress();
                break;
            default:
                break;
        }
    }

    /**
     * 添加地址
     */
    private void onClickAddAddress() {
        String name = editName.getText().toString().trim();
        // The city check reads the displayed text, not mProvince, so in edit mode the prefilled
        // text from initView already satisfies it.
        String city = tvCity.getText().toString().trim();
        String detailedAddress = editDetailedAddress.getText().toString().trim();
        String mobile = editPhone.getText().toString().trim();

        // Checks run in form order and stop at the first empty field, so only one toast shows per
        // tap.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请先输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请先输入手机号");
            return;
        }

        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort("请先选择所在省市");
            return;
        }

        if (TextUtils.isEmpty(detailedAddress)) {
            ToastUtils.showShort("请先输入详细地址");
            return;
        }

        // The default flag is read from the switch only now; toggling it triggers nothing on its
        // own.
        boolean opened = mSwitchButton.isOpened();

        if (addressModel == null) {
            viewModel.onAddAddress(name, mobile, mProvince, mCity, detailedAddress, opened);
        } else {
            String id = addressModel.getId();
            // Keep a newly chosen province/city; fall back to the stored ones
            if (mProvince == null) {
                mProvince = addressModel.getProvince();
                mCity = addressModel.getCity();
            }
            viewModel.onAlterAddress(id, name, mobile, mProvince, mCity, detailedAddress, opened);
        }
    }

    private void showChooseCountryPop() {
        ChooseCountryDialog chooseCountryDialog = new ChooseCountryDialog();
        chooseCountryDialog.show(getSupportFragmentManager());
        // The callback is attached after show; region and the fourth value are ignored, and the
        // label is refreshed at once.
        chooseCountryDialog.setCallBack((province, region, city, other) -> {
            mProvince = province;
            mCity = city;
            tvCity.setText(mProvince + mCity);
        });
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    /**
     * The toggle callbacks are empty because the switch state is read only when confirming,
     * through isOpened.
     */
    @Override
    public void toggleToOn(SwitchView view) {

    }

    @Override
    public void toggleToOff(SwitchView view) {

    }
}

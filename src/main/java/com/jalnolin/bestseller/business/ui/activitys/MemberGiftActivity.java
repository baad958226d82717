/*
 * Shows the gifts of a chosen member package, finds a delivery address, and hands the package id,
 * address id and gift ids to the trade screen. initView reads the intent extras into giftIds and
 * three parallel gift lists. onResume asks the view model for addresses, and the observer set in
 * addListener keeps mDefaultAddrModel and switches between the address card and the choose-address
 * prompt. onClickSure will not move on while no address is held, and a success event on the bus
 * closes the page.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.business.data.AddressPageModel;
import com.jalnolin.bestseller.business.data.BuyMemberModel;
import com.jalnolin.bestseller.business.data.GiftModel;
import com.jalnolin.bestseller.business.data.GiftPkgModel;
import com.jalnolin.bestseller.business.data.SerializableMap;
import com.jalnolin.bestseller.business.view_model.OpenBlackModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gift Activity 提货页
 */
@Viewable(layout = R.layout.activity_open_black)
public class MemberGiftActivity extends BaseActivity<OpenBlackModel> {
    @BindView(R.id.cl_address)
    ConstraintLayout mLayAddress;
    @BindView(R.id.lay_choose_address)
    ConstraintLayout mLayChooseAddress;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddrDetail;
    @BindView(R.id.tv_address_name)
    AppCompatTextView tvAddrName;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvMobile;
    @BindView(R.id.openBlack_iv1)
    ImageView openBlackIv1;
    @BindView(R.id.openBlack_tv1)
    TextView openBlackTv1;
    @BindView(R.id.openBlack_ll1)
    LinearLayout openBlackLl1;
    @BindView(R.id.openBlack_iv2)
    ImageView openBlackIv2;
    @BindView(R.id.openBlack_tv2)
    TextView openBlackTv2;
    @BindView(R.id.openBlack_ll2)
    LinearLayout openBlackLl2;
    @BindView(R.id.openBlack_iv3)
    ImageView openBlackIv3;
    @BindView(R.id.openBlack_tv3)
    TextView openBlackTv3;
    @BindView(R.id.openBlack_ll3)
    LinearLayout openBlackLl3;
    @BindView(R.id.tv_to_add)
    AppCompatTextView tvToAdd;
    @BindView(R.id.iv_arr_right)
    AppCompatImageView ivArrRight;
    @BindView(R.id.tv_open)
    AppCompatTextView mTvOpen;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nestScrollView;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_address_hint)
    AppCompatTextView tvAddressHint;

    /**
     * Delivery address; null until the address list arrives with at least one row, and set back to
     * null when it arrives empty.
     */
    private AddressModel mDefaultAddrModel;
    /**
     * Package passed in whole; when present it overrides both the giftId extra and the giftValue
     * map.
     */
    private GiftPkgModel mGiftPkgModel;
    /**
     * listGifts, listGiftTit and listGiftImg are filled in step, so index i in each describes the
     * same gift; listGifts goes to the trade screen whole, including gifts past the third slot.
     */
    private ArrayList<Integer> listGifts=new ArrayList<>();//礼品的id
    private ArrayList<String> listGiftTit=new ArrayList<>();
    private ArrayList<String> listGiftImg=new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("开通黑金会员");

        }
    }

    @Override
    public OpenBlackModel obtainViewModel() {
        return ViewModelProviders.of(this, factory)
                .get(OpenBlackModel.class);
    }

    @Override
    public void initView() {
        getExtras();
    }
    private int giftIds;//礼包id
    private void getExtras() {
        // With no extras at all, no slot is filled and giftIds stays 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            giftIds = bundle.getInt("giftId");
            // The picks come under "giftValue"; the open-member route passes the whole package
            // under "gift_model" instead.
            SerializableMap img = (SerializableMap) bundle.getSerializable("giftValue");
            mGiftPkgModel = bundle.getParcelable("gift_model");
            if (mGiftPkgModel != null) {
                // Integer.parseInt throws NumberFormatException unless the id is a plain decimal
                // integer, so the package id and each gift id below must be numeric.
                giftIds = Integer.parseInt(mGiftPkgModel.getId());
                // Builds the same shape as the giftValue map, keyed 0, 1, 2 in package order,
                // which the LinkedHashMap keeps for the loops below; e.g. gifts X, Y give {0: X,
                // 1: Y}.
                img = new SerializableMap();
                img.setMap(new LinkedHashMap<>());
                for (GiftModel g : mGiftPkgModel.getList()) {
                    img.getMap().put(img.getMap().size(), new BuyMemberModel.ListBean(Integer.parseInt(g.getId()), g.getImageUrl(), g.getSubTypeTitle()));
                }
            }
            Map<Integer,BuyMemberModel.ListBean> mapGif=img.getMap();
            // The map size picks the layout: three or more fills all three slots, two hides the
            // third, one uses only the middle slot, and zero adds nothing. Example: with four
            // gifts all four ids go into listGifts, but only the first three are shown.
            if (mapGif.size()>=3){
                for (Integer in:mapGif.keySet()
                ) {
                    listGifts.add(mapGif.get(in).getGiftId());
                    listGiftTit.add(mapGif.get(in).getSubTypeTitle());
                    listGiftImg.add(mapGif.get(in).getImageUrl());
                }
                openBlackTv1.setText(listGiftTit.get(0));
                Glide.with(this).load(listGiftImg.get(0)).into(openBlackIv1);
                openBlackTv2.setText(listGiftTit.get(1));
                Glide.with(this).load(listGiftImg.get(1)).into(openBlackIv2);
                openBlackTv3.setText(listGiftTit.get(2));
                Glide.with(this).load(listGiftImg.get(2)).into(openBlackIv3);

            }else if (mapGif.size()==2){
                // INVISIBLE rather than GONE keeps the third slot's space, so the two shown gifts
                // stay in the first and second positions.
                openBlackLl3.setVisibility(View.INVISIBLE);
                for (Integer in:mapGif.keySet()
                ) {
                    listGifts.add(mapGif.get(in).getGiftId());
                    listGiftTit.add(mapGif.get(in).getSubTypeTitle());
                    listGiftImg.add(mapGif.get(in).getImageUrl());
                }
                openBlackTv1.setText(listGiftTit.get(0));
                Glide.with(this).load(listGiftImg.get(0)).into(openBlackIv1);
                openBlackTv2.setText(listGiftTit.get(1));
                Glide.with(this).load(listGiftImg.get(1)).into(openBlackIv2);
            }else if (mapGif.size()==1){
                for (Integer in:mapGif.keySet()
                ) {
                    listGifts.add(mapGif.get(in).getGiftId());
                    listGiftTit.add(mapGif.get(in).getSubTypeTitle());
                    listGiftImg.add(mapGif.get(in).getImageUrl());

                }
                // a single gift is shown in the middle slot
                openBlackTv2.setText(listGiftTit.get(0));
                Glide.with(this).load(listGiftImg.get(0)).into(openBlackIv2);
                // INVISIBLE keeps the outer slots' space, so the middle slot holds its place
                // between them.
                openBlackLl1.setVisibility(View.INVISIBLE);
                openBlackLl3.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches addresses on every resume, so coming back from the address screen opened by the
        // click listeners below refreshes the card.
        viewModel.onGetAddressList(true, 1);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Closes this page when an OPEN_BLACK_SUCCESS operation is posted; observing with this
        // activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class)
                .observe(this, operation -> {
                    finish();
                });

        viewModel.getAddressModelMutableLiveData()
                .observe(this, data -> {
                    AddressPageModel pageData = data.getData();
                    pageData.getPage();
                    pageData.getTotal();
                    data.isRefresh();
                    List<AddressModel> rows = pageData.getRows();
                    // The loop does not stop at the first match, so the last row marked default
                    // wins: rows [A, B default, C default] end with C. The first row is used only
                    // when the field is still null after the loop.
                    if (!CollectionUtil.isEmpty(rows)) {
                        for (int i = 0; i < rows.size(); i++) {
                            AddressModel model = rows.get(i);
                            if (model.isDefault()) {
                                mDefaultAddrModel = model;
                            }
                        }
                        if (mDefaultAddrModel == null) {
                            mDefaultAddrModel = rows.get(0);
                        }
                        onRequestAddrSuccess();

                    }else {
                        // An empty row list clears the held address, so onClickSure blocks until
                        // one exists.
                        mDefaultAddrModel = null;
                        onNoAddress();
                    }
                });

        mTvOpen.setOnClickListener(view -> {
            onClickSure();
        });
        mLayChooseAddress.setOnClickListener(v->{
            ActivityBridge.toAddressActivityForResult(mActivity, 12, 101);
        });
        mLayAddress.setOnClickListener(v->{
            ActivityBridge.toAddressActivityForResult(mActivity, 12, 101);

        });
    }





    /**
     * Shows the prompt in place of the address card; GONE also removes the card's space.
     */
    private void onNoAddress() {
        mLayChooseAddress.setVisibility(View.VISIBLE);
        mLayAddress.setVisibility(View.GONE);
    }

    /**
     * Joins province, city and detailed address with single spaces, e.g. P, C and D show as "P C
     * D"; the phone number is set through UIHelper.setPhoneNum. Falls back to the prompt when no
     * address is held.
     */
    private void onRequestAddrSuccess() {
        if (mDefaultAddrModel != null) {
            UIHelper.setPhoneNum(tvMobile,mDefaultAddrModel.getMobile());
            tvAddrName.setText(mDefaultAddrModel.getName());
            tvAddrDetail.setText(mDefaultAddrModel.getProvince() + " " + mDefaultAddrModel.getCity() + " " + mDefaultAddrModel.getDetailedAddress());
            mLayChooseAddress.setVisibility(View.GONE);
            mLayAddress.setVisibility(View.VISIBLE);
        } else {
            onNoAddress();
        }

    }




    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    /**
     * Without a held address it only shows a toast. Otherwise the trade screen gets the package id
     * as text (7 becomes "7"), the address id and every collected gift id.
     */
    private void onClickSure() {
        if(mDefaultAddrModel == null){
            ToastUtils.showShort("请先选择地址");
            return;
        }
        String addrId = mDefaultAddrModel.getId();
        ActivityBridge.toTradeActivity(mActivity, String.valueOf(giftIds),addrId,listGifts);
    }
}

/*
 * Shows a product's details: an auto-advancing image carousel, the title and description, a member
 * price, a struck-through regular price, a long content image and the delivery address. initView
 * asks the view model for goods info when a positive GoodsId extra is present, and for the first
 * address page when the user is logged in. addListener sends those results to setInfoData and
 * setAddress, and an event bus delivers addresses picked elsewhere to setSelectAddress. Each of
 * these three setters stores its data in fields and clears the selection popup, so the next buy or
 * select tap rebuilds the popup with current data. Choices made in the popup come back through its
 * callback.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.business.data.AddressPageModel;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.GoodsInfoModel;
import com.jalnolin.bestseller.business.ui.adapter.HomeViewPagerAdapter;
import com.jalnolin.bestseller.business.ui.dialog.SelectGoodsPop;
import com.jalnolin.bestseller.business.view_model.GoodsInfoViewModel;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_goods_info)
public class GoodsInfoActivity extends BaseActivity<GoodsInfoViewModel> {

    @BindView(R.id.goodsInfo_ivBack)
    ImageView goodsInfoIvBack;
    @BindView(R.id.goodsInfo_VP)
    ViewPager goodsInfoVP;
    @BindView(R.id.goodsInfo_llAddress)
    LinearLayout goodsInfoLlAddress;
    @BindView(R.id.goodsInfo_tvAddress)
    TextView goodsInfoTvAddress;
    @BindView(R.id.goodsInfo_ivImageBG)
    LinearLayout goodsInfoIvImageBG;
    @BindView(R.id.goodsInfo_tv1)
    TextView goodsInfoTv1;
    @BindView(R.id.goodsInfo_tv2)
    TextView goodsInfoTv2;
    @BindView(R.id.goodsInfo_tvMemberNum)
    TextView goodsInfoTvMemberNum;
    @BindView(R.id.goodsInfo_tvNum)
    TextView goodsInfoTvNum;
    @BindView(R.id.goodsInfo_tvNumStart)
    TextView goodsInfoTvNumStart;
    @BindView(R.id.goodsInfo_tvNumEnd)
    TextView goodsInfoTvNumEnd;
    @BindView(R.id.goodsInfo_btnBuy)
    Button goodsInfoBtnBuy;
    @BindView(R.id.goodsInfo_llImageBG)
    LinearLayout goodsInfoLlImageBG;
    @BindView(R.id.goodsInfo_llSelect)
    LinearLayout goodsInfoLlSelect;
    @BindView(R.id.goodsInfo_tvSelect)
    TextView goodsInfoTvSelect;

    /**
     * mSku, mSpecGoodsId and mQuantity are written only by the popup's onAdded callback.
     */
    private GoodsInfoModel.ListBean mSku;  //规格   选中类型
    private int mSpecGoodsId;
    private int mQuantity;//数量
    /**
     * mSpecList and mInfoData are filled by setInfoData and stay null until goods info arrives.
     */
    private List<GoodsInfoModel.ListBean> mSpecList;
    /**
     * A null pop means the next tap builds a fresh popup from the current fields.
     */
    private SelectGoodsPop pop;
    private AddressModel mAddressModel;
    private GoodsInfoModel mInfoData;
    /**
     * Mirrors the id of mAddressModel whenever that field is replaced.
     */
    private String addressId;


    @Override
    protected void onSettingToolbar() {
    }

    @Override
    public void allPermissionsOk(String[] permissionsOkArr) {
    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {
    }

    @Override
    public GoodsInfoViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(GoodsInfoViewModel.class);
    }

    @Override
    public void initView() {
        //有GoodsId时请求商品详情
        Intent intent = getIntent();
        if (intent.hasExtra("GoodsId")) {
            int goodsId = intent.getIntExtra("GoodsId", -1);
            // A missing extra yields the default of -1, which fails this test, so no goods info is
            // requested.
            if (goodsId > 0) {
                viewModel.getGoodsInfo(goodsId);//商品详情
            }
        }

        // When logged out, no address is fetched and the address row keeps its layout text.
        if (LoginHelper.isLogin()) {
            viewModel.getAddress(true, 1);//第一页地址信息
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // These observers are tied to this activity's lifecycle and stop delivering once it is
        // destroyed.
        viewModel.getGoodsInfoData().observe(this, this::setInfoData);
        viewModel.getAddressData().observe(this, this::setAddress);

        //订阅选择收货点
        LiveEventBus.get("SelectAddress", AddressModel.class)
                    .observe(this, this::setSelectAddress);

        //订阅支付成功
        LiveEventBus.get("OrderPaySuccess", String.class)
                    .observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String msg) {
                        }
                    });
    }

    @OnClick({R.id.goodsInfo_ivBack, R.id.goodsInfo_llAddress,R.id.goodsInfo_btnBuy, R.id.goodsInfo_llSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsInfo_ivBack://返回
                finish();
                break;
            case R.id.goodsInfo_llAddress://点击地址
                // Picking an address requires a login, so a logged-out user is sent to the login
                // screen instead.
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                ActivityBridge.toAddressActivityForResult(mActivity, 100, 101);
                break;
            case R.id.goodsInfo_btnBuy://点击购买
                // Buying does not place an order directly; it opens the same spec popup as the
                // select row.
                initSelectPop();
                break;

            case R.id.goodsInfo_llSelect://点击选择
                initSelectPop();
                break;
            default:
                break;
        }
    }

    /**
     * The popup is built on the first open, and again after goods info or an address arrives or
     * an address is picked; setData runs only then, so it keeps the spec list, address and info of that moment.
     */
    private void initSelectPop() {
        //选择属性
        if (pop == null) {
            pop = new SelectGoodsPop(this);
            // Any of these three may still be null if their responses have not yet arrived when
            // the popup is first built.
            pop.setData(mSpecList,mAddressModel,mInfoData,
                    new SelectGoodsPop.Callback() {
                @Override
                public void onSelect(String text) {
                    goodsInfoTvSelect.setText(text);
                }

                @Override
                public void onAdded(GoodsInfoModel.ListBean sku, int quantity) {
                    // Records the chosen spec and quantity only; nothing in this class sends them
                    // anywhere.
                    mSku = sku;
                    mSpecGoodsId = sku.getSpecGoodsId();
                    mQuantity = quantity;
                }

                @Override
                public void reUnSelect() {
                }
            });
        }
        pop.show();
    }

    /**
     * 商品详情 页面轮播图处理
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (goodsInfoVP != null) {
                goodsInfoVP.setCurrentItem(goodsInfoVP.getCurrentItem() + 1);
                this.sendEmptyMessageDelayed(1, 4000);
            }
        }
    };

    private void onImageBannerData(List<String> bnrLists) {
        if (bnrLists == null || bnrLists.size() <= 0) {
            return;
        }

        // A new list is built on every call, so the old pages are replaced rather than added to.
        List<View> piccLists = new ArrayList<>();
        if (piccLists.size() > 0) {
            piccLists.clear();
        }
        for (int i = 0;i < bnrLists.size(); i++){
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            piccLists.add(imageView);
            // Set on every pass of the loop, so the final value is the total image count; three
            // images give 3.
            goodsInfoTvNumEnd.setText(piccLists.size() + "");

            Glide.with(mActivity)
                    .load(bnrLists.get(i))
                    .error(R.mipmap.img_home_un_login)
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(goodsInfoVP, piccLists);
        goodsInfoVP.setAdapter(adapter);

        // Auto-scrolling starts only when there is more than one image to cycle through.
        if (piccLists.size() > 1){
            handler.sendEmptyMessageDelayed(1, 4000);//发消息
        }

        goodsInfoVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//设置viewpager 选择监听
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The modulo maps a pager position to an image index; with three images, position
                // 7 gives 7 % 3 = 1, and the label shows 2.
                int dex = i % piccLists.size();
                goodsInfoTvNumStart.setText((dex + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setInfoData(GoodsInfoModel dataWrapper) {
        if (dataWrapper != null) {
            mSpecList = dataWrapper.getList();
            mInfoData = dataWrapper;
            // Clearing the popup makes the next buy or select tap rebuild it with this spec list
            // and info.
            pop = null;
            List<String> pictrueList = dataWrapper.getImgs();//轮播图
            if (pictrueList != null && pictrueList.size() > 0) {
                onImageBannerData(pictrueList);//plist 轮播图
            }

            String Title = dataWrapper.getName();//标题
            String Text = dataWrapper.getDescription();//描述
            BigDecimal minPrice = dataWrapper.getShowPrice();//小会员
            BigDecimal maxPrice = dataWrapper.getPrice();//非会员


            //长图
            String b_Image = dataWrapper.getContentImg();

            //赋值
            goodsInfoTv1.setText(Title);
            goodsInfoTv2.setText(Text);
            goodsInfoTvMemberNum.setText("¥ " + minPrice);
            // OR-ing in the strike-through flag keeps the paint's existing flags.
            goodsInfoTvNum.getPaint().setFlags(goodsInfoTvNum.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            goodsInfoTvNum.setText("¥ " + maxPrice);

            if (!TextUtils.isEmpty(b_Image)) {

                // RESOURCE caches the decoded image on disk, and dontAnimate turns off the
                // fade-in.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate();//不使用渐变显示

                Glide.with(this)
                        .load(b_Image)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (resource != null) {
                                    goodsInfoIvImageBG.setBackground(resource);
                                }
                            }
                        });

            }
        }else{
            // A null response leaves every field unchanged and shows only a toast.
            ToastUtils.showShort("没有更多内容了");
        }
    }

    private void setAddress(DataWrapper<AddressPageModel> dataWrapper){
        if (dataWrapper == null){
            return;
        }

        List<AddressModel> mList = dataWrapper.getData().getRows();
        if (!CollectionUtil.isEmpty(mList)){
            // The loop does not stop at the first match, so if several rows are marked default the
            // last one wins; if none are, the previous address stays.
            for (int i = 0;i < mList.size();i++){
                if (mList.get(i).isDefault()){
                    mAddressModel = mList.get(i);
                    addressId = mAddressModel.getId();
                    goodsInfoTvAddress.setText(mAddressModel.getProvince() +  mAddressModel.getCity());
                    // Clearing the popup makes it pick up the new default address the next time it
                    // opens.
                    pop = null;
                }
            }
        }
    }

    private void setSelectAddress(AddressModel addressModel) {
        if (addressModel == null) {
            return;
        }
        // An address picked on another screen replaces the default one and clears the popup in the
        // same way.
        mAddressModel = addressModel;
        addressId = mAddressModel.getId();
        goodsInfoTvAddress.setText(mAddressModel.getProvince() + mAddressModel.getCity());
        pop = null;
    }
}

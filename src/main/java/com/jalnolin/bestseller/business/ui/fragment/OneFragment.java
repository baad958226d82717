/*
 * Builds the home tab from view-model LiveData and cached user data, then sends taps on to other
 * screens. The data feeds a notice marquee, an image banner, a horizontal goods strip, four car
 * slots, a two-column recommendation grid and the header counters. initView requests the notice
 * titles, the banner and the product types once, and onResume refreshes the cars, goods,
 * recommendations, header and membership text each time the fragment is shown. Results arrive
 * later through the observers in addListener and the "bannerData" event-bus channel, and each
 * setter rebuilds its own views. Product types are stored and passed to an OnListener that
 * setProTyleData calls without a null check, so setListener has to run before that data arrives.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.CarModel;
import com.jalnolin.bestseller.business.data.FirstPagePro;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.NewMsg;
import com.jalnolin.bestseller.business.data.PersonInfo;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.data.showGoods;
import com.jalnolin.bestseller.business.ui.activitys.FansActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.adapter.ImagesBannerAdapter;
import com.jalnolin.bestseller.business.ui.adapter.OneRecommendAdapter;
import com.jalnolin.bestseller.business.ui.adapter.ShowGoodsAdapter;
import com.jalnolin.bestseller.business.ui.widgets.ActualPlatformNoticeView;
import com.jalnolin.bestseller.business.view_model.OneFragmentModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The layout comes from the Viewable annotation, and the fragment itself is the click listener for
 * the horizontal goods adapter.
 */
@Viewable(layout = R.layout.fragment_one)
public class OneFragment extends BaseFragment<OneFragmentModel> implements ShowGoodsAdapter.OnClickListener {


    /**
     * ButterKnife injects these fields from the matching view ids, and they are null until binding
     * has happened.
     */
    @BindView(R.id.oneFragment_notice)
    ActualPlatformNoticeView oneFragmentNotice;
    @BindView(R.id.oneFragment_banner)
    Banner oneFragmentBanner;
    @BindView(R.id.oneFragment_ivBottom1)
    ImageView oneFragmentIvBottom1;
    @BindView(R.id.oneFragment_ivBottom2)
    ImageView oneFragmentIvBottom2;
    @BindView(R.id.oneFragment_ivBottom3)
    ImageView oneFragmentIvBottom3;
    @BindView(R.id.oneFragment_rv)
    RecyclerView oneFragmentRv;
    /**
     * Car slot N uses ivCarN for the cover, tvCarN1 for the name, tvCarN2 for the down payment,
     * tvCarN3 for the monthly payment and llCarN1 as the click area; setCatList relies on this
     * pairing.
     */
    @BindView(R.id.oneFragment_ivCar1)
    ImageView oneFragmentIvCar1;
    @BindView(R.id.oneFragment_ivCar2)
    ImageView oneFragmentIvCar2;
    @BindView(R.id.oneFragment_ivCar3)
    ImageView oneFragmentIvCar3;
    @BindView(R.id.oneFragment_ivCar4)
    ImageView oneFragmentIvCar4;
    @BindView(R.id.oneFragment_tvCar11)
    TextView oneFragmentTvCar11;
    @BindView(R.id.oneFragment_tvCar12)
    TextView oneFragmentTvCar12;
    @BindView(R.id.oneFragment_tvCar13)
    TextView oneFragmentTvCar13;
    @BindView(R.id.oneFragment_llCar11)
    LinearLayout oneFragmentLlCar11;
    @BindView(R.id.oneFragment_tvCar21)
    TextView oneFragmentTvCar21;
    @BindView(R.id.oneFragment_tvCar22)
    TextView oneFragmentTvCar22;
    @BindView(R.id.oneFragment_tvCar23)
    TextView oneFragmentTvCar23;
    @BindView(R.id.oneFragment_llCar21)
    LinearLayout oneFragmentLlCar21;
    @BindView(R.id.oneFragment_tvCar31)
    TextView oneFragmentTvCar31;
    @BindView(R.id.oneFragment_tvCar32)
    TextView oneFragmentTvCar32;
    @BindView(R.id.oneFragment_tvCar33)
    TextView oneFragmentTvCar33;
    @BindView(R.id.oneFragment_llCar31)
    LinearLayout oneFragmentLlCar31;
    @BindView(R.id.oneFragment_tvCar41)
    TextView oneFragmentTvCar41;
    @BindView(R.id.oneFragment_tvCar42)
    TextView oneFragmentTvCar42;
    @BindView(R.id.oneFragment_tvCar43)
    TextView oneFragmentTvCar43;
    @BindView(R.id.oneFragment_llCar41)
    LinearLayout oneFragmentLlCar41;
    /**
     * IsBlackGoldMember fills these two views from the cached pay status.
     */
    @BindView(R.id.oneFragment_tvContent)
    TextView oneFragmentTvContent;
    @BindView(R.id.oneFragment_tvBuyGold)
    TextView oneFragmentTvBuyGold;
    @BindView(R.id.oneFragment_buyGold)
    LinearLayout oneFragmentBuyGold;
    /**
     * onViewClicked dispatches the nine tab entries by view id.
     */
    @BindView(R.id.oneFragment_llTab1)
    LinearLayout oneFragmentLlTab1;
    @BindView(R.id.oneFragment_llTab2)
    LinearLayout oneFragmentLlTab2;
    @BindView(R.id.oneFragment_llTab3)
    LinearLayout oneFragmentLlTab3;
    @BindView(R.id.oneFragment_llTab4)
    LinearLayout oneFragmentLlTab4;
    @BindView(R.id.oneFragment_llTab5)
    LinearLayout oneFragmentLlTab5;
    @BindView(R.id.oneFragment_llTab6)
    LinearLayout oneFragmentLlTab6;
    @BindView(R.id.oneFragment_llTab7)
    LinearLayout oneFragmentLlTab7;
    @BindView(R.id.oneFragment_llTab8)
    LinearLayout oneFragmentLlTab8;
    @BindView(R.id.oneFragment_llTab9)
    LinearLayout oneFragmentLlTab9;
    /**
     * setTopTitleView fills these header counters from the cached person info.
     */
    @BindView(R.id.oneFragment_tvFansNum)
    TextView oneFragmentTvFansNum;
    @BindView(R.id.oneFragment_tvNumAll)
    TextView oneFragmentTvNumAll;
    @BindView(R.id.oneFragment_tvTodayNum)
    TextView oneFragmentTvTodayNum;
    @BindView(R.id.oneFragment_rvRecomRmend)
    RecyclerView oneFragmentRvRecomRmend;
    /**
     * Holds the last product type list received, which is handed straight to mListener.
     */
    private List<ProType> mProTypeList;

    /**
     * Receives product types and is assigned only through setListener.
     */
    private OnListener mListener;

    @Override
    public OneFragmentModel obtainViewModel() {
        // Builds the view model through the inherited factory and scopes it to this fragment.
        return ViewModelProviders.of(this, factory).get(OneFragmentModel.class);
    }

    @Override
    public void initView() {
        // These requests run once per view setup; their results come back through the observers
        // registered in addListener.
        viewModel.onGetLeTitleList();
        viewModel.getHomeBanner("1");
        // The layout managers are attached here so the adapters set later by the observers can lay
        // out items.
        initRecyclerView();
        viewModel.onGetProTypeList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Header counters and membership text are read from the cache on each resume, so changes
        // made on other screens appear when the user returns.
        setTopTitleView();
        // Restarts autoplay after onPause stopped it.
        oneFragmentBanner.start();
        viewModel.onGetCarList();
        viewModel.getShowGoods();
        viewModel.getFirstPagePro();
        IsBlackGoldMember();
    }

    /**
     * 是否是黑金会员
     */
    private void IsBlackGoldMember() {
        String payStatus = UserCache.getInstance().getPayStatus();

        // Only a pay status of exactly "1" counts as a member; null, empty or any other value
        // shows the sign-up wording.
        if(!TextUtils.isEmpty(payStatus) && payStatus.equals("1")){
            /*已成功办理*/
            oneFragmentTvContent.setText("您已成功办理黑金会员，尊享更多会员权益");
            oneFragmentTvBuyGold.setText("立即查看");
        }else{
            oneFragmentTvContent.setText("点击办理黑金会员，尊享更多会员权益");
            oneFragmentTvBuyGold.setText("立即办理");
        }
    }

    private void initRecyclerView() {
        // Horizontal scrolling is for the goods strip; the recommendation grid below uses two
        // columns.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        //设置横向滑动
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        oneFragmentRv.setLayoutManager(linearLayoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        oneFragmentRvRecomRmend.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void addListener() {
        super.addListener();

        viewModel.getListMutableLiveData().observe(this, new Observer<List<NewMsg>>() {
            @Override
            public void onChanged(List<NewMsg> data) {
                // A null or empty message list leaves the marquee text unchanged. Otherwise each
                // message's getConcatMsg becomes one marquee line in the same order, so three
                // messages give three lines.
                if (!CollectionUtil.isEmpty(data)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        stringList.add(data.get(i).getConcatMsg());
                    }
                    oneFragmentNotice.setTextArraysAndClickListener(stringList);
                    oneFragmentNotice.setMarqueeTextViewClickListener(v -> {
                    });
                }
            }
        });

        // Each LiveData feeds one setter that rebuilds its section whenever new data is emitted.
        viewModel.getFirstPageList().observe(this, this::setProductList);

        viewModel.getCarListData().observe(this,this::setCatList);
        
        viewModel.getShowGoodsListData().observe(this,this::setShowGoodsList);

        viewModel.getProTypeData().observe(this,this::setProTyleData);

        // Banner data arrives on the "bannerData" event-bus channel rather than through view-model
        // LiveData, and each event rebuilds the banner.
        LiveEventBus.get("bannerData", LiveEventBusData.class)
                .observe(this, new Observer<LiveEventBusData>() {
                    @Override
                    public void onChanged(LiveEventBusData event) {
                        List<BannerModel> list = event.getList();
                        onHomeBannerData(list);
                    }
                });
    }

    @OnClick({R.id.oneFragment_tvBuyGold, R.id.oneFragment_llTab1, R.id.oneFragment_llTab2,
            R.id.oneFragment_llTab3, R.id.oneFragment_llTab4, R.id.oneFragment_llTab5, R.id.oneFragment_llTab6,
            R.id.oneFragment_llTab7, R.id.oneFragment_llTab8, R.id.oneFragment_buyGold,
            R.id.oneFragment_llTab9,R.id.oneFragment_ivBottom1,R.id.oneFragment_ivBottom2,
            R.id.oneFragment_ivBottom3})
    public void onViewClicked(View view) {
        // The cast requires this fragment to be hosted by MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        activity.getViewPager();

        // Login-gated entries return early after opening the password login screen, so the target
        // screen opens only for a logged-in user.
        switch (view.getId()) {
            case R.id.oneFragment_llTab1:
                // This tab posts a router event instead of starting an activity directly, so
                // whoever observes EVENT_ROUTER_JUMP performs the navigation.
                LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class)
                        .post(Operation.TO_PRODUCT_QCFQ);
                break;
            case R.id.oneFragment_llTab2:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                // Tabs 2, 3 and 4 open the same recommend-card screen and pass 1, 2 and 3 to tell
                // the variants apart.
                ActivityBridge.toRecommendCardActivity(mActivity,1);
                break;
            case R.id.oneFragment_llTab3:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                ActivityBridge.toRecommendCardActivity(mActivity,2);
                break;
            case R.id.oneFragment_llTab4:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                ActivityBridge.toRecommendCardActivity(mActivity,3);
                break;
            case R.id.oneFragment_llTab5:
                // The invite, message-center and help-center tabs open without a login check.
                ActivityBridge.toInviteFriendsActivity(mActivity);
                break;
            case R.id.oneFragment_llTab6:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                // The fans screen is started with an explicit Intent instead of going through
                // ActivityBridge.
                Intent fansIntent = new Intent(mActivity, FansActivity.class);
                startActivity(fansIntent);
                break;
            case R.id.oneFragment_llTab7:
                ActivityBridge.toMessageCenterActivity(mActivity,0);
                break;
            case R.id.oneFragment_llTab8:
                ActivityBridge.toHelpCenterActivity(mActivity);
                break;
            case R.id.oneFragment_llTab9:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                ActivityBridge.toRechargeActivity(mActivity);
                break;
            // These two images are bound for clicks but perform no action.
            case R.id.oneFragment_ivBottom1:
            case R.id.oneFragment_ivBottom2:

                break;
            case R.id.oneFragment_tvBuyGold:
            // The text and its surrounding container both open the membership screen.
            case R.id.oneFragment_buyGold:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                //跳转到黑金会员
                ActivityBridge.toByMemberActivity(mActivity);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner autoplay while the fragment is paused; onResume and new banner data start it
        // again.
        oneFragmentBanner.stop();
    }


    private void onHomeBannerData(List<BannerModel> bannerData){

        // A null or empty list keeps whatever banner is already showing.
        if (bannerData == null || bannerData.size() <= 0) {
            return;
        }

        // Each event creates a fresh adapter, a circle indicator and 5dp rounded corners, then
        // starts autoplay and replaces the click listener.
        ImagesBannerAdapter adapter = new ImagesBannerAdapter(getActivity(),  bannerData);
        oneFragmentBanner.setAdapter(adapter);
        oneFragmentBanner.setIndicator(new CircleIndicator(getActivity()));
        oneFragmentBanner.setBannerRound(BannerUtils.dp2px(5));
        oneFragmentBanner.start();
        oneFragmentBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // Every banner click requires login, even one whose URL turns out to be empty.
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }

                // The click payload is treated as a BannerModel from the adapter's list.
                BannerModel bannerModel = (BannerModel)data;
                String dispatcherUrl = bannerModel.getDispatcherUrl();

                // A banner with no dispatcher URL does nothing when tapped.
                if(TextUtils.isEmpty(dispatcherUrl) || StringUtils.isEmpty(dispatcherUrl)){
                    return;
                }

                // Any URL containing this path opens the native membership screen, and every other
                // URL opens in the web screen.
                if(dispatcherUrl.contains("/pagesE/black/index")){
                    ActivityBridge.toByMemberActivity(mActivity);
                    return;
                }

                ActivityBridge.toWebActivity(mActivity, dispatcherUrl);
            }
        });
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
    
    /**
     * 汽车列表
     * @param carModels
     */
    private void setCatList(List<CarModel> carModels){
        // These are parallel lists in which index i is car slot i, so the add order below must
        // match the slot numbering.
        List<ImageView> imageViewList = new ArrayList<>();
        List<TextView> tvCarnameList = new ArrayList<>();
        List<TextView> tvCarMoneyList = new ArrayList<>();
        List<TextView> tvMonthList = new ArrayList<>();
        
        List<LinearLayout> carLayoutList = new ArrayList<>();
        
        List<String> carCoverList = new ArrayList<>();//汽车封面
        List<String> carNames = new ArrayList<>();
        List<String> carMoneyList = new ArrayList<>();//汽车的首付
        List<String> carMonthMoneyList = new ArrayList<>();//月供

        imageViewList.add(oneFragmentIvCar1);
        imageViewList.add(oneFragmentIvCar2);
        imageViewList.add(oneFragmentIvCar3);
        imageViewList.add(oneFragmentIvCar4);

        tvCarnameList.add(oneFragmentTvCar11);
        tvCarnameList.add(oneFragmentTvCar21);
        tvCarnameList.add(oneFragmentTvCar31);
        tvCarnameList.add(oneFragmentTvCar41);

        tvCarMoneyList.add(oneFragmentTvCar12);
        tvCarMoneyList.add(oneFragmentTvCar22);
        tvCarMoneyList.add(oneFragmentTvCar32);
        tvCarMoneyList.add(oneFragmentTvCar42);

        tvMonthList.add(oneFragmentTvCar13);
        tvMonthList.add(oneFragmentTvCar23);
        tvMonthList.add(oneFragmentTvCar33);
        tvMonthList.add(oneFragmentTvCar43);


        carLayoutList.add(oneFragmentLlCar11);
        carLayoutList.add(oneFragmentLlCar21);
        carLayoutList.add(oneFragmentLlCar31);
        carLayoutList.add(oneFragmentLlCar41);

        // A null or empty list returns before any view is touched, so the previous slot contents
        // stay visible.
        if (carModels ==null ||carModels.size() <=0) {
            return;
        }

        // The name joins brand and model with no separator. The down payment is formatted by
        // UIHelper.getWanYuan and the monthly payment by UIHelper.getFormatDouble.
        for (int i = 0; i < carModels.size(); i++) {
            carCoverList.add(carModels.get(i).getCarCover());
            carNames.add(carModels.get(i).getCarBrand() + carModels.get(i).getCarModel());
            carMoneyList.add(UIHelper.getWanYuan(carModels.get(i).getDownPaymentMoney()));
            carMonthMoneyList.add(UIHelper.getFormatDouble(carModels.get(i).getMonthlyPaymentMoney()));
        }

        // Each loop stops at the smaller of the four slots and the car count. With six cars only
        // the first four are shown; with two cars, slots 3 and 4 keep their old image and text.
        for (int i = 0; i < imageViewList.size() && i < carCoverList.size(); i++) {
            Glide.with(mActivity)
                    .load(carCoverList.get(i))
                    .into(imageViewList.get(i));
        }
        for (int i = 0; i < tvCarnameList.size() && i < carNames.size(); i++) {
            // Empty strings are skipped, so a slot keeps its previous text for that field.
            if (!TextUtils.isEmpty(carNames.get(i))) {
                tvCarnameList.get(i).setText(carNames.get(i));
            }
        }

        for (int i = 0; i < tvCarMoneyList.size() && i < carMoneyList.size(); i++) {
            if (!TextUtils.isEmpty(carMoneyList.get(i))) {
                // The formatted down payment is wrapped in fixed prefix and suffix text, and the
                // monthly payment below is wrapped the same way.
                tvCarMoneyList.get(i).setText("首付"+carMoneyList.get(i)+"万起");
            }
        }


        for (int i = 0; i < tvMonthList.size() && i < carMonthMoneyList.size(); i++) {
            if (!TextUtils.isEmpty(carMonthMoneyList.get(i))) {
                tvMonthList.get(i).setText("月供"+carMonthMoneyList.get(i)+"元起");
            }
        }

        // Each listener captures its slot index and reads carModels at click time to build the car
        // detail web URL from the car id. Slots beyond the car count keep any listener set by an
        // earlier update.
        for (int i = 0; i < carLayoutList.size() && i < carModels.size(); i++) {
            int position = i;
            carLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String carId = carModels.get(position).getCarId();
                    ActivityBridge.toWebActivity(mActivity,  NetConstants.getCarDetailUrl(carId));
                }
            });
        }

    }
    
    /**
     * 首页推荐商品
     * @param firstPagePros
     */
    private void setProductList(List<FirstPagePro> firstPagePros) {
        // Unlike the other setters, this one has no empty check, so every emission replaces the
        // grid's adapter, even an empty one.
        OneRecommendAdapter oneRecommendAdapter = new OneRecommendAdapter(getContext(), firstPagePros);
        oneRecommendAdapter.setOnClickListener(new OneRecommendAdapter.OnClickListener() {
            @Override
            public void OnItemClickListener(int position, String MoneyText) {
                // The adapter's second callback argument is opened as a web page URL.
                ActivityBridge.toWebActivity(mActivity, MoneyText);
            }
        });
        oneFragmentRvRecomRmend.setAdapter(oneRecommendAdapter);
    }
    
    /**
     * 横向展示的商品
     * @param showGoods
     */
    private void setShowGoodsList(List<showGoods> showGoods){
        // A null or empty list keeps the current goods strip.
        if (showGoods ==null || showGoods.size() <=0) {
            return;
        }
        ShowGoodsAdapter goodsAdapter = new ShowGoodsAdapter(mActivity,showGoods);
        // The fragment implements ShowGoodsAdapter.OnClickListener, so item taps arrive in
        // OnItemClickListener below.
        goodsAdapter.setOnClickListener(this);
        oneFragmentRv.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemClickListener(int position,int goodsId) {
        //该跳转到商品详情了
        ActivityBridge.toGoodsInfoActivity(mActivity,goodsId);
    }
    
    private void setTopTitleView(){
        //设置头部的信息
        PersonInfo personInfo = UserCache.getInstance().getCachePersionInfo();
        // With no cached person info, all three counters show "0".
        if (personInfo != null) {
            String total = personInfo.getTotal();
            float todayAll = personInfo.getTodayAll();
            // A null or empty team value shows "0" instead of the raw value.
            if (personInfo.getTeam() != null && !TextUtils.isEmpty(personInfo.getTeam())){
                oneFragmentTvFansNum.setText("" + personInfo.getTeam()); //团队
            }else {
                oneFragmentTvFansNum.setText("0");
            }

            oneFragmentTvNumAll.setText(TextUtils.isEmpty(total) ? "0" : "" + total);
            // todayAll is a float, so 12.5 shows "12.5" and 3 shows "3.0", while zero or any
            // negative value shows "0".
            oneFragmentTvTodayNum.setText(todayAll > 0 ? "" + todayAll : "0");
        }else {
            oneFragmentTvFansNum.setText("0");
            oneFragmentTvNumAll.setText("0");
            oneFragmentTvTodayNum.setText("0");
        }

    }
    /**
     * Passes the product type list on from the view model's data to the code that registered with
     * setListener.
     */
    public interface OnListener{
        void  getProTyleData(List<ProType> typeList);
    }

    private void setProTyleData(List<ProType> typeList){
        // The list is stored before it is forwarded, so mProTypeList always holds the most recent
        // emission.
        mProTypeList = typeList;
        mListener.getProTyleData(mProTypeList);
    }
    
    /**
     * Replaces any earlier listener; only the most recently set one receives product types.
     */
    public void setListener (OnListener listener){
        mListener = listener;
    }

}

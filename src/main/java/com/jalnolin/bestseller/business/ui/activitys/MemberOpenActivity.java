/*
 * Offers up to two member gift packages from the view model, each as a three-column grid of its
 * gifts, and lets the user pick one before opening membership. onRequestData asks for the package
 * list; the observer keeps the first two packages, fills both grids and preselects the first. Taps
 * on either package's card or grid set mCurrGift and move the highlight. The open button then
 * routes by that package: straight to the trade screen, or, when isEntity is true, to
 * MemberGiftActivity to choose a delivery address.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.GiftModel;
import com.jalnolin.bestseller.business.data.GiftPkgModel;
import com.jalnolin.bestseller.business.ui.adapter.GiftAdapter;
import com.jalnolin.bestseller.business.ui.dialog.MemberDetailDialog;
import com.jalnolin.bestseller.business.ui.widgets.XConstraintLayout;
import com.jalnolin.bestseller.business.view_model.MemberOpenModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Open Member
 */
@Viewable(layout = R.layout.activity_become_member_new)
public class MemberOpenActivity extends BaseActivity<MemberOpenModel> {
    @BindView(R.id.recycler_view_pkg_one)
    RecyclerView mRecyclerViewPkgOne;
    @BindView(R.id.recycler_view_pkg_two)
    RecyclerView mRecyclerViewPkgTwo;
    @BindView(R.id.cl_gift_one)
    XConstraintLayout mLayGfitOne;
    @BindView(R.id.cl_gift_two)
    ConstraintLayout mLayGfitTwo;
    @BindView(R.id.tv_open)
    AppCompatTextView mTvOpen;
    @BindView(R.id.tv_title_one)
    AppCompatTextView mTvTitleOne;
    @BindView(R.id.tv_title_two)
    AppCompatTextView mTvTitleTwo;
    @BindView(R.id.tv_check_detail)
    AppCompatTextView mTvDetail;

    /**
     * mCurrGift is the package the open button acts on; it is only ever mGiftOne or mGiftTwo, so
     * it is null when the chosen slot received no package.
     */
    private GiftAdapter mAdapterOne, mAdapterTwo;
    private GiftPkgModel mGiftOne, mGiftTwo, mCurrGift;
    /**
     * Handed to the adapters in initView and filled in place later by the observer.
     */
    private List<GiftModel> mDataOneList = new ArrayList<>();
    private List<GiftModel> mDataTwoList = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("开通黑金会员");

        }
    }

    @Override
    public MemberOpenModel obtainViewModel() {
        return ViewModelProviders.of(this, factory)
                .get(MemberOpenModel.class);
    }

    @Override
    public void initView() {
        // Both grids use three columns stacked vertically, so five gifts take a row of three and a
        // row of two.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewPkgTwo.setLayoutManager(manager);
        mAdapterTwo = new GiftAdapter(mActivity);
        mRecyclerViewPkgTwo.setAdapter(mAdapterTwo);
        mAdapterTwo.setDatas(mDataTwoList);

        GridLayoutManager manager1 = new GridLayoutManager(mActivity, 3);
        manager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewPkgOne.setLayoutManager(manager1);
        mAdapterOne = new GiftAdapter(mActivity);
        mRecyclerViewPkgOne.setAdapter(mAdapterOne);
        mAdapterOne.setDatas(mDataOneList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        viewModel.onGetGiftList();
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getGiftModelLiveData()
                .observe(this, list -> {
                    // Only indexes 0 and 1 are used; a third package or more is ignored. Each used
                    // card is made visible here, so a card with no package keeps its layout
                    // visibility.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            mLayGfitOne.setVisibility(View.VISIBLE);
                            mGiftOne = list.get(i);
                            List<GiftModel> giftList = mGiftOne.getList();
                            mDataOneList.addAll(giftList);
                        } else if (i == 1) {
                            mLayGfitTwo.setVisibility(View.VISIBLE);
                            mGiftTwo = list.get(i);
                            List<GiftModel> giftList = mGiftTwo.getList();
                            mDataTwoList.addAll(giftList);
                        }
                    }

                    // The first package becomes current once data arrives; with an empty list
                    // mGiftOne stays null and the open button only shows its toast.
                    mCurrGift = mGiftOne;
                    // Only the adapters' flags change here; card backgrounds and title states stay
                    // as the layout set them until a tap runs onCheckedPkgOne or onCheckedPkgTwo.
                    mAdapterOne.setSelected(true);
                    mAdapterTwo.setSelected(false);
                    mAdapterOne.notifyDataSetChanged();
                    mAdapterTwo.notifyDataSetChanged();
                });

        LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class)
                .observe(this, operation -> {
                    finish();
                });


        mTvOpen.setOnClickListener(view -> {
            onOpenMember();
        });
        // Tapping any gift selects that grid's whole package; the item and position are not used.
        mAdapterOne.setOnItemClickListener((item, position) -> onCheckedPkgOne());
        mAdapterTwo.setOnItemClickListener((item, position) -> onCheckedPkgTwo());

        // Package one's card reports taps through its own tab listener, while card two and its
        // grid use plain click listeners.
        mLayGfitOne.setOnTabListener(this::onCheckedPkgOne);
        mLayGfitTwo.setOnClickListener(view -> onCheckedPkgTwo());
        mRecyclerViewPkgTwo.setOnClickListener(view -> onCheckedPkgTwo());

        mTvDetail.setOnClickListener(view -> onShowMemberDetailDialog());

    }

    /**
     * Its card gets the highlighted background and card one the unchecked shape, then both grids
     * redraw. If only one package arrived, mGiftTwo is null, so opening afterwards only shows the
     * toast.
     */
    private void onCheckedPkgTwo() {
        mCurrGift = mGiftTwo;
        UIHelper.changeBackground(mLayGfitTwo, R.mipmap.img_member_top);
        UIHelper.changeBackground(mLayGfitOne, R.drawable.shape_gift_unchecked);
        mAdapterOne.setSelected(false);
        mAdapterTwo.setSelected(true);
        mTvTitleOne.setSelected(false);
        mTvTitleTwo.setSelected(true);
        mAdapterOne.notifyDataSetChanged();
        mAdapterTwo.notifyDataSetChanged();
    }

    /**
     * Mirror of onCheckedPkgTwo; the two must stay in step so exactly one card, title and grid
     * look selected.
     */
    private void onCheckedPkgOne() {
        mCurrGift = mGiftOne;
        UIHelper.changeBackground(mLayGfitOne, R.mipmap.img_member_top);
        UIHelper.changeBackground(mLayGfitTwo, R.drawable.shape_gift_unchecked);
        mTvTitleOne.setSelected(true);
        mTvTitleTwo.setSelected(false);
        mAdapterOne.setSelected(true);
        mAdapterTwo.setSelected(false);
        mAdapterOne.notifyDataSetChanged();
        mAdapterTwo.notifyDataSetChanged();
    }

    private void onShowMemberDetailDialog() {
        MemberDetailDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_member_detail)
                .show();
    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    /**
     * Routes by mCurrGift.isEntity(): false goes to the trade screen with only the package id;
     * true opens MemberGiftActivity with the id and the package itself.
     */
    private void onOpenMember() {

        if (mCurrGift == null) {
            ToastUtils.showShort("请选择礼包");
            return;
        }
        String id = mCurrGift.getId();
        if(!mCurrGift.isEntity()){
            // 开通金卡会员
            ActivityBridge.toTradeActivity(mActivity, id);
        }else {
            //开通黑金会员，需要选择地址
            ActivityBridge.toMemberGiftActivity(mActivity,id,mCurrGift);
        }
    }
}

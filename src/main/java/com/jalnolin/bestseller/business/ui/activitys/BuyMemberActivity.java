/*
 * Lets the user pick one of two membership gift packages, choose items from it, and pass that
 * choice to MemberGiftActivity. The view model's response fills listData1 and listData2, records
 * each package's id and shows the first package's pay description. Tapping a package tab calls
 * setGiftBkg, which highlights the tab, records currentGift and empties giftMaps, and then builds
 * a new adapter over that package's list. Item taps return through OnItemClickListener, which
 * edits giftMaps and pushes it to the adapter. The buy button checks login, then existing
 * membership, then a non-empty selection, before starting MemberGiftActivity.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BuyMemberModel;
import com.jalnolin.bestseller.business.data.SerializableMap;
import com.jalnolin.bestseller.business.ui.adapter.BuyMemberAdapter;
import com.jalnolin.bestseller.business.view_model.BuyMemberViewModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通黑金会员
 */
@Viewable(layout = R.layout.activity_buy_member)
public class BuyMemberActivity extends BaseActivity<BuyMemberViewModel> implements BuyMemberAdapter.OnClickListener {

    @BindView(R.id.buyMember_tvInfo)
    TextView buyMemberTvInfo;
    @BindView(R.id.buyMember_llGift1)
    LinearLayout buyMemberLlGift1;
    @BindView(R.id.buyMember_llGift2)
    LinearLayout buyMemberLlGift2;
    @BindView(R.id.buyMember_tvBuyNum)
    TextView buyMemberTvBuyNum;
    @BindView(R.id.buyMember_RV)
    RecyclerView buyMemberRV;
    @BindView(R.id.buyMember_btnBuy)
    Button buyMemberBtnBuy;
    @BindView(R.id.buyMember_tvGift10)
    TextView buyMemberTvGift10;
    @BindView(R.id.buyMember_tvGift11)
    TextView buyMemberTvGift11;
    @BindView(R.id.buyMember_llGift20)
    TextView buyMemberLlGift20;
    @BindView(R.id.buyMember_llGift21)
    TextView buyMemberLlGift21;

    private List<BuyMemberModel.ListBean> listData1 = new ArrayList<>();
    private List<BuyMemberModel.ListBean> listData2 = new ArrayList<>();
    private BuyMemberAdapter adapter;
    /**
     * Selected package, 1 or 2, set only by setGiftBkg. It decides which list item positions refer
     * to and which package id is sent.
     */
    private int currentGift;
    /**
     * Ids of the first and second package from the response. They stay 0 until the data arrives.
     */
    private int giftId1, giftId2;
    /**
     * Chosen items keyed by their position in the current package's list. The map is emptied
     * whenever a package tab is selected.
     */
    private Map<Integer, BuyMemberModel.ListBean> giftMaps = new HashMap<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("开通黑金会员");
        }
    }

    @Override
    public BuyMemberViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(BuyMemberViewModel.class);
    }

    @Override
    public void initView() {
        //文字下划线
        buyMemberTvInfo.getPaint().setFlags(buyMemberTvInfo.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        initRecyclerView();
        // The screen opens on package 1: the adapter shows listData1 and setGiftBkg(1) sets
        // currentGift to match.
        initAdapter(listData1);
        getData();
        setGiftBkg(1);
    }

    /**
     * 礼包选中监听
     */
    private void initAdapter(List<BuyMemberModel.ListBean> listBeans) {
        // A new adapter is built on every call and registered with this activity as its item-click
        // listener, and the RecyclerView switches to it.
        adapter = new BuyMemberAdapter( this, listBeans);
        adapter.setOnClickListener(this);
        buyMemberRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Package items scroll in a single horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        buyMemberRV.setLayoutManager(linearLayoutManager);
    }

    /**
     * 获取会员礼包数据
     */
    private void getData() {
        viewModel.getData();
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Index 0 fills the pay text, listData1 and giftId1; index 1 fills listData2 and giftId2.
        // Only the adapter currently attached is notified, and both lists are filled before that
        // call, whichever package it shows.
        viewModel.getResponseData().observe(this, listBeans -> {
            if (listBeans != null && listBeans.size() > 0) {
                for (int i = 0; i < listBeans.size(); i++) {
                    if (i == 0) {
                        buyMemberTvBuyNum.setText(listBeans.get(i).getPayDesc());
                        listData1.addAll(listBeans.get(i).getList());
                        giftId1 = listBeans.get(i).getId();
                    }
                    if (i == 1) {
                        listData2.addAll(listBeans.get(i).getList());
                        giftId2 = listBeans.get(i).getId();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 重置按钮背景
     */
    private void setGiftBkg(int gift) {
        // Both tabs and their four labels are first reset to the unselected style, then only the
        // chosen tab is highlighted. A value other than 1 or 2 leaves both unselected.
        currentGift = gift;
        buyMemberLlGift1.setBackgroundResource(R.drawable.shape_ffdc98);
        buyMemberLlGift2.setBackgroundResource(R.drawable.shape_ffdc98);
        buyMemberTvGift10.setTextColor(mActivity.getResources().getColor(R.color.c_FFDC9B));
        buyMemberTvGift11.setTextColor(mActivity.getResources().getColor(R.color.c_FFDC9B));
        buyMemberLlGift20.setTextColor(mActivity.getResources().getColor(R.color.c_FFDC9B));
        buyMemberLlGift21.setTextColor(mActivity.getResources().getColor(R.color.c_FFDC9B));

        if (gift == 1) {
            buyMemberLlGift1.setBackgroundResource(R.drawable.shape_ffdc98_shi);
            buyMemberTvGift10.setTextColor(mActivity.getResources().getColor(R.color.c_935339));
            buyMemberTvGift11.setTextColor(mActivity.getResources().getColor(R.color.c_935339));
        } else if (gift == 2) {
            buyMemberLlGift2.setBackgroundResource(R.drawable.shape_ffdc98_shi);
            buyMemberLlGift20.setTextColor(mActivity.getResources().getColor(R.color.c_935339));
            buyMemberLlGift21.setTextColor(mActivity.getResources().getColor(R.color.c_935339));
        }
        //清空列表
        if (giftMaps != null && giftMaps.size() > 0) {
            giftMaps.clear();
        }
    }


    @OnClick({R.id.buyMember_tvInfo, R.id.buyMember_llGift1, R.id.buyMember_llGift2, R.id.buyMember_btnBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyMember_tvInfo:
                // The info link opens FansPopWindowActivity with the extra "type" set to
                // "BuyMember".
                Intent intent = new Intent(this, FansPopWindowActivity.class);
                intent.putExtra("type", "BuyMember");
                startActivity(intent);
                break;
            case R.id.buyMember_llGift1:
                // setGiftBkg runs first, so the selection is empty before the new adapter over
                // that package's list is attached.
                setGiftBkg(1);
                initAdapter(listData1);
                break;
            case R.id.buyMember_llGift2:
                setGiftBkg(2);
                initAdapter(listData2);
                break;
            case R.id.buyMember_btnBuy:
                //登录判断
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                String payStatus = UserCache.getInstance().getPayStatus();
                // A pay status of exactly "1" blocks the purchase with a toast. Empty or any other
                // value lets it continue.
                if (!TextUtils.isEmpty(payStatus) && payStatus.equals("1")) {
                    ToastUtils.showShort("您已是黑金会员不能重复购买！");
                    return;
                }
                // The chosen items are wrapped in a SerializableMap under "giftValue", with the
                // current package's id under "giftId". If currentGift is neither 1 nor 2, no
                // "giftId" is put.
                if (giftMaps != null && giftMaps.size() > 0) {
                    Intent intent1 = new Intent(this, MemberGiftActivity.class);
                    //传参类
                    Bundle bundle = new Bundle();
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(giftMaps);
                    bundle.putSerializable("giftValue", serializableMap);
                    if (currentGift == 1) {
                        bundle.putInt("giftId", giftId1);
                    } else if (currentGift == 2) {
                        bundle.putInt("giftId", giftId2);
                    }
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else {
                    ToastUtils.showShort("请选择礼包");
                }
                break;
        }
    }

    @Override
    public void OnItemClickListener(int value) {
        BuyMemberModel.ListBean listBean;
        // Package 1 allows a single item: tapping position 2 and then position 4 leaves giftMaps
        // as {4}. The value is used directly as an index into the package list.
        if (currentGift == 1) {
            listBean = listData1.get(value);
            if (giftMaps != null && giftMaps.size() > 0) {
                giftMaps.clear();
            }
            giftMaps.put(value, listBean);
            adapter.checkGift(giftMaps);
        } else if (currentGift == 2) {
            // Package 2 toggles items, up to three. For example, taps on 0, 1 and 3 give {0,1,3},
            // a tap on 5 is then ignored, and tapping 1 again gives {0,3}.
            listBean = listData2.get(value);
            if (giftMaps.containsKey(value)) {
                giftMaps.remove(value);
            } else {
                // A fourth new item returns before adapter.checkGift, so the adapter is not told
                // about that tap.
                if (giftMaps.size() >= 3) {
                    return;
                }
                giftMaps.put(value, listBean);
            }
            adapter.checkGift(giftMaps);
        }

    }

    /**
     * Permission results are ignored on this screen.
     */
    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }
}

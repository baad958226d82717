/*
 * Shows the signed-in user's fan list with four summary figures, and loads the next page each time
 * the scroll view reaches its bottom. The paging and filter state lives in mCurPage, mFilterName
 * and mFilterType. getData sends that state, with mPageSize, to the view model, and the LiveData
 * observer in addListener appends each result to dataList, the list the adapter reads. onResume
 * either shows the login prompt or resets the filter and reloads from page 1. Search, the filter
 * popup and scrolling change the state before they request data, and the summary views open
 * FansPopWindowActivity with a "type" extra.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.FansFragmentModel;
import com.jalnolin.bestseller.business.data.FansModel;
import com.jalnolin.bestseller.business.ui.adapter.FansAdapter;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_fans)
public class FansActivity extends BaseActivity<FansFragmentModel> implements FansAdapter.OnClickListener {

    @BindView(R.id.fans_edSearch)
    EditText fansEdSearch;
    @BindView(R.id.fans_edFilter)
    TextView fansEdFilter;
    @BindView(R.id.fans_llSearch)
    LinearLayout fansLlSearch;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.fans_ivWhy1)
    ImageView fansIvWhy1;
    @BindView(R.id.fans_MyInvite)
    AppCompatTextView fansMyInvite;
    @BindView(R.id.fans_tvTotalNum)
    AppCompatTextView fansTvTotalNum;
    @BindView(R.id.cl_fans)
    ConstraintLayout clFans;
    @BindView(R.id.fans_ivYesterdayNum)
    ImageView fansIvYesterdayNum;
    @BindView(R.id.fans_ivTodayNum)
    ImageView fansIvTodayNum;
    @BindView(R.id.fans_tvYesterdayNum)
    TextView fansTvYesterdayNum;
    @BindView(R.id.fans_tvTodayNum)
    TextView fansTvTodayNum;
    @BindView(R.id.fans_tvIncomeNum)
    TextView fansTvIncomeNum;
    @BindView(R.id.fans_rv)
    RecyclerView fansRv;
    @BindView(R.id.fans_ivSearch)
    ImageView searchIv;
    /**
     * Shown only when logged in; onResume swaps its visibility with fansLlGoLogin, and reaching
     * its bottom requests the next page.
     */
    @BindView(R.id.fans_SV)
    NestedScrollView fansSV;
    @BindView(R.id.fans_btnGoLogin)
    Button fansBtnGoLogin;
    @BindView(R.id.fans_llGoLogin)
    LinearLayout fansLlGoLogin;
    @BindView(R.id.fans_tvShouYi)
    TextView fansTvShouYi;
    @BindView(R.id.fans_llYesterdayNum)
    LinearLayout fansLlYesterdayNum;
    @BindView(R.id.fans_llTodayNum)
    LinearLayout fansLlTodayNum;
    /**
     * 当前页码
     */
    private int mCurPage = 1;
    /**
     * 每页条数
     */
    private int mPageSize = 10;
    /**
     * 关键词
     */
    private String mFilterName = "";
    /**
     * 筛选类型：0全部1黑名单2会员3游客4白名单
     */
    private int mFilterType = 0;
    /**
     * 数据集合
     */
    private List<FansModel.ListBean.RowsBean> dataList = new ArrayList<>();
    /**
     * 适配器
     */
    private FansAdapter adapter;
    /**
     * 布局管理器
     */
    private LinearLayoutManager layoutManager;

    /**
     * Sets the title only when the base class supplied a toolbar.
     */
    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("我的粉丝");
        }
    }

    @Override
    public FansFragmentModel obtainViewModel() {
        // Provided by the given factory and scoped to this activity, so a configuration change
        // returns the same view model instance.
        return ViewModelProviders.of(this, factory).get(FansFragmentModel.class);
    }

    @Override
    public void initView() {

        // The list is cleared before the adapter is built, because the adapter is given this same
        // list object.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        initRecyclerView();
        initAdapter();
        onSetStatusBarColor();

        // The loading dialog is shown only when onResume will issue a request; the LiveData
        // observer dismisses it.
        if (LoginHelper.isLogin()) {
            dialogs.show();
        }

    }

    private void onSetStatusBarColor() {
        if (mActivity != null) {
            // Light mode gives dark status bar icons, which stay readable over the transparent bar
            // colour.
            BarUtils.setStatusBarLightMode(mActivity, true);
            BarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mActivity);
        fansRv.setLayoutManager(layoutManager);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter reads dataList directly, so each later addAll or clear on dataList is
        // followed by notifyDataSetChanged.
        adapter = new FansAdapter(mActivity, dataList);
        adapter.setOnClickListener(this);
        fansRv.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void getData() {
        // Sends the current state without clearing anything, so the rows it returns are appended
        // to those already shown.
        viewModel.getData(mCurPage, mFilterName, mPageSize, mFilterType);
    }

    /**
     * 刷新数据
     */
    private void getDataNew() {
        // Clears the list and refreshes the adapter before the request, so old rows vanish at once
        // and the response fills an empty list.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen: the logged-in path drops any keyword or filter
        // chosen earlier and reloads page 1.
        if (!LoginHelper.isLogin()) {
            fansSV.setVisibility(View.GONE);
            fansLlGoLogin.setVisibility(View.VISIBLE);
        } else {
            fansSV.setVisibility(View.VISIBLE);
            fansLlGoLogin.setVisibility(View.GONE);
            resetFilter();
            getDataNew();
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getFansModelMutableLiveData().observe(this, fansModel -> {

            // Dismissed before the result is checked, so an empty or null response still closes
            // the loading dialog.
            if (dialogs != null) dialogs.dismiss();

            if (fansModel != null) {

                // A non-empty page overwrites the four summary texts and appends its rows. For
                // example, a page 1 of 10 rows followed by a page 2 of 4 rows leaves 14 rows in
                // dataList.
                if (fansModel.getList().getRows().size() > 0) {

                    int funs = fansModel.getFuns();//粉丝数量
                    int today = fansModel.getToday();//今日新增
                    int yesterday = fansModel.getYesterday();//昨日新增
                    float total = fansModel.getTotal();//累计收益
                    List<FansModel.ListBean.RowsBean> data = fansModel.getList().getRows();
                    fansTvTotalNum.setText(String.valueOf(funs));
                    fansTvTodayNum.setText(String.valueOf(today));
                    fansTvYesterdayNum.setText(String.valueOf(yesterday));
                    // total is a float, so String.valueOf shows a decimal form such as "12.5",
                    // while the counts show as whole numbers.
                    fansTvIncomeNum.setText(String.valueOf(total));
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page 1 zeroes the summary. An empty later page, past the last row,
                    // leaves both the summary and the list as they were.
                    if (mCurPage == 1) {
                        fansTvTotalNum.setText("0");
                        fansTvTodayNum.setText("0");
                        fansTvYesterdayNum.setText("0");
                        fansTvIncomeNum.setText("0");
                    }
                }
            }
        });

        if (fansSV != null) {
            fansSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 滑到底部时加载下一页
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // Fires only when scrollY equals the content height minus the viewport
                        // height; for example, with 2400 and 1600 that is at 800. The page
                        // advances before getData, so the request keeps the current keyword and
                        // type.
                        mCurPage = mCurPage + 1;
                        getData();
                    }
                }
            });
        }
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void OnItemClickListener(int i) {
    }

    /**
     * One intent is built for every click, but only the branches that open FansPopWindowActivity
     * use it, each with its own "type" extra.
     */
    @OnClick({R.id.fans_btnGoLogin, R.id.fans_edFilter, R.id.fans_MyInvite, R.id.fans_tvTotalNum, R.id.fans_tvIncomeNum, R.id.fans_tvShouYi, R.id.fans_ivSearch, R.id.fans_ivWhy1, R.id.tv_fans, R.id.fans_llYesterdayNum, R.id.fans_llTodayNum})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mActivity, FansPopWindowActivity.class);

        switch (view.getId()) {
            case R.id.fans_MyInvite://邀请码
                intent.putExtra("type", "invite");
                startActivity(intent);
                break;
            // A click on the total count does nothing; only the label and help icon below open the
            // fans page.
            case R.id.fans_tvTotalNum://粉丝
                break;
            case R.id.tv_fans://粉丝
            case R.id.fans_ivWhy1://粉丝
                intent.putExtra("type", "myFans");
                startActivity(intent);
                break;
            case R.id.fans_btnGoLogin://登录
                // The button is visible only while logged out, yet the login state is checked
                // again before opening the login screen.
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                }
                break;
            case R.id.fans_llYesterdayNum://昨日
                intent.putExtra("type", "Yesterday");
                startActivity(intent);
                break;
            case R.id.fans_llTodayNum://今日
                intent.putExtra("type", "Today");
                startActivity(intent);
                break;
            case R.id.fans_tvIncomeNum://收入
            case R.id.fans_tvShouYi://收入
                // The bus key is the enum's own value, and the enum itself is the payload;
                // finishing then closes this screen.
                LiveEventBus.get(Operation.TO_ACHIEVEMENT_TAB.getValue(), Operation.class).post(Operation.TO_ACHIEVEMENT_TAB);
                finish();
                break;
            case R.id.fans_ivSearch://搜索
                // Only an empty field is ignored, leaving the state and list untouched; text made
                // of spaces still starts a search.
                if (TextUtils.isEmpty(fansEdSearch.getText().toString())) {
                    return;
                }
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                adapter.notifyDataSetChanged();
                // Search stores the typed text as mFilterName with page 1 and type 0, so a later
                // scroll page is requested with the same keyword.
                mCurPage = 1;
                mFilterName = fansEdSearch.getText().toString();
                mFilterType = 0;
                getData();
                viewModel.hideKeyboard(fansEdSearch);
                break;
            case R.id.fans_edFilter://筛选
                showPopWindow();
                break;
        }

    }

    /**
     * 显示pop筛选
     */
    private void showPopWindow() {

        // Holds the five check marks in option order (all, black, member, visitor, white) so that
        // resetView can uncheck them all and then check one.
        List<ImageView> allImageList = new ArrayList<>();
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.fans_popwindow, null, false);
        // A full-screen, focusable popup with a background drawable and outside touch enabled, so
        // it can be dismissed by tapping outside it or pressing back.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        // Closing without OK or Reset restores the filter and page in effect when the popup opened.
        final int savedPage = mCurPage;
        final int savedType = mFilterType;
        final String savedName = mFilterName;
        // A one-element array, because a lambda may capture only effectively final locals but OK
        // and Reset must flag the choice for the dismiss listener.
        final boolean[] applied = {false};
        popupWindow.setOnDismissListener(() -> {
            if (!applied[0]) {
                mCurPage = savedPage;
                mFilterType = savedType;
                mFilterName = savedName;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(fansLlSearch);
        popupWindow.update();
        LinearLayout allLayout = contentView.findViewById(R.id.fansPop_llAll);
        LinearLayout blackLayout = contentView.findViewById(R.id.fansPop_llBlack);
        LinearLayout memberLayout = contentView.findViewById(R.id.fansPop_llMember);
        LinearLayout whiteLayout = contentView.findViewById(R.id.fansPop_llWhite);
        LinearLayout youKeLayout = contentView.findViewById(R.id.fansPop_llYouKe);

        ImageView ivAll = contentView.findViewById(R.id.fansPop_ivAll);
        ImageView ivBlack = contentView.findViewById(R.id.fansPop_ivBlack);
        ImageView ivMember = contentView.findViewById(R.id.fansPop_ivMember);
        ImageView ivYouKe = contentView.findViewById(R.id.fansPop_ivYouKe);
        ImageView ivWhite = contentView.findViewById(R.id.fansPop_ivWhite);

        allImageList.add(ivAll);
        allImageList.add(ivBlack);
        allImageList.add(ivMember);
        allImageList.add(ivYouKe);
        allImageList.add(ivWhite);

        // Marks the type currently in effect; a value outside 0 to 4 calls resetView for none.
        if (mFilterType == 0) {
            resetView(allImageList, ivAll);
        } else if (mFilterType == 1) {
            resetView(allImageList, ivBlack);
        } else if (mFilterType == 2) {
            resetView(allImageList, ivMember);
        } else if (mFilterType == 3) {
            resetView(allImageList, ivYouKe);
        } else if (mFilterType == 4) {
            resetView(allImageList, ivWhite);
        }

        Button btnRest = contentView.findViewById(R.id.fansPop_btnRest);
        Button btnOk = contentView.findViewById(R.id.fansPop_btnOk);

        // Each option calls resetFilter first, which also clears the keyword and page, then sets
        // the type; nothing is requested until OK. For example, with keyword "abc" and type 0,
        // tapping member gives keyword "" and type 2, and dismissing without OK restores "abc" and
        // 0.
        allLayout.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 0;
            resetView(allImageList, ivAll);
        });

        blackLayout.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 1;
            resetView(allImageList, ivBlack);
        });

        memberLayout.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 2;
            resetView(allImageList, ivMember);
        });

        youKeLayout.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 3;
            resetView(allImageList, ivYouKe);
        });

        whiteLayout.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 4;
            resetView(allImageList, ivWhite);
        });

        // Returns to page 1, no keyword and all types, then reloads.
        btnRest.setOnClickListener(v -> {
            resetFilter();
            getDataNew();
            applied[0] = true;
            dismissPop(popupWindow);
        });

        // Applies whatever the options left: tapping any option has already cleared the keyword,
        // but if none was tapped a search keyword stays and only the page returns to 1.
        btnOk.setOnClickListener(v -> {
            mCurPage = 1;
            getDataNew();
            applied[0] = true;
            dismissPop(popupWindow);
        });
    }


    /**
     * 重置筛选条件参数
     */
    private void resetFilter() {
        // The default state shared by onResume, the popup options and Reset; it changes no views
        // and sends no request.
        mCurPage = 1;
        mFilterName = "";
        mFilterType = 0;
    }

    /**
     * 关闭筛选pop
     *
     * @param popupWindow popupWindow
     */
    private void dismissPop(PopupWindow popupWindow) {
        // The applied flag is already set by this point, so the dismiss listener keeps the new
        // state instead of restoring the saved one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * 重置筛选view
     *
     * @param allImageList imageViewList
     * @param iv           选择的view
     */
    private void resetView(List<ImageView> allImageList, ImageView iv) {
        // Every mark is unchecked and then the chosen one is checked, so exactly one of the five
        // shows as selected.
        if (allImageList.size() > 0) {
            for (int i = 0; i < allImageList.size(); i++) {
                allImageList.get(i).setImageResource(R.mipmap.circle_uncheck);
            }
        }
        iv.setImageResource(R.mipmap.circle_check);
    }


}

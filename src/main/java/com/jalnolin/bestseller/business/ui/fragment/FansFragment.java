/*
 * Shows the logged-in user's fan list with paged loading, a text search, a type filter and four
 * summary counters. Every load goes through viewModel.getData with the current page, search text,
 * page size and type. The observer registered in addListener appends the returned rows to
 * dataList, which the adapter was given, and fills the counters. Becoming visible resets the query
 * and reloads from page 1, and reaching the bottom of the scroll view fetches the next page. The
 * filter popup edits the shared query fields and reloads on OK or Reset; without a login, a login
 * prompt replaces the scroll view.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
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

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.FansFragmentModel;
import com.jalnolin.bestseller.business.data.FansModel;
import com.jalnolin.bestseller.business.ui.activitys.FansPopWindowActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.adapter.FansAdapter;
import com.jalnolin.bestseller.business.ui.widgets.CustomViewPager;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_fans)
public class FansFragment extends BaseFragment<FansFragmentModel> implements FansAdapter.OnClickListener {
    /**
     * The fields below are filled by FansFragment_ViewBinding from fragment_fans ids and set back
     * to null by its unbind, so code may touch them only while the view is bound.
     */
    @BindView(R.id.fans_edSearch)
    EditText fansEdSearch;//搜索edittext
    @BindView(R.id.fans_edFilter)
    TextView fansEdFilter;//筛选
    @BindView(R.id.fans_llSearch)
    LinearLayout fansLlSearch;//搜索框布局
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.fans_ivWhy1)
    ImageView fansIvWhy1;//与我的区别
    @BindView(R.id.fans_MyInvite)
    AppCompatTextView fansMyInvite;//邀请海报
    @BindView(R.id.fans_tvTotalNum)
    AppCompatTextView fansTvTotalNum;//铁粉数
    @BindView(R.id.cl_fans)
    ConstraintLayout clFans;
    @BindView(R.id.fans_ivYesterdayNum)
    ImageView fansIvYesterdayNum;//昨日铁粉
    @BindView(R.id.fans_ivTodayNum)
    ImageView fansIvTodayNum;//今日铁粉
    @BindView(R.id.fans_tvYesterdayNum)
    TextView fansTvYesterdayNum;//昨日铁粉数量
    @BindView(R.id.fans_tvTodayNum)
    TextView fansTvTodayNum;//今日铁粉数量
    @BindView(R.id.fans_tvIncomeNum)
    TextView fansTvIncomeNum;//铁粉收益
    @BindView(R.id.fans_rv)
    RecyclerView fansRv;//铁粉Rv
    @BindView(R.id.fans_ivSearch)
    ImageView searchIv;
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

    private LinearLayoutManager layoutManager;
    private FansAdapter adapter;
    /**
     * Page for the next request, starting at 1; reset to 1 by resetFilter, the search button and
     * popup OK, and incremented by the scroll listener.
     */
    private int mCurPage = 1;
    /**
     * Rows asked for per request.
     */
    private int mPageSize = 10;
    /**
     * Sent with every request; set only by the search button and emptied by resetFilter.
     */
    private String mFilterName = "";//搜索内容
    /**
     * 0 means all types and matches the All row in the popup.
     */
    private int mFilterType = 0;//筛选类型 1 取关 2 铁粉 3游客 4白名单

    /**
     * Handed to FansAdapter in initAdapter; the fragment only clears and appends to this same
     * object, then notifies the adapter.
     */
    private List<FansModel.ListBean.RowsBean> dataList = new ArrayList<>();

    @Override
    public FansFragmentModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(FansFragmentModel.class);
    }

    @Override
    public void initView() {
        // Drops rows left from an earlier view of this instance so the new adapter starts empty.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        // The layout manager is set before the adapter is attached.
        initRecyclerView();
        initAdapter();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mActivity);
        fansRv.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        adapter = new FansAdapter(mActivity, dataList);
        adapter.setOnClickListener(this);
        fansRv.setAdapter(adapter);
    }

    //网络请求
    private void getData() {
        // Results come back through the LiveData observed in addListener, which appends them
        // rather than replacing the list.
        viewModel.getData(mCurPage, mFilterName, mPageSize, mFilterType);
    }

    /**
     * Clearing before the request makes the next result replace the shown rows instead of adding
     * to them.
     */
    private void getDataNew() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment becomes the visible page; each such visit while logged in
        // discards any filter or search and reloads page 1.
        if (isVisibleToUser) {
            /**
             * 是否登陆
             */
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
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getFansModelMutableLiveData().observe(this, fansModel -> {
            // Non-empty rows: the counters take the response values and the rows are appended.
            // Empty rows on page 1, e.g. a filter that matches nobody, set all four counters to 0;
            // empty rows on a later page change nothing, so the earlier counters stay.
            if (fansModel != null) {
                if (fansModel.getList().getRows().size() > 0) {
                    int funs = fansModel.getFuns();
                    int today = fansModel.getToday();
                    int yesterday = fansModel.getYesterday();
                    float total = fansModel.getTotal();
                    List<FansModel.ListBean.RowsBean> listBeans = fansModel.getList().getRows();
                    fansTvTotalNum.setText(String.valueOf(funs));
                    fansTvTodayNum.setText(String.valueOf(today));
                    fansTvYesterdayNum.setText(String.valueOf(yesterday));
                    // total is a float, so it shows with a decimal part, e.g. 3.0 or 12.5.
                    fansTvIncomeNum.setText(String.valueOf(total));
                    dataList.addAll(listBeans);
                    adapter.notifyDataSetChanged();
                } else {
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
                    // Fires when scrollY equals the child height minus the viewport height; e.g. a
                    // 2400 px child in a 1600 px view reaches it at 800. Each such event advances
                    // the page and requests it.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        mCurPage++;
                        getData();
                    }
                }
            });
        }
    }


    @OnClick({R.id.fans_edFilter, R.id.tv_fans, R.id.fans_ivWhy1, R.id.fans_MyInvite, R.id.fans_tvTotalNum,
            R.id.fans_tvIncomeNum, R.id.fans_ivSearch, R.id.fans_btnGoLogin, R.id.fans_tvShouYi
            , R.id.fans_llYesterdayNum, R.id.fans_llTodayNum
    })
    public void onViewClicked(View view) {
        // One intent is built up front and reused by the cases that open FansPopWindowActivity,
        // each putting a different string in the type extra.
        Intent intent = new Intent(mActivity, FansPopWindowActivity.class);
        switch (view.getId()) {
            case R.id.fans_edFilter: //筛选
                showPopWindow();
                break;
            case R.id.tv_fans: //我的铁粉
            case R.id.fans_ivWhy1: //粉丝与我的区别
                intent.putExtra("type", "myFans");
                startActivity(intent);
                break;
            case R.id.fans_MyInvite://邀请函
                intent.putExtra("type", "invite");
                startActivity(intent);
                break;
            case R.id.fans_tvTotalNum: //铁粉数量
                break;
            case R.id.fans_tvIncomeNum: //铁粉收益
            case R.id.fans_tvShouYi:
                // Casts the host activity to MainActivity, so this fragment must live in
                // MainActivity; moves its pager to index 2.
                CustomViewPager viewPager = ((MainActivity) getActivity()).getViewPager();
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
                break;
            case R.id.fans_ivSearch://搜索
                // Empty search text leaves the list and query as they are.
                if (TextUtils.isEmpty(fansEdSearch.getText().toString())) {
                    return;
                }
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                adapter.notifyDataSetChanged();
                // The search starts at page 1 with type 0, and the fields are updated so a later
                // scroll load continues the same search.
                mCurPage = 1;
                mFilterName = fansEdSearch.getText().toString();
                mFilterType = 0;
                viewModel.getData(mCurPage, mFilterName,
                        mPageSize, mFilterType);
                // The keyboard is hidden after the request is sent.
                viewModel.hideKeyboard(fansEdSearch);
                break;
            case R.id.fans_btnGoLogin://去登录
                // Opens the password login screen only when no user is logged in.
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                }
                break;
            case R.id.fans_llTodayNum: //今日新增
                intent.putExtra("type", "Today");
                startActivity(intent);
                break;
            case R.id.fans_llYesterdayNum: //昨日新增
                intent.putExtra("type", "Yesterday");
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    private void showPopWindow() {
        List<ImageView> list = new ArrayList<>();
        final View mPopWindowView = LayoutInflater.from(mActivity).inflate(R.layout.fans_popwindow, null);
        final PopupWindow mPopWindow = new PopupWindow(mPopWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Closing without OK or Reset restores the filter and page in effect when the popup opened.
        mPopWindow.setOutsideTouchable(true);
        final int savedPage = mCurPage;
        final int savedType = mFilterType;
        final String savedName = mFilterName;
        // A one-element array so the lambdas below can set the flag, which a local boolean can't
        // be.
        final boolean[] applied = {false};
        mPopWindow.setOnDismissListener(() -> {
            if (!applied[0]) {
                mCurPage = savedPage;
                mFilterType = savedType;
                mFilterName = savedName;
            }
        });
        mPopWindow.setFocusable(true);
        // PopupWindow needs a background drawable to dismiss on outside touch on older Android
        // versions; an empty BitmapDrawable provides one.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.showAsDropDown(fansLlSearch);
        mPopWindow.update();

        LinearLayout fansPop_llAll = (LinearLayout) mPopWindowView.findViewById(R.id.fansPop_llAll);
        LinearLayout fansPop_llBlack = (LinearLayout) mPopWindowView.findViewById(R.id.fansPop_llBlack);
        LinearLayout fansPop_llMember = (LinearLayout) mPopWindowView.findViewById(R.id.fansPop_llMember);
        LinearLayout fansPop_llWhite = (LinearLayout) mPopWindowView.findViewById(R.id.fansPop_llWhite);
        LinearLayout fansPop_llYouKe = (LinearLayout) mPopWindowView.findViewById(R.id.fansPop_llYouKe);

        ImageView fansPop_ivAll = (ImageView) mPopWindowView.findViewById(R.id.fansPop_ivAll);
        ImageView fansPop_ivBlack = (ImageView) mPopWindowView.findViewById(R.id.fansPop_ivBlack);
        ImageView fansPop_ivMember = (ImageView) mPopWindowView.findViewById(R.id.fansPop_ivMember);
        ImageView fansPop_ivYouKe = (ImageView) mPopWindowView.findViewById(R.id.fansPop_ivYouKe);
        ImageView fansPop_ivWhite = (ImageView) mPopWindowView.findViewById(R.id.fansPop_ivWhite);

        // List order is All, Black, Member, YouKe, White; resetView unchecks all of them before
        // checking one.
        list.add(fansPop_ivAll);
        list.add(fansPop_ivBlack);
        list.add(fansPop_ivMember);
        list.add(fansPop_ivYouKe);
        list.add(fansPop_ivWhite);

        // Marks the row for the current type; a type outside 0 to 4 leaves every indicator as
        // inflated.
        if (mFilterType == 0) {
            resetView(list, fansPop_ivAll);
        } else if (mFilterType == 1) {
            resetView(list, fansPop_ivBlack);
        } else if (mFilterType == 2) {
            resetView(list, fansPop_ivMember);
        } else if (mFilterType == 3) {
            resetView(list, fansPop_ivYouKe);
        } else if (mFilterType == 4) {
            resetView(list, fansPop_ivWhite);
        }

        Button btnRst = (Button) mPopWindowView.findViewById(R.id.fansPop_btnRest);
        Button btnOk = (Button) mPopWindowView.findViewById(R.id.fansPop_btnOk);

        //全部按钮
        fansPop_llAll.setOnClickListener(v -> {
            // Every row calls resetFilter first, so picking any type also empties the search text
            // and sets the page to 1. Only mFilterType differs per row, and nothing is requested
            // until OK or Reset.
            resetFilter();
            mFilterType = 0;
            resetView(list, fansPop_ivAll);
        });
        //取关铁粉
        fansPop_llBlack.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 1;
            resetView(list, fansPop_ivBlack);
        });
        //正式铁粉
        fansPop_llMember.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 2;
            resetView(list, fansPop_ivMember);
        });
        //游客铁粉
        fansPop_llYouKe.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 3;
            resetView(list, fansPop_ivYouKe);
        });
        //白名单铁粉
        fansPop_llWhite.setOnClickListener(v -> {
            resetFilter();
            mFilterType = 4;
            resetView(list, fansPop_ivWhite);
        });
        //重置
        btnRst.setOnClickListener(v -> {
            // Reset reloads with type 0, no search text and page 1, and marks the choice applied
            // so dismissal keeps it.
            resetFilter();
            getDataNew();
            applied[0] = true;
            dismissPop(mPopWindow);
        });
        //确定
        btnOk.setOnClickListener(v -> {
            // Reloads with the selected type from page 1.
            mCurPage = 1;
            // Reloads with the current fields: the picked type, plus the search text only if no
            // row was clicked, since every row click empties it.
            getDataNew();
            applied[0] = true;
            dismissPop(mPopWindow);
        });
    }

    /**
     * 重置查询条件
     */
    private void resetFilter() {
        // Default query: page 1, no search text, type 0. Callers that want the list to change then
        // call getDataNew.
        mCurPage = 1;
        mFilterName = "";
        mFilterType = 0;
    }

    /**
     * 取消Pop
     */
    private void dismissPop(PopupWindow mPopWindow) {
        // Dismisses only a popup that is still showing.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    /**
     * 重置View
     */
    private void resetView(List<ImageView> list, ImageView imageView) {
        // Unchecks every indicator, then checks only the given one, so exactly one looks selected.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setImageResource(R.mipmap.circle_uncheck);
            }
        }
        imageView.setImageResource(R.mipmap.circle_check);
    }

    @Override
    public void OnItemClickListener(int position) {

    }

    @Override
    public void allPermissionsOk(String[] grantedPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}

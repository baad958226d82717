/*
 * Shows the indirect-friends tab of the invitation page: a pull-to-refresh list of invited friends
 * plus three summary lines for the total friend count, the activated-friend count and the
 * activation ratio. Pull gestures and onResume ask the view model to reload, and LiveData
 * observers push the results back into the refresh layout, the adapter and the summary TextViews.
 * initView must run before any data arrives, because it creates the adapter and registers every
 * observer.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.InvitationFriendsModel;
import com.jalnolin.bestseller.business.ui.activitys.InvitationRuleActivity;
import com.jalnolin.bestseller.business.ui.adapter.IndirectFriendsAdapter;
import com.jalnolin.bestseller.business.view_model.IndirectFriendsModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Viewable(layout = R.layout.fragment_direct_friend)
public class IndirectFriendsFragment extends BaseFragment<IndirectFriendsModel> {

    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_activation_friends)
    TextView tvActivationFriends;
    @BindView(R.id.tv_activation_ratio)
    TextView tvActivationRatio;
    @BindView(R.id.img_watch_rule)
    ImageView imgWatchRule;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created once in initRecy and kept, so a re-created view reuses the same adapter and its
     * data.
     */
    private IndirectFriendsAdapter adapter;

    @Override
    public IndirectFriendsModel obtainViewModel() {
        // Uses the base class's factory, so the model is scoped to this fragment and survives
        // configuration changes.
        return ViewModelProviders.of(this, factory).get(IndirectFriendsModel.class);
    }

    @Override
    public void initView() {
        tvRemind.setVisibility(View.GONE);
        // The list is set up before the observers are registered, so the adapter already exists
        // when the first list value is delivered to bindData.
        initRecy();
        // Pull-down reloads from the first page and pull-up appends; the spinners are stopped
        // later by the refresh and load-more result observers, not here.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.reFreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMordData();
            }
        });
        observable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list and counts stay current each time the tab becomes
        // visible again.
        viewModel.reFreshData();
    }

    /**
     * 通知
     */
    private void observable() {
        viewModel.getRefrshResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean becomes the success flag of finishRefresh, so a false value ends the
                // refresh animation as failed.
                smartRefreshLayout.finishRefresh(aBoolean);
            }
        });
        viewModel.getLoadMoreResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                smartRefreshLayout.finishLoadMore(aBoolean);
            }
        });
        viewModel.getActiveToalMutable().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The count is formatted into the localized template and highlighted; for a
                // template "Friends %s" and a count of 12 the text is "Friends 12", with "12"
                // enlarged and colored.
                SpannableString spannableString = initText(getContext().getString(R.string.invitation_activation_friends), String.valueOf(integer), getContext().getResources().getColor(R.color.c_FA9632));
                // initText returns null for an empty template or value, in which case the previous
                // text is left unchanged.
                if (!TextUtils.isEmpty(spannableString))
                    tvActivationFriends.setText(spannableString);
            }
        });
        viewModel.getListMutableLiveData().observe(this, new Observer<List<InvitationFriendsModel.RowsBean>>() {
            @Override
            public void onChanged(List<InvitationFriendsModel.RowsBean> rowsBeans) {
                bindData(rowsBeans);
            }
        });
        viewModel.getTotalNumMutable().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                SpannableString spannableString = initText(getContext().getString(R.string.invitation_friends), String.valueOf(integer), getContext().getResources().getColor(R.color.c_FA9632));
                if (!TextUtils.isEmpty(spannableString))
                    tvFriends.setText(spannableString);
            }
        });
        viewModel.getRatio().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The ratio arrives already as a string and is inserted as-is; a null or empty
                // ratio leaves the old text.
                SpannableString spannableString = initText(getContext().getString(R.string.invitation_activation_ratio), s, getContext().getResources().getColor(R.color.c_FA9632));
                if (!TextUtils.isEmpty(spannableString))
                    tvActivationRatio.setText(spannableString);
            }
        });
    }

    /**
     * 绑定
     */
    private void bindData(List<InvitationFriendsModel.RowsBean> rowsBeans) {
        // If the adapter does not exist yet, the rows are dropped rather than queued.
        if (adapter != null) {
            adapter.seData(rowsBeans);
            // A full refresh is used, so every visible row is rebound after each page load or
            // refresh.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 构造字体值，格式拼接下，然后设置数值部分的颜色和字体大小
     */
    private SpannableString initText(String init, String s, int color) {
        if (TextUtils.isEmpty(init) || TextUtils.isEmpty(s))
            return null;
        String ss;
        // The template must contain one format specifier such as %s; for "Ratio %s" and "40%" the
        // result is "Ratio 40%".
        ss = String.format(init, s);
        SpannableString str = new SpannableString(ss);
        // Both spans cover the first occurrence of the value in the formatted text; with "Ratio
        // 40%" that is characters 6 to 9. The size is 18 dp because the second argument marks it
        // as device-independent.
        str.setSpan(new AbsoluteSizeSpan(18, true), ss.indexOf(s), ss.indexOf(s) + s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new ForegroundColorSpan(color), ss.indexOf(s), ss.indexOf(s) + s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return str;
    }

    private void initRecy() {
        if (adapter == null)
            adapter = new IndirectFriendsAdapter();
        // The default LinearLayoutManager lays rows out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        recy.setAdapter(adapter);
        recy.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.img_watch_rule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_watch_rule:
                // Opens the invitation rules screen; this is the only click target bound to this
                // method.
                startActivity(new Intent(getContext().getApplicationContext(), InvitationRuleActivity.class));
                break;
        }
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionsDeniedForever) {

    }
}

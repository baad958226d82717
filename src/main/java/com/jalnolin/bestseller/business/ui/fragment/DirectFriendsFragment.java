/*
 * Shows the current user's directly invited friends as a paged list, with three summary labels for
 * the friend count, the activated count and the activation ratio. initView connects the adapter
 * and the pull-to-refresh and load-more gestures to the view model, then subscribes to its
 * LiveData values. The view model reports results back through those LiveData values, which update
 * the labels and the list. onResume asks for a fresh load on every return to the screen. A
 * reminder tapped on a list row opens a popup, and that popup sends the message through the view
 * model using the row's id.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.ui.activitys.InvitationRuleActivity;
import com.jalnolin.bestseller.business.ui.adapter.DirectFriendsAdapter;
import com.jalnolin.bestseller.business.ui.popwindow.InvitationRemindPop;
import com.jalnolin.bestseller.business.view_model.DirectFriendsModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Viewable(layout = R.layout.fragment_direct_friend)
public class DirectFriendsFragment extends BaseFragment<DirectFriendsModel> {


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
     * Created once in initRecy and kept when the view is rebuilt; bindData drops incoming rows
     * while it is still null.
     */
    private DirectFriendsAdapter adapter;
    @Override
    public DirectFriendsModel obtainViewModel() {
        // Passing this scopes the view model to the fragment, so it survives configuration
        // changes; factory is supplied by BaseFragment.
        return ViewModelProviders.of(this, factory).get(DirectFriendsModel.class);
    }

    @Override
    public void initView() {
        // This must run before observable(), so the adapter exists when the list LiveData delivers
        // its first value; otherwise bindData would drop those rows.
        initRecy();
        // These calls only start the work; the refresh layout keeps animating until the refresh or
        // load-more result observed in observable() calls finish.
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
        // Runs on every resume, for example after returning from the rule screen, so the counts
        // and the list reload each time.
        viewModel.reFreshData();
    }

    /**
     * No permissions are requested here, so both permission callbacks do nothing.
     */
    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {
    }

    private void observable() {
        // The Boolean is passed on as the success flag, which stops the header animation and marks
        // the refresh as succeeded or failed.
        viewModel.getRefrshResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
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
            public void onChanged(Integer activeToal) {
                // If initText returns null because the template or the value is empty, the label
                // keeps its previous text. The observer is bound to the fragment lifecycle, so
                // getContext() is called only while the fragment is active.
                SpannableString ss = initText(getContext().getString(R.string.invitation_activation_friends), String.valueOf(activeToal), getContext().getResources().getColor(R.color.c_FA9632));
                if (!TextUtils.isEmpty(ss)) {
                    tvActivationFriends.setText(ss);
                }
            }
        });
        viewModel.getListMutableLiveData().observe(this, new Observer<List<InvitationFriendsModel.RowsBean>>() {
            @Override
            public void onChanged(List<InvitationFriendsModel.RowsBean> rowsBeanList) {
                bindData(rowsBeanList);
            }
        });
        viewModel.getTotalNumMutable().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer totalNum) {
                SpannableString ss = initText(getContext().getString(R.string.invitation_friends), String.valueOf(totalNum), getContext().getResources().getColor(R.color.c_FA9632));
                if (!TextUtils.isEmpty(ss)) {
                    tvFriends.setText(ss);
                }
            }
        });
        viewModel.getRatio().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String ratio) {
                // The ratio is used as given, so an empty string leaves the label unchanged.
                SpannableString ss = initText(getContext().getString(R.string.invitation_activation_ratio), ratio, getContext().getResources().getColor(R.color.c_FA9632));
                if (!TextUtils.isEmpty(ss)) {
                    tvActivationRatio.setText(ss);
                }
            }
        });
    }

    /**
     * The adapter's rows are replaced and the whole list is redrawn, with no per-item change
     * notifications.
     */
    private void bindData(List<InvitationFriendsModel.RowsBean> rowsBeanList) {
        if (adapter != null) {
            adapter.seData(rowsBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the %s-style template with content, then enlarges the first occurrence of content to
     * 18dp and colours it. Example: "Friends %s" with "12" gives "Friends 12"; indexOf returns 8,
     * so both spans cover characters 8 to 10. If the fixed text already contains the same digits,
     * the earlier match is the one styled. Returns null when either argument is empty.
     */
    private SpannableString initText(String text, String content, int color) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(content)) {
            String friends = String.format(text, content);
            ss = new SpannableString(friends);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(18, true);
            ss.setSpan(span, friends.indexOf(content), friends.indexOf(content) + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            ss.setSpan(colorSpan, friends.indexOf(content), friends.indexOf(content) + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    private void initRecy() {
        if (adapter == null) {
            adapter = new DirectFriendsAdapter();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext().getApplicationContext());
        recy.setAdapter(adapter);
        recy.setLayoutManager(manager);
        // Turns off nested scrolling for the list, so its scroll gestures are not dispatched to
        // the enclosing refresh layout as nested scrolls.
        recy.setNestedScrollingEnabled(false);
        // The popup gets the row's userName and the mobile number of the cached current user; if
        // no user is cached, nothing is shown. The message text from the popup is ignored, and
        // only the captured row id is sent.
        adapter.setCallBack(new DirectFriendsAdapter.CallBack() {
            @Override
            public void showRemindPop(String userName, final int id) {
                UserInfoModel userInfo = UserCache.getInstance().getCachedUserInfoModel();
                if (userInfo != null) {
                    String userPhone = userInfo.getMobile();

                    InvitationRemindPop pop = new InvitationRemindPop(userName, userPhone, getContext().getApplicationContext(), new InvitationRemindPop.CallBack() {
                        @Override
                        public void sendMessage(String message) {
                            viewModel.sendMessage(id);
                        }
                    });
                    // The popup is shown centred over the list only when it actually created a
                    // window.
                    if (pop.getPopupWindow() != null) {
                        pop.getPopupWindow().showAtLocation(recy, Gravity.CENTER, 0, 0);
                    }
                }


            }
        });
    }

    @OnClick({R.id.img_watch_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_watch_rule: {
                // The Intent is built with the application context but is started from the
                // fragment, so the rule screen opens within this fragment's activity task.
                Intent intent = new Intent(getContext().getApplicationContext(), InvitationRuleActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

}

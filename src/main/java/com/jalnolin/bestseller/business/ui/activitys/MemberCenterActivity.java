/*
 * Drives the member-center screen: it shows the user's avatar, name and growth value, and maps
 * that value onto a 0–400 progress bar made of four equal 100-point bands, plus two non-scrolling
 * task lists. Every resume asks the view model for level and task data. The observers registered
 * in addListener route the task list into the personal or invite list, and the growth data into
 * the header text and the progress bar. Tapping a task routes by its description to the privilege
 * page, a web page, or a router event that opens the product tab and closes this screen. A
 * USER_GROWTH bus event refreshes the adapters and reloads the data.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.TaskModel;
import com.jalnolin.bestseller.business.data.UserGrowth;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.ui.adapter.PerSonalTaskAdapter;
import com.jalnolin.bestseller.business.view_model.MemberCenterModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_member_center)
public class MemberCenterActivity extends BaseActivity<MemberCenterModel> {

    @BindView(R.id.img_top_bg)
    AppCompatImageView imgTopBg;
    @BindView(R.id.img_user_icon)
    AppCompatImageView imgUserIcon;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tvUserName;
    @BindView(R.id.tv_integral)
    AppCompatTextView tvIntegral;
    @BindView(R.id.view_white_bg)
    View viewWhiteBg;
    @BindView(R.id.tv_total_integral)
    AppCompatTextView tvTotalIntegral;
    @BindView(R.id.tv_current_integral)
    AppCompatTextView tvCurrentIntegral;
    @BindView(R.id.progress_vip)
    ProgressBar progressVip;
    @BindView(R.id.img_vip_level_one)
    AppCompatImageView imgVipLevelOne;
    @BindView(R.id.img_vip_level_two)
    AppCompatImageView imgVipLevelTwo;
    @BindView(R.id.img_vip_level_three)
    AppCompatImageView imgVipLevelThree;
    @BindView(R.id.img_vip_level_foure)
    AppCompatImageView imgVipLevelFoure;
    @BindView(R.id.img_vip_level_five)
    AppCompatImageView imgVipLevelFive;
    @BindView(R.id.tv_next_grade_l)
    AppCompatTextView tvNextGradeL;
    @BindView(R.id.tv_next_grade_m)
    AppCompatTextView tvNextGradeM;
    @BindView(R.id.tv_next_grade_r)
    AppCompatTextView tvNextGradeR;
    @BindView(R.id.tv_how_get_growth_value)
    AppCompatTextView tvHowGetGrowthValue;
    @BindView(R.id.tv_persion_task)
    AppCompatTextView tvPersionTask;
    @BindView(R.id.recy_person_task)
    RecyclerView recyPersonTask;
    @BindView(R.id.tv_invite_task)
    AppCompatTextView tvInviteTask;
    @BindView(R.id.recy_invite_task)
    RecyclerView recyInviteTask;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Both lists use the same adapter class, each over its own backing list. onSetDatas refills
     * those lists in place and only calls notifyDataSetChanged; it never calls setDatas again.
     */
    private PerSonalTaskAdapter perSonalTaskAdapter;
    private PerSonalTaskAdapter inviteTaskAdapter;

    //personal 列表
    private List<TaskModel> mPersonalTaskList = new ArrayList<>();
    //邀请好友
    private List<TaskModel> mInviteTaskList = new ArrayList<>();
    private List<TaskModel> mLevelList = new ArrayList<>();
    //座位下一等级需要的成长值
    private int needGrowth;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("会员中心");
            mToolbar.setRightTitle("成长值明细");
            // The right toolbar title opens the growth-detail screen.
            mToolbar.setOnRightClickListener(() -> toGrowthDetail());
        }
    }

    @Override
    public MemberCenterModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(MemberCenterModel.class);
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    @Override
    public void initView() {
        // Resets the page to the top before anything else is laid out.
        nestedScrollView.smoothScrollTo(0, 0);
        // The max of 400 matches onSetProgress, where each of the four growth bands fills 100
        // points of the bar.
        progressVip.setMax(400);
        initRecycle();
        //设置当前进度
        onSetProgress(0);
    }

    //根据成长值 设置进度
    private void onSetProgress(int growth){
        // Maps growth to a bar position and also stores the remaining growth in needGrowth as a
        // side effect. For example, 3000 falls in the second band: (2000*100)/4000 = 50, plus 100
        // gives 150, and needGrowth = 5000-3000 = 2000. Exactly 50000 reaches the fourth band's
        // formula and gives 400 with needGrowth 0. Anything above 50000 is also pinned at 400 and
        // 0.
        int progress = 0;
        //设置等级
        if (growth < 1000){
            // Integer division truncates, so 999 gives 99, not 99.9.
            progress = (growth * 100) / 1000;
            needGrowth = 1000 - growth;
        } else if (growth < 5000){
            progress =  ((growth - 1000) * 100) / 4000;
            progress += 100;
            needGrowth = 5000 - growth;
        } else if (growth < 10000){
            progress = ((growth - 5000) * 100) / 5000;
            progress += 200;
            needGrowth = 10000 - growth;
        } else if (growth <= 50000){
            progress = ((growth - 10000) * 100) / 40000;
            progress += 300;
            needGrowth = 50000 - growth;
        } else {
            progress = 400;
            needGrowth = 0;
        }
        // onGetUserGrowth reads needGrowth right after this call, so the two values must be set
        // together.
        progressVip.setProgress(progress);
    }

    private void initRecycle(){
        perSonalTaskAdapter = new PerSonalTaskAdapter(this);
        inviteTaskAdapter= new PerSonalTaskAdapter(this);
        // Vertical scrolling is disabled so both lists grow to full height and scroll with the
        // enclosing NestedScrollView. Each RecyclerView needs its own LayoutManager instance,
        // because one instance cannot be attached to two views.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyPersonTask.setLayoutManager(linearLayout);
        recyInviteTask.setLayoutManager(linearLayoutManager);
        // The adapters get the lists while they are still empty; data arrives later through the
        // list observer.
        perSonalTaskAdapter.setDatas(mPersonalTaskList);
        inviteTaskAdapter.setDatas(mInviteTaskList);
        recyPersonTask.setAdapter(perSonalTaskAdapter);
        recyInviteTask.setAdapter(inviteTaskAdapter);

        //任务
        perSonalTaskAdapter.setOnTaskListener(new PerSonalTaskAdapter.OnTaskListener() {
            @Override
            public void onDoTask(TaskModel taskModel, int position) {
                // Routing depends only on the description text, so the description must be
                // non-null: a Java switch on a null String throws NullPointerException.
                switch (taskModel.getTaskDesc()){
                    case "黑金会员":
                        //任务 如果是黑金会员 等等的则为查看权益页面
                        ActivityBridge.toMemberPrivilegeActivity(mActivity);
                        break;
                    case "购置车辆":
                        ActivityBridge.toWebActivity(mActivity, NetConstants.URL_MORE_CAR);
                        break;
                    case "办理ETC":
                        ActivityBridge.toWebActivity(mActivity, NetConstants.URL_ETC);
                        break;
                    // Any other description posts TO_PRODUCT_TAB on the router-jump bus, then
                    // closes this screen so the product tab is shown.
                    default:
                        //跳转到商城页
                        LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class).
                                post(Operation.TO_PRODUCT_TAB);
                        finish();
                        break;
                }
            }

            @Override
            public void doGetGrowth(TaskModel taskModel, int position) {
                // Claiming growth is delegated to the view model along with the task and its row
                // position.
                viewModel.obtainUserGrowth(taskModel, position);
            }
        });

        // The invite list uses the same routing as the personal list, so a change to one switch
        // must be mirrored in the other.
        inviteTaskAdapter.setOnTaskListener(new PerSonalTaskAdapter.OnTaskListener() {
            @Override
            public void onDoTask(TaskModel taskModel, int position) {
                switch (taskModel.getTaskDesc()){
                    case "黑金会员":
                        //任务 如果是黑金会员 等等的则为查看权益页面
                        ActivityBridge.toMemberPrivilegeActivity(mActivity);
                        break;
                    case "购置车辆":
                        ActivityBridge.toWebActivity(mActivity, NetConstants.URL_MORE_CAR);
                        break;
                    case "办理ETC":
                        ActivityBridge.toWebActivity(mActivity, NetConstants.URL_ETC);
                        break;
                    default:
                        //跳转到商城页
                        LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class).
                                post(Operation.TO_PRODUCT_TAB);
                        finish();
                        break;
                }
            }

            @Override
            public void doGetGrowth(TaskModel taskModel, int position) {
                viewModel.obtainUserGrowth(taskModel, position);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from a task page or web page shows fresh
        // level and task data.
        onLoadData();
    }

    private void onLoadData(){
        // Guards the case where the base class has not yet supplied a view model.
        if (viewModel != null) {
            viewModel.onGetLevel();
            viewModel.onGetTask();
        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
    }

    /**
     * 事件监听
     */
    @Override
    protected void addListener() {
        super.addListener();
        // LiveData observed with this activity as owner delivers updates only while the screen is
        // started, and stops when it is destroyed.
        viewModel.getUserGrowthMutableLiveData().observe(this, userGrowth -> onGetUserGrowth(userGrowth));
        viewModel.getListMutableLiveData().observe(this, taskModels -> onSetDatas(taskModels));
        // The event payload is ignored; any post on this channel triggers a refresh.
        LiveEventBus.get(Operation.USER_GROWTH.getValue(), Operation.class).observe(this, operation -> {
            onUpdateData();
        });
    }

    /**
     * Redraws the current rows immediately; the reload results come back later through the
     * observers in addListener.
     */
    private void onUpdateData(){
        if (inviteTaskAdapter != null){
            inviteTaskAdapter.notifyDataSetChanged();
        }
        if (perSonalTaskAdapter != null){
            perSonalTaskAdapter.notifyDataSetChanged();
        }
        onLoadData();
    }

    /**
     * Rebuilds both lists from one combined server list. For types [1, 2, 1], the personal list
     * gets the first and third tasks and the invite list gets the second.
     */
    private void onSetDatas(List<TaskModel> taskModels){
        if (!CollectionUtil.isEmpty(mPersonalTaskList)){
            mPersonalTaskList.clear();
        }
        if (!CollectionUtil.isEmpty(mInviteTaskList)){
            mInviteTaskList.clear();
        }

        for (int i = 0; i < taskModels.size(); i++){
            TaskModel taskModel = taskModels.get(i);
           if (taskModel.getTaskType() == 1){
               //个人设置返回为1 其他是邀请返回
               mPersonalTaskList.add(taskModel);
           } else {
               mInviteTaskList.add(taskModel);
           }
        }

        // Assumes initRecycle has already created the adapters before the list observer fires.
        perSonalTaskAdapter.notifyDataSetChanged();
        inviteTaskAdapter.notifyDataSetChanged();
    }

    /**
     * The avatar comes from the cached user info and is loaded even when userGrowth is null. In
     * that case the name, growth text and bar keep their previous values.
     */
    private void onGetUserGrowth(UserGrowth userGrowth){
        UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();
        if (userInfoModel != null){
            //设置头像
            String url = userInfoModel.getHeadPortraitUrl();
            Glide.with(mActivity).load(url).into(imgUserIcon);
        }
        if (userGrowth == null){
            return;
        }
        tvUserName.setText(userGrowth.getName());
        tvIntegral.setText(String.format("当前成长值：%s",userGrowth.getUserGrowth()+""));
        // This must run before the next line, because it refreshes needGrowth. Swapped, the label
        // would show the stale value, for example 1000 left from the onSetProgress(0) call in
        // initView.
        onSetProgress(userGrowth.getUserGrowth());
        tvNextGradeM.setText(String.valueOf(needGrowth));
        tvCurrentIntegral.setText(String.valueOf(userGrowth.getUserGrowth()));
    }

    /**
     * The binding class attaches this method as the click handler for the growth-rule text.
     */
    @OnClick({R.id.tv_how_get_growth_value})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_how_get_growth_value) {
            goAdvancedRule();
        }
    }

    /**
     * 跳转成长值明细
     **/
    private void toGrowthDetail() {
        // Opened from the toolbar's right title.
        ActivityBridge.toGrothDetailActivity(mActivity);
    }

    /** 晋级规则 **/
    private void goAdvancedRule() {
        // Opens the upgrade rules as a web page.
        ActivityBridge.toWebActivity(mActivity, NetConstants.URL_MEMBER_RULE);
    }
}

/*
 * Shows three invite-code pages in a swipeable pager under a toolbar title, with five tappable
 * cells routed to onViewClicked. initView fills the pager with three fragments through
 * MyInviteAdapter. onSettingToolbar sets the title only when the toolbar exists.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.adapter.MyInviteAdapter;
import com.jalnolin.bestseller.business.ui.fragment.MyInviteCode1Fragment;
import com.jalnolin.bestseller.business.ui.fragment.MyInviteCode2Fragment;
import com.jalnolin.bestseller.business.ui.fragment.MyInviteCode3Fragment;
import com.jalnolin.bestseller.business.view_model.AboutsUsViewModle;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_my_invite_code)
public class MyInviteCodeActivity extends BaseActivity<AboutsUsViewModle> {
    @BindView(R.id.myInviteCode_VP)
    ViewPager myInviteCodeVP;
    @BindView(R.id.myInviteCode_wx)
    LinearLayout myInviteCodeWx;
    @BindView(R.id.myInviteCode_wxCircle)
    LinearLayout myInviteCodeWxCircle;
    @BindView(R.id.myInviteCode_qq)
    LinearLayout myInviteCodeQq;
    @BindView(R.id.myInviteCode_qqSpace)
    LinearLayout myInviteCodeQqSpace;
    @BindView(R.id.myInviteCode_download)
    LinearLayout myInviteCodeDownload;
    /**
     * The order of this list is the page order: index 0, MyInviteCode1Fragment, is the first page
     * shown.
     */
    private List<Fragment> fragments=new ArrayList<>();

    /**
     * mToolbar may be null, as the check shows, and in that case no title is set.
     */
    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
           mToolbar.setMainTitle("我的邀请码");
        }
    }

    @Override
    public void initView() {
        MyInviteCode1Fragment inviteCode1Fragment=new MyInviteCode1Fragment();
        MyInviteCode2Fragment inviteCode2Fragment=new MyInviteCode2Fragment();
        MyInviteCode3Fragment inviteCode3Fragment=new MyInviteCode3Fragment();
        fragments.add(inviteCode1Fragment);
        fragments.add(inviteCode2Fragment);
        fragments.add(inviteCode3Fragment);
        // The pages come from the fragments list, so the three adds above decide how many pages
        // the pager has and in what order.
        MyInviteAdapter myInviteAdapter=new MyInviteAdapter(getSupportFragmentManager(),fragments);
        myInviteCodeVP.setAdapter(myInviteAdapter);
    }


    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionsDenied) {

    }

    /**
     * Returns null, so no view model is supplied for this screen.
     */
    @Override
    public AboutsUsViewModle obtainViewModel() {
        return null;
    }

    @OnClick({R.id.myInviteCode_wx, R.id.myInviteCode_wxCircle, R.id.myInviteCode_qq, R.id.myInviteCode_qqSpace, R.id.myInviteCode_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myInviteCode_wx:
                break;
            case R.id.myInviteCode_wxCircle:
                break;
            case R.id.myInviteCode_qq:
                break;
            case R.id.myInviteCode_qqSpace:
                break;
            case R.id.myInviteCode_download:
                break;
        }
    }
}

/*
 * Builds a swipeable gallery of invitation cards and shares the selected one to WeChat. initView
 * shows the loading dialog, asks the view model for data and requests one card per template path.
 * The view model answers through LiveData: the observers registered in addListener fill listAll
 * and the pager from the path list, and they close the dialog when a code URL or an error arrives.
 * A share click takes the listAll entry at the pager's current index and passes it to the social
 * helper, and this activity receives the share result.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.adapter.MyInviteViewPager;
import com.jalnolin.bestseller.business.ui.gallery.GalleryViewPager;
import com.jalnolin.bestseller.business.ui.gallery.ScalePageTransformer;
import com.jalnolin.bestseller.business.ui.sku.DisplayUtil;
import com.jalnolin.bestseller.business.view_model.InviteFriendsModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.social.SocialHelper;
import com.jalnolin.bestseller.social.SocialManager;
import com.jalnolin.bestseller.social.callback.SocialShareCallback;
import com.jalnolin.bestseller.social.entities.ShareEntity;
import com.jalnolin.bestseller.social.entities.WXShareEntity;
import com.jalnolin.bestseller.utils.CodeUtils;
import com.jalnolin.bestseller.utils.ImageUtils;
import com.jalnolin.bestseller.utils.ScreenUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Viewable(layout = R.layout.activity_invite_friends)
public class InviteFriendsActivity extends BaseActivity<InviteFriendsModel> implements SocialShareCallback {
    @BindView(R.id.tv_share_wxchat)
    TextView tvShareWxchat;
    @BindView(R.id.tv_share_wxchat_friends)
    TextView tvShareWxchatFriends;
    @BindView(R.id.myInvite_viewPager)
    GalleryViewPager myInviteViewPager;
    @BindView(R.id.myInvite_root)
    RelativeLayout myInviteRoot;

    /**
     * Holds the URLs delivered by getPathList, read by the pager's current index, so its positions
     * must line up with the adapter's pages.
     */
    private List<String> listAll =new ArrayList<>();


    private SocialHelper socialHelper;
    private MyInviteViewPager viewPagerAdapter;

    @Override
    protected void onSettingToolbar() {
        mToolbar.setMainTitle("我的邀请码");
    }


    @Override
    public InviteFriendsModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(InviteFriendsModel.class);
    }


    @Override
    public void initView() {
        dialogs.show();

        viewModel.getDatas();

        // Taken from the SocialManager singleton; while it is null, sharWXChat does nothing.
        socialHelper = SocialManager.INSTANCE.socialHelper;
        creatQrCode();
    }


    /**
     * 生成名片
     */
    private void creatQrCode() {
        dialogs.show();
        String code = UserCache.getInstance().getCachedLoginModel().getInvitationCode();
        String[] imgPaths = {"/ldx/18.jpg","/ldx/19.jpg","/ldx/20.jpg","/ldx/21.jpg","/ldx/22.jpg","/ldx/23.jpg"};

        // The scene is the invitation code followed by two commas, for example code ABC gives
        // "ABC,,".
        String sence = code+",,";
        for (int i = 0; i < imgPaths.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("template", imgPaths[i]);
            map.put("project", "jalnolin");
            map.put("scene", sence);
            // Six requests go out, one per template, and each also passes the total template
            // count, 6.
            viewModel.plaCard(map,imgPaths.length);
        }
    }



    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @OnClick({R.id.tv_share_wxchat, R.id.tv_share_wxchat_friends, R.id.tv_share_qq})
    public void onViewClicked(View view) {
        int currentItem = myInviteViewPager.getCurrentItem();
        // Clicks made before any card URL has arrived are ignored, since currentItem would have no
        // entry to read.
        if(listAll!=null&&listAll.size()>0) {
            String url = listAll.get(currentItem);
            switch (view.getId()) {
                case R.id.tv_share_wxchat:
                    sharWXChat(false,url);
                    break;
                case R.id.tv_share_wxchat_friends:
                    sharWXChat(true,url);
                    break;
                case R.id.tv_share_qq:
                    break;
            }
        }
    }

    private void sharWXChat(boolean isFriends, String path){
        if(socialHelper!=null){
            // Builds a web-page share whose link is the selected card URL, with the app icon and
            // the invitation title and content strings.
            ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isFriends,path, R.drawable.icon_app, getResources().getString(R.string.invitation_friends_title),getResources().getString(R.string.invitation_friends_content));
            socialHelper.shareWX(this, shareEntity, this);
        }
    }

    @Override
    public void shareSuccess(int shareType) {

    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getCodeUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {

                // The QR image is half the screen width on both sides, with the app icon bitmap as
                // the last argument; the loading dialog closes once a code URL arrives.
                CodeUtils.createImage(url, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2, BitmapFactory.decodeResource(getResources(),R.drawable.icon_app));
                if(dialogs!=null)
                    dialogs.dismiss();
            }
        });

        viewModel.getPathList().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                if(strings!=null) {
                    // A null list is skipped; otherwise the URLs are appended to listAll and the
                    // pager is set up from this list alone.
                    listAll.addAll(strings);
                    initRecyclerView(strings);
                }
            }
        });

        viewModel.getErrorName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An error only closes the loading dialog; its text is not shown.
                if(dialogs!=null)
                    dialogs.dismiss();
            }
        });
    }

    @Override
    public void socialError(String errorCode) {
        ToastUtils.showShort(errorCode);
    }

    private void initRecyclerView(List<String> imageUrl) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myInviteViewPager.getLayoutParams();
        int screenWidth = ImageUtils.getScreenWidth(this);
        // The pager width is the screen width passed through dp2px, set before the transformer and
        // adapter are attached.
        params.width = DisplayUtil.dp2px(this,screenWidth);
        myInviteViewPager.setLayoutParams(params);
        myInviteViewPager.setPageTransformer(true, new ScalePageTransformer(true));
        // forward touches on the root to the pager so the side pages can be swiped too
        myInviteRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myInviteViewPager.dispatchTouchEvent(event);
                // Returning false means the listener does not consume the event, so the root's own
                // touch handling still runs after the pager has seen it.
                return false;
            }
        });
        viewPagerAdapter = new MyInviteViewPager(this);
        myInviteViewPager.setAdapter(viewPagerAdapter);
        // The offscreen limit equals the page count, so with six cards every page stays created
        // while swiping.
        myInviteViewPager.setOffscreenPageLimit(imageUrl.size());
        viewPagerAdapter.addAll(imageUrl);
    }


}

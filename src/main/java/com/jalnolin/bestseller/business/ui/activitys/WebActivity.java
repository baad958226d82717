/*
 * Displays the page passed in the url intent extra inside a progress web view and connects page
 * actions to native screens. Cookies are set before the first load, and again with a reload when a
 * login-success event arrives. Page callbacks set the toolbar title, open a share dialog that
 * shares through the social helper, close the page, or route keywords to login and account
 * screens. File inputs open a system content picker, and onActivityResult passes the result back
 * to the pending page callback.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.JSParams;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.ui.dialog.ShareDialog;
import com.jalnolin.bestseller.business.ui.view.ProgressWebView;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.enmus.EventType;
import com.jalnolin.bestseller.enmus.SocialType;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.PopHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.social.SocialHelper;
import com.jalnolin.bestseller.social.SocialManager;
import com.jalnolin.bestseller.social.callback.SocialShareCallback;
import com.jalnolin.bestseller.social.entities.ShareEntity;
import com.jalnolin.bestseller.social.entities.WXShareEntity;
import com.jalnolin.bestseller.utils.BarUtils;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.utils.WebUtil;

import org.apache.commons.lang3.StringUtils;

public class WebActivity extends AppCompatActivity implements SocialShareCallback {
    @BindView(R.id.progress_web_view)
    ProgressWebView mWebView;

    /**
     * Pending chooser callbacks from the page. mUploadMsgs holds the multi-file callback from
     * showFileChooserCallBack until onActivityResult answers it and sets it back to null.
     */
    private ValueCallback<Uri>   mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgs;

    @BindView(R.id.toolbar)
    XToolBar mToolbar;

    private SocialHelper socialHelper;

    /**
     * Page address kept from the intent so the login-success handler can set cookies for the same
     * address.
     */
    private String url;

    private AppCompatActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        BarUtils.setStatusBarLightMode(getWindow(),true);
        mActivity = this;
        // Binding must follow setContentView and come before the three setup calls, which all use
        // mWebView or mToolbar.
        ButterKnife.bind(this);
        onSettingToolbar();
        initView();
        addListener();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without the extra, url keeps its field value, which is null on a fresh activity.
        if (intent.hasExtra("url")) {
            url = intent.getStringExtra("url");
        }
        LogUtils.e("url : " + url);
        // Cookies are set before loadUrl so the first request already carries them.
        WebUtil.setCookie(this, url);
        mWebView.loadUrl(url);
        mWebView.setOpenFileChooserCallBack(new ProgressWebView.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
                // Any earlier chooser still waiting is given null before the new callback replaces
                // it.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                // Request code 41 is the one onActivityResult matches to route the picked file
                // back.
                startActivityForResult(Intent.createChooser(i, "File Browser"), 41);
            }
        });
        mWebView.setOnWebOperationListener(new ProgressWebView.OnWebOperationListener() {
            @Override
            public void urlChanged(String url) {
                Log.e("用户单击超连接", url);
            }

            @Override
            public void loadFinish(WebView webView, String url) {
                String title = webView.getTitle();
                // The page title is shown only when UIHelper.isTitle accepts it and it is not
                // empty; every other case shows a fixed default title.
                if (UIHelper.isTitle(title)) {
                    if (!TextUtils.isEmpty(title)) {
                        mToolbar.setMainTitle(title);
                    } else {
                        mToolbar.setMainTitle("乐多销");
                    }
                } else {
                    mToolbar.setMainTitle("乐多销");
                }
            }

            @Override
            public void share(JSParams jsParams) {
                // Switched to the UI thread because showShareDialog changes the toolbar and shows
                // a dialog fragment.
                mActivity.runOnUiThread(()->{
                    LogUtils.e("share ");
                    showShareDialog(jsParams);
                });

            }


            @Override
            public void closeWebView(JSParams jsParams) {
                onBackPressed();
            }

            @Override
            public void loadNative(JSParams jsParams) {
                // Routes to native screens by the keyword carried in jsParams' url.
                onShowShareDialogs(jsParams);
            }
        });
        mWebView.setOnWebListener((xy, url, trim, resultMsg) -> {
            PopHelper.showPop(mActivity,mWebView,xy,url,resultMsg);
        });

        mWebView.setWebViewClient(mWebView.new WebViewClient() {

            @Override
            @SuppressLint("NewApi")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL leaves it to the WebView's default handling.
                if (url == null) return false;
                try {
                    // Links with this custom scheme go to an installed app through ACTION_VIEW.
                    // startActivity throws when no app can handle the link, and the catch below
                    // still consumes it.
                    if (url.startsWith("pinduoduo://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }

                // Every other URL loads in this same WebView instead of an external browser, and
                // returning true marks it as handled.
                view.loadUrl(url);
                return true;
            }
        });


        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved here; the address is handed to whatever activity can
                // view it.
                Uri       downloadUri = Uri.parse(url);
                Intent    intent      = new Intent(Intent.ACTION_VIEW, downloadUri);
                startActivity(intent);

            }


        });
    }

    private void onShowShareDialogs(JSParams jsParams) {
        String url = jsParams.getUrl();
        // Keywords are compared case-insensitively and null-safely. A url matching none of the
        // four does nothing, and the last two send users who are not logged in to the login screen
        // first.
        if (StringUtils.equalsIgnoreCase(url,"LOGIN")){
            ActivityBridge.toLoginPwdActivity(mActivity);
        }else if(StringUtils.equalsIgnoreCase("RealName",url)){
            ActivityBridge.toAddBankCardActivity(mActivity,"实名认证");
        }else if(StringUtils.equalsIgnoreCase("SalerBuy",url)){
            if(!LoginHelper.isLogin()){
                ActivityBridge.toLoginPwdActivity(mActivity);
            }else{
                ActivityBridge.toByMemberActivity(mActivity);
            }

        }else if(StringUtils.equalsIgnoreCase("inviteFriend",url)){
            if(!LoginHelper.isLogin()){
                ActivityBridge.toLoginPwdActivity(mActivity);
            }else{
                ActivityBridge.toInviteFriendsActivity(mActivity);
            }
        }
    }

    private void onSettingToolbar() {
        // The shared social helper is captured here, before any share can reach onShare.
        socialHelper = SocialManager.INSTANCE.socialHelper;
        if (mToolbar != null) {
            mToolbar.setMainTitle("");
        }
    }

    public void addListener() {
        mToolbar.setOnBackListener(() -> {
            // Back walks the WebView's history first and closes the activity only when no earlier
            // page remains.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                this.finish();
            }
        });

        LiveEventBus.get(EventType.LOGIN_SUCCESS.getValue(), LoginModel.class)
                .observe(this, loginModel -> {
                    // After a login, cookies are rewritten for the same url and the page is
                    // reloaded so it sees the new session.
                    if (loginModel != null) {
                        WebUtil.setCookie(mActivity, url);
                        if (mWebView != null) {
                            mWebView.reload();
                        }
                    }
                });
    }

    private void showShareDialog(JSParams jsParams) {
       if(jsParams==null)return;
        // Share type 1 puts a share icon in the toolbar and waits for a tap. Any other type,
        // including null, opens the dialog at once.
        if(StringUtils.equalsIgnoreCase("1",jsParams.getShareType())){
            mToolbar.showRightIcon(true);
            mToolbar.setRightIcon(R.mipmap.icon_share);
            mToolbar.setOnRightClickListener(() -> {

              onShawShareDialog(jsParams);
            });
        }else{
            onShawShareDialog(jsParams);
        }



    }

    private void onShawShareDialog(JSParams jsParams) {
        // Sharing needs a logged-in user; otherwise the login screen opens and no dialog is shown.
        if(!LoginHelper.isLogin()) {
            ActivityBridge.toLoginPwdActivity(mActivity);
            return;
        }
           mActivity.getResources().getDrawable(R.drawable.icon_app);
           ShareDialog.create(mActivity.getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_share)
                        .title(jsParams.getTitle())
                        .desc(jsParams.getContent())
                        .url(jsParams.getUrl())
                        .shareType(jsParams.getShareType())
                        .setCancelableOutside(true)
                        .setOnShareListener((type1, url, desc, title, icon) -> {
                            onShare(type1,url,desc,title,icon);
                        })
                        .show();
    }

    private void onShare(SocialType type, String url, String desc, String title, String icon) {
        if(type==null)return;
        boolean isTimeline = false;
        // Only TIME_LINE selects the timeline; every other type shares as a non-timeline web page
        // with the app icon.
        switch (type){
            case TIME_LINE:
                isTimeline = true;
                break;
            default:
                break;
        }

        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isTimeline,url,R.drawable.icon_app,title,desc);
        // Passing this activity as the callback routes the outcome to shareSuccess or socialError.
        socialHelper.shareWX(WebActivity.this,shareEntity, WebActivity.this);
    }

    @Override
    public void shareSuccess(int platform) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void socialError(String msg) {
        ToastUtils.showShort(msg == null ? "msg" : msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, including a cancelled picker, answers both pending
        // callbacks with null.
        if (resultCode != RESULT_OK) {
            // a file chooser callback may only be answered once
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            return;
        }
        try {
            if (requestCode == 41) {
                // On Lollipop and later, parseResult turns the returned intent into the Uri array
                // the page expects, and the callback is cleared after it is answered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (null == mUploadMsgs) {
                        return;
                    }
                    mUploadMsgs.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    mUploadMsgs = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // clearCache(true) also removes the disk cache files before the activity goes away.
            mWebView.clearCache(true);
        }
        super.onDestroy();
    }
}

/*
 * Hosts web pages in a WebView that draws its own thin horizontal progress bar, kept at the top of
 * the visible area, and passes page events to the host through listener interfaces. Construction
 * configures the settings, installs the inner WebViewClient and WebChromeClient, and registers the
 * AndroidJavaScript bridge under the name "android". Page script uses that bridge to send JSON
 * commands, which become OnWebOperationListener calls. Touches are recorded in touchX and touchY
 * so that a later long press on an image can report its screen position, with the converted
 * bitmap, to OnWebListener. File chooser requests go to OpenFileChooserCallBack, and every
 * listener use checks for null, so listeners may be set at any time.
 */
package com.jalnolin.bestseller.business.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.GsonHelper;
import com.jalnolin.bestseller.business.data.JSParams;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.helper.ImageHelper;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.utils.WebUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;

public class ProgressWebView extends WebView {
    /**
     * Child view added over the page in init; WebChromeClient drives its progress and visibility,
     * and onScrollChanged keeps moving it.
     */
    private ProgressBar progressbar;
    private Context context;
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    private JavaScriptToAndroid javaScriptToAndroid;
    private OnWebOperationListener OnWebOperationListener;
    private OpenFileChooserCallBack mOpenFileChooserCallBack;
    public static final int FILECHOOSER_RESULTCODE = 41;
    OnWebListener  onWebListener;
    /**
     * Raw screen coordinates of the latest intercepted touch, written by onInterceptTouchEvent and
     * reported when a long press on an image fires.
     */
    int touchX;
    int touchY;
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        addListener();
    }

    /**
     * A long press on an image or image link is consumed (returns true) even when no OnWebListener
     * is set, so default long-press handling does not run; every other hit type returns false.
     */
    private void addListener() {
       setOnLongClickListener(v -> {

            HitTestResult hitTestResult = getHitTestResult();
            if (hitTestResult == null) {
                return false;
            }
            switch (hitTestResult.getType()) {
                case HitTestResult.IMAGE_TYPE:
                case HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                   // getExtra holds the hit's image source, which ImageHelper converts to a
                   // Bitmap; the result arrives asynchronously through the observer below.
                   String base64 = hitTestResult.getExtra();
                    LogUtils.e("base64 : " + base64);
                   if (onWebListener != null && base64 != null) {
                       ImageHelper.getInstance().base64toBitmap(base64).subscribe(new SimpleObserver<Bitmap>() {
                           @Override
                           public void onNext(Bitmap bitmap) {
                               // Checked again because the listener may be replaced or cleared
                               // before the asynchronous conversion finishes.
                               if (onWebListener != null) {
                                   onWebListener.onWebLongClick(touchX, touchY, hitTestResult.getType(), bitmap);
                               }
                           }

                           @Override
                           public void onHandleError(ApiException exp) {
                               // A failed conversion only shows the error message as a toast;
                               // OnWebListener is not called.
                               ToastUtils.showShort(exp.getMessage());
                           }
                       });
                   }
                    return true;
                default:
                    return false;
            }
        });
    }

    public void setOnWebListener(OnWebListener onWebListener) {
        this.onWebListener = onWebListener;
    }

    private void init(Context context) {
        this.context = context;
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Two density-independent pixels: a density of 3.0 gives 6 px, while a density below 0.5
        // truncates to 0, which the fallback turns into 2 px.
        int height = (int) (dm.density * 2);
        if (height == 0) {
            height = 2;
        }
        // Full width at position (0, 0); onScrollChanged later rewrites x and y in these same
        // params.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0);
        progressbar.setLayoutParams(lp);
        progressbar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_webview_progress_horizontal));
        addView(progressbar);
        //设置好与JS交互的权限
        getSettings().setJavaScriptEnabled(true);
        //允许JavaScript打开新窗口
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置字符编码
        getSettings().setDefaultTextEncodingName("utf-8");
        //启动DOM/storage API，使localstorage本地存储可用
        getSettings().setDomStorageEnabled(true);
        String appCachePath = context.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        getSettings().setAppCacheEnabled(false);
        getSettings().setAppCachePath(appCachePath);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient());

        // Drops any JavaScript objects registered under these three names before this view adds
        // its own bridge.
        this.removeJavascriptInterface("searchBoxJavaBridge_");
        this.removeJavascriptInterface("accessibilityTraversal");
        this.removeJavascriptInterface("accessibility");
        // Changes the soft input mode of the whole host window, not just this view: the window
        // resizes for the keyboard, and the keyboard starts hidden.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // Page script reaches AndroidJavaScript as window.android, so this name must match the one
        // the pages call.
        addJavascriptInterface(new AndroidJavaScript(), "android");
    }

    public void setJavaScriptToAndroid(JavaScriptToAndroid javaScriptToAndroid) {
        this.javaScriptToAndroid = javaScriptToAndroid;
    }

    public void setOnWebOperationListener(ProgressWebView.OnWebOperationListener onWebOperationListener) {
        OnWebOperationListener = onWebOperationListener;
    }

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Moves the bar to the new scroll offset so it stays at the top edge of what is visible;
        // after a scroll to y = 800, the bar is laid out at y = 800 in content coordinates.
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        lp.x = x;
        lp.y = y;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(x, y, oldx, oldy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the raw screen position of touches passing through this view group before the
        // WebView handles them; the long-press handler reports the last position recorded.
        touchX  = (int) ev.getRawX();
       touchY = (int) ev.getRawY();
        return super.onInterceptTouchEvent(ev);
    }

    public class AndroidJavaScript {
        @JavascriptInterface
        public void miaoyoucheJsCallAndroid(String json) {
            LogUtils.e("content : " + json);
            if (StringUtils.isEmpty(json)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.optString("type");
                JSONObject paramObj = jsonObject.optJSONObject("param");
                if (paramObj == null)
                    return;
                JSParams params = GsonHelper.fromObj(paramObj.toString(), JSParams.class);
                if (type.equals("share")) {
                    if (OnWebOperationListener != null) {
                        OnWebOperationListener.share(params);
                    }
                } else if (type.equals("closeWebView")) {
                    if (OnWebOperationListener != null) {
                        OnWebOperationListener.closeWebView(params);
                    }
                } else if (type.equals("loadNative")) {
                    if (OnWebOperationListener != null) {
                        OnWebOperationListener.loadNative(params);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*
    WebViewClient: 主要帮助WebView处理各种通知、请求事件的。
    WebChomeClient: 主要辅助WebView处理Javascript的对话框、网站图标、网站Title、加载进度等比如全屏显示和不显示。
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, so the page with the failing certificate is not
            // shown and no listener is told.
            handler.cancel();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.e("onPageStarted : url == " + url);
            if (OnWebOperationListener != null) {
                // Reported at each page start, so the host learns each new URL, including URLs
                // loaded by shouldOverrideUrlLoading below.
                OnWebOperationListener.urlChanged(url);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (OnWebOperationListener != null) {
                OnWebOperationListener.loadFinish(webView, s);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("shouldOverrideUrlLoading ", "url = " + url);
                WebUtil.setCookie(getContext(), url);
                view.loadUrl(url);

            return true;
        }

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            LogUtils.e("shouldOverrideUrlLoading ", "url = " + uri);
            String scheme = uri.getScheme();
            // Any scheme other than http or https, such as tel: or intent:, is handed to the
            // system as an Intent instead of being loaded; a URL with no scheme falls through to
            // loadUrl.
            if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                try {
                    Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    // Adding BROWSABLE and clearing the component and selector limits the target
                    // to activities that accept browsable intents, rather than whatever component
                    // the URI names.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (!(getContext() instanceof Activity)) {
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    getContext().startActivity(intent);
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // http and https URLs load here without the WebUtil cookie step of the String
            // overload.
            view.loadUrl(uri.toString());
            return true;
        }
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 hides the bar; any lower value shows it again and sets the level, so a new load
            // after a finished one makes the bar reappear.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            if (mOpenFileChooserCallBack != null) {
                mOpenFileChooserCallBack.showFileChooserCallBack(uploadMsg, fileChooserParams);
            } else {
                return false;
            }

            return true;
        }
    }


    public interface JavaScriptToAndroid {
        void toCarDetail(String carID);
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams);
    }

    /**
     * share, closeWebView and loadNative arrive from the page bridge on its background thread;
     * loadFinish and urlChanged come from WebViewClient.
     */
    public interface OnWebOperationListener {
        void share(JSParams params);

        void closeWebView(JSParams params);

        void loadNative(JSParams params);

        void loadFinish(WebView webView, String s);

        void urlChanged(String url);
    }

    /**
     * type is the HitTestResult type, IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE; touchX and touchY are
     * raw screen coordinates.
     */
    public interface OnWebListener {
        void onWebLongClick(int touchX, int touchY, int type, Bitmap bitmap);
    }

}

/*
 * Shows a rich-text detail page in one of two modes chosen by the page_type extra: a help question
 * or a notice. initView reads the id and the mode, sets the title and which header views are
 * visible, then configures the WebView. onRequestData asks the view model for the question or the
 * notice by id. addListener observes the results, writes them into the views and loads the HTML
 * content into the WebView. A question arrives as separate title, time and content LiveData, while
 * a notice arrives as one object.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.HelpCenterQuestionDeatilModel;

import java.util.List;

/**
 * 帮助中心帮助详情
 */
@Viewable(layout = R.layout.activity_question_detail)
public class RichTextActivity extends BaseActivity<HelpCenterQuestionDeatilModel> {

    @BindView(R.id.tv_sub_title)
    AppCompatTextView textView;

    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;

    @BindView(R.id.tv_content)
    WebView tvContent;

    @BindView(R.id.view_1)
    View view1;

    @BindView(R.id.view_2)
    View view2;

    @BindView(R.id.tv_time_2)
    TextView tvTime2;

    @BindView(R.id.view_3)
    View view3;

    @BindView(R.id.tv_read_num)
    TextView tvReadNum;

    @BindView(R.id.ll_type_question)
    LinearLayout llTypeQuestion;

    /**
     * Content id from the intent; it is null when absent and is passed as is to the view model.
     */
    private String id;
    private int mPageType;//8 表示问题详情，9 是消息通知
    private String html,css;

    /**
     * Left empty because onSetUI sets the title for each page type.
     */
    @Override
    protected void onSettingToolbar() {

    }

    @Override
    public HelpCenterQuestionDeatilModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(HelpCenterQuestionDeatilModel.class);
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (intent.hasExtra("page_type")) {
            // If page_type is absent the field stays 0 and neither mode applies. The fallback 9 is
            // returned only when the extra exists but is not an int.
            mPageType = intent.getIntExtra("page_type", 9);
        }
        onSetUI();
        initWebView();
    }

    private void initWebView() {
        WebSettings mWebSetting = tvContent.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they have expired and goes to
        // the network only when nothing is cached.
        mWebSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // JavaScript and DOM storage are enabled for whatever scripts the loaded HTML contains.
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
    }

    private void onSetUI() {
        // Any value other than 8 or 9 leaves the toolbar untitled and the layout's own
        // visibilities in place.
        switch (mPageType) {
            case 8:// 问题详情
                if (mToolbar != null) {
                    mToolbar.setMainTitle("问题详情");
                }
                // Question mode shows view1, view2 and the first time field and hides the second
                // time field, the read count and view3; notice mode does the reverse.
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);

                tvTime2.setVisibility(View.GONE);
                tvReadNum.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                break;
            case 9://消息通知
                if (mToolbar != null) {
                    mToolbar.setMainTitle("详情");
                }
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);

                tvTime2.setVisibility(View.VISIBLE);
                tvReadNum.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        loadDataByType();
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getTitle().observe(this, (s) -> textView.setText(s));
        viewModel.getTime().observe(this, (s) -> tvTime.setText(s));
        // With a null base URL, relative links in the HTML resolve against about:blank; the string
        // is loaded as UTF-8 HTML.
        viewModel.getContent().observe(this, (s) -> tvContent.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null));

        // Notice mode fills the title, the second time field and the read count, shown as the
        // number followed by 人阅读.
        viewModel.getNoticeDetailMutableLiveData().observe(this, (s) -> {
            textView.setText(s.getSubtitle());
            tvTime2.setText(s.getOnlineTime());
            tvReadNum.setText(s.getReadCount() + "人阅读");
            tvContent.loadDataWithBaseURL(null, s.getContent(), "text/html", "UTF-8", null);
        });
    }

    /**
     * Uses the same 8/9 dispatch as onSetUI; any other value requests nothing.
     */
    private void loadDataByType() {
        switch (mPageType) {
            case 8:// 问题详情
                viewModel.getQuestionDetail(id);
                break;
            case 9:// 消息通知
                viewModel.getNoticeDetail(id);
                break;
        }
    }
}

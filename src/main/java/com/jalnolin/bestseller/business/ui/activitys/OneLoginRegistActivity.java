/*
 * Registration screen that follows a one-tap login: the launching intent may carry a JSON result
 * and a mobile number. initView reads the extras. A result with status 200 becomes a
 * process_id/token/authcode map sent to the view model's oneLogin, and it also builds the
 * agreement text, which names the carrier. The view model's mobile LiveData, observed in
 * addListener, sets mMobile and mFlag. The login button handler reads both to choose between the
 * password-setting screen and a message to log in directly. The agreement checkbox controls
 * whether the login button is enabled.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.OneLoginRegistViewModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.NumUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Viewable annotation supplies the layout, and BaseActivity is typed with the view model that
 * obtainViewModel returns.
 */
@Viewable(layout = R.layout.activity_one_login_regist)
public class OneLoginRegistActivity extends BaseActivity<OneLoginRegistViewModel> {

    @BindView(R.id.oneLoginRegist_etPhone)
    EditText oneLoginRegistEtPhone;
    @BindView(R.id.oneLoginRegist_tvOther)
    TextView oneLoginRegistTvOther;
    @BindView(R.id.oneLoginRegist_ivSelect)
    ImageView oneLoginRegistIvSelect;
    @BindView(R.id.oneLoginRegist_tvSelect)
    TextView oneLoginRegistTvSelect;
    @BindView(R.id.oneLoginRegist_btnLogin)
    Button oneLoginRegistBtnLogin;

    /**
     * Number supplied by the view model's LiveData. If it is still empty when login is pressed, it
     * is taken from the input field and kept for later clicks.
     */
    private String mMobile;
    /**
     * Flag from the same LiveData: 0 leads to the password-setting screen and 1 to a message to
     * log in directly. It stays 0 until data arrives.
     */
    private int mFlag;
    /**
     * Carrier display name derived from the operator code. It stays empty when the code is missing
     * or is not cu, cm or ct.
     */
    private String mOperator = "";

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("手机快速注册");
        }
    }

    @Override
    public OneLoginRegistViewModel obtainViewModel() {
        // The base class factory builds the view model, and ViewModelProviders scopes it to this
        // activity so it survives configuration changes.
        return ViewModelProviders.of(this, factory).get(OneLoginRegistViewModel.class);
    }

    @Override
    public void initView() {

        getExtras();
        // The button starts disabled and becomes enabled only when the agreement checkbox is
        // toggled on in onViewClicked.
        oneLoginRegistBtnLogin.setEnabled(false);

    }

    private void getExtras() {

        Intent intent = getIntent();
        // Only a result whose status is 200 triggers the view model call and the agreement text. A
        // missing status, process_id, token or operator key, or malformed JSON, throws
        // JSONException, which is printed and skips both.
        if (intent.hasExtra("oneLoginResult")) {
            String oneLoginResult = intent.getStringExtra("oneLoginResult");
            if (oneLoginResult != null) {
                try {
                    JSONObject result = new JSONObject(oneLoginResult);
                    if (result.getInt("status") == 200) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("process_id", result.getString("process_id"));
                        map.put("token", result.getString("token"));
                        String operator = result.getString("operator");
                        if (!TextUtils.isEmpty(operator)) {
                            // Lower-casing lets codes such as CU or Cm match; any other code
                            // leaves mOperator empty.
                            operator = operator.toLowerCase();
                            if (operator.equals("cu")) {
                                mOperator = "中国联通";
                            } else if (operator.equals("cm")) {
                                mOperator = "中国移动";
                            } else if (operator.equals("ct")) {
                                mOperator = "中国电信";
                            }
                        }
                        // authcode is optional and is sent only when the key exists and its value
                        // is non-empty.
                        if (result.has("authcode")) {
                            String authCode = result.getString("authcode");
                            if (!TextUtils.isEmpty(authCode)) {
                                map.put("authcode", authCode);
                            }
                        }

                        viewModel.oneLogin(map);

                        // This runs after mOperator is set, because the third clause embeds the
                        // carrier name and its link depends on it.
                        addUnderLine();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // This runs whether or not the JSON block succeeded, so a non-empty mobile extra pre-fills
        // the field in either case.
        if (intent.hasExtra("mobile")) {
            String mobile = intent.getStringExtra("mobile");
            if (!TextUtils.isEmpty(mobile)) {
                oneLoginRegistEtPhone.setText(mobile);
            }
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Null values are ignored, which keeps the earlier mMobile and mFlag; each non-null value
        // overwrites both.
        viewModel.getMoble().observe(this, data -> {
            if (data == null) return;
            final int flag = data.getFlag();
            mMobile = data.getMobile();
            mFlag = flag;
        });
    }

    /**
     * One handler for the three clickable views wired by the view binding, dispatched by view id.
     */
    @OnClick({R.id.oneLoginRegist_tvOther, R.id.oneLoginRegist_ivSelect, R.id.oneLoginRegist_btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oneLoginRegist_tvOther: {
                // Opens the regular registration screen and finishes this one, so back does not
                // return here.
                ActivityBridge.toRegistActivity(this);
                finish();
                break;
            }
            case R.id.oneLoginRegist_ivSelect: {

                // Toggles the checkbox and copies its state to the login button's selected and
                // enabled states, so the three stay in step.
                if (oneLoginRegistIvSelect.isSelected()) {
                    oneLoginRegistIvSelect.setSelected(false);
                    oneLoginRegistBtnLogin.setSelected(false);
                    oneLoginRegistBtnLogin.setEnabled(false);
                } else {
                    oneLoginRegistIvSelect.setSelected(true);
                    oneLoginRegistBtnLogin.setSelected(true);
                    oneLoginRegistBtnLogin.setEnabled(true);
                }

                break;
            }
            case R.id.oneLoginRegist_btnLogin: {
                // Emptiness is checked on the input field. The format check below uses mMobile
                // from the view model, or the typed number when that is empty.
                if (TextUtils.isEmpty(oneLoginRegistEtPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(mMobile)) {
                    mMobile = oneLoginRegistEtPhone.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(mMobile)) {
                    if (!NumUtil.checkMobile(mMobile)) {
                        ToastUtils.showShort("请输入正确的手机号");
                        return;
                    }
                }

                // The agreement check comes after the number checks, so an invalid number is
                // reported first.
                if (!oneLoginRegistIvSelect.isSelected()) {
                    ToastUtils.showShort("请同意登录协议");
                    return;
                }

                // Flag 0 opens password setting with the number and finishes this screen. Flag 1
                // shows a message and keeps the screen open. Any other value only finishes it.
                if (mFlag == 0) {
                    ActivityBridge.toRegistSitePwdActivity(this, mMobile, "", 1);
                } else if (mFlag == 1) {
                    ToastUtils.showShort("请直接去登录");
                    return;
                }
                finish();
                break;
            }
        }
    }

    /**
     * Builds the agreement sentence from an intro, three clickable clauses and a plain tail, and
     * shows the checkbox next to it.
     */
    private void addUnderLine() {

        oneLoginRegistIvSelect.setVisibility(View.VISIBLE);

        String str = "已经阅读并同意";
        SpannableStringBuilder styleds = new SpannableStringBuilder(str);

        // Recording the builder length before each append makes the span cover exactly that
        // clause. For example, the 7-character intro puts the 8-character first clause at 7 to 15.
        int start = styleds.length();
        String agreement1 = "《用户服务协议》";
        styleds.append(agreement1);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                // 设置文字的下划线属性
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityBridge.toWebActivity(mActivity, "https://m.company.example/activity/deal/registration.html");
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended right after it.
        styleds.setSpan(span1, start, styleds.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = styleds.length();
        String agreement2 = "《隐私政策》";
        styleds.append(agreement2);
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                // 设置文字的下划线属性
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityBridge.toWebActivity(mActivity, "https://m.company.example/activity/deal/privacyPolicy.html");
            }
        };
        styleds.setSpan(span2, start, styleds.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = styleds.length();
        // The clause includes the carrier name, so when mOperator is empty it shows only the
        // bracketed terms title.
        String agreement3 = "《" + mOperator + "认证服务条款》";
        styleds.append(agreement3);
        ClickableSpan span3 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                // 设置文字的下划线属性
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Matches the same display names set in getExtras; when none matches, the URL
                // stays empty and the tap does nothing.
                String url = "";

                if (mOperator.equals("中国联通")) {
                    url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html";
                } else if (mOperator.equals("中国移动")) {
                    url = "https://wap.cmpassport.com/resources/html/contract.html";
                } else if (mOperator.equals("中国电信")) {
                    url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
                }
                if (TextUtils.isEmpty(url)) return;

                ActivityBridge.toWebActivity(mActivity, url);

            }
        };
        styleds.setSpan(span3, start, styleds.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = styleds.length();
        String agreement4 = "并使用本机号码注册";
        styleds.append(agreement4);

        oneLoginRegistTvSelect.setText(styleds);
        // Replaces the default highlight that is drawn while a link is pressed.
        oneLoginRegistTvSelect.setHighlightColor(getResources().getColor(R.color.white));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        oneLoginRegistTvSelect.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * BaseActivity requires these permission callbacks; this screen does nothing with them.
     */
    @Override
    public void allPermissionsOk(String[] allPermissions) {
    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {
    }
}

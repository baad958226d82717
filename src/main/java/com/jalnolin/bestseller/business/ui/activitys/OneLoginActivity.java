/*
 * Shows a one-tap phone login screen. It reads a carrier verification result from the launch
 * intent and sends its process id, token and optional auth code to the view model. It also labels
 * the screen and the agreement link with the carrier. The view model reports a mobile number and a
 * flag through one LiveData, and the click handler uses them to choose between opening
 * registration (flag 0) and logging in with that number. A second LiveData carries the login
 * result, on which the screen posts a "LoginOk" bus event and closes. The login button stays
 * disabled until the agreement checkbox image is selected.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BaseModel;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.view_model.OneLoginViewModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.NumUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Viewable(layout = R.layout.activity_one_login)
public class OneLoginActivity extends BaseActivity<OneLoginViewModel> {

    @BindView(R.id.oneLogin_etPhone)
    EditText oneLoginEtPhone;
    @BindView(R.id.oneLogin_tvOther)
    TextView oneLoginTvOther;
    @BindView(R.id.oneLogin_ivSelect)
    ImageView oneLoginIvSelect;
    @BindView(R.id.oneLogin_tvSelect)
    TextView oneLoginTvSelect;
    @BindView(R.id.oneLogin_btnLogin)
    Button oneLoginBtnLogin;
    @BindView(R.id.oneLogin_tvMoreLogin)
    TextView oneLoginTvMoreLogin;
    @BindView(R.id.oneLogin_tvOperator)
    TextView oneLoginTvOperator;

    /**
     * Mobile number cached from the view model's getMoble LiveData; it is null until that LiveData
     * first emits, and the login request is skipped while it is empty.
     */
    private String mMobile;
    /**
     * Carrier display name picked from the intent's operator code; it stays null for any code
     * other than the three handled, which leaves the agreement title without a carrier and makes
     * its click do nothing.
     */
    private String mOperator;
    /**
     * Flag from the same BaseModel; 0, which is also its value before any emission, sends the user
     * to registration instead of login.
     */
    private int mFlag;

    @Override
    public OneLoginViewModel obtainViewModel() {
        // Built with the base class's factory and scoped to this activity, so the observers
        // registered in addListener see the same instance that getExtras calls.
        return ViewModelProviders.of(this, factory).get(OneLoginViewModel.class);
    }

    @Override
    protected void onSettingToolbar() {

    }

    @Override
    public void initView() {
        getExtras();
        // Disabled because the agreement is not yet accepted; only the checkbox toggle in
        // onViewClicked enables it.
        oneLoginBtnLogin.setEnabled(false);
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    /**
     * Reads two optional extras. Only a oneLoginResult JSON with status 200 starts a request; a
     * missing process_id, token or operator key throws JSONException, which is just printed, so no
     * request is sent and no agreement text is built. Example:
     * {"status":200,"process_id":"p","token":"t","operator":"CM"} becomes "cm", picks that
     * carrier, and calls oneLogin with two params.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("oneLoginResult")) {
            String oneLoginResult = intent.getStringExtra("oneLoginResult");
            if (oneLoginResult != null) {
                try {
                    JSONObject jsonObject = new JSONObject(oneLoginResult);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        Map<String, Object> params = new ArrayMap<>();
                        params.put("process_id", jsonObject.getString("process_id"));
                        params.put("token", jsonObject.getString("token"));
                        String operator = jsonObject.getString("operator");
                        if (!TextUtils.isEmpty(operator)) {
                            // Lowercased first so "CM" and "cm" both match; unknown codes leave
                            // mOperator and the operator label unchanged.
                            operator = operator.toLowerCase();
                            if (operator.equals("cu")) {
                                mOperator = "中国联通";
                                oneLoginTvOperator.setText("中国联通为您提供本机号码认证服务");
                            } else if (operator.equals("cm")) {
                                mOperator = "中国移动";
                                oneLoginTvOperator.setText("中国移动为您提供本机号码认证服务");
                            } else if (operator.equals("ct")) {
                                mOperator = "中国电信";
                                oneLoginTvOperator.setText("中国电信为您提供本机号码认证服务");
                            }
                        }
                        // The auth code is optional and is added only when present and non-empty,
                        // so params holds either two or three entries.
                        if (jsonObject.has("authcode")) {
                            String authCode = jsonObject.getString("authcode");
                            if (!TextUtils.isEmpty(authCode)) {
                                params.put("authcode", authCode);
                            }
                        }
                        // addUnderLine must come after the operator branch because it reads
                        // mOperator for the link title.
                        viewModel.oneLogin(params);
                        addUnderLine();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Independent of the result extra; it only prefills the phone field.
        if (intent.hasExtra("mobile")) {
            String mobile = intent.getStringExtra("mobile");
            if (!TextUtils.isEmpty(mobile)) {
                oneLoginEtPhone.setText(mobile);
            }
        }
    }


    @Override
    protected void addListener() {
        super.addListener();
        // This observer only caches the values; they are read later when the login button is
        // tapped. Observation is bound to this activity's lifecycle.
        viewModel.getMoble().observe(this, new Observer<BaseModel>() {
            @Override
            public void onChanged(BaseModel baseModel) {
                if (baseModel != null) {
                    mMobile = baseModel.getMobile();
                    mFlag = baseModel.getFlag();
                }
            }
        });

        viewModel.getLoginData().observe(this, new Observer<LoginModel>() {
            @Override
            public void onChanged(LoginModel loginModel) {
                // A non-null LoginModel means success: the LoginOk event lets bus listeners react
                // before this screen closes, and null emissions are ignored.
                if (loginModel != null) {
                    ToastUtils.showShort("登录成功");
                    LiveEventBus.get("LoginOk").post("OK");
                    finish();
                }
            }
        });
    }

    /**
     * One handler serves five views; the close icon has no field and is bound for clicks only.
     */
    @OnClick({R.id.oneLogin_tvOther, R.id.oneLogin_ivSelect, R.id.oneLogin_btnLogin, R.id.oneLogin_tvMoreLogin
            , R.id.oneLogin_ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oneLogin_tvOther:
                oneLoginEtPhone.setText("");
                ActivityBridge.toLoginPwdActivity(this, "2");
                finish();
                break;
            case R.id.oneLogin_ivSelect:
                // Checkbox selection, the button's selected look and its enabled state are
                // switched together, so an enabled button always matches an accepted agreement.
                if (oneLoginIvSelect.isSelected()) {
                    oneLoginIvSelect.setSelected(false);
                    oneLoginBtnLogin.setSelected(false);
                    oneLoginBtnLogin.setEnabled(false);
                } else {
                    oneLoginIvSelect.setSelected(true);
                    oneLoginBtnLogin.setSelected(true);
                    oneLoginBtnLogin.setEnabled(true);
                }
                break;
            case R.id.oneLogin_btnLogin:
                // Checks run in order: empty field, then the format of mMobile when known, then
                // the agreement. The typed text is only checked for emptiness; the number sent is
                // mMobile from the view model.
                String mobile = oneLoginEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!TextUtils.isEmpty(mMobile) && !NumUtil.checkMobile(mMobile)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (!oneLoginIvSelect.isSelected()) {
                    ToastUtils.showShort("请同意登录协议");
                    return;
                }

                // mFlag is 0 both when the view model reports 0 and before any report arrives;
                // either way registration opens with mMobile and this screen closes.
                if (mFlag == 0) {
                    //跳转注册界面
                    ActivityBridge.toRegisterActivity(this, mMobile, "", 1);
                    finish();
                    return;
                }
                // With an empty mMobile the tap does nothing more.
                if (!TextUtils.isEmpty(mMobile)) {
                    viewModel.loginByGeeOne(mMobile);
                }
                break;
            case R.id.oneLogin_tvMoreLogin:
                ActivityBridge.toLoginPwdActivity(this);
                finish();
                break;
            case R.id.oneLogin_ivClose:
                finish();
                break;
        }
    }

    /**
     * Builds the agreement sentence with a clickable, coloured, underlined title between a fixed
     * prefix and suffix. startPosition is the prefix length (7 characters), and the span ends at
     * the length right after the title is appended, so it covers exactly the bracketed title.
     */
    private void addUnderLine() {
        oneLoginIvSelect.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已经阅读并同意");
        int startPosition = spannableStringBuilder.length();
        spannableStringBuilder.append("《" + (mOperator == null ? "" : mOperator) + "认证服务条款》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the suffix appended next from being pulled into the span.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The page is chosen by carrier name; with no match the url stays empty and the
                // click returns early.
                String url = "";
                if ("中国联通".equals(mOperator)) {
                    url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html";
                } else if ("中国移动".equals(mOperator)) {
                    url = "https://wap.cmpassport.com/resources/html/contract.html";
                } else if ("中国电信".equals(mOperator)) {
                    url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
                }
                if (TextUtils.isEmpty(url))
                    return;
                ActivityBridge.toWebActivity(mActivity, url);
            }
        }, startPosition, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("并使用本机号码登录");
        oneLoginTvSelect.setText(spannableStringBuilder);
        oneLoginTvSelect.setHighlightColor(getResources().getColor(R.color.white));
        // LinkMovementMethod is needed for the TextView to pass touches to the ClickableSpan; the
        // line above sets the pressed-link highlight to white.
        oneLoginTvSelect.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * The settings and personal-info screen. It shows the user's name, ID card, address and bank-card
 * status, the app version with an update check, the agreement links and a logout action. Every
 * onResume asks the view model for user info. The LiveData observer registered in addListener then
 * renders the result through onUpdateData, so the rows refresh after the user returns from screens
 * opened here. The version check and logout flows start from onViewClicked.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.data.VersionModel;
import com.jalnolin.bestseller.business.ui.dialog.OptionDialog;
import com.jalnolin.bestseller.business.ui.popwindow.SelectPicturePop;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.view_model.PersonalInfoViewModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.AppUtil;
import com.jalnolin.bestseller.utils.CheckVersionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.utils.WebUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

@Viewable(layout = R.layout.activity_personal_information)
public class PersonalInformationActivity extends BaseActivity<PersonalInfoViewModel> {


    @BindView(R.id.img_user_icon)
    RoundedImageView imgUserIcon;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tvUserName;
    @BindView(R.id.re_certificatio)
    RelativeLayout reCertificatio;
    @BindView(R.id.tv_id_card_no)
    AppCompatTextView tvIDCardNo;
    @BindView(R.id.re_id_card)
    RelativeLayout reIdCard;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.re_my_address)
    RelativeLayout reMyAddress;
    @BindView(R.id.tv_bank_card_no)
    AppCompatTextView tvBankCardNo;
    @BindView(R.id.re_my_bank_card)
    RelativeLayout reMyBankCard;
    @BindView(R.id.view_renZheng)
    View viewRenZheng;
    @BindView(R.id.setting_tvCheckVersion)
    TextView settingTvCheckVersion;

    /**
     * This value is read once in initView. It is used both for the "版本号：" (version) label and as
     * the argument to getCheckVersion.
     */
    private String versionName;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.setting_tvProtocol)
    TextView settingTvProtocol;
    @BindView(R.id.setting_llCheckVersion)
    LinearLayout settingLlCheckVersion;
    @BindView(R.id.re_user_icon)
    RelativeLayout reUserIcon;


    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    @Override
    protected void onSettingToolbar() {
        // The base-class toolbar can be null. In that case the "设置" (settings) title is simply not
        // set.
        if (mToolbar != null) {
            mToolbar.setMainTitle("设置");
        }
    }

    @Override
    public PersonalInfoViewModel obtainViewModel() {
        return ViewModelProviders.of(this, this.factory).get(PersonalInfoViewModel.class);
    }

    @Override
    public void initView() {
        versionName = AppUtil.getVersionName(this);
        settingTvCheckVersion.setText("版本号：" + versionName);
        addUnderLine();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onRequestUserInfo();
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The observer is tied to this activity's lifecycle. LiveData delivers updates only while
        // the activity is started and removes the observer when the activity is destroyed.
        viewModel.getUserInfoModelMutableLiveData().observe(this, this::onUpdateData);
        viewModel.getCheckVersionData().observe(this, new Observer<VersionModel>() {
            @Override
            public void onChanged(VersionModel versionModel) {
                // A null model means there is no newer version and shows the toast "已经是最新版本"
                // (already the latest version). Any other model is handed to CheckVersionUtil.
                if (versionModel != null) {
                    CheckVersionUtil.CheckVersionUtil(PersonalInformationActivity.this, versionModel);
                } else {
                    ToastUtils.showShort("已经是最新版本");
                }
            }
        });
    }


    /**
     * A non-empty name disables taps on the certification row and removes its arrow. An empty name
     * blanks the label, makes the row tappable and shows the right arrow, which leads to real-name
     * authentication.
     */
    private void onUpdateData(UserInfoModel userInfoModel) {

        userInfoModel.isAuth();
        if (!TextUtils.isEmpty(userInfoModel.getName())) {
            reCertificatio.setClickable(false);
            UIHelper.setUserName(tvUserName, userInfoModel.getName());
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            UIHelper.setUserName(tvUserName,"");
            reCertificatio.setClickable(true);
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_mine_right),null);
        }
        // When idCard is empty, for example "", both the ID row and view_renZheng become GONE.
        if (TextUtils.isEmpty(userInfoModel.getIdCard())) {
            reIdCard.setVisibility(View.GONE);
            viewRenZheng.setVisibility(View.GONE);
        } else {
            reIdCard.setVisibility(View.VISIBLE);
            viewRenZheng.setVisibility(View.VISIBLE);
            tvIDCardNo.setText(userInfoModel.getIdCard());
        }

        // Glide loads through the application context, so the request is not bound to this
        // activity. A failed load shows the not-logged-in icon.
        Glide.with(mActivity.getApplicationContext()).load(userInfoModel.getHeadPortraitUrl())
                .error(R.mipmap.icon_user_icon_not_logged_in)
                .into(imgUserIcon);

        // The address and bank-card rows only show "已添加" (added) or stay blank, never the actual
        // values.
        tvAddress.setText(userInfoModel.isHasAddress() == true ? "已添加" : "");
        // This replaces the text set earlier in the method. A user whose idCard is non-empty but
        // whose isAuth is false sees the row with an empty value.
        tvIDCardNo.setText(userInfoModel.isAuth() == true ? userInfoModel.getIdCard() : "");
        tvBankCardNo.setText(userInfoModel.isHasBankCard() == true ? "已添加" : "");

    }

    @OnClick({R.id.re_certificatio, R.id.re_my_address, R.id.re_my_bank_card, R.id.setting_llCheckVersion, R.id.tv_logout, R.id.re_user_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_user_icon:
                break;

            //实名认证
            case R.id.re_certificatio:
                // The row can only be tapped while the name is empty. It opens the add-bank-card
                // route titled "实名认证" (real-name authentication).
                ActivityBridge.toAddBankCardActivity(mActivity,"实名认证");
                break;
            case R.id.re_my_address:
                goMyAddress();
                break;
            case R.id.re_my_bank_card:
                startActivity(new Intent(getApplicationContext(), MyBankActivity.class));
                break;

            case R.id.setting_llCheckVersion:
                // The result does not come back here. It arrives later on getCheckVersionData,
                // which addListener observes.
                if (viewModel != null)
                    viewModel.getCheckVersion(versionName);
                break;
            case R.id.tv_logout:
                onLoginOut();
                break;
        }
    }


    private void onLoginOut() {
        OptionDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_option)
                .title("确定要退出登录？")
                .sureStr("确定").cancelStr("取消")
                .setListener(() -> {
                    // All five steps run in this one callback. finish() only schedules the close,
                    // so the LoginHelper logout and the view model logout still run after it.
                    // Screens listening on the "LoginOut" key are notified before this activity
                    // goes away.
                    WebUtil.clearCookie(this);
                    LiveEventBus.get("LoginOut").post("OK");
                    finish();
                    LoginHelper.getInstance().onLogoutSuccess();
                    viewModel.aLibaiChuanLogOut();
                }).show();

    }

    private void showSelectPop() {
        SelectPicturePop selectPicturePop = new SelectPicturePop(PersonalInformationActivity.this.getApplicationContext(), new SelectPicturePop.CallBack() {
            @Override
            public void takePhoto() {
                selectPicture(1);
            }

            @Override
            public void gallery() {
                selectPicture(0);
            }
        });
        if (selectPicturePop.getPopupWindow() != null) {
            selectPicturePop.getPopupWindow().showAtLocation(imgUserIcon, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * 拍照或从相册选择图片，type 为 1 时拍照
     */
    private void selectPicture(int type) {
        // Camera and gallery use identical options and the same request code 188. onActivityResult
        // therefore handles both the same way.
        PictureSelector selector = PictureSelector.create(this);
        if (type == 1) {
            selector.openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(320, 320)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(188);
        } else {
            selector.openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(320, 320)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(188);
        }

    }

    /**
     * 认证
     */
    private void goCertification() {
        ActivityBridge.toCertificationActivity(mActivity);
    }

    /**
     * 修改或设置密码
     */
    private void goForgetPwd() {
        if (UserCache.getInstance().getCachedLoginModel().isHasPWD()) {
            ActivityBridge.toModifyPwdActivity(mActivity);
        } else {
            ActivityBridge.toSetPwdActivity(mActivity, 3);
        }

    }

    /**
     * 我的地址
     */
    private void goMyAddress() {

        startActivity(new Intent(getApplicationContext(), MyAddressActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 188, matching forResult(188), is handled.
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, in line with maxSelectNum(1). It is shown in the avatar
            // view and not used further here.
            if (!TextUtils.isEmpty(selectList.get(0).getPath())) {
                Glide.with(getApplicationContext()).load(selectList.get(0).getPath())
                        .into(imgUserIcon);
            }

        }
    }


    /**
     * Builds "《用户服务协议》  |  《隐私政策》" with two clickable titles. The builder starts empty, so
     * firstCount is 0 and the first span covers [0, 8). The 5-character separator brings the
     * length to 13, so the second span covers [13, 19). The separator stays outside both spans and
     * cannot be clicked.
     */
    private void addUnderLine() {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        int firstCount = spannableStringBuilder.length();
        spannableStringBuilder.append("《用户服务协议》");

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityBridge.toWebActivity(mActivity, "https://m.vendor.example/activity/deal/registration.html");
            }
        }, firstCount, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first span is EXCLUSIVE_EXCLUSIVE, so this text appended at its end does not extend
        // it.
        spannableStringBuilder.append("  |  ");

        int secondCount = spannableStringBuilder.length();
        spannableStringBuilder.append("《隐私政策》");

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityBridge.toWebActivity(mActivity, "https://m.vendor.example/activity/deal/privacyPolicy.html");
            }
        }, secondCount, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        settingTvProtocol.setText(spannableStringBuilder);
        // Replaces the default highlight shown when a link is pressed with white.
        settingTvProtocol.setHighlightColor(getResources().getColor(R.color.white));
        // Without LinkMovementMethod, taps never reach the ClickableSpans and their onClick
        // methods do not run.
        settingTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

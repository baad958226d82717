/*
 * Confirmation screen shown after registration. It fills a member-status description in which one
 * phrase is colored. The back text closes the screen. A long press on the QR image decodes a
 * bitmap resource and hands it to PopHelper to show in a popup. Listeners are attached in
 * addListener, after calling the base class's version.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.RegisterSuccessViewModel;
import com.jalnolin.bestseller.helper.PopHelper;

import java.util.List;

@Viewable(layout = R.layout.activity_register_success)
public class RegisterSuccessActivity extends BaseActivity<RegisterSuccessViewModel>   {

    @BindView(R.id.tv_member_desc)
    AppCompatTextView mTvMemberDesc;
    @BindView(R.id.tv_back_home)
    AppCompatTextView mTvBack;
    @BindView(R.id.iv_qr_code)
    AppCompatImageView mIvQr;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("注册成功");
            mToolbar.setLeftIcon(R.mipmap.icon_close);
        }
    }

    @Override
    public RegisterSuccessViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(RegisterSuccessViewModel.class);
    }

    @Override
    public void initView() {
        onSetMemberDesc();

    }

    @Override
    protected void addListener() {
        super.addListener();

        mTvBack.setOnClickListener(view -> finish());

        mIvQr.setOnLongClickListener(view -> {
            // The bitmap is decoded again on the main thread on every long press; nothing caches
            // it.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qr_ldx);
            PopHelper.showPop(mActivity, mIvQr, bitmap);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    public void onSetMemberDesc() {

        SpannableStringBuilder str1 = new SpannableStringBuilder("您目前为");
        // start is the index just after the prefix. "您目前为" has length 4, so the colored range
        // covers indexes 4 to 8, the four characters appended next.
        int start = str1.length();
        str1.append("普通会员");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended afterwards from taking on the orange
        // color.
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#FA9632")), start, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str1.append("，办理黑金会员，尊享更多会员权益。在乐多销的平台上，您可以享受优惠的同时获取额外的奖励。");
        mTvMemberDesc.setText(str1);
    }

    @Override
    public void permissionsDenied(List<String> list) {

    }

    @Override
    public void allPermissionsOk(String[] strings) {

    }
}

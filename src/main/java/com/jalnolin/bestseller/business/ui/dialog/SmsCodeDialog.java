/*
 * Builds a code-entry dialog entirely in code: a white vertical panel holds a line naming the
 * masked phone, a digits-only field and a confirm label. setData fills the phone line. Confirm
 * trims the field and passes the text to the listener set through setOnCallBaclListener, and the
 * dialog does not close itself.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.utils.SizeUtils;

/**
 * Asks for the SMS code sent to the paying phone. Confirm hands the typed code to the listener,
 * which closes the dialog once it accepts the code.
 */
public class SmsCodeDialog extends Dialog {
    private TextView tvPhone;
    private EditText etCode;
    private OnCodeBack onCodeBack;

    public SmsCodeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        // 16dp, converted once and reused as the panel's padding on all sides and as the confirm
        // label's side and top padding.
        int padding = SizeUtils.dp2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        tvPhone = new TextView(context);
        root.addView(tvPhone);

        etCode = new EditText(context);
        etCode.setHint("请输入验证码");
        // The number input class limits the soft keyboard to digits.
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(etCode);

        TextView tvSure = new TextView(context);
        tvSure.setText("确定");
        tvSure.setGravity(Gravity.CENTER);
        // Bottom padding is zero because the panel's own 16dp bottom padding already spaces the
        // label from the edge.
        tvSure.setPadding(padding, padding, padding, 0);
        tvSure.setOnClickListener(v -> {
            if (onCodeBack != null) {
                // An empty or short code is still passed on, since nothing here checks the text;
                // with no listener set, the tap does nothing.
                onCodeBack.callBackCode(etCode.getText().toString().trim());
            }
        });
        root.addView(tvSure);
        // The panel is a fixed 300dp wide, and its height wraps the three views.
        setContentView(root, new LinearLayout.LayoutParams(SizeUtils.dp2px(300), LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param mobile the phone the code went to, shown masked
     */
    public void setData(String mobile) {
        // Each call replaces the whole line, and tvPhone already exists from the constructor, so
        // this works before or after the dialog is shown.
        tvPhone.setText("验证码已发送至" + UIHelper.getPhoneNumShow(mobile));
    }

    public void setOnCallBaclListener(OnCodeBack onCodeBack) {
        this.onCodeBack = onCodeBack;
    }

    public interface OnCodeBack {
        void callBackCode(String code);
    }
}

/*
 * Fills a common dialog from the ticket passed to create: the ticket's subtype becomes the name,
 * and its number is shown as text and, when the number is non-empty, as a QR image built when the
 * view is bound. create also stores the fragment manager that show uses and makes an outside touch
 * close the dialog.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.TicketModel;
import com.jalnolin.bestseller.utils.CodeUtils;
import com.jalnolin.bestseller.utils.ScreenUtils;

/**
 * Shows a card ticket to be scanned: its name, its number as text and as a QR code.
 */
public class WashCardDialog extends BaseCommonDialog {
    private TicketModel mTicket;

    public static WashCardDialog create(FragmentManager fragmentManager, TicketModel ticket) {
        WashCardDialog dialog = new WashCardDialog();
        dialog.mFragmentManager = fragmentManager;
        dialog.mTicket = ticket;
        // cancelableOutside belongs to the base dialog; setting it here makes an outside touch
        // dismiss this one.
        dialog.cancelableOutside = true;
        return dialog;
    }

    public WashCardDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    protected void bindView(View view) {
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvCode = view.findViewById(R.id.tv_code);
        ImageView ivQr = view.findViewById(R.id.iv_qr);
        tvName.setText(mTicket.getSubType());
        String num = mTicket.getNum();
        tvCode.setText(num);
        // A null or empty number leaves the image view without a bitmap, so no QR is generated for
        // it.
        if (!TextUtils.isEmpty(num)) {
            // The QR is square, half the screen width on each side, so a 1080px-wide screen gives
            // 540x540. The app icon, decoded from resources, is passed as the last argument.
            ivQr.setImageBitmap(CodeUtils.createImage(num,
                    ScreenUtils.getScreenWidth() / 2,
                    ScreenUtils.getScreenWidth() / 2,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app)));
        }
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * 显示dialog
     */
    public BaseCommonDialog show() {
        show(mFragmentManager);
        return this;
    }
}

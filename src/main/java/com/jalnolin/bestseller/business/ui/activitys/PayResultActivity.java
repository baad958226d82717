/*
 * Shows the outcome of a payment and leads back to the main screen. onCreate binds the views and
 * then reads the "payState" extra. That extra chooses between a success message and icon and a
 * failure message and icon. The confirm button opens MainActivity and closes this screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;

public class PayResultActivity extends AppCompatActivity {

    @BindView(R.id.iv_pay_success)
    AppCompatImageView ivPaySuccess;
    @BindView(R.id.tv_success)
    AppCompatTextView tvSuccess;
    @BindView(R.id.payResult_tvTrue)
    AppCompatTextView payResultTvTrue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        getExtras();
    }


    /**
     * Only the codes 1 and 2 change the view. 1 shows "恭喜您，支付成功！" (payment succeeded) with the
     * success icon, and 2 shows "抱歉，支付失败！" (payment failed) with the failure icon. A missing extra
     * or any other value keeps the texts and images from the layout.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("payState")) {
            int type = intent.getIntExtra("payState", 0);

            if (type == 1) {
                tvSuccess.setText("恭喜您，支付成功！");
                Glide.with(this).load(R.drawable.icon_pay_success).into(ivPaySuccess);
            } else if (type == 2) {
                tvSuccess.setText("抱歉，支付失败！");
                Glide.with(this).load(R.mipmap.pay_false).into(ivPaySuccess);
            }
        }
    }


    /**
     * Calling finish() after starting MainActivity removes this result screen, so going back from
     * MainActivity does not return to it.
     */
    @OnClick(R.id.payResult_tvTrue)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payResult_tvTrue:
                startActivity(new Intent(PayResultActivity.this, MainActivity.class));
                finish();
                break;
        }
    }
}

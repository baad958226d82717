/*
 * Shows a car wash card code as text and as a QR image, with a countdown supplied by the view
 * model. initView starts the view model's countdown and then subscribes to two LiveData values:
 * one updates the middle time label, the other opens a single-button popup. When the user confirms
 * that popup, the activity closes. The card code comes from the "id" intent extra.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.popwindow.EnsureDeletePop;
import com.jalnolin.bestseller.business.view_model.CarWashCodeModel;
import com.jalnolin.bestseller.utils.CodeUtils;
import com.jalnolin.bestseller.utils.ScreenUtils;

import java.util.List;

/**
 * 洗车卡码
 */
@Viewable(layout = R.layout.activity_car_wash_code)
public class CarWashCodeActivity extends BaseActivity<CarWashCodeModel> {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_time_l)
    TextView tvTimeL;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_r)
    TextView tvTimeR;
    @BindView(R.id.tv_card_code)
    TextView tvCardCode;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("洗车卡码");
        }
    }

    @Override
    public CarWashCodeModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CarWashCodeModel.class);
    }

    @Override
    public void initView() {
        // The countdown is started before the observers are attached; LiveData still delivers its
        // latest value once the activity is observing.
        viewModel.startCountDown();
        observable();
        // Without an "id" extra the code label and image keep their layout defaults, but the
        // countdown and the observers still run.
        if (getIntent().hasExtra("id")) {
            String code = getIntent().getStringExtra("id");
            tvCardCode.setText(code);
            // The image is square at half the screen width, e.g. 540 by 540 on a 1080-pixel-wide
            // screen, and the app icon bitmap is passed in as the last argument.
            Bitmap bitmap = CodeUtils.createImage(code,
                    ScreenUtils.getScreenWidth() / 2,
                    ScreenUtils.getScreenWidth() / 2,
                    BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.icon_app));
            imgQrCode.setImageBitmap(bitmap);

        }
    }

    private void observable() {
        viewModel.getCutDownTime().observe(CarWashCodeActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String second) {
                // Null or empty values are skipped, so the label keeps the last text it showed.
                if (!TextUtils.isEmpty(second)) {
                    tvTimeM.setText(second);
                }
            }
        });
        viewModel.getShowPop().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showExitPop();
                }
            }
        });

    }

    private void showExitPop() {
        EnsureDeletePop exitPop = new EnsureDeletePop(
                "验证码已失效，请重新获取",
                "",
                "确定",
                new EnsureDeletePop.CallBack() {
                    @Override
                    public void confirm() {
                        CarWashCodeActivity.this.finish();
                    }
                },
                getApplicationContext());
        // With cancel hidden, confirming is the only choice, and confirming finishes the activity.
        exitPop.setCancleGone();
        // The popup is anchored to the QR image and centered, and is shown only when a popup
        // window exists.
        if (exitPop.getPopupWindow() != null) {
            exitPop.getPopupWindow().showAtLocation(imgQrCode, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Permission results are not used by this screen.
     */
    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}

package com.jalnolin.bestseller.basic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.utils.LoadingDialogs;

import java.util.List;

/**
 * Base of the app's screens. onCreate sets the @Viewable layout, binds the views, builds the view
 * model, then runs the hooks in order: initToolBar, onSettingToolbar, initView, addListener,
 * onRequestData. The @Viewable permissions are asked for last.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity implements Permissions.Page {
    private static final int REQUEST_PERMISSIONS = 1000;

    protected final String TAG = getClass().getSimpleName();

    protected ViewModelFactory factory;
    protected VM viewModel;
    protected AppCompatActivity mActivity;
    /**
     * Bound to R.id.toolbar when the layout has one, otherwise null.
     */
    protected XToolBar mToolbar;
    protected LoadingDialogs dialogs;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Viewable viewable = getClass().getAnnotation(Viewable.class);
        if (viewable != null && viewable.layout() != Viewable.LAYOUT_NOT_DEFINED) {
            setContentView(viewable.layout());
        }
        unbinder = ButterKnife.bind(this);
        factory = ViewModelFactory.getInstance((MyApp) getApplication());
        viewModel = obtainViewModel();
        dialogs = new LoadingDialogs(this);
        initToolBar(mToolbar);
        onSettingToolbar();
        initView();
        addListener();
        onRequestData();
        if (viewable != null) {
            requestPermissions(viewable.needPermissions());
        }
    }

    public abstract VM obtainViewModel();

    public abstract void initView();

    protected abstract void onSettingToolbar();

    /**
     * Called once every permission the @Viewable asks for is granted.
     */
    public abstract void allPermissionsOk(String[] permissions);

    /**
     * Called with the permissions the user refused.
     */
    public abstract void permissionsDenied(List<String> deniedPermissions);

    protected void addListener() {
    }

    public void onRequestData() {
    }

    /**
     * The back arrow finishes the screen unless onBackClick handles it.
     */
    protected void initToolBar(XToolBar toolBar) {
        if (toolBar != null) {
            toolBar.setOnBackListener(() -> {
                if (!onBackClick()) {
                    finish();
                }
            });
        }
    }

    /**
     * @return true when the back arrow was handled and the screen stays.
     */
    protected boolean onBackClick() {
        return false;
    }

    public void dismiss() {
        if (dialogs != null) {
            dialogs.dismiss();
        }
    }

    private void requestPermissions(String[] permissions) {
        String[] missing = Permissions.missing(this, permissions);
        if (missing.length == 0) {
            allPermissionsOk(permissions);
        } else {
            ActivityCompat.requestPermissions(this, missing, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            Permissions.onResult(this, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

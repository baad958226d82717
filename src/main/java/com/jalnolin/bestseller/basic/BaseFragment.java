/*
 * Gives each page a lifecycle shared by all pages, built on the mActivity reference stored in
 * onAttach. The view model factory, the loading dialogs, the permission check and the login jump
 * all depend on that reference. Subclasses fill in hooks that do nothing by default: login and
 * logout callbacks, a reload hook and the checkLogin flag. An empty-state view can be laid over
 * the page root and taken off again. onDestroyView undoes the per-view state: it dismisses
 * dialogs, drops the empty view and unbinds the views.
 */
package com.jalnolin.bestseller.basic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.BarUtils;
import com.jalnolin.bestseller.utils.LoadingDialogs;

import java.util.List;

/**
 * Base of the app's pages. onCreateView inflates the @Viewable layout; onViewCreated binds the
 * views, builds the view model and runs initView, addListener and onRequestData, then asks for
 * the @Viewable permissions.
 */
public abstract class BaseFragment<VM extends ViewModel> extends Fragment implements Permissions.Page {
    /**
     * This code is checked in onRequestPermissionsResult, so only the result of this page's own
     * request reaches Permissions.onResult.
     */
    private static final int REQUEST_PERMISSIONS = 1001;

    protected final String TAG = getClass().getSimpleName();

    protected ViewModelFactory factory;
    protected VM viewModel;
    /**
     * Public: the login observers outside this package read it.
     */
    public AppCompatActivity mActivity;
    protected LoadingDialogs dialogs;

    private Unbinder unbinder;
    private View mEmptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context makes this cast throw on
        // attach.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every subclass must carry @Viewable naming a real layout; without the annotation
        // getAnnotation returns null and this line throws.
        return inflater.inflate(getClass().getAnnotation(Viewable.class).layout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound on the freshly inflated root, so bound fields are ready before initView
        // and addListener read them.
        unbinder = ButterKnife.bind(this, view);
        // mActivity is set in onAttach, which runs before onViewCreated, so the application is
        // reachable here.
        factory = ViewModelFactory.getInstance((MyApp) mActivity.getApplication());
        viewModel = obtainViewModel();
        dialogs = new LoadingDialogs(mActivity);
        initView();
        addListener();
        onRequestData();
        // The permission request comes after onRequestData, so loading data never waits for the
        // user to answer.
        requestPermissions(getClass().getAnnotation(Viewable.class).needPermissions());
    }

    public abstract VM obtainViewModel();

    public abstract void initView();

    public abstract void allPermissionsOk(String[] permissions);

    public abstract void permissionsDenied(List<String> deniedPermissions);

    protected void addListener() {
    }

    public void onRequestData() {
    }

    public void onLoginSuccess() {
    }

    public void onLogoutSuccess() {
    }

    protected void onCheckLogin() {
    }

    /**
     * True when the page needs a logged-in user.
     */
    public boolean checkLogin() {
        return false;
    }

    public void toLogin() {
        ActivityBridge.toLoginPwdActivity(mActivity);
    }

    /**
     * Default status bar: white with dark icons. Pages that want another style apply it after this.
     */
    public void updateStatusBar() {
        if (mActivity != null) {
            BarUtils.setStatusBarLightMode(mActivity, true);
            BarUtils.setStatusBarColor(mActivity, Color.WHITE);
        }
    }

    /**
     * Tapping the empty view asks for the data again.
     */
    protected void onReloadData() {
    }

    protected void addEmptyView() {
        // getView() is null before onCreateView and after the view is destroyed, and instanceof is
        // false for null. The call is then a no-op, as it is when the root cannot hold children.
        if (!(getView() instanceof ViewGroup)) return;
        // The empty view is built once per view hierarchy and reused across add/remove calls.
        if (mEmptyView == null) {
            TextView empty = new TextView(mActivity);
            empty.setText("暂无数据");
            empty.setGravity(Gravity.CENTER);
            empty.setOnClickListener(v -> onReloadData());
            mEmptyView = empty;
        }
        // Adding a view that already has a parent throws, so repeated calls add it only once. It
        // goes in as the last child, filling the root.
        if (mEmptyView.getParent() == null) {
            ((ViewGroup) getView()).addView(mEmptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    protected void removeEmptyView() {
        // The view is detached from whatever parent holds it but kept, so a later addEmptyView
        // puts the same view back.
        if (mEmptyView != null && mEmptyView.getParent() != null) {
            ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
        }
    }

    public void dismiss() {
        if (dialogs != null) {
            dialogs.dismiss();
        }
    }

    private void requestPermissions(String[] permissions) {
        String[] missing = Permissions.missing(mActivity, permissions);
        // With nothing missing, including an empty needPermissions list, allPermissionsOk gets the
        // full requested list at once and no dialog is shown.
        if (missing.length == 0) {
            allPermissionsOk(permissions);
        } else {
            // This is Fragment's two-argument request, not the private overload, so the answer
            // comes back to this fragment's onRequestPermissionsResult.
            requestPermissions(missing, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // The shared handler calls allPermissionsOk or permissionsDenied on this page,
            // depending on the grants.
            Permissions.onResult(this, permissions, grantResults);
        }
    }

    @Override
    public void onDestroyView() {
        dismiss();
        // The old empty view may still sit in the destroyed root, where its non-null parent would
        // block addEmptyView. Dropping it makes the next view hierarchy build a fresh one.
        mEmptyView = null;
        if (unbinder != null) {
            // unbinder stays null if onViewCreated never ran for this view.
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}

/*
 * Binds the phone-login screen's views onto a PhoneLoginActivity and wires its clickable views to
 * the activity. The constructor looks up each view in the source view and assigns it to a field of
 * the target. Six clickable views (the timer, confirm, login-flag, close, forget-password and
 * register views) all route clicks to the same target.onViewClicked, which must tell them apart by
 * view id. unbind reverses the work: it clears the target's fields and detaches every listener
 * before handing off to the base binding, and it may be called only once per instance.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

/**
 * Extends the base binding so that the base class binds and unbinds the views it knows about,
 * while this subclass handles only the login-specific ones.
 */
public class PhoneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private PhoneLoginActivity target;

    /**
     * Views kept only so that unbind can detach their click listeners; the last three of these
     * have no matching field on the activity.
     */
    private View tvGetCodeClick;
    private View tvSureClick;

    private View tvLoginFlugClick;
    private View ivCloseClick;
    private View tvForgetPwdClick;
    private View tvRegistClick;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        // The superclass runs first, so any base views are bound before the subclass binds its
        // own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'editPhone'", AppCompatEditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'editCode'", AppCompatEditText.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", AppCompatTextView.class);

        // Looks the view up once and reuses it for both the mTvTimer field and the click listener,
        // so the two always refer to the same view.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvTimer' and method 'onViewClicked'");
        target.mTvTimer = Utils.castView(view, R.id.tv_get_code, "field 'mTvTimer'", AppCompatTextView.class);

        tvGetCodeClick = view;

        // DebouncingOnClickListener drops rapid repeat clicks, which keeps the activity from
        // getting several callbacks for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llGetCode = Utils.findRequiredViewAsType(source, R.id.ll_get_code, "field 'llGetCode'", LinearLayout.class);

        View view2 = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view2, R.id.tv_sure, "field 'tvSure'", AppCompatTextView.class);
        tvSureClick = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mLayWeChat = Utils.findRequiredViewAsType(source, R.id.ll_login_wechat, "field 'mLayWeChat'", LinearLayout.class);

        target.phoneLoginLlCode = Utils.findRequiredViewAsType(source, R.id.phoneLogin_llCode, "field 'phoneLoginLlCode'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.phoneLogin_tvLoginFlug, "field 'phoneLoginTvLoginFlug' and method 'onViewClicked'");
        target.phoneLoginTvLoginFlug = Utils.castView(view3, R.id.phoneLogin_tvLoginFlug, "field 'phoneLoginTvLoginFlug'", TextView.class);
        tvLoginFlugClick=view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The close, forget-password and register views get only a listener; no activity field
        // holds them.
        ivCloseClick=Utils.findRequiredView(source, R.id.loginNew_ivClose, "method 'onViewClicked'");
        ivCloseClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        tvForgetPwdClick=Utils.findRequiredView(source, R.id.phoneLogin_tvForgetPwd, "method 'onViewClicked'");
        tvForgetPwdClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        tvRegistClick=Utils.findRequiredView(source, R.id.phoneLogin_tvRegist, "method 'onViewClicked'");
        tvRegistClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // A second unbind call fails here instead of dereferencing listeners that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call fail fast at the check above.
        this.target = null;

        target.editPhone = null;
        target.editCode = null;
        target.tvProtocol = null;
        target.mTvTimer = null;
        target.llGetCode = null;
        target.tvSure = null;

        target.mLayWeChat = null;

        target.phoneLoginLlCode = null;
        target.phoneLoginTvLoginFlug = null;

        // Detaching the listener drops the anonymous class's reference to the target, so the view
        // no longer keeps the activity reachable.
        tvGetCodeClick.setOnClickListener(null);
        tvGetCodeClick = null;

        tvSureClick.setOnClickListener(null);
        tvSureClick = null;

        tvLoginFlugClick.setOnClickListener(null);
        tvLoginFlugClick=null;

        ivCloseClick.setOnClickListener(null);
        ivCloseClick =null;

        tvForgetPwdClick.setOnClickListener(null);
        tvForgetPwdClick=null;

        tvRegistClick.setOnClickListener(null);
        tvRegistClick=null;

        // The base class unbinds last, after this subclass has released its own references.
        super.unbind();
    }
}

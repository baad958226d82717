/*
 * Binds InvitationFragment's toolbar, coordinator layout and content frame by id when its view is
 * created, and clears those fields again in unbind. Any other view of the page is inflated and
 * looked up by the fragment itself.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.jalnolin.bestseller.business.ui.view.XToolBar;

public class InvitationFragment_ViewBinding extends BaseFragment_ViewBinding {
    private InvitationFragment target;

    @UiThread
    public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
        // The base bindings are made first; each lookup throws if its id is missing or the view
        // has another type.
        super(target, source);

        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", XToolBar.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl, "field 'flContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        InvitationFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mCoordinatorLayout = null;
        target.flContent = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
    }
}

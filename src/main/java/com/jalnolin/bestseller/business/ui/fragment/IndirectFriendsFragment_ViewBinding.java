/*
 * Connects IndirectFriendsFragment to its inflated layout by looking up each view by id, storing
 * it in the fragment's fields and wiring the rule icon's click to onViewClicked. The constructor
 * fills the fields, and unbind clears them again along with the click listener, so the fragment
 * holds no views after its view is destroyed.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndirectFriendsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private IndirectFriendsFragment target;
    /**
     * Kept separately from the fragment field so unbind can still detach the click listener after
     * the fragment fields are nulled.
     */
    private View imgWatchRuleView;

    @UiThread
    public IndirectFriendsFragment_ViewBinding(final IndirectFriendsFragment target, View source) {
        // The base binding runs first, so fields declared in BaseFragment are bound before this
        // class's own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
        target.tvActivationFriends = Utils.findRequiredViewAsType(source, R.id.tv_activation_friends, "field 'tvActivationFriends'", TextView.class);
        target.tvActivationRatio = Utils.findRequiredViewAsType(source, R.id.tv_activation_ratio, "field 'tvActivationRatio'", TextView.class);
        View view;
        // The rule icon is looked up as a plain View first, because the same instance is needed
        // both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.img_watch_rule, "field 'imgWatchRule' and method 'onViewClicked'");
        target.imgWatchRule = Utils.castView(view, R.id.img_watch_rule, "field 'imgWatchRule'", ImageView.class);
        imgWatchRuleView = view;
        // The debouncing listener ignores rapid repeated taps, so one tap opens the rules screen
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IndirectFriendsFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFriends = null;
        target.tvActivationFriends = null;
        target.tvActivationRatio = null;
        target.imgWatchRule = null;
        target.tvRegisterTime = null;
        target.tvPhone = null;
        target.tvLevel = null;
        target.tvStatus = null;
        target.tvRemind = null;
        target.recy = null;
        target.smartRefreshLayout = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        imgWatchRuleView.setOnClickListener(null);
        imgWatchRuleView = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}

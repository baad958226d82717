/*
 * Connects InviteFriendsActivity to its layout. It looks up the two WeChat share text views, the
 * gallery pager and its root layout, and wires all three share buttons, one of which has no field,
 * to onViewClicked through debouncing click listeners. The clicked views are kept in fields so
 * that unbind can null the activity's fields, detach those listeners and then let the base class
 * unbind.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.gallery.GalleryViewPager;

public class InviteFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private InviteFriendsActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View viewTvShareWxchat;
    private View viewTvShareWxchatFriends;
    private View viewTvShareQq;


    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        super(target, source);

        this.target = target;


        View view;
        // findRequiredView throws if the id is missing; the description names both the field and
        // the handler for that message.
        view = Utils.findRequiredView(source, R.id.tv_share_wxchat, "field 'tvShareWxchat' and method 'onViewClicked'");
        target.tvShareWxchat = Utils.castView(view, R.id.tv_share_wxchat, "field 'tvShareWxchat'", TextView.class);
        viewTvShareWxchat = view;
        // The debouncing listener lets rapid repeated taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_wxchat_friends, "field 'tvShareWxchatFriends' and method 'onViewClicked'");
        target.tvShareWxchatFriends = Utils.castView(view, R.id.tv_share_wxchat_friends, "field 'tvShareWxchatFriends'", TextView.class);
        viewTvShareWxchatFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.myInviteViewPager = Utils.findRequiredViewAsType(source, R.id.myInvite_viewPager, "field 'myInviteViewPager'", GalleryViewPager.class);
        target.myInviteRoot = Utils.findRequiredViewAsType(source, R.id.myInvite_root, "field 'myInviteRoot'", RelativeLayout.class);

        // The QQ button has no field in the activity, so it is only looked up and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
        viewTvShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second call to unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShareWxchat = null;
        target.tvShareWxchatFriends = null;
        target.myInviteViewPager = null;
        target.myInviteRoot = null;


        // Removing the listeners stops the views from holding anonymous classes that capture
        // target.
        viewTvShareWxchat.setOnClickListener(null);
        viewTvShareWxchat = null;
        viewTvShareWxchatFriends.setOnClickListener(null);
        viewTvShareWxchatFriends = null;
        viewTvShareQq.setOnClickListener(null);
        viewTvShareQq = null;

        super.unbind();
    }
}

/*
 * Binds InvitationRuleActivity's three text views from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as that root, and unbind nulls each field
 * before the base class releases its own bindings.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class InvitationRuleActivity_ViewBinding extends BaseActivity_ViewBinding {

    private InvitationRuleActivity target;


    @UiThread
    public InvitationRuleActivity_ViewBinding(InvitationRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationRuleActivity_ViewBinding(InvitationRuleActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is absent or the
        // view is not a TextView, so the layout must hold all three ids.
        target.tvBasicReward = Utils.findRequiredViewAsType(source, R.id.tv_basic_reward, "field 'tvBasicReward'", TextView.class);
        target.tvTeamRewad = Utils.findRequiredViewAsType(source, R.id.tv_team_rewad, "field 'tvTeamRewad'", TextView.class);
        target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    }

    @Override
    public void unbind() {
        InvitationRuleActivity target = this.target;
        // A second call to unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBasicReward = null;
        target.tvTeamRewad = null;
        target.tvLast = null;

        super.unbind();
    }
}

/*
 * Shows the invitation rules screen: after the base activity inflates the declared layout and
 * binds the three text views, initView colours a fixed character range of three string resources
 * and sets each result on its view. The view model comes from the shared factory, but nothing here
 * reads from it, and both permission callbacks are empty.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.InvitationRuleModel;

import java.util.List;

/**
 * 邀请好友规则说明
 **/
@Viewable(layout = R.layout.activity_invitation_rule)
public class InvitationRuleActivity extends BaseActivity<InvitationRuleModel>{
    @BindView(R.id.tv_basic_reward)
    TextView tvBasicReward;
    @BindView(R.id.tv_team_rewad)
    TextView tvTeamRewad;
    @BindView(R.id.tv_last)
    TextView tvLast;


    @Override
    protected void onSettingToolbar() {
        mToolbar.setMainTitle("邀请规则");
    }


    @Override
    public InvitationRuleModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(InvitationRuleModel.class);
    }


    @Override
    public void initView() {

        initSpan();
    }

    /**
     * Span ranges are half-open character indices: 0,5 colours the first five characters (indices
     * 0 to 4), and 6,8 colours indices 6 and 7. If a resource string is shorter than the end
     * index, setSpan throws IndexOutOfBoundsException, so the texts must stay at least that long.
     */
    private void initSpan() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.invitation_basic_reward));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_FA9632)),0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString1 = new SpannableString(getResources().getString(R.string.invitaiton_team_reward));
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_FA9632)),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString2 = new SpannableString(getResources().getString(R.string.invitation_last));
        // All three spans use the same colour resource, c_FA9632, and SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text inserted at either edge of a range is not coloured.
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_FA9632)),6,8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvBasicReward.setText(spannableString);
        tvTeamRewad.setText(spannableString1);
        tvLast.setText(spannableString2);
    }



    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }
}

/*
 * Connects a ticket row's holder fields to the views of an inflated row, and later releases them.
 * The constructor finds each view by resource id, checks its type and stores it in the matching
 * field of the target holder. unbind clears those fields and the stored target, and it may run
 * only once. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name and runs the constructor.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class CardTicketAdapter$TickViewHolder_ViewBinding implements Unbinder {
  private CardTicketAdapter.TickViewHolder target;

  @UiThread
  public CardTicketAdapter$TickViewHolder_ViewBinding(CardTicketAdapter.TickViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type. The quoted field name is used only in that error message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg_left, "field 'imgBg'", androidx.appcompat.widget.AppCompatImageView.class);
    target.mIvQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'mIvQuery'", androidx.appcompat.widget.AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", AppCompatTextView.class);
    target.tvImmediateUse = Utils.findRequiredViewAsType(source, R.id.tv_immediate_use, "field 'tvImmediateUse'", AppCompatTextView.class);
    target.tvValidateTime = Utils.findRequiredViewAsType(source, R.id.tv_validate_time, "field 'tvValidateTime'", AppCompatTextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", AppCompatTextView.class);
    target.tvLeftCount = Utils.findRequiredViewAsType(source, R.id.tv_left_count, "field 'tvLeftCount'", AppCompatTextView.class);
    target.mLayQuery = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'mLayQuery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketAdapter.TickViewHolder target = this.target;
    // A second unbind call ends here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.mIvQuery = null;
    target.tvName = null;
    target.tvSource = null;
    target.tvImmediateUse = null;
    target.tvValidateTime = null;
    target.tvHint = null;
    target.tvLeftCount = null;
    target.mLayQuery = null;
  }
}

/*
 * Connects the holder's tvQuestion field to the TextView with id tv_question and clears the field
 * on unbind. The lookup fails when that view is missing or has another type.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class QuestionListAdapter$QuestionListHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.QuestionListHolder target;

  @UiThread
  public QuestionListAdapter$QuestionListHolder_ViewBinding(QuestionListAdapter.QuestionListHolder target,
      View source) {
    this.target = target;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListAdapter.QuestionListHolder target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
  }
}

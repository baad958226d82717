/*
 * Connects the holder's tvQuestionName field to the TextView with id tv_question_name in the row,
 * and clears that field again on unbind. The lookup fails if the view is missing or is not a
 * TextView.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class QuestionClassificationAdapter$QuestionClassificationHolder_ViewBinding implements Unbinder {
  private QuestionClassificationAdapter.QuestionClassificationHolder target;

  @UiThread
  public QuestionClassificationAdapter$QuestionClassificationHolder_ViewBinding(QuestionClassificationAdapter.QuestionClassificationHolder target,
      View source) {
    this.target = target;
    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionClassificationAdapter.QuestionClassificationHolder target = this.target;
    // Each binding can be released only once, and a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionName = null;
  }
}

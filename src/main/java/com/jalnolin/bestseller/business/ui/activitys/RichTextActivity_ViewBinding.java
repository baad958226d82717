/*
 * Looks up RichTextActivity's title, time, WebView, read-count and layout views by id in a root
 * view and stores them in the activity's fields, clearing them again on unbind. Every lookup is
 * required, so the layout must hold all nine ids for both page types, even though each mode hides
 * some of them.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class RichTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RichTextActivity target;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'textView'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    // The content view is bound as a WebView, so the tv_content id must name a WebView in the
    // layout.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.llTypeQuestion = Utils.findRequiredViewAsType(source, R.id.ll_type_question, "field 'llTypeQuestion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null first makes a repeat unbind throw at the check above.
    this.target = null;

    target.textView = null;
    target.tvTime = null;
    target.tvContent = null;
    target.view1 = null;
    target.view2 = null;
    target.tvTime2 = null;
    target.view3 = null;
    target.tvReadNum = null;
    target.llTypeQuestion = null;

    // The base class bindings are released last.
    super.unbind();
  }
}

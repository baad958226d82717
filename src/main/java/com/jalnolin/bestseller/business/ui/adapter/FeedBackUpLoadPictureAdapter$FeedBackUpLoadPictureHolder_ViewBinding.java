/*
 * Looks up the image view and the close button of one uploaded-picture item inside a given root
 * view, and stores them in the holder's fields; unbind clears those fields again. Each lookup
 * stops with an error if the id is missing or the view has another type, so the layout must hold
 * both views.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class FeedBackUpLoadPictureAdapter$FeedBackUpLoadPictureHolder_ViewBinding implements Unbinder {
  private FeedBackUpLoadPictureAdapter.FeedBackUpLoadPictureHolder target;

  @UiThread
  public FeedBackUpLoadPictureAdapter$FeedBackUpLoadPictureHolder_ViewBinding(FeedBackUpLoadPictureAdapter.FeedBackUpLoadPictureHolder target,
      View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", RoundedImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackUpLoadPictureAdapter.FeedBackUpLoadPictureHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.imgClose = null;
  }
}

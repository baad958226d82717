/*
 * Binds the order-detail screen's views to GoodsOrderInfoActivity fields through ButterKnife, and
 * wires three tappable text views to the activity's single onViewClicked handler. The two-argument
 * constructor looks up every view under the given root, fills the target's fields and keeps the
 * three clickable views in private fields. unbind later nulls the target's fields, detaches those
 * three listeners and then hands off to the base binding. The one-argument constructor uses the
 * activity window's decor view as that root, and unbind may run only once per instance.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class GoodsOrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private GoodsOrderInfoActivity target;

  /**
   * Copy text view, kept here so unbind can remove its click listener after the target's own field
   * has been cleared.
   */
  private View view7f0901be;

  /**
   * Cancel text view, kept for the same listener cleanup in unbind.
   */
  private View view7f0901bc;

  /**
   * The goodsOrderInfo_tvTrue view, kept for the same listener cleanup in unbind.
   */
  private View view7f0901cf;

  @UiThread
  public GoodsOrderInfoActivity_ViewBinding(GoodsOrderInfoActivity target) {
    // Searches the whole window, so the activity's layout must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderInfoActivity_ViewBinding(final GoodsOrderInfoActivity target, View source) {
    // Lets the base binding handle its part of the target before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent from source or the view is not of the requested class, so a layout change that drops
    // or retypes one of these ids breaks at bind time instead of leaving a null field.
    target.goodsOrderInfoIvStatus = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_ivStatus, "field 'goodsOrderInfoIvStatus'", ImageView.class);
    target.goodsOrderInfoTvStatus1 = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvStatus1, "field 'goodsOrderInfoTvStatus1'", TextView.class);
    target.goodsOrderInfoTvStatus2 = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvStatus2, "field 'goodsOrderInfoTvStatus2'", TextView.class);
    target.goodsOrderInfoTvCompany = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvCompany, "field 'goodsOrderInfoTvCompany'", TextView.class);
    target.goodsOrderInfoTvNumber = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvNumber, "field 'goodsOrderInfoTvNumber'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the field,
    // remembered for unbind and given a listener; the description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.goodsOrderInfo_tvCopy, "field 'goodsOrderInfoTvCopy' and method 'onViewClicked'");
    target.goodsOrderInfoTvCopy = Utils.castView(view, R.id.goodsOrderInfo_tvCopy, "field 'goodsOrderInfoTvCopy'", TextView.class);
    view7f0901be = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been posted, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same handler with the tapped view, so onViewClicked
        // has to tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.goodsOrderInfoTvPersionName = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvPersionName, "field 'goodsOrderInfoTvPersionName'", TextView.class);
    target.goodsOrderInfoTvPersionAddress = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvPersionAddress, "field 'goodsOrderInfoTvPersionAddress'", TextView.class);
    target.goodsOrderInfoIvGoodsBg = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_ivGoodsBg, "field 'goodsOrderInfoIvGoodsBg'", RoundedImageView.class);
    target.goodsOrderInfoTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvGoodsTitle, "field 'goodsOrderInfoTvGoodsTitle'", TextView.class);
    target.goodsOrderInfoTvGoodsColor = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvGoodsColor, "field 'goodsOrderInfoTvGoodsColor'", TextView.class);
    target.goodsOrderInfoTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvGoodsPrice, "field 'goodsOrderInfoTvGoodsPrice'", TextView.class);
    target.goodsOrderInfoTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvGoodsNum, "field 'goodsOrderInfoTvGoodsNum'", TextView.class);
    target.goodsOrderInfoTvPrice = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvPrice, "field 'goodsOrderInfoTvPrice'", TextView.class);
    target.goodsOrderInfoTvYunFei = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvYunFei, "field 'goodsOrderInfoTvYunFei'", TextView.class);
    target.goodsOrderInfoTvPriceAll = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvPriceAll, "field 'goodsOrderInfoTvPriceAll'", TextView.class);
    target.goodsOrderInfoTvPayPriceAll = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvPayPriceAll, "field 'goodsOrderInfoTvPayPriceAll'", TextView.class);
    target.goodsOrderInfoTvOrderNum = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvOrderNum, "field 'goodsOrderInfoTvOrderNum'", TextView.class);
    target.goodsOrderInfoTvCreateDate = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvCreateDate, "field 'goodsOrderInfoTvCreateDate'", TextView.class);
    target.goodsOrderInfoRV = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_RV, "field 'goodsOrderInfoRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goodsOrderInfo_tvCancel, "field 'goodsOrderInfoTvCancel' and method 'onViewClicked'");
    target.goodsOrderInfoTvCancel = Utils.castView(view, R.id.goodsOrderInfo_tvCancel, "field 'goodsOrderInfoTvCancel'", TextView.class);
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsOrderInfo_tvTrue, "field 'goodsOrderInfoTvTrue' and method 'onViewClicked'");
    target.goodsOrderInfoTvTrue = Utils.castView(view, R.id.goodsOrderInfo_tvTrue, "field 'goodsOrderInfoTvTrue'", TextView.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain required fields with no listener attached.
    target.goodsOrderInfoLlBottom = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_llBottom, "field 'goodsOrderInfoLlBottom'", LinearLayout.class);
    target.goodsOrderInfoTvNames = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvNames, "field 'goodsOrderInfoTvNames'", TextView.class);
    target.goodsOrderInfoTvPayDate = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_tvPayDate, "field 'goodsOrderInfoTvPayDate'", TextView.class);
    target.goodsOrderInfoLlStatus3 = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_llStatus3, "field 'goodsOrderInfoLlStatus3'", LinearLayout.class);
    target.goodsOrderInfoLlAll = Utils.findRequiredViewAsType(source, R.id.goodsOrderInfo_llAll, "field 'goodsOrderInfoLlAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsOrderInfoActivity target = this.target;
    // A second unbind fails loudly here instead of reaching the listener fields, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; activity code that
    // reads these fields after unbind sees null.
    target.goodsOrderInfoIvStatus = null;
    target.goodsOrderInfoTvStatus1 = null;
    target.goodsOrderInfoTvStatus2 = null;
    target.goodsOrderInfoTvCompany = null;
    target.goodsOrderInfoTvNumber = null;
    target.goodsOrderInfoTvCopy = null;
    target.goodsOrderInfoTvPersionName = null;
    target.goodsOrderInfoTvPersionAddress = null;
    target.goodsOrderInfoIvGoodsBg = null;
    target.goodsOrderInfoTvGoodsTitle = null;
    target.goodsOrderInfoTvGoodsColor = null;
    target.goodsOrderInfoTvGoodsPrice = null;
    target.goodsOrderInfoTvGoodsNum = null;
    target.goodsOrderInfoTvPrice = null;
    target.goodsOrderInfoTvYunFei = null;
    target.goodsOrderInfoTvPriceAll = null;
    target.goodsOrderInfoTvPayPriceAll = null;
    target.goodsOrderInfoTvOrderNum = null;
    target.goodsOrderInfoTvCreateDate = null;
    target.goodsOrderInfoRV = null;
    target.goodsOrderInfoTvCancel = null;
    target.goodsOrderInfoTvTrue = null;
    target.goodsOrderInfoLlBottom = null;
    target.goodsOrderInfoTvNames = null;
    target.goodsOrderInfoTvPayDate = null;
    target.goodsOrderInfoLlStatus3 = null;
    target.goodsOrderInfoLlAll = null;

    // Listeners are removed because each anonymous listener captures the target activity, and a
    // view outliving the binding would otherwise keep it reachable.
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;

    // The base binding is released last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}

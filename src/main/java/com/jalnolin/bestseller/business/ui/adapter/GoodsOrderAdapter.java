/*
 * Shows goods orders in a RecyclerView: each row is inflated from item_goods_order, ButterKnife
 * binds its holder's views, and onBindViewHolder fills them from one GoodsOrderListModel.RowsBean.
 * The order's status code picks the status text and which action buttons show. The same code is
 * read again on click to choose which OnClickListener callback gets the order id. One listener,
 * set through setOnClickListener, serves every row; the cancel and action buttons call it when
 * tapped, so it must be set before they are used.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.GsonHelper;
import com.jalnolin.bestseller.business.data.GoodsOrderListModel;

import java.util.List;

public class GoodsOrderAdapter extends RecyclerView.Adapter<GoodsOrderAdapter.GoodsOrderHolder> {
    private Context mContext;
    /**
     * The caller's list is stored as given, so after changing it the caller must use
     * RecyclerView's notify methods for the rows to update.
     */
    private List<GoodsOrderListModel.RowsBean> mList;

    public GoodsOrderAdapter(Context mContext, List<GoodsOrderListModel.RowsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public GoodsOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that parent's layout params apply while the RecyclerView itself
        // adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order, parent, false);
        return new GoodsOrderAdapter.GoodsOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GoodsOrderHolder holder, int position) {
        final GoodsOrderListModel.RowsBean rowsBean = mList.get(position);

        String date = rowsBean.getGmtCreateTime();
        String image = rowsBean.getImage();
        String goodsName = rowsBean.getGoodsName();
        String spec = rowsBean.getSpec();
        final double price = rowsBean.getPrice();
        final double uoMoney = rowsBean.getUoMoney();
        int amount = rowsBean.getAmount();

        // spec holds a JSON array of strings, and the loop joins the entries with commas:
        // ["Red","XL"] becomes Red,XL. A comma is added only once sb has text, so the first entry
        // never gets one.
        List<String> list = GsonHelper.fromJsonArray(spec, String.class);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }

        holder.itemGoodsOrderTvDate.setText(date);
        // The price is formatted through String.valueOf, so 12.5 gives "12.5" and 12.0 gives
        // "12.0" inside comm_price_format.
        holder.itemGoodsOrderTvPrice.setText(String.format(mContext.getString(R.string.comm_price_format), String.valueOf(price)));
        holder.itemGoodsOrderTvPriceAll.setText(String.format(mContext.getString(R.string.comm_price_format), String.valueOf(uoMoney)));

        // An amount of 3 shows as ×3 here, and the same count appears in the total label below.
        holder.itemGoodsOrderTvSum.setText("×" + amount);
        holder.itemGoodsOrderTvSumAll.setText("共" + amount + "件商品　合计：");
        Glide.with(mContext).load(image).into(holder.itemGoodsOrderIvBg);
        holder.itemGoodsOrderTvTitle.setText(TextUtils.isEmpty(goodsName) ? "" : goodsName);
        holder.itemGoodsOrderTvColor.setText(sb);


        // Status 0 or 1 shows cancel and the pay action, 2 hides both buttons, 4 offers confirm
        // receipt, and 5 shows an action only for type "2". Any other code leaves both buttons as
        // the recycled holder last had them.
        if (rowsBean.getUoStatus() == 0 || rowsBean.getUoStatus() == 1) {
            holder.itemGoodsOrderTvOrderStatus.setText("等待付款");
            holder.itemGoodsOrderTvCancel.setVisibility(View.VISIBLE);
            // The pay text has to be restored from payLabel, because statuses 4 and 5 overwrite
            // this button's text and holders are reused across rows.
            holder.itemGoodsOrderTvTrue.setText(holder.payLabel);
            holder.itemGoodsOrderTvTrue.setVisibility(View.VISIBLE);
        } else if (rowsBean.getUoStatus() == 2) {
            holder.itemGoodsOrderTvOrderStatus.setText("等待发货");
            holder.itemGoodsOrderTvCancel.setVisibility(View.GONE);
            holder.itemGoodsOrderTvTrue.setVisibility(View.GONE);
        } else if (rowsBean.getUoStatus() == 4) {
            holder.itemGoodsOrderTvOrderStatus.setText("已发货");
            holder.itemGoodsOrderTvCancel.setVisibility(View.GONE);
            holder.itemGoodsOrderTvTrue.setText("确认收货");
            holder.itemGoodsOrderTvTrue.setVisibility(View.VISIBLE);
        } else if (rowsBean.getUoStatus() == 5) {
            holder.itemGoodsOrderTvOrderStatus.setText("交易完成");
            holder.itemGoodsOrderTvCancel.setVisibility(View.GONE);

            // getType() is called with equals on its result, so status 5 rows need a non-null
            // type.
            if (rowsBean.getType().equals("2")) {
                holder.itemGoodsOrderTvTrue.setText("查看卡密");
                holder.itemGoodsOrderTvTrue.setVisibility(View.VISIBLE);
            } else {
                holder.itemGoodsOrderTvTrue.setVisibility(View.GONE);
            }
        }


        // Listeners are set again on every bind, so a click uses the rowsBean of the row this
        // holder shows now.
        holder.itemGoodsOrderTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.cancelOrder(String.valueOf(rowsBean.getOrderId()));
            }
        });


        holder.itemGoodsOrderTvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The status is checked again at click time, with the same branches as above. Taps
                // in status 2 or any code not listed do nothing.
                if (rowsBean.getUoStatus() == 4) {
                    mClickListener.OkReceipt(rowsBean.getOrderId() + "");

                } else if (rowsBean.getUoStatus() == 0 || rowsBean.getUoStatus() == 1) {
                    // uoMoney, the figure shown in the total price view, is passed as the amount
                    // to pay.
                    mClickListener.toPayOrder(String.valueOf(rowsBean.getOrderId()), uoMoney);

                } else if (rowsBean.getUoStatus() == 5) {
                    if (rowsBean.getType().equals("2")) {
                        mClickListener.ViewPWD(String.valueOf(rowsBean.getOrderId()));
                    }
                }
            }
        });


        // The row click is attached only if a listener was already set when the row was bound, and
        // it reports the position captured then.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.OnItemClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, and the list size otherwise.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * 监听
     */
    public interface OnClickListener {
        /**
         * Host callbacks; every order-level callback receives the order id converted to a String.
         */
        void OnItemClickListener(int position);

        void toPayOrder(String orderID, double payMoney);

        void ViewPWD(String orderID);

        void OkReceipt(String orderID);

        void cancelOrder(String orderID);
    }

    /**
     * Shared by all rows and read at click time, except for the row click, which checks it at bind
     * time.
     */
    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    public class GoodsOrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemGoodsOrder_tvDate)
        TextView itemGoodsOrderTvDate;
        @BindView(R.id.itemGoodsOrder_tvOrderStatus)
        TextView itemGoodsOrderTvOrderStatus;
        @BindView(R.id.itemGoodsOrder_ivBg)
        ImageView itemGoodsOrderIvBg;
        @BindView(R.id.itemGoodsOrder_tvTitle)
        TextView itemGoodsOrderTvTitle;
        @BindView(R.id.itemGoodsOrder_tvColor)
        TextView itemGoodsOrderTvColor;
        @BindView(R.id.itemGoodsOrder_tvPrice)
        TextView itemGoodsOrderTvPrice;
        @BindView(R.id.itemGoodsOrder_tvSum)
        TextView itemGoodsOrderTvSum;
        @BindView(R.id.itemGoodsOrder_tvSumAll)
        TextView itemGoodsOrderTvSumAll;
        @BindView(R.id.itemGoodsOrder_tvPriceAll)
        TextView itemGoodsOrderTvPriceAll;
        @BindView(R.id.itemGoodsOrder_tvCancel)
        TextView itemGoodsOrderTvCancel;
        @BindView(R.id.itemGoodsOrder_tvTrue)
        TextView itemGoodsOrderTvTrue;
        @BindView(R.id.itemGoodsOrder_llBtn)
        LinearLayout itemGoodsOrderLlBtn;

        // The button label from the layout, which pending orders show.
        private final CharSequence payLabel;

        public GoodsOrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after binding and before any onBindViewHolder call, so it keeps the text the
            // button had in the inflated layout.
            payLabel = itemGoodsOrderTvTrue.getText();
        }
    }
}

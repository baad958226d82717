/*
 * Shows the user's order applications in a RecyclerView, one inflated item_myorder row per
 * MyOrderModel.RowsBean in the list given to the constructor. onBindViewHolder fills the row texts
 * and uses the numeric apply status to pick a status image and a review-result label. It also
 * decides whether the action button shows and which label it carries. Row and button clicks pass
 * the position to the listener set through setOnClickListener. The point icon instead opens
 * FansPopWindowActivity with a type extra chosen by status.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.MyOrderModel;
import com.jalnolin.bestseller.business.ui.activitys.FansPopWindowActivity;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.orderHolder> {
    /**
     * Caller's list, held by reference without copying; null is treated as empty by getItemCount.
     */
    private List<MyOrderModel.RowsBean> mList;
    private Context mContext;
    /**
     * Receives row and button clicks; stays null until setOnClickListener is called.
     */
    private OnClickListener mClickListener;


    public MyOrderAdapter(Context context, List<MyOrderModel.RowsBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    @NonNull
    public orderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myorder, viewGroup, false);
        return new orderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull orderHolder holder, final int position) {
        final MyOrderModel.RowsBean rowsBean = mList.get(position);
        final int applyStatus = rowsBean.getApplyStatus();
        String proName = rowsBean.getProName();
        String gmtCreateTime = rowsBean.getGmtCreateTime();
        String mobile = rowsBean.getMobile();
        String gmtModify = rowsBean.getGmtModify();
        int needCommit = rowsBean.getNeedCommit();
        String uoNum = rowsBean.getUoNum();

        holder.itemMyOrderTv1.setText(proName);
        holder.itemMyOrderTv2.setText("订单编号：" + uoNum);
        holder.itemMyOrderTv3.setText("手机号：" + mobile);
        holder.itemMyOrderTv4.setText("申请时间：" + gmtCreateTime);
        // A null or empty modify time shows a dash after the label instead of a blank.
        if (TextUtils.isEmpty(gmtModify)) {
            holder.itemMyOrderTv5.setText("更新时间：--");
        } else {
            holder.itemMyOrderTv5.setText("更新时间：" + gmtModify);
        }
        // Holders are recycled, so both views are reset first. Otherwise a row that last showed
        // status 2, 3 or 5 would keep its result strip visible or its image hidden.
        holder.itemMyOrderLlShenHeStatus.setVisibility(View.GONE);
        holder.itemMyOrderIvOrderType.setVisibility(View.VISIBLE);

        // Status picks the image. 0 and 1 each get their own image, and 2 and 3 share one and also
        // reveal the result strip. 4 gets another image, while 5 hides the image but keeps its
        // space (INVISIBLE, not GONE). Any other value loads nothing.
        if (applyStatus == 0) {
            Glide.with(mContext).load(R.mipmap.wait_confim).into(holder.itemMyOrderIvOrderType);
        } else if (applyStatus == 1) {//待审核的
            Glide.with(mContext).load(R.mipmap.wait_shenhe).into(holder.itemMyOrderIvOrderType);
        } else if (applyStatus == 2 || applyStatus == 3) {//审核通过的or //审核失败的
            Glide.with(mContext).load(R.mipmap.yishenhe).into(holder.itemMyOrderIvOrderType);
            holder.itemMyOrderLlShenHeStatus.setVisibility(View.VISIBLE);
            // In the same strip, status 2 and status 3 each get their own text and color resource.
            if (applyStatus == 2) {
                holder.itemMyOrderTv6.setText("审核通过");
                holder.itemMyOrderTv6.setTextColor(mContext.getResources().getColor(R.color.c_32B446));
            } else if (applyStatus == 3) {
                holder.itemMyOrderTv6.setText("审核失败");
                holder.itemMyOrderTv6.setTextColor(mContext.getResources().getColor(R.color.c_FF0000));
            }
        } else if (applyStatus == 4) {//已结算
            Glide.with(mContext).load(R.mipmap.daozhang).into(holder.itemMyOrderIvOrderType);
        } else if (applyStatus == 5) {

            holder.itemMyOrderIvOrderType.setVisibility(View.INVISIBLE);

        }
        // The button shows only when needCommit is 1. A status 3 row gets the modify label, and
        // every other status gets the submit label.
        if (needCommit == 1) {

            if (applyStatus == 3) {//当审核未通过的时候，是修改
                holder.itemMyOrderBtnSave.setText("修改");
            } else {
                holder.itemMyOrderBtnSave.setText("提交");
            }


            holder.itemMyOrderBtnSave.setVisibility(View.VISIBLE);
        } else {
            holder.itemMyOrderBtnSave.setVisibility(View.GONE);
        }


        // The row click is attached only if a listener exists at bind time. Rows bound before
        // setOnClickListener is called do not respond to row taps until they are bound again.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A row awaiting review (status 1) shows a wait toast instead of reaching the
                    // listener.
                    if (applyStatus == 1) {//待审核的时候，提示
                        ToastUtils.showShort("工作人员正在马不停蹄地为您审核，请您耐心等待");
                    } else {
                        mClickListener.OnItemClickListener(position);
                    }

                }
            });
        }


        holder.itemMyOrderIvPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FansPopWindowActivity.class);
                // Status is read again from the bean at tap time. Statuses 1 and 2 open the popup
                // with the true type. Status 3 uses the false type and also passes the order
                // number and audit description. Any other status does nothing.
                if (rowsBean.getApplyStatus() == 1 || rowsBean.getApplyStatus() == 2) {
                    intent.putExtra("type", "MyOrderStatusTrue");
                    mContext.startActivity(intent);
                } else if (rowsBean.getApplyStatus() == 3) {
                    intent.putExtra("type", "MyOrderStatusFalse");
                    intent.putExtra("uoNum", mList.get(position).getUoNum());
                    intent.putExtra("auditDesc", mList.get(position).getAuditDesc());
                    mContext.startActivity(intent);
                }
            }
        });

        holder.itemMyOrderBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the position captured at bind time for every status, without the status
                // 1 check the row click applies.
                mClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }


    /**
     * Holder for one order row. ButterKnife.bind in the constructor fills the annotated fields
     * through the matching view binding class.
     */
    public class orderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemMyOrder_tv1)
        TextView itemMyOrderTv1;
        @BindView(R.id.itemMyOrder_tv2)
        TextView itemMyOrderTv2;
        @BindView(R.id.itemMyOrder_tv3)
        TextView itemMyOrderTv3;
        @BindView(R.id.itemMyOrder_tv4)
        TextView itemMyOrderTv4;
        @BindView(R.id.itemMyOrder_tv5)
        TextView itemMyOrderTv5;
        @BindView(R.id.itemMyOrder_tv6)
        TextView itemMyOrderTv6;
        @BindView(R.id.itemMyOrder_ivPoint)
        ImageView itemMyOrderIvPoint;
        @BindView(R.id.itemMyOrder_ivOrderType)
        ImageView itemMyOrderIvOrderType;
        @BindView(R.id.itemMyOrder_btnSave)
        Button itemMyOrderBtnSave;
        @BindView(R.id.itemMyOrder_llShenHeStatus)
        LinearLayout itemMyOrderLlShenHeStatus;

        public orderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces any earlier listener. Row clicks only pick it up on their next bind, but the button
     * reads the field each time it is tapped.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }


    public interface OnClickListener {
        /**
         * Called with the adapter position captured when the row was bound.
         */
        void OnItemClickListener(int position);

    }


}

/*
 * Shows income records in a RecyclerView, one inflated row per record. Each holder binds seven
 * text fields. Each bind copies one record's product, creation time, order number, settlement
 * status, name, inviter and rebate into those fields. The list is kept by reference, so the
 * caller's later changes show once the adapter is told of them.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.MyInComeModel;

import java.math.BigDecimal;
import java.util.List;

public class InComeAdapter extends RecyclerView.Adapter<InComeAdapter.InComeHolder> {
    private List<MyInComeModel.ListBean.RowsBean> mList;
    private Context mContext;

    public InComeAdapter(Context context, List<MyInComeModel.ListBean.RowsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public InComeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 布局转View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_income, parent, false);
        InComeHolder conparisonHodler = new InComeHolder(view);
        return conparisonHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull InComeHolder holder, int position) {
        MyInComeModel.ListBean.RowsBean rowsBean = mList.get(position);
        String gmtCreate = rowsBean.getGmtCreate();
        String proName = rowsBean.getProName();
        String numNo = rowsBean.getNumNo();
        int status = rowsBean.getStatus(); // 1:已到账 0：待结算
        String name = rowsBean.getName();
        BigDecimal rebate = rowsBean.getRebate();
        String promoter = rowsBean.getPromoter();

        holder.itemMyIncomeTv1.setText(proName);
        holder.itemMyIncomeTv2.setText(gmtCreate);
        holder.itemMyIncomeTv3.setText("订单号：" + numNo);
        // Status 1 shows the credited label in the c_8C96A0 color, and status 0 shows the
        // pending-settlement label in c_FA6432.
        if (status == 1) {
            holder.itemMyIncomeTv4.setTextColor(mContext.getResources().getColor(R.color.c_8C96A0));
            holder.itemMyIncomeTv4.setText("已到账");
        } else if (status == 0) {
            holder.itemMyIncomeTv4.setTextColor(mContext.getResources().getColor(R.color.c_FA6432));
            holder.itemMyIncomeTv4.setText("待结算");
        }
        holder.itemMyIncomeTv5.setText(name);
        // A null or empty inviter hides the inviter line with INVISIBLE, which still reserves its
        // space in the layout, unlike GONE.
        if (TextUtils.isEmpty(promoter)) {
            holder.itemMyIncomeTv6.setVisibility(View.INVISIBLE);
        } else {
            holder.itemMyIncomeTv6.setVisibility(View.VISIBLE);
            holder.itemMyIncomeTv6.setText("邀请人：" + promoter);
        }
        // String.valueOf turns a null rebate into the text "null", which is then shown as 0.
        // Otherwise the BigDecimal's own text is used, so a rebate of 12.50 shows as 收益：¥ 12.50.
        String s = String.valueOf(rebate);
        if (s.equals("null") || s.equals("")) {
            s = "0";
        }
        holder.itemMyIncomeTv7.setText("收益：¥ " + s);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any records
        // arrive.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public class InComeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemMyIncome_tv1)
        TextView itemMyIncomeTv1;
        @BindView(R.id.itemMyIncome_tv2)
        TextView itemMyIncomeTv2;
        @BindView(R.id.itemMyIncome_tv3)
        TextView itemMyIncomeTv3;
        @BindView(R.id.itemMyIncome_tv4)
        TextView itemMyIncomeTv4;
        @BindView(R.id.itemMyIncome_tv5)
        TextView itemMyIncomeTv5;
        @BindView(R.id.itemMyIncome_tv6)
        TextView itemMyIncomeTv6;
        @BindView(R.id.itemMyIncome_tv7)
        TextView itemMyIncomeTv7;

        public InComeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}

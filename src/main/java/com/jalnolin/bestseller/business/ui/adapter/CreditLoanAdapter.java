/*
 * Shows a list of LoanPlatform entries as rows with a rounded icon, a title and a description,
 * taking its data, inflater and context from BaseRecyclerAdapter. onCreateViewHolder inflates
 * view_item_loan, and the holder looks up its three views once. onBindViewHolder copies the model
 * at the position into those views. Rows get no click handling here.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.LoanPlatform;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class CreditLoanAdapter extends BaseRecyclerAdapter<LoanPlatform, CreditLoanAdapter.CreditLoanViewHolder> {
    public CreditLoanAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CreditLoanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreditLoanViewHolder(mInflater.inflate(R.layout.view_item_loan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CreditLoanViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LoanPlatform model = datas.get(position);

        holder.tvTitle.setText(model.getTitle());
        holder.tvDesc.setText(model.getDesc());
        // getIcon goes to setImageResource, so it has to be a drawable resource id, not a URL or a
        // path.
        holder.rivPlatform.setImageResource(model.getIcon());
    }

    public static class CreditLoanViewHolder extends BaseViewHolder {

        /**
         * Final and assigned once in the constructor, so each rebind reuses the same three views.
         */
        private final RoundedImageView rivPlatform;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvDesc;

        public CreditLoanViewHolder(@NonNull View itemView) {
            super(itemView);
            rivPlatform = itemView.findViewById(R.id.riv_platform);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }

}

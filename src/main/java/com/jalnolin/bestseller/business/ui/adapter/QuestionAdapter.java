/*
 * Lists QuestionModel titles, one row each, with an arrow icon whose visibility is shared by every
 * row. Rows come from the base adapter's datas list, and a tap on a row is passed to the listener
 * registered with setOnItemClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.QuestionModel;

public class QuestionAdapter extends BaseRecyclerAdapter<QuestionModel, QuestionAdapter.QuestionViewHolder> {

    /**
     * One flag for the whole list, read on each bind. Changing it through isShowArr does not
     * redraw rows already bound, so set it before the data is shown or refresh the adapter
     * afterwards.
     */
    private boolean showArr;

    public void isShowArr(boolean showArr) {
        this.showArr = showArr;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(mInflater.inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final QuestionModel bean = datas.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Both states are set explicitly because a recycled row may still hold the other state
        // from its previous item.
        holder.ivArr.setVisibility(showArr ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind and captures this bind's bean and position.
        // Nothing happens when no listener is set.
        holder.mLayItem.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }

    public static class QuestionViewHolder extends BaseViewHolder{
        ConstraintLayout mLayItem;
        AppCompatTextView tvTitle;
        AppCompatImageView ivArr;

        /**
         * The three views are found once per holder and reused on every bind.
         */
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivArr = itemView.findViewById(R.id.iv_arr);
        }
    }


    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(QuestionModel data, int position);
    }

    public QuestionAdapter(Context context) {
        super(context);
    }
}

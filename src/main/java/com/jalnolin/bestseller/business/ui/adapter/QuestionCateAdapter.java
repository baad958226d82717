/*
 * Shows QuestionCateModel categories as rows with a title, an icon and a selected state. All three
 * come from the model, with UIHelper picking the icon. A tap only reports the bean and position to
 * the registered listener. Any change of selection must be made in the models and followed by a
 * refresh.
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
import com.jalnolin.bestseller.business.data.QuestionCateModel;
import com.jalnolin.bestseller.helper.UIHelper;

public class QuestionCateAdapter extends BaseRecyclerAdapter<QuestionCateModel, QuestionCateAdapter.QuestionCateViewHolder> {

    @NonNull
    @Override
    public QuestionCateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionCateViewHolder(mInflater.inflate(R.layout.item_question_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionCateViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final QuestionCateModel bean = datas.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // The listener is replaced on each bind with one that keeps this bind's bean and position.
        // Taps are ignored while no listener is set.
        holder.mLayItem.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
        // UIHelper chooses and sets the icon from the whole model rather than from a single field.
        UIHelper.setQuestionIcon(holder.mIvQue, bean);
        // The selected state is read from the model on every bind and never changed here. The
        // click listener must update the models' selection and refresh the list for the highlight
        // to move.
        holder.mLayItem.setSelected(bean.isSelected());
    }

    public static class QuestionCateViewHolder extends BaseViewHolder{
        ConstraintLayout mLayItem;
        AppCompatTextView mTvTitle;
        AppCompatImageView mIvQue;

        public QuestionCateViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_item);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvQue = itemView.findViewById(R.id.iv_que);
        }
    }


    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(QuestionCateModel data, int position);
    }

    public QuestionCateAdapter(Context context) {
        super(context);
    }
}

/*
 * Shows question categories as a single-choice list of titles. The booleans list runs parallel to
 * data and holds each row's selected flag, and pre holds the index of the row currently marked. A
 * tap moves the mark to the tapped row, redraws the list and reports the tapped position through
 * the CallBack. Callers load data with setData and the flags with setBooleans, then refresh the
 * adapter themselves.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.QuestionCateModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QuestionCateModel> data = new ArrayList<>();
    /**
     * Must hold at least as many entries as data, or binding a row past its end throws
     * IndexOutOfBoundsException.
     */
    private List<Boolean> booleans = new ArrayList<>();
    /**
     * Starts at 0, so the first row is treated as the selected one until another row is tapped.
     */
    private int pre = 0;

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Copies the given elements into the adapter's own list, and a null argument throws. It does
     * not notify the RecyclerView.
     */
    public void setData(List<QuestionCateModel> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    /**
     * Replaces all flags with a copy of the given list, and likewise does not refresh the rows.
     */
    public void setBooleans(List<Boolean> booleans) {
        this.booleans.clear();
        this.booleans.addAll(booleans);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the application context with a null root, so layout
        // attributes on the item's root element are not applied.
        View itemView = View.inflate(parent.getContext().getApplicationContext(), R.layout.item_help_center_question_classification, null);
        return new QuestionClassificationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuestionClassificationHolder) {
            final QuestionClassificationHolder vh = (QuestionClassificationHolder) holder;
            vh.tvQuestionName.setSelected(booleans.get(position));
            // A null or empty title clears the view's text.
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                vh.tvQuestionName.setText(data.get(position).getTitle());
            } else {
                vh.tvQuestionName.setText("");
            }
            vh.tvQuestionName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the first row is tapped while pre is still 0, its flag is set to true
                    // even though pre does not change.
                    if (pre == 0 && position == 0) {
                        booleans.set(0, true);
                        notifyDataSetChanged();
                    } else if (pre != position) {
                        booleans.set(pre, false);
                        booleans.set(position, true);
                        pre = position;
                        notifyDataSetChanged();
                    }
                    // The callback runs on every tap, including a repeat tap on the marked row,
                    // and receives the row position.
                    if (callBack != null) {
                        callBack.refreshQuestionList(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Yields the number of categories, 0 for an empty list.
        return data.size() == 0 ? 0 : data.size();
    }


    static class QuestionClassificationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_name)
        TextView tvQuestionName;

        public QuestionClassificationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CallBack {
        void refreshQuestionList(int id);
    }
}

/*
 * Lists question titles for the help center, one row each. Tapping a title hands its position to
 * the CallBack, which handles the page to open. Data is copied in through setData and removed with
 * clearAll, and neither method refreshes the rows, so the caller must notify the adapter.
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
import com.jalnolin.bestseller.business.data.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QuestionModel> data = new ArrayList<>();

    /**
     * Clears the list and then copies the caller's elements into it, so later changes to the
     * caller's list are not seen. A null argument throws.
     */
    public void setData(List<QuestionModel> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null root against the application context, so layout attributes on the
        // row's root element are dropped.
        View itemView = View.inflate(parent.getContext().getApplicationContext(), R.layout.item_help_center_list_of_question, null);
        return new QuestionListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuestionListHolder) {
            // A null or empty title clears the view's earlier text, which on a recycled row
            // belongs to the previous item.
            if(!TextUtils.isEmpty(data.get(position).getTitle())){
                ((QuestionListHolder) holder).tvQuestion.setText(data.get(position).getTitle());
            } else {
                ((QuestionListHolder) holder).tvQuestion.setText("");
            }
            ((QuestionListHolder) holder).tvQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position from the latest bind is passed. The receiver must look the
                    // question up in its own copy of the list.
                    if (callBack != null) {
                        callBack.goWeb(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Equals the list size, and is 0 for an empty list.
        return data.size() == 0 ? 0 : data.size();
    }

    /**
     * Empties the list without notifying the RecyclerView. Rows already on screen stay until the
     * adapter is refreshed.
     */
    public void clearAll(){
        data.clear();
    }


    public interface CallBack {
        void goWeb(int position);
    }

    static class QuestionListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;


        public QuestionListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

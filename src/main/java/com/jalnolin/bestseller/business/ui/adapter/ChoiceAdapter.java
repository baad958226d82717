/*
 * Shows a list of names with one chosen row: subclasses only say how to turn an item into its
 * label, and rows are plain TextViews built in code. The caller supplies the items and a parallel
 * list of booleans; tapping a row rewrites the booleans so only that index is true, redraws
 * everything and then reports the index through CallBack.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One-choice list of names (regions, banks). The chosen row is marked through booleans,
 * index-aligned with the data.
 */
public abstract class ChoiceAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> datas = new ArrayList<>();
    private List<Boolean> booleans = new ArrayList<>();
    private CallBack callBack;

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    /**
     * Must be at least as long as the data list and mutable, since binding reads
     * booleans.get(position) and a tap calls set on each entry.
     */
    public void setBooleans(List<Boolean> booleans) {
        this.booleans = booleans;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(12), SizeUtils.dp2px(16), SizeUtils.dp2px(12));
        row.setTextSize(15);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(name(datas.get(position)));
        boolean chosen = booleans.get(position);
        row.setTextColor(ContextCompat.getColor(row.getContext(), chosen ? R.color.c_FA9632 : R.color.c_333));
        row.setOnClickListener(v -> {
            for (int i = 0; i < booleans.size(); i++) {
                // E.g. tapping row 2 of four sets the flags to false, false, true, false.
                booleans.set(i, i == position);
            }
            // A full refresh is needed because the previously chosen row, anywhere in the list,
            // must repaint too.
            notifyDataSetChanged();
            // Flags are updated before the callback, so a caller reading booleans there sees the
            // new choice.
            if (callBack != null) {
                callBack.choose(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // datas can be null only through setDatas; the count then falls to 0 so no binding runs.
        return datas == null ? 0 : datas.size();
    }

    protected abstract String name(T item);

    public interface CallBack {
        void choose(int position);
    }
}

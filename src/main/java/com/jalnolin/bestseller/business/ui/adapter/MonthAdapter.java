/*
 * Fills a calendar month grid with one DayView per Day, marking each day whose date appears in a
 * list of profit dates. setProfitList stores those dates. Each bind records the mark on the Day,
 * draws the day with a today border and a mark indicator, and makes a tap report that Day to the
 * registered listener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.ui.calender.Day;
import com.jalnolin.bestseller.business.ui.calender.DayView;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MonthAdapter extends BaseRecyclerAdapter<Day, MonthAdapter.MonthViewHolder> {

    /**
     * Copy-on-write, so each read during binding works on a consistent snapshot of the dates.
     */
    private CopyOnWriteArrayList<String> mProfitDateList = new CopyOnWriteArrayList<>();
    private OnDateClickListener onDateClickListener;

    public MonthAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthViewHolder(mInflater.inflate(R.layout.view_day_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MonthViewHolder holder, int position) {
        final Day day = datas.get(position);
        // Matching uses String equals, so profit dates must have exactly the same format as
        // Day.getData(). The result is stored on the Day, so isMark below reflects it.
        if (mProfitDateList.contains(day.getData())) {
            day.setMark(true);
        } else {
            day.setMark(false);
        }

        // The guard is needed because get(0) would throw on an empty list.
        if (!CollectionUtil.isEmpty(mProfitDateList)) {
            LogUtils.e("date : " + mProfitDateList.get(0) + "\n" + "day.getDate() >> " + day.getData());
        }
        holder.dayView.day(day);
        holder.dayView.border(day.isToday());
        holder.dayView.indicator(day.isMark());
        // A fresh listener that captures this row's Day is set on every bind, so a reused holder
        // reports the day it now shows. With no listener set, taps do nothing.
        holder.dayView.setOnClickListener(v -> {
            if (onDateClickListener != null) {
                onDateClickListener.onDateClick(day);
            }
        });
    }

    /**
     * 回调点击事件
     */
    public interface OnDateClickListener {
        void onDateClick(Day day);
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public static class MonthViewHolder extends BaseViewHolder {

        private final DayView dayView;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.day_view);
        }
    }

    /**
     * 将收益列表日期赋值给mProfitDateList
     */
    public void setProfitList(List<String> list) {
        // Rows pick up the new marks only when they are next bound, because this method does not
        // notify the adapter.
        mProfitDateList.clear();
        mProfitDateList.addAll(list);
    }
}

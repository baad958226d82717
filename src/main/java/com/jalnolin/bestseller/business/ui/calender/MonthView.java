/*
 * Shows one month as a seven-column grid of Day cells and fetches the dates to mark from the
 * account API. setDate rebuilds the day list with blank placeholders for the weekdays before the
 * first, then adds one entry per day with today flagged. It then refreshes the adapter and
 * requests the marked dates, which arrive asynchronously and are passed to the adapter as strings.
 * Detaching clears the list, and reattaching rebuilds it from the stored year and month.
 */
package com.jalnolin.bestseller.business.ui.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.ProfitDate;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.adapter.MonthAdapter;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private MonthAdapter mAdapter;
    /**
     * Given to the adapter in init; afterwards setDate and onDetachedFromWindow fill and clear
     * this same list in place, then tell the adapter to refresh.
     */
    private List<Day> mDayList = new ArrayList<>();
    private List<String> mDataList=new ArrayList<>();
    private int year;
    private int month;
    private int day;
    private Context mContext;
    private MonthAdapter.OnDateClickListener onDateClickListener;

    /**
     * Remembers the last selected Day so the next selection can clear its checked flag.
     */
    private Day mCheckedDay ; // 选中的天.

    public MonthView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    public MonthView(@NonNull Context context) {
        this(context, null);
    }

    public MonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(){
        LayoutInflater.from(mContext).inflate(R.layout.view_month, this, true);
        mRecyclerView = findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MonthAdapter(mContext);
        mAdapter.setDatas(mDayList);
        mRecyclerView.setAdapter(mAdapter);

        addListener();
    }

    private void addListener() {

        // Forwards adapter clicks to the outer listener, which may be set later; clicks before
        // setOnDateClickListener are dropped.
        mAdapter.setOnDateClickListener(day -> {
            if (onDateClickListener != null) {
                onDateClickListener.onDateClick(day);
            }
        });
    }

    public void setOnDateClickListener(MonthAdapter.OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public void update(){
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks the previous selection, remembers the new one and redraws; it does not set the new
     * day's checked flag itself.
     */
    public void update(Day day){
        if(mCheckedDay != null){
            mCheckedDay.setChecked(false);
        }

        mCheckedDay = day;

        update();
    }

    /**
     * 设置年月
     * @param year
     * @param month
     */
    public void setDate(int year, int month){
        // Month is zero-based, 0 to 11; larger values are not rejected here, and a lenient
        // Calendar rolls them into the following year.
        if(year <= 0 || month < 0){
            throw new IllegalArgumentException("Oops ! you sure year = " + year + " and month = " + month + " ?");
        }

        this.year = year;
        this.month = month;

        // Uses the current day of month as the day argument.
        setDate(year, month, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 设置年月日
     * @param year
     * @param month
     * @param day
     */
    public void setDate(int year, int month, int day){
        if(year <= 0 || month < 0 || day< 0){
            throw new IllegalArgumentException("Oops ! you sure year = " + year + " , month = " + month + ", and day = " + day + " ?");
        }

        this.year = year;
        this.month = month;
        this.day = day;

        Calendar todayCalendar = Calendar.getInstance(); // 当前日历
        int todayYear = todayCalendar.get(Calendar.YEAR);
        int todayMonth = todayCalendar.get(Calendar.MONTH);
        int todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);

        // 1. 获取本月一共有多少天
        Calendar calendar = Calendar.getInstance(); // 计算日历
        // 先置为1号，避免当天日期超出目标月份天数时滚入下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year); // 年
        calendar.set(Calendar.MONTH, month); // 月
        // getActualMaximum gives the length of the target month, for example 29 for February in a
        // leap year.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 2. 获取本月第一天是星期几.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 placeholder cells come
        // before the first day; a month starting on Wednesday (4) gets 3.
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        LogUtils.e("本月有" + days + "天");
        LogUtils.e(month + "月的第一天 是星期几 : " + week);

        int weekCount = week;

        mDayList.clear();

        // Gregorian Calendar 周日  ：1  周一 ：2    周二 ：3   周三 ：4    周四 ：5  周五 ：6  周六 ：7
        // 我的日历            周日  ：0  周一 ：1    周二 ：2   周三 ：3    周四 ：4  周五 ：5  周六 ：6
        for(int i = 1; i < weekCount; i ++){
            Day day1 = new Day();

            if (month == 0) { // 注意月份从 0 ~11
                // 是否是1月， 数据设置上年的12月， 年要减一，月-1
                day1.setYear(year -1);
                day1.setMonth(12 - 1);
                day1.setCurrMonth(month); // 当前月份
                day1.setDay(-1); // 占位
            } else {
                // 非1月， 取连前一月
                day1.setYear(year);
                day1.setCurrMonth(month); // 当前月份
                day1.setMonth(month - 1);
                day1.setDay(-1); // 占位
            }
            mDayList.add(day1);
        }

        for(int i = 1;  i <= days; i ++){
            Day day1 = new Day();
            day1.setYear(year);
            day1.setMonth(month);
            day1.setCurrMonth(month); // 当前月份
            day1.setDay(i);

            // Only the cell matching today's year, zero-based month and day is flagged, so other
            // months have no today cell.
            if (year == todayYear && month == todayMonth && i == todayDay ) {
                day1.setToday(true);
            }

            mDayList.add(day1);
        }

        // 刷新
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        LogUtils.e("year >> " + year + " month >> " + month);
        // The API receives the one-based month as text, so month index 4 is sent as "5".
        getRebateDays(year + "", month + 1 + "");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only when a detach has emptied the list and setDate has stored a valid year and
        // month before.
        if(CollectionUtil.isEmpty(mDayList)){
            if(year > 0 && month >= 0){
                setDate(year, month);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing here makes the next attach rebuild the grid, which recomputes today's flag.
        if(mDayList != null){
            mDayList.clear();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 佣金记录日期
     *
     * @param year
     * @param moth
     */
    public void getRebateDays(String year, String moth) {
        Map<String, Object> map = new HashMap<>();
        map.put("year", year);
        map.put("month", moth);

        AccountTransformer.getRebateDays(map, ProfitDate.class)
                .subscribe(new SimpleObserver<BaseEntity<ProfitDate>>() {
                    @Override
                    public void onNext(BaseEntity<ProfitDate> result) {
                        // mDataList is refilled with the returned date strings, and the whole list
                        // is then handed to the adapter and redrawn.
                        mDataList.clear();
                        List<ProfitDate> profitDates = result.getDataList();
                        if (!CollectionUtil.isEmpty(profitDates)) {
                            for (int i=0;i<profitDates.size();i++){
                                ProfitDate profitDate=profitDates.get(i);
                                mDataList.add(profitDate.getDate());
                            }
                        }
                        mAdapter.setProfitList(mDataList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        // On failure the only action is a toast, so the adapter keeps the marks it
                        // already had.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}

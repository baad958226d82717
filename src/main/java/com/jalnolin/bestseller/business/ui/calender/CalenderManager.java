/*
 * Captures the current year, zero-based month and day of month in a lazily created process-wide
 * singleton, and returns them as separate numbers or as a padded date string. The values are read
 * only once, when the instance is first built, so they stay fixed afterwards even if the date
 * rolls over.
 */
package com.jalnolin.bestseller.business.ui.calender;

import com.jalnolin.bestseller.utils.LogUtils;

import java.util.Calendar;

public class CalenderManager {

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile CalenderManager mInstance;

    private int mCurrYear;
    private int mCurrMonth;
    private int mCurrDay;

    private CalenderManager(){
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH) ; // 注意下标要加1
        mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtils.e("year : " + mCurrYear + "\n" +
                " month : " + mCurrMonth + "\n" +
                "day : " + mCurrDay);
    }

    public static CalenderManager getInstance() {
        if (mInstance == null) {
            synchronized (CalenderManager.class) {
                if (mInstance == null) {
                    mInstance = new CalenderManager();
                }
            }
        }
        return mInstance;
    }

    public int getCurrYear() {
        return mCurrYear;
    }

    public int getCurrMonth() {
        return mCurrMonth;
    }

    public int getCurrDay() {
        return mCurrDay;
    }

    public String getCurrDate() {
        // Adds one to the stored zero-based month before padding, so month index 0 and day 5 print
        // as -01-05 after the year.
        return String.format("%d-%02d-%02d", mCurrYear, mCurrMonth + 1, mCurrDay);
    }
}

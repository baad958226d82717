/*
 * Formats a Day as a zero-padded year-month-day string, adding one to the Day's zero-based month,
 * and turns a zero-based month index into its one-based text.
 */
package com.jalnolin.bestseller.business.ui.calender;

public class CalendarUtil {
    public static String getDate(Day day){
        String year = day.getYear() + "";
        String month = day.getMonth() + 1 < 10 ? "0" + (day.getMonth() + 1) : (day.getMonth() + 1) + "";
        String day1 = day.getDay() < 10 ? "0" + day.getDay() : day.getDay() + "";

        return year + "-" + month + "-" + day1;
    }

    public static String getMonth(int i) {
        return i + 1 + "";
    }
}

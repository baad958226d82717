package com.jalnolin.bestseller.business.ui.calender;

/**
 * One cell of a month grid. month and currMonth are 0-based; day is -1 for a blank leading cell.
 */
public class Day {
    private int year;
    private int month;
    private int currMonth;
    private int day;
    private boolean today;
    private boolean mark;
    private boolean checked;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setCurrMonth(int currMonth) {
        this.currMonth = currMonth;
    }

    /**
     * False for the padding cells, which belong to the month before the one shown.
     */
    public boolean isCurrMonth() {
        return month == currMonth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The date as yyyy-MM-dd, the form the profit dates use.
     */
    public String getData() {
        return CalendarUtil.getDate(this);
    }
}

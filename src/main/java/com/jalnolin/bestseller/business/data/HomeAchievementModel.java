/*
 * Holds an int day count, a level name and four double amounts, and parcels them in one fixed
 * order. Its toString lists every field.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的成就
 */
public class HomeAchievementModel implements Parcelable {

    private int days;
    private String levelName;
    private double maxRebate;
    private double ratio;
    private double received;
    private double total;

    /**
     * The order is the int, the String, then maxRebate, ratio, received and total as doubles, the
     * same as writeToParcel. The four doubles share one type, so a swap among them would go
     * unnoticed and move values between fields.
     */
    protected HomeAchievementModel(Parcel in) {
        days = in.readInt();
        levelName = in.readString();
        maxRebate = in.readDouble();
        ratio = in.readDouble();
        received = in.readDouble();
        total = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(days);
        dest.writeString(levelName);
        dest.writeDouble(maxRebate);
        dest.writeDouble(ratio);
        dest.writeDouble(received);
        dest.writeDouble(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR calls the protected constructor, the only one declared, and newArray returns an
     * array of nulls.
     */
    public static final Creator<HomeAchievementModel> CREATOR = new Creator<HomeAchievementModel>() {
        @Override
        public HomeAchievementModel createFromParcel(Parcel in) {
            return new HomeAchievementModel(in);
        }

        @Override
        public HomeAchievementModel[] newArray(int size) {
            return new HomeAchievementModel[size];
        }
    };

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public double getMaxRebate() {
        return maxRebate;
    }

    public void setMaxRebate(double maxRebate) {
        this.maxRebate = maxRebate;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getReceived() {
        return received;
    }

    public void setReceived(double received) {
        this.received = received;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Prints each field with its name and wraps levelName in single quotes, so a null levelName
     * prints as 'null'. For days 3, levelName A and all doubles 0, the result begins
     * HomeAchievementModel{days=3, levelName='A', maxRebate=0.0.
     */
    @Override
    public String toString() {
        return "HomeAchievementModel{" +
                "days=" + days +
                ", levelName='" + levelName + '\'' +
                ", maxRebate=" + maxRebate +
                ", ratio=" + ratio +
                ", received=" + received +
                ", total=" + total +
                '}';
    }
}

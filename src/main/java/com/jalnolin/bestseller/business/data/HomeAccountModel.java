/*
 * Holds account amounts, a level name and a list of named values, and parcels them, with the
 * nested ListBean entries going through their own CREATOR. Five amounts are doubles and yesterday
 * is a float, so the Parcel calls use readFloat and writeFloat for that one field and the double
 * calls for the rest.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的账户
 */
public class HomeAccountModel implements Parcelable {

    private String levelName;
    private double month;
    private double sortSum;
    private double preReceive;
    private double received;
    private double total;
    /**
     * yesterday is a float while the other amounts are doubles, so a value such as 0.1 is kept
     * only to float precision.
     */
    private float yesterday;
    /**
     * Each ListBean pairs a double value with a name. The list stays null until it is set or read
     * back from a Parcel that held a non-null list.
     */
    private List<ListBean> list;

    /**
     * Reads in the order writeToParcel writes: levelName, five doubles from month to total, the
     * float yesterday, then the list. Reading yesterday with readDouble would misread it and every
     * field after it.
     */
    protected HomeAccountModel(Parcel in) {
        levelName = in.readString();
        month = in.readDouble();
        sortSum = in.readDouble();
        preReceive = in.readDouble();
        received = in.readDouble();
        total = in.readDouble();
        yesterday = in.readFloat();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(levelName);
        dest.writeDouble(month);
        dest.writeDouble(sortSum);
        dest.writeDouble(preReceive);
        dest.writeDouble(received);
        dest.writeDouble(total);
        dest.writeFloat(yesterday);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeAccountModel> CREATOR = new Creator<HomeAccountModel>() {
        @Override
        public HomeAccountModel createFromParcel(Parcel in) {
            return new HomeAccountModel(in);
        }

        @Override
        public HomeAccountModel[] newArray(int size) {
            return new HomeAccountModel[size];
        }
    };

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public double getMonth() {
        return month;
    }

    public void setMonth(double month) {
        this.month = month;
    }

    public double getSortSum() {
        return sortSum;
    }

    public void setSortSum(double sortSum) {
        this.sortSum = sortSum;
    }

    public double getPreReceive() {
        return preReceive;
    }

    public void setPreReceive(double preReceive) {
        this.preReceive = preReceive;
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

    public float getYesterday() {
        return yesterday;
    }

    public void setYesterday(float yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is a static nested Parcelable, so it can be built without an outer
     * HomeAccountModel. Its Parcel order is data, then name.
     */
    public static class ListBean implements Parcelable {

        private double data;
        private String name;

        /**
         * Reads data as a double, then name as a string, mirroring writeToParcel below. A swap
         * would turn the bytes of one field into garbage for the other.
         */
        protected ListBean(Parcel in) {
            data = in.readDouble();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(data);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * HomeAccountModel's constructor passes this CREATOR to createTypedArrayList, so each list
         * element is rebuilt here, one after another, from the same Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public double getData() {
            return data;
        }

        public void setData(double data) {
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

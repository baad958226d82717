/*
 * Holds one record, made of a creation time string, an int growth value and a task description,
 * and parcels the three in a fixed order.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成长值记录
 */
public class GrowthRecord implements Parcelable {

    private String gmtCreate;
    private int growth;
    private String taskDesc;

    /**
     * Reads a string, an int and a string, matching writeToParcel. Changing the order or a type on
     * one side misaligns the fields that follow.
     */
    protected GrowthRecord(Parcel in) {
        gmtCreate = in.readString();
        growth = in.readInt();
        taskDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gmtCreate);
        dest.writeInt(growth);
        dest.writeString(taskDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds records through the protected constructor, the only one declared.
     * GrowthRecordModel passes it to createTypedArrayList to read its rows.
     */
    public static final Creator<GrowthRecord> CREATOR = new Creator<GrowthRecord>() {
        @Override
        public GrowthRecord createFromParcel(Parcel in) {
            return new GrowthRecord(in);
        }

        @Override
        public GrowthRecord[] newArray(int size) {
            return new GrowthRecord[size];
        }
    };

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }
}

/*
 * Holds one profit record (id, gmtCreate, name, product name and a double rebate) and implements
 * Parcelable so it can be passed in an Android Bundle or Intent.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收益记录
 */
public class ProfitRow implements Parcelable {

    private String id;
    private String gmtCreate;
    private String name;
    private String proName;
    private double rebate;

    public ProfitRow() {
    }

    /**
     * Reads four strings then one double in exactly the order writeToParcel writes them;
     * reordering either side without the other would put values in the wrong fields or misread the
     * double.
     */
    protected ProfitRow(Parcel in) {
        id = in.readString();
        gmtCreate = in.readString();
        name = in.readString();
        proName = in.readString();
        rebate = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(gmtCreate);
        dest.writeString(name);
        dest.writeString(proName);
        dest.writeDouble(rebate);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs special marshalling.
        return 0;
    }

    public static final Creator<ProfitRow> CREATOR = new Creator<ProfitRow>() {
        @Override
        public ProfitRow createFromParcel(Parcel in) {
            return new ProfitRow(in);
        }

        @Override
        public ProfitRow[] newArray(int size) {
            return new ProfitRow[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getName() {
        return name;
    }

    public String getProName() {
        return proName;
    }

    public double getRebate() {
        return rebate;
    }
}

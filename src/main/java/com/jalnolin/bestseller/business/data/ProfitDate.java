/*
 * Wraps a single date string as a Parcelable, built from a Parcel through CREATOR and written back
 * with writeToParcel.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfitDate implements Parcelable {
    private String date;

    /**
     * Reads the one string field, so a date written as null comes back as null rather than an
     * empty string.
     */
    protected ProfitDate(Parcel in) {
        date = in.readString();
    }

    public static final Creator<ProfitDate> CREATOR = new Creator<ProfitDate>() {
        @Override
        public ProfitDate createFromParcel(Parcel in) {
            return new ProfitDate(in);
        }

        @Override
        public ProfitDate[] newArray(int size) {
            return new ProfitDate[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
    }
}

/*
 * Wraps one page of Trade rows together with a total count and a page number, and passes them
 * through a Parcel. The rows list is written and read with Trade.CREATOR, so each Trade is
 * flattened by its own writeToParcel inside this model's parcel.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradePageModel implements Parcelable{

    private int total;
    private int page;
    private List<Trade> rows;

    protected TradePageModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        // Rebuilds the list through Trade.CREATOR, and it must come after the two ints because
        // writeToParcel writes total and page first.
        rows = in.createTypedArrayList(Trade.CREATOR);
    }

    public static final Creator<TradePageModel> CREATOR = new Creator<TradePageModel>() {
        @Override
        public TradePageModel createFromParcel(Parcel in) {
            return new TradePageModel(in);
        }

        @Override
        public TradePageModel[] newArray(int size) {
            return new TradePageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(page);
        dest.writeTypedList(rows);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this model.
     */
    public List<Trade> getRows() {
        return rows;
    }

    public void setRows(List<Trade> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "TradePageModel{" +
                "total=" + total +
                ", page=" + page +
                ", rows=" + rows +
                '}';
    }
}

/*
 * Holds one page of GrowthRecord rows together with a total and a page number. It parcels all
 * three, nesting the rows through GrowthRecord.CREATOR.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 成长值记录
 */
public class GrowthRecordModel implements Parcelable {

    private int total;
    private int page;
    private List<GrowthRecord> rows;

    /**
     * total and page are read as ints before the rows. Each row is rebuilt by GrowthRecord's own
     * constructor, and a null rows list written by writeTypedList comes back null.
     */
    protected GrowthRecordModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        rows = in.createTypedArrayList(GrowthRecord.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(page);
        dest.writeTypedList(rows);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GrowthRecordModel> CREATOR = new Creator<GrowthRecordModel>() {
        @Override
        public GrowthRecordModel createFromParcel(Parcel in) {
            return new GrowthRecordModel(in);
        }

        @Override
        public GrowthRecordModel[] newArray(int size) {
            return new GrowthRecordModel[size];
        }
    };

    /**
     * total and page are stored as given. Nothing here checks them against the size of rows.
     */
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

    public List<GrowthRecord> getRows() {
        return rows;
    }

    public void setRows(List<GrowthRecord> rows) {
        this.rows = rows;
    }
}

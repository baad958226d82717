/*
 * Carries one page of cash records with a total count and a page number. The Parcel order is
 * total, page, rows in both directions. Each row is rebuilt through CashRecord.CREATOR, so the row
 * layout is whatever CashRecord writes.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CashRecordModel implements Parcelable {
    public static final Creator<CashRecordModel> CREATOR = new Creator<CashRecordModel>() {
        @Override
        public CashRecordModel createFromParcel(Parcel in) {
            return new CashRecordModel(in);
        }

        @Override
        public CashRecordModel[] newArray(int size) {
            return new CashRecordModel[size];
        }
    };
    private int total;
    private int page;
    private List<CashRecord> rows;

    protected CashRecordModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        // A null rows list survives as null. Because each element is read by CashRecord's own
        // Parcel constructor, that class's read and write order must stay consistent on its own.
        rows = in.createTypedArrayList(CashRecord.CREATOR);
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

    public List<CashRecord> getRows() {
        return rows;
    }

    public void setRows(List<CashRecord> rows) {
        this.rows = rows;
    }
}

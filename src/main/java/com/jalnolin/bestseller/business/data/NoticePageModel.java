/*
 * Holds one page of notice results: a total count, a page number and a list of NoticeItem rows. It
 * is Parcelable. The rows list is flattened item by item with each NoticeItem's own writeToParcel
 * and rebuilt with NoticeItem.CREATOR, so the two classes' Parcel formats are chained together.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NoticePageModel implements Parcelable {
    private int total;
    private int page;
    private List<NoticeItem> rows;

    /**
     * The two ints must be read before the list, matching writeToParcel.
     */
    protected NoticePageModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        // If the list was written as null, writeTypedList records a count of -1 and this call
        // returns null rather than an empty list. Callers of getRows must therefore allow null.
        rows = in.createTypedArrayList(NoticeItem.CREATOR);
    }

    public static final Creator<NoticePageModel> CREATOR = new Creator<NoticePageModel>() {
        @Override
        public NoticePageModel createFromParcel(Parcel in) {
            return new NoticePageModel(in);
        }

        @Override
        public NoticePageModel[] newArray(int size) {
            return new NoticePageModel[size];
        }
    };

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

    public List<NoticeItem> getRows() {
        return rows;
    }

    public void setRows(List<NoticeItem> rows) {
        this.rows = rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each row is written through NoticeItem.writeToParcel, so a change to NoticeItem's field
        // order changes this page's Parcel layout as well.
        dest.writeInt(total);
        dest.writeInt(page);
        dest.writeTypedList(rows);
    }

    @Override
    public String toString() {
        return "NoticePageModel{" +
                "total=" + total +
                ", page=" + page +
                ", rows=" + rows +
                '}';
    }
}

/*
 * Holds one page of NotifyMsg rows together with a total count and a page number, as a Parcelable.
 * The layout matches NoticePageModel: two ints followed by a typed list whose items are rebuilt
 * through NotifyMsg.CREATOR.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotifyMsgModel implements Parcelable {
    private int total;
    private int page;
    private List<NotifyMsg> rows;

    /**
     * The read order total, page, rows must mirror writeToParcel. A list written as null comes
     * back as null.
     */
    protected NotifyMsgModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        rows = in.createTypedArrayList(NotifyMsg.CREATOR);
    }

    public static final Creator<NotifyMsgModel> CREATOR = new Creator<NotifyMsgModel>() {
        @Override
        public NotifyMsgModel createFromParcel(Parcel in) {
            return new NotifyMsgModel(in);
        }

        @Override
        public NotifyMsgModel[] newArray(int size) {
            return new NotifyMsgModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rows are written with writeTypedList, so each NotifyMsg is flattened by its own
        // writeToParcel in list order.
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

    public List<NotifyMsg> getRows() {
        return rows;
    }

    public void setRows(List<NotifyMsg> rows) {
        this.rows = rows;
    }
}

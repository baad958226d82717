/*
 * Carries one page of card records: the total count, the page number and the CardRecord rows.
 * writeToParcel emits total, page and then rows. The protected constructor reads the same three
 * values in that order, using CardRecord.CREATOR to rebuild each row.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardRecordModel implements Parcelable {

    public static final Creator<CardRecordModel> CREATOR = new Creator<CardRecordModel>() {
        @Override
        public CardRecordModel createFromParcel(Parcel in) {
            return new CardRecordModel(in);
        }

        @Override
        public CardRecordModel[] newArray(int size) {
            return new CardRecordModel[size];
        }
    };
    private int total;
    private int page;
    private List<CardRecord> rows;

    protected CardRecordModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        // A rows list written as null comes back as null, while an empty list comes back as an
        // empty ArrayList.
        rows = in.createTypedArrayList(CardRecord.CREATOR);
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

    public List<CardRecord> getRows() {
        return rows;
    }

    public void setRows(List<CardRecord> rows) {
        this.rows = rows;
    }
}

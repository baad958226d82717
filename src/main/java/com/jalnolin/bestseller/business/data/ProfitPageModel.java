/*
 * Holds one page of profit rows (a total, a page number and a list of ProfitRow) as a Parcelable.
 * The rows travel through the parcel using ProfitRow's own CREATOR and writeToParcel.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProfitPageModel implements Parcelable {
    private int total;
    private int page;
    private List<ProfitRow> rows;


    protected ProfitPageModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        // createTypedArrayList reads the count that writeTypedList wrote and rebuilds each row
        // with ProfitRow.CREATOR. A null list is written as -1 and read back as null, so rows may
        // be null after unparcelling.
        rows = in.createTypedArrayList(ProfitRow.CREATOR);
    }

    public static final Creator<ProfitPageModel> CREATOR = new Creator<ProfitPageModel>() {
        @Override
        public ProfitPageModel createFromParcel(Parcel in) {
            return new ProfitPageModel(in);
        }

        @Override
        public ProfitPageModel[] newArray(int size) {
            return new ProfitPageModel[size];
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

    public List<ProfitRow> getRows() {
        return rows;
    }

    public void setRows(List<ProfitRow> rows) {
        this.rows = rows;
    }

    /**
     * rows is printed with List.toString, which calls each ProfitRow's own toString.
     */
    @Override
    public String toString() {
        return "ProfitPageModel{" +
                "total=" + total +
                ", page=" + page +
                ", rows=" + rows +
                '}';
    }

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
}

/*
 * Carries one page of address results: a total count, the page number and the AddressModel rows on
 * that page. It crosses Android component or process boundaries as a Parcel. writeToParcel emits
 * total, page and rows in that order, and the protected constructor reads them back in the same
 * order.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressPageModel implements Parcelable {

    /**
     * Rebuilds each instance by delegating to the Parcel constructor; newArray only allocates an
     * array whose slots are null.
     */
    public static final Creator<AddressPageModel> CREATOR = new Creator<AddressPageModel>() {
        @Override
        public AddressPageModel createFromParcel(Parcel in) {
            return new AddressPageModel(in);
        }

        @Override
        public AddressPageModel[] newArray(int size) {
            return new AddressPageModel[size];
        }
    };
    private int total;
    private int page;
    private List<AddressModel> rows;

    protected AddressPageModel(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        rows = in.createTypedArrayList(AddressModel.CREATOR);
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

    public List<AddressModel> getRows() {
        return rows;
    }

    public void setRows(List<AddressModel> rows) {
        this.rows = rows;
    }
}

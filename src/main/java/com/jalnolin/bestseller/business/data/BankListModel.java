/*
 * Wraps a list of BankModel entries for Parcel transport; writeToParcel and the constructor move
 * the list as a single typed list.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankListModel implements Parcelable {

    public static final Creator<BankListModel> CREATOR = new Creator<BankListModel>() {
        @Override
        public BankListModel createFromParcel(Parcel in) {
            return new BankListModel(in);
        }

        @Override
        public BankListModel[] newArray(int size) {
            return new BankListModel[size];
        }
    };
    private List<BankModel> list;

    protected BankListModel(Parcel in) {
        // A list written as null is read back as null rather than as an empty list, so callers of
        // getList must handle both cases.
        list = in.createTypedArrayList(BankModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<BankModel> getList() {
        return list;
    }

    public void setList(List<BankModel> list) {
        this.list = list;
    }
}

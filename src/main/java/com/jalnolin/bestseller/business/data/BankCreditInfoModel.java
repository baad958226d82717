/*
 * Wraps a single CreditInfo so it can be passed as a Parcel; that one nested object is its only
 * state.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCreditInfoModel implements Parcelable {

    public static final Creator<BankCreditInfoModel> CREATOR = new Creator<BankCreditInfoModel>() {
        @Override
        public BankCreditInfoModel createFromParcel(Parcel in) {
            return new BankCreditInfoModel(in);
        }

        @Override
        public BankCreditInfoModel[] newArray(int size) {
            return new BankCreditInfoModel[size];
        }
    };
    private CreditInfo info;

    protected BankCreditInfoModel(Parcel in) {
        // Uses CreditInfo's class loader so the class name that writeParcelable stored can be
        // resolved; an info that was null when written comes back as null.
        info = in.readParcelable(CreditInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CreditInfo getInfo() {
        return info;
    }

    public void setInfo(CreditInfo info) {
        this.info = info;
    }
}

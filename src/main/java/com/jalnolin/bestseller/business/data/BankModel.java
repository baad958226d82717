/*
 * Carries a bank's id, name and logo between screens as a Parcelable, written and read in one
 * fixed order.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分兑换银行
 */
public class BankModel implements Parcelable {

    private int id;
    private String name;
    private String logo;

    public BankModel() {
    }

    protected BankModel(Parcel in) {
        // The order must match writeToParcel: the int id first, then name, then logo.
        id = in.readInt();
        name = in.readString();
        logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankModel> CREATOR = new Creator<BankModel>() {
        @Override
        public BankModel createFromParcel(Parcel in) {
            return new BankModel(in);
        }

        @Override
        public BankModel[] newArray(int size) {
            return new BankModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}

/*
 * Holds a service fee as a float and a fee type as an int, parcelled as float then int.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CashFee implements Parcelable {
    public static final Creator<CashFee> CREATOR = new Creator<CashFee>() {
        @Override
        public CashFee createFromParcel(Parcel in) {
            return new CashFee(in);
        }

        @Override
        public CashFee[] newArray(int size) {
            return new CashFee[size];
        }
    };

    public float getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    private float serviceFee;
    private int feeType;

    /**
     * Reads must follow writeToParcel's order. Reading the int first would not fail, since both
     * values occupy four bytes, but it would mix up the fee and the type.
     */
    protected CashFee(Parcel in) {
        serviceFee = in.readFloat();
        feeType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(serviceFee);
        dest.writeInt(feeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Wraps a single order id string so it can be passed between Android components as a Parcelable.
 * The one string is written and read back through CREATOR.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberOrderModel implements Parcelable {
    private String orderId;

    /**
     * There is a single readString here, matching the single writeString in writeToParcel. Adding
     * a field means adding it to both in the same position.
     */
    protected MemberOrderModel(Parcel in) {
        orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberOrderModel> CREATOR = new Creator<MemberOrderModel>() {
        @Override
        public MemberOrderModel createFromParcel(Parcel in) {
            return new MemberOrderModel(in);
        }

        @Override
        public MemberOrderModel[] newArray(int size) {
            return new MemberOrderModel[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

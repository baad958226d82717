/*
 * Represents one card record as two strings, a creation time and a shop name, parcelled in the
 * order gmtCreate then shopName.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CardRecord implements Parcelable {
    /**
     * Builds each record through the protected Parcel constructor; newArray returns an array of
     * nulls.
     */
    public static final Creator<CardRecord> CREATOR = new Creator<CardRecord>() {
        @Override
        public CardRecord createFromParcel(Parcel in) {
            return new CardRecord(in);
        }

        @Override
        public CardRecord[] newArray(int size) {
            return new CardRecord[size];
        }
    };

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    private String gmtCreate;
    private String shopName;

    /**
     * As the only declared constructor it removes the implicit no-argument one, so code outside
     * this package and its subclasses obtains instances through CREATOR.
     */
    protected CardRecord(Parcel in) {
        gmtCreate = in.readString();
        shopName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gmtCreate);
        dest.writeString(shopName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a shipping address between screens as a Parcelable. The fields are written in one fixed
 * order and read back in that same order. isDefault is held as an int flag and exposed as a
 * boolean.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class AddressModel implements Parcelable {

    private String id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String detailedAddress;
    private int isDefault;

    public AddressModel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; adding or moving a field means changing
     * both methods together.
     */
    protected AddressModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        detailedAddress = in.readString();
        // The default flag travels as its raw int, not as a boolean.
        isDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(detailedAddress);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    /**
     * isDefault 为 1 时是默认地址
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    /**
     * Takes the raw flag, so setDefault(1) marks the address as default and any other value clears
     * it.
     */
    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }
}

/*
 * Holds one gift entry and passes it between Android components through a Parcel. The Parcel
 * constructor and writeToParcel handle the seven fields in the same order and with matching types,
 * and CREATOR rebuilds instances from a Parcel. Besides the getters and setters, getPrice builds a
 * display string from denomination, and isRealGood tests the type code.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 礼包详情
 */
public class GiftModel implements Parcelable {

    private String id;
    private int type;
    private int subNum;
    private String imageUrl;
    private String subTypeTitle;
    private float denomination;
    private boolean selected;

    /**
     * Joins the fixed label with Float.toString of denomination, so 12.5f gives the label followed
     * by 12.5, and 20f gives 20.0. No rounding or currency formatting is applied.
     */
    public String getPrice() {
        return "市场价：" + denomination;
    }


    /**
     * True only when type is exactly 3. Any other code, including the default 0, gives false.
     */
    public boolean isRealGood() {
        return type == 3;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so reordering or retyping a
     * field on one side only misaligns every field after it. selected comes back from a single
     * byte, and any nonzero value reads as true.
     */
    protected GiftModel(Parcel in) {
        id = in.readString();
        type = in.readInt();
        subNum = in.readInt();
        imageUrl = in.readString();
        subTypeTitle = in.readString();
        denomination = in.readFloat();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeInt(subNum);
        dest.writeString(imageUrl);
        dest.writeString(subTypeTitle);
        dest.writeFloat(denomination);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static final field named CREATOR. createFromParcel calls the
     * protected constructor, which is the only one declared, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<GiftModel> CREATOR = new Creator<GiftModel>() {
        @Override
        public GiftModel createFromParcel(Parcel in) {
            return new GiftModel(in);
        }

        @Override
        public GiftModel[] newArray(int size) {
            return new GiftModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSubTypeTitle() {
        return subTypeTitle;
    }

    public void setSubTypeTitle(String subTypeTitle) {
        this.subTypeTitle = subTypeTitle;
    }

    public float getDenomination() {
        return denomination;
    }

    public void setDenomination(float denomination) {
        this.denomination = denomination;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "GiftModel{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", subNum=" + subNum +
                ", imageUrl='" + imageUrl + '\'' +
                ", subTypeTitle='" + subTypeTitle + '\'' +
                ", denomination=" + denomination +
                ", selected=" + selected +
                '}';
    }
}

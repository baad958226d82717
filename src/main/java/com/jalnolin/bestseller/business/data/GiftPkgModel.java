/*
 * Groups a list of GiftModel entries with a payment description, an id and a boolean flag, and
 * parcels them field by field in one fixed order.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 礼包
 */
public class GiftPkgModel implements Parcelable {

    private String payDesc;
    private String id;
    private boolean isEntity;
    private List<GiftModel> list;

    /**
     * The list is rebuilt with GiftModel.CREATOR, so each element goes through GiftModel's own
     * Parcel constructor. A null list written by writeTypedList reads back as null, not as an
     * empty list.
     */
    protected GiftPkgModel(Parcel in) {
        payDesc = in.readString();
        id = in.readString();
        isEntity = in.readByte() != 0;
        list = in.createTypedArrayList(GiftModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payDesc);
        dest.writeString(id);
        dest.writeByte((byte) (isEntity ? 1 : 0));
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftPkgModel> CREATOR = new Creator<GiftPkgModel>() {
        @Override
        public GiftPkgModel createFromParcel(Parcel in) {
            return new GiftPkgModel(in);
        }

        @Override
        public GiftPkgModel[] newArray(int size) {
            return new GiftPkgModel[size];
        }
    };

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEntity() {
        return isEntity;
    }

    /**
     * The getter is isEntity and the setter is setEntity, while the field keeps its own name. The
     * boolean travels in the Parcel as one byte, 1 or 0.
     */
    public void setEntity(boolean entity) {
        isEntity = entity;
    }

    public List<GiftModel> getList() {
        return list;
    }

    public void setList(List<GiftModel> list) {
        this.list = list;
    }
}

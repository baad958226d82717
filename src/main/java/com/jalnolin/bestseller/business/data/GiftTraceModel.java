/*
 * Holds ten string fields for one trace record and parcels them. The Parcel constructor and
 * writeToParcel must walk the fields in the same order, address first and subTypeTitle last. Every
 * field is a String, so every read and write is readString or writeString, and null values survive
 * the round trip.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 礼包跟踪信息
 */
public class GiftTraceModel implements Parcelable {

    private String address;
    private String batchNum;
    private String gmtCreate;
    private String imageUrl;
    private String logisticsStatus;
    private String memo;
    private String mobile;
    private String payTitle;
    private String receiver;
    private String subTypeTitle;

    /**
     * All ten reads are readString, so a swapped pair of lines would not fail at run time. It
     * would quietly put one field's value into the other, so keep this list in step with
     * writeToParcel.
     */
    protected GiftTraceModel(Parcel in) {
        address = in.readString();
        batchNum = in.readString();
        gmtCreate = in.readString();
        imageUrl = in.readString();
        logisticsStatus = in.readString();
        memo = in.readString();
        mobile = in.readString();
        payTitle = in.readString();
        receiver = in.readString();
        subTypeTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(batchNum);
        dest.writeString(gmtCreate);
        dest.writeString(imageUrl);
        dest.writeString(logisticsStatus);
        dest.writeString(memo);
        dest.writeString(mobile);
        dest.writeString(payTitle);
        dest.writeString(receiver);
        dest.writeString(subTypeTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR calls the protected constructor, the only one declared. newArray returns an array of
     * the given size whose slots are all null.
     */
    public static final Creator<GiftTraceModel> CREATOR = new Creator<GiftTraceModel>() {
        @Override
        public GiftTraceModel createFromParcel(Parcel in) {
            return new GiftTraceModel(in);
        }

        @Override
        public GiftTraceModel[] newArray(int size) {
            return new GiftTraceModel[size];
        }
    };

    /**
     * The getters and setters below read and store the fields as given, with no checks.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getSubTypeTitle() {
        return subTypeTitle;
    }

    public void setSubTypeTitle(String subTypeTitle) {
        this.subTypeTitle = subTypeTitle;
    }
}

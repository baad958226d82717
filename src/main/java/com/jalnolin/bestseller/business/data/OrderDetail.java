/*
 * Holds the ten text fields of one order record and lets Android move it between components as a
 * Parcelable. Each field is written to a Parcel and read back by position in the same fixed order.
 * CREATOR is the entry point Android uses to rebuild an instance from that Parcel.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetail implements Parcelable {
    private String orderNo;//订单号
    private String mobile;//手机号
    private String gmtCreate;//创建时间
    private String name;
    private String levelName;//档次
    /**
     * Money-like values such as the coefficient, rebate and fee are kept as Strings, so nothing
     * here parses, rounds or checks them.
     */
    private String coefficient;//系数
    private String rebate;//折扣
    private String proName;
    private String proMoney;//费用
    private String proDetail;

    /**
     * Parcel strings carry no keys, so this order must match writeToParcel exactly. Reordering or
     * adding a field on only one side shifts every later value into the wrong field. It is reached
     * through CREATOR.createFromParcel.
     */
    protected OrderDetail(Parcel in) {
        orderNo = in.readString();
        mobile = in.readString();
        gmtCreate = in.readString();
        name = in.readString();
        levelName = in.readString();
        coefficient = in.readString();
        rebate = in.readString();
        proName = in.readString();
        proMoney = in.readString();
        proDetail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them back, starting
        // with orderNo and ending with proDetail.
        dest.writeString(orderNo);
        dest.writeString(mobile);
        dest.writeString(gmtCreate);
        dest.writeString(name);
        dest.writeString(levelName);
        dest.writeString(coefficient);
        dest.writeString(rebate);
        dest.writeString(proName);
        dest.writeString(proMoney);
        dest.writeString(proDetail);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors or other special
        // contents.
        return 0;
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. Android looks it up to
     * rebuild OrderDetail objects and arrays.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Android fills
            // when unparcelling arrays.
            return new OrderDetail[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProMoney() {
        return proMoney;
    }

    public void setProMoney(String proMoney) {
        this.proMoney = proMoney;
    }

    public String getProDetail() {
        return proDetail;
    }

    public void setProDetail(String proDetail) {
        this.proDetail = proDetail;
    }
}

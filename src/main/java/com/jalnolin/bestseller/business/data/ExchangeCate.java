/*
 * Represents one category entry with fifteen fields, nine strings and six ints, and has no
 * behaviour beyond the Parcel round trip, getters and setters. The fields are read and written in
 * exactly their declaration order, so the declaration list doubles as the Parcel layout. price,
 * days and limits are kept as strings, and the class applies no formatting or checks to them.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeCate implements Parcelable {

    /**
     * CreditInfo rebuilds its cat_list through this CREATOR, so any change to this layout also
     * changes what CreditInfo reads back.
     */
    public static final Creator<ExchangeCate> CREATOR = new Creator<ExchangeCate>() {
        @Override
        public ExchangeCate createFromParcel(Parcel in) {
            return new ExchangeCate(in);
        }

        @Override
        public ExchangeCate[] newArray(int size) {
            return new ExchangeCate[size];
        }
    };
    private String note_remarks;
    /**
     * is_ewm, unit, is_thumb, id, sign_type and is_tuijian are ints, so they read as 0 until a
     * setter or the Parcel constructor assigns them.
     */
    private int is_ewm;
    private String coupon_remarks;
    private String pic;
    private String adv;
    private int unit;
    private String price;
    private String name;
    private String days;
    private int is_thumb;
    private int id;
    private int sign_type;
    private String limits;
    private int is_tuijian;
    private String thumbs;

    /**
     * Reads mirror writeToParcel one for one. Swapping two neighbouring ints such as id and
     * sign_type would not fail and would silently trade their values. Moving a string into an int
     * slot shifts every later read and corrupts all fields from that point on.
     */
    protected ExchangeCate(Parcel in) {
        note_remarks = in.readString();
        is_ewm = in.readInt();
        coupon_remarks = in.readString();
        pic = in.readString();
        adv = in.readString();
        unit = in.readInt();
        price = in.readString();
        name = in.readString();
        days = in.readString();
        is_thumb = in.readInt();
        id = in.readInt();
        sign_type = in.readInt();
        limits = in.readString();
        is_tuijian = in.readInt();
        thumbs = in.readString();
    }

    /**
     * Each null string is written as a null marker and read back as null, so an absent text field
     * survives the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(note_remarks);
        dest.writeInt(is_ewm);
        dest.writeString(coupon_remarks);
        dest.writeString(pic);
        dest.writeString(adv);
        dest.writeInt(unit);
        dest.writeString(price);
        dest.writeString(name);
        dest.writeString(days);
        dest.writeInt(is_thumb);
        dest.writeInt(id);
        dest.writeInt(sign_type);
        dest.writeString(limits);
        dest.writeInt(is_tuijian);
        dest.writeString(thumbs);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getNote_remarks() {
        return note_remarks;
    }

    public void setNote_remarks(String note_remarks) {
        this.note_remarks = note_remarks;
    }

    public int getIs_ewm() {
        return is_ewm;
    }

    public void setIs_ewm(int is_ewm) {
        this.is_ewm = is_ewm;
    }

    public String getCoupon_remarks() {
        return coupon_remarks;
    }

    public void setCoupon_remarks(String coupon_remarks) {
        this.coupon_remarks = coupon_remarks;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAdv() {
        return adv;
    }

    public void setAdv(String adv) {
        this.adv = adv;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getIs_thumb() {
        return is_thumb;
    }

    public void setIs_thumb(int is_thumb) {
        this.is_thumb = is_thumb;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }

    public String getLimits() {
        return limits;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public int getIs_tuijian() {
        return is_tuijian;
    }

    public void setIs_tuijian(int is_tuijian) {
        this.is_tuijian = is_tuijian;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }
}

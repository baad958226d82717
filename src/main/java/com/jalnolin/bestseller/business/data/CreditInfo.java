/*
 * Holds a credit entry (id, name, logo and a chaxun string) together with a list of ExchangeCate
 * categories, and parcels all five fields, including the nested list. The list is written with
 * writeTypedList, so each ExchangeCate writes its fields inline without a class name, and reading
 * relies on ExchangeCate.CREATOR.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CreditInfo implements Parcelable {

    public static final Creator<CreditInfo> CREATOR = new Creator<CreditInfo>() {
        @Override
        public CreditInfo createFromParcel(Parcel in) {
            return new CreditInfo(in);
        }

        @Override
        public CreditInfo[] newArray(int size) {
            return new CreditInfo[size];
        }
    };
    private String chaxun;
    private String name;
    private String logo;
    private int id;
    private List<ExchangeCate> cat_list;

    /**
     * The order is three strings, an int, then the list. An int read where a string was written
     * would misalign every later value, including the whole category list.
     */
    protected CreditInfo(Parcel in) {
        chaxun = in.readString();
        name = in.readString();
        logo = in.readString();
        id = in.readInt();
        cat_list = in.createTypedArrayList(ExchangeCate.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chaxun);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(id);
        dest.writeTypedList(cat_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChaxun() {
        return chaxun;
    }

    public void setChaxun(String chaxun) {
        this.chaxun = chaxun;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ExchangeCate> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<ExchangeCate> cat_list) {
        this.cat_list = cat_list;
    }
}

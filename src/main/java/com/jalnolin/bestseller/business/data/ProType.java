/*
 * Holds one type entry: two descriptive strings, an id, an image string, an int image resource and
 * a CarType enum value. It implements Parcelable for passing between Android components. It can be
 * built empty and filled through setters, or rebuilt from a Parcel through CREATOR.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnolin.bestseller.enmus.CarType;

public class ProType implements Parcelable {

    private String typeDesc;
    private String id;
    private String image;
    private int imageRes;
    private CarType carType;
    private String typeIntr;

    /**
     * Public no-argument constructor, so unlike a class with only a parcel constructor, this one
     * can be created directly and then filled through its setters.
     */
    public ProType() {
    }

    /**
     * Reads typeDesc, id, image and imageRes in the same order writeToParcel writes them, so the
     * two methods must be kept in step whenever a field is added or moved.
     */
    protected ProType(Parcel in) {
        typeDesc = in.readString();
        id = in.readString();
        image = in.readString();
        imageRes = in.readInt();
    }


    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public CarType getCarType() {
        return carType;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public String getTypeIntr() {
        return typeIntr;
    }

    public void setTypeIntr(String typeIntr) {
        this.typeIntr = typeIntr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeDesc);
        dest.writeString(id);
        dest.writeString(image);
        dest.writeInt(imageRes);
    }

    public static final Creator<ProType> CREATOR = new Creator<ProType>() {
        @Override
        public ProType createFromParcel(Parcel in) {
            return new ProType(in);
        }

        @Override
        public ProType[] newArray(int size) {
            return new ProType[size];
        }
    };
}

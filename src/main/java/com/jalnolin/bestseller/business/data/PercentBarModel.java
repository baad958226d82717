/*
 * Carries one bar entry (an int color, a double data value and a name) and implements Android's
 * Parcelable so it can travel inside a Bundle or Intent. The only constructor reads from a Parcel,
 * so code outside this package and its subclasses makes instances through CREATOR.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PercentBarModel implements Parcelable {


    private int color;
    private double data;
    private String name;

    /**
     * Reads int, double, then string, which is the exact order writeToParcel writes them. Changing
     * one side alone shifts every later read into the wrong field.
     */
    protected PercentBarModel(Parcel in) {
        color = in.readInt();
        data = in.readDouble();
        name = in.readString();
    }

    public static final Creator<PercentBarModel> CREATOR = new Creator<PercentBarModel>() {
        @Override
        public PercentBarModel createFromParcel(Parcel in) {
            return new PercentBarModel(in);
        }

        @Override
        public PercentBarModel[] newArray(int size) {
            return new PercentBarModel[size];
        }
    };

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PercentBarModel{" +
                "color=" + color +
                ", data=" + data +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeDouble(data);
        dest.writeString(name);
    }
}

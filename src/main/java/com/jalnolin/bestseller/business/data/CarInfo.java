/*
 * Carries a car listing between screens as a Parcelable: ids, names, image path, and down and
 * monthly payments. The fields are written and read in one fixed order.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车库首页车型
 */
public class CarInfo implements Parcelable {

    private String carId;
    private String carSeriesName;
    private String carTypeName;
    private String imgPath;
    private float downPayment;
    private float monthlyPayment;

    public CarInfo() {
    }

    /**
     * Reads follow writeToParcel's order: four strings, then the two payment floats.
     */
    protected CarInfo(Parcel in) {
        carId = in.readString();
        carSeriesName = in.readString();
        carTypeName = in.readString();
        imgPath = in.readString();
        // Payments are floats, so a value such as 0.1 is stored only approximately.
        downPayment = in.readFloat();
        monthlyPayment = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeString(carSeriesName);
        dest.writeString(carTypeName);
        dest.writeString(imgPath);
        dest.writeFloat(downPayment);
        dest.writeFloat(monthlyPayment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel in) {
            return new CarInfo(in);
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };

    public String getCarId() {
        return carId;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public float getDownPayment() {
        return downPayment;
    }

    public float getMonthlyPayment() {
        return monthlyPayment;
    }
}

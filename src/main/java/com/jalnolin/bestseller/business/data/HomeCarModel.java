/*
 * Holds a list of sectors, each with a description, two banner strings and a list of CarInfo
 * items, and parcels the whole tree. HomeCarModel writes its sector list, and each
 * CarSectorObjBean writes its own strings and then its item list through CarInfo. Reading walks
 * the same tree in the same order, so at every level the constructor must mirror writeToParcel.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * carSectorObj item
 */
public class HomeCarModel implements Parcelable {

    private List<CarSectorObjBean> carSectorObj;

    /**
     * This single list is the whole Parcel payload. A null list written by writeTypedList reads
     * back as null.
     */
    protected HomeCarModel(Parcel in) {
        carSectorObj = in.createTypedArrayList(CarSectorObjBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(carSectorObj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeCarModel> CREATOR = new Creator<HomeCarModel>() {
        @Override
        public HomeCarModel createFromParcel(Parcel in) {
            return new HomeCarModel(in);
        }

        @Override
        public HomeCarModel[] newArray(int size) {
            return new HomeCarModel[size];
        }
    };

    public List<CarSectorObjBean> getCarSectorObj() {
        return carSectorObj;
    }

    public void setCarSectorObj(List<CarSectorObjBean> carSectorObj) {
        this.carSectorObj = carSectorObj;
    }

    /**
     * Static nested, so sectors are built without an outer HomeCarModel. HomeCarModel reads them
     * through this class's CREATOR.
     */
    public static class CarSectorObjBean implements Parcelable {

        private String sectorDesc;
        private String bannerImg;
        private String bannerUrl;
        private List<CarInfo> itemsList;

        /**
         * The three strings come first and the item list last, the same order writeToParcel uses.
         * itemsList elements are rebuilt by CarInfo.CREATOR, so CarInfo's own read and write order
         * has to match as well.
         */
        protected CarSectorObjBean(Parcel in) {
            sectorDesc = in.readString();
            bannerImg = in.readString();
            bannerUrl = in.readString();
            itemsList = in.createTypedArrayList(CarInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sectorDesc);
            dest.writeString(bannerImg);
            dest.writeString(bannerUrl);
            dest.writeTypedList(itemsList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CarSectorObjBean> CREATOR = new Creator<CarSectorObjBean>() {
            @Override
            public CarSectorObjBean createFromParcel(Parcel in) {
                return new CarSectorObjBean(in);
            }

            @Override
            public CarSectorObjBean[] newArray(int size) {
                return new CarSectorObjBean[size];
            }
        };

        public String getSectorDesc() {
            return sectorDesc;
        }

        public void setSectorDesc(String sectorDesc) {
            this.sectorDesc = sectorDesc;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes show up in this
         * sector.
         */
        public List<CarInfo> getItemsList() {
            return itemsList;
        }

        public void setItemsList(List<CarInfo> itemsList) {
            this.itemsList = itemsList;
        }
    }
}

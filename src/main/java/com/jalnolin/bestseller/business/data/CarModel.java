/*
 * Holds a car shown in an activity: ids, names, cover and prices. carModel and guidancePrice are
 * read only, while the other fields have setters.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 活动车型
 */
public class CarModel {

    private String carId;
    private String carBrand;
    private String carModel;
    private String carConfig;
    private String carCover;
    /**
     * The guide price is kept as text, unlike the two payment fields, which are floats.
     */
    private String guidancePrice;
    private float downPaymentMoney;
    /**
     * A float, so sums of these values may show small rounding errors.
     */
    private float monthlyPaymentMoney;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarConfig() {
        return carConfig;
    }

    public void setCarConfig(String carConfig) {
        this.carConfig = carConfig;
    }

    public String getCarCover() {
        return carCover;
    }

    public void setCarCover(String carCover) {
        this.carCover = carCover;
    }

    public String getGuidancePrice() {
        return guidancePrice;
    }

    public float getDownPaymentMoney() {
        return downPaymentMoney;
    }

    public void setDownPaymentMoney(float downPaymentMoney) {
        this.downPaymentMoney = downPaymentMoney;
    }

    public float getMonthlyPaymentMoney() {
        return monthlyPaymentMoney;
    }

    public void setMonthlyPaymentMoney(float monthlyPaymentMoney) {
        this.monthlyPaymentMoney = monthlyPaymentMoney;
    }
}

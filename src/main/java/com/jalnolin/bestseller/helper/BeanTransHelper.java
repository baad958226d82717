/*
 * Converts a CarInfo into the CarModel used for display by copying its id, names, image path and
 * payment amounts.
 */
package com.jalnolin.bestseller.helper;

import com.jalnolin.bestseller.business.data.CarInfo;
import com.jalnolin.bestseller.business.data.CarModel;

public class BeanTransHelper {

    /**
     * Returns null for a null input. Otherwise it returns a new CarModel whose brand comes from
     * the series name and whose config comes from the type name.
     */
    public static CarModel toCarModel(CarInfo carInfo) {
        CarModel carModel = null;
        if (carInfo != null) {
            carModel = new CarModel();
            carModel.setCarId(carInfo.getCarId());
            carModel.setCarBrand(carInfo.getCarSeriesName());
            carModel.setCarConfig(carInfo.getCarTypeName());
            carModel.setCarCover(carInfo.getImgPath());
            carModel.setDownPaymentMoney(carInfo.getDownPayment());
            carModel.setMonthlyPaymentMoney(carInfo.getMonthlyPayment());
        }
        return carModel;
    }

}

/*
 * Labels each region row of the one-choice list with the CityModel's name.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import com.jalnolin.bestseller.business.data.CityModel;

/**
 * One-choice list of region names.
 */
public class CityAdapter extends ChoiceAdapter<CityModel> {

    @Override
    protected String name(CityModel item) {
        return item.getName();
    }
}

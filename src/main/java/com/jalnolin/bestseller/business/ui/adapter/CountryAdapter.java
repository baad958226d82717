package com.jalnolin.bestseller.business.ui.adapter;

/**
 * Province list: the same one-choice rows as the city list.
 */
public class CountryAdapter extends CityAdapter {
}

/*
 * A bottom dialog where the user picks a country on one pager page and then a city on a second
 * page. The country page's callback records the country name, switches to the city page and asks
 * the city page to load cities for that name. The city page's callbacks record the city name and
 * code. On confirm, the four values go to the caller's CallBack only when both names are
 * non-empty, and the dialog closes either way. bindView must create the fragments in initIndicator
 * before addLisenter registers their callbacks.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.fragment.CityFragment;
import com.jalnolin.bestseller.business.ui.fragment.CountryFragment;
import com.jalnolin.bestseller.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCountryDialog extends BaseBottomDialog {
    private static final String TAG = "ChooseCountryDialog";
    private TextView tvCountry, tvCity, tvConfirm;
    private View view1, view2;
    private ViewPager customPager;
    /**
     * Default layout, returned by getLayoutRes when the base class inflates the dialog.
     */
    private int mLayoutRes = R.layout.pop_choose_country;
    /**
     * Order sets the pages: index 0 is the country page and index 1 is the city page. The adapter
     * keeps this same list instance.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CountryFragment countryFragment;
    private CityFragment cityFragment;
    /**
     * These four fields hold the current selection, filled in by the fragment callbacks and read
     * on confirm.
     */
    private String countryName;
    private String countryCode;
    private String cityName;
    private String cityCode;
    /**
     * Receives the final selection when confirm is pressed with both names set.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }



    @Override
    protected void bindView(View v) {
        tvCountry = (TextView) v.findViewById(R.id.tv_country);
        tvCity = (TextView) v.findViewById(R.id.tv_city);
        view1 = v.findViewById(R.id.view_1);
        view2 = v.findViewById(R.id.view_2);
        customPager = (ViewPager) v.findViewById(R.id.custom_pager);
        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
        // The city tab starts disabled and has no click listener, so the city page is reached only
        // through a country choice.
        tvCity.setEnabled(false);
        initIndicator();
        addLisenter();
    }

    /**
     * Reuses the fragments if they already exist and rebuilds the list, so it holds exactly these
     * two pages.
     */
    private void initIndicator() {
        if (countryFragment == null){
            countryFragment = new CountryFragment();
        }
        if (cityFragment == null){
            cityFragment = new CityFragment();
        }
        // Clearing first keeps repeated calls from adding duplicate pages.
        fragmentList.clear();
        fragmentList.add(countryFragment);
        fragmentList.add(cityFragment);
        customPager.setCurrentItem(0);
        tvCountry.setSelected(true);
        // A limit of 2 keeps both pages alive, so the city fragment exists to receive getData
        // while the country page is showing.
        customPager.setOffscreenPageLimit(2);
        customPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
    }

    /**
     * Must run after initIndicator; otherwise the fragment null checks below skip registering the
     * callbacks.
     */
    private void addLisenter() {
        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to page 0 and hides the city tab and its indicator view2, reversing what
                // chooseCountry shows.
                tvCountry.setSelected(true);
                customPager.setCurrentItem(0);
                view1.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only names are checked, not codes. dismiss runs regardless, so an incomplete
                // choice closes without a result.
                if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(cityName)) {
                    callBack.chooseResult(countryName, countryCode, cityName, cityCode);
                }
                dismiss();
            }
        });

        if (countryFragment != null) {
            countryFragment.setCallBack(new CountryFragment.CallBack() {
                @Override
                public void chooseCountry(String provinceName) {
                    LogUtils.aTag("PROVINCE", provinceName);
                    view2.setVisibility(View.VISIBLE);
                    tvCity.setVisibility(View.VISIBLE);
                    tvCountry.setSelected(false);
                    view1.setVisibility(View.GONE);
                    // Moves to the city page after a country is picked.
                    customPager.setCurrentItem(1);
                    if (cityFragment != null) {
                        cityFragment.getData(provinceName);
                    }
                    // Compares against the previous country before it is overwritten. For example,
                    // choosing A then city X, then choosing B, clears X. Choosing A again keeps X.
                    if (!TextUtils.equals(provinceName, countryName)) {
                        cityName = null;
                        cityCode = null;
                    }
                    countryName = provinceName;
                }

                @Override
                public void chooseCountryId(String provinceCode) {
                    LogUtils.aTag("PROVINCE", provinceCode);
                    countryCode = provinceCode;
                }
            });
        }

        if (cityFragment != null) {
            cityFragment.setCallBack(new CityFragment.CallBack() {
                @Override
                public void chooseCityName(String cityName) {
                    // The outer-class qualifier is needed because the parameter shadows the field.
                    ChooseCountryDialog.this.cityName = cityName;
                }

                @Override
                public void chooseCityId(String cityId) {
                    ChooseCountryDialog.this.cityCode = cityId;
                }
            });
        }


    }



    public interface CallBack {
        void chooseResult(String countryName, String countryCode, String cityName, String cityCode);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }


        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list so the pager shows no pages.
            return list != null ? list.size() : 0;
        }


    }

}

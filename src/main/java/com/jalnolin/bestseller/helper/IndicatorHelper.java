/*
 * Builds the underline indicators and tab title views for the app's tab bars. Two factories give
 * LinePagerIndicator underlines of fixed size and color. The other factories each create one title
 * view for the tab at a given index, taking its text from the tab list and setting its colors. The
 * product title view inflates a custom layout, loads an icon with Glide and scales that icon as
 * the tab is entered or left.
 */
package com.jalnolin.bestseller.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.ui.calender.Month;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.SizeUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class IndicatorHelper {

    @NonNull
    public static LinePagerIndicator getLinePagerIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(SizeUtils.dp2px(2));
        indicator.setLineWidth(SizeUtils.dp2px(25));
        indicator.setRoundRadius(SizeUtils.dp2px(3));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(context.getResources().getColor(R.color.c_FF6D09));

        return indicator;
    }

    @NonNull
    public static LinePagerIndicator getLinePagerIndicatorForReward(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setLineWidth(SizeUtils.dp2px(45));
        indicator.setRoundRadius(SizeUtils.dp2px(3));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(context.getResources().getColor(R.color.c_FA6432));

        return indicator;
    }

    /**
     * Returns null when the context is null or the tab list is empty. index is not range-checked,
     * so it must lie within tabs. The title shows the Month's value at 16sp.
     */
    public static SimplePagerTitleView initMinePagerTitleView(Context context, List<Month> tabs, final int index) {
        if (null == context || CollectionUtil.isEmpty(tabs)) {
            return null;
        }

        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(tabs.get(index).getValue());
        titleView.setTextSize(16);
        titleView.setNormalColor(context.getResources().getColor(R.color.c_323C46));
        titleView.setSelectedColor(context.getResources().getColor(R.color.c_FA6432));

        return titleView;
    }

    /**
     * Returns null for a null context or empty tabs. Otherwise each call inflates
     * item_product_title into a new CommonPagerTitleView and binds the ProType at position. A null
     * item leaves the layout's own text and no icon, and the icon is loaded only when the image
     * URL is non-empty.
     */
    public static CommonPagerTitleView initProductPagerTitleView(Context activity, List<ProType> tabs, final int position) {
        if (null == activity || CollectionUtil.isEmpty(tabs)) {
            return null;
        }

        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(activity);

        // load custom layout
        LayoutInflater.from(activity).inflate(R.layout.item_product_title, commonPagerTitleView, true);

        final AppCompatImageView ivIcon = commonPagerTitleView.findViewById(R.id.iv_icon);
        final AppCompatTextView tvTitle = commonPagerTitleView.findViewById(R.id.tv_title);
        ProType pagerItem = tabs.get(position);
        if (null != pagerItem) {
            tvTitle.setText(pagerItem.getTypeDesc());
            if (false == StringUtils.isEmpty(pagerItem.getImage())) {
                Glide.with(activity).load(pagerItem.getImage()).into(ivIcon);
            }
        }

        // The listener captures tvTitle and ivIcon, so each title view changes only its own
        // children.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                tvTitle.setTextColor(activity.getResources().getColor(R.color.C_3C3C3C));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvTitle.setTextColor(activity.getResources().getColor(R.color.c_323C46));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // Shrinks the icon linearly from 1.1 to 0.9 as the tab is left; for example,
                // leavePercent 0.5 gives 1.1 - 0.2 * 0.5 = 1.0.
                ivIcon.setScaleX(1.1f + (0.9f - 1.1f) * leavePercent);
                ivIcon.setScaleY(1.1f + (0.9f - 1.1f) * leavePercent);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // The mirror of onLeave: grows the icon from 0.9 to 1.1 on entry, so enterPercent
                // 0.25 gives 0.95.
                ivIcon.setScaleX(0.9f + (1.1f - 0.9f) * enterPercent);
                ivIcon.setScaleY(0.9f + (1.1f - 0.9f) * enterPercent);
            }
        });

        return commonPagerTitleView;
    }

    /**
     * Shows 15sp text. The normal and selected colors are both c_323C46, so the text color does
     * not change when the tab is selected.
     */
    public static SimplePagerTitleView initRewardCenterTitleView(Context context, List<String> tabs, final int index) {
        if (null == context || CollectionUtil.isEmpty(tabs)) {
            return null;
        }

        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(tabs.get(index));
        titleView.setTextSize(15);
        titleView.setNormalColor(context.getResources().getColor(R.color.c_323C46));
        titleView.setSelectedColor(context.getResources().getColor(R.color.c_323C46));

        return titleView;
    }

    /**
     * Shows 15sp white text that turns c_FA9632 when selected, and returns null for a null context
     * or empty tabs.
     */
    public static SimplePagerTitleView initChooseCountryTitleView(Context context, List<String> tabs, final int index) {
        if (null == context || CollectionUtil.isEmpty(tabs)) {
            return null;
        }

        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(tabs.get(index));
        titleView.setTextSize(15);
        titleView.setNormalColor(context.getResources().getColor(R.color.white));
        titleView.setSelectedColor(context.getResources().getColor(R.color.c_FA9632));

        return titleView;
    }
}

/*
 * Shows an account's achievement summary: a level line, a monthly total, per-category money
 * amounts and a circular bar split into colored segments. setData walks the model's list and
 * matches each entry's name against six category labels. For each match it writes the amount into
 * that category's text view and builds one Segment. The collected segments go through
 * setPercentData, which keeps them in the segments field and hands them to the circle bar.
 * onAttachedToWindow replays the stored list, so the bar is refreshed each time the view is
 * attached.
 */
package com.jalnolin.bestseller.business.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.HomeAccountModel;
import com.jalnolin.bestseller.business.ui.widgets.common.CirclePercentBar;
import com.jalnolin.bestseller.business.ui.widgets.common.Segment;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AchievementLayout extends FrameLayout {
    private Context mContext;
    private CirclePercentBar mCircleBar;
    private AppCompatTextView tvLevel;
    private AppCompatTextView tvMonthValue;
    private AppCompatTextView tvCarValue;
    private AppCompatTextView tvFinanceValue;
    private AppCompatTextView tvLiveValue;
    private AppCompatTextView tvXYK;
    private AppCompatTextView tvXFJR;
    private AppCompatTextView tvBMFW;

    /**
     * Last list handed to the circle bar. init sets it to an empty list, so it is non-null after
     * construction unless setPercentData is later given null.
     */
    private List<Segment> segments;

    public AchievementLayout(@NonNull Context context) {
        this(context, null);
    }

    public AchievementLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AchievementLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Binds all child views once from the constructor, then gives the bar an empty segment list as
     * its default before any data arrives.
     */
    private void init() {
        // Inflates into this FrameLayout with attachToRoot true, so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.view_achievement, this, true);
        mCircleBar = findViewById(R.id.circle_bar);
        tvLevel = findViewById(R.id.tv_level);
        tvMonthValue = findViewById(R.id.tv_month_value);
        tvCarValue = findViewById(R.id.tv_car_value);
        tvFinanceValue = findViewById(R.id.tv_finance_value);
        tvLiveValue = findViewById(R.id.tv_life_value);
        tvXYK = findViewById(R.id.tv_credit_card_value);
        tvXFJR = findViewById(R.id.tv_xfjr_value);
        tvBMFW = findViewById(R.id.tv_bmfw_value);

        //暂时为空数组,设置默认值
        setPercentData(new ArrayList<>());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the stored segments on each attach, so the bar shows the latest data even if
        // it was set while the view was detached.
        if (segments != null) {
            setPercentData(segments);
        }
    }

    public void setPercentData(List<Segment> segments) {
        this.segments = segments;
        // The list is stored even when the bar is missing, so a later onAttachedToWindow can still
        // apply it.
        if (mCircleBar != null) {
            mCircleBar.setPercentData(segments);
        }
    }


    /**
     * Returns without change for a null model. getList() must not return null, since its size is
     * read directly. Entries whose names match none of the labels are skipped and produce no
     * segment.
     */
    public void setData(HomeAccountModel accoutData) {
        if (accoutData == null) return;
        tvLevel.setText(String.format("当前等级级别：%s", accoutData.getLevelName()));
        UIHelper.setMoneyTextWithYuan(tvMonthValue, accoutData.getSortSum());

        List<HomeAccountModel.ListBean> list = accoutData.getList();
        List<Segment> segments = new ArrayList<>();
        // Segments are appended in the order of the model's list, not in the order of the branches
        // below.
        for (int i = 0; i < list.size(); i++) {
            HomeAccountModel.ListBean bean = list.get(i);
            if (bean == null) {
                continue;
            }

            // Only the first branch needs the whole name to equal its label, ignoring case; the
            // others match a substring. The first matching branch wins, so a name containing two
            // labels is counted once, under the earlier branch.
            String name = bean.getName();
            //汽车分期
            if (StringUtils.equalsIgnoreCase(name, "汽车分期")) {
                Segment segment = new Segment();
                segment.setColor(Color.parseColor("#3C81FD"));
                // The raw amount becomes the segment's percent with no scaling here; for example,
                // amounts 300 and 100 give segments of 300 and 100.
                segment.setPercent((float) bean.getData());
                segments.add(segment);
                if (tvCarValue != null) {
                    UIHelper.setMoneyTextWithYuan(tvCarValue, bean.getData());
                }
            } else if (StringUtils.contains(name, "活动车型")) {
                Segment segment = new Segment();
                segment.setColor(Color.parseColor("#FF5A72"));
                segment.setPercent((float) bean.getData());
                segments.add(segment);
                // This branch fills tvFinanceValue and the next one fills tvLiveValue, so which
                // view a label feeds follows the code, not the field name.
                if (tvFinanceValue != null) {
                    UIHelper.setMoneyTextWithYuan(tvFinanceValue, bean.getData());
                }

            } else if (StringUtils.contains(name, "汽车保险")) {
                //汽车保险
                Segment segment = new Segment();
                segment.setColor(Color.parseColor("#FE8924"));
                segment.setPercent((float) bean.getData());
                segments.add(segment);
                if (tvLiveValue != null) {
                    UIHelper.setMoneyTextWithYuan(tvLiveValue, bean.getData());
                }

            } else if (StringUtils.contains(name, "信用卡")) {
                Segment segment = new Segment();
                segment.setColor(Color.parseColor("#06AF44"));
                segment.setPercent((float) bean.getData());
                segments.add(segment);
                if (tvXYK != null) {
                    UIHelper.setMoneyTextWithYuan(tvXYK, bean.getData());
                }

            } else if (StringUtils.contains(name, "消费金融")) {
                //消费金融
                Segment segment = new Segment();
                segment.setColor(Color.parseColor("#4527B3"));
                segment.setPercent((float) bean.getData());
                segments.add(segment);
                if (tvXFJR != null) {
                    UIHelper.setMoneyTextWithYuan(tvXFJR, bean.getData());
                }

            } else if (StringUtils.contains(name, "便民服务")) {
                //便民服务
                Segment segment = new Segment();
                segment.setColor(Color.parseColor("#630531"));
                segment.setPercent((float) bean.getData());
                segments.add(segment);
                if (tvBMFW != null) {
                    UIHelper.setMoneyTextWithYuan(tvBMFW, bean.getData());
                }
            }
        }

        // When nothing matched, the bar keeps its previous segments instead of being cleared. Text
        // views of categories absent from this model likewise keep their old amounts.
        if (!CollectionUtil.isEmpty(segments)) {
            setPercentData(segments);
        }
    }
}

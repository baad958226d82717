/*
 * Shows achievement amounts for three categories as arc bars, with a day/month/year tab strip
 * above them. A tab click marks its label selected, shows only its indicator view, stores the
 * period in mCurrType and reports it through OnChartTypeListener. The caller then supplies data
 * for that period through setDatas. setDatas looks up each category by its label in the model's
 * map, writes the amount as money text and configures the matching ArcPercentBar with the model
 * total as its maximum.
 */
package com.jalnolin.bestseller.business.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.ArcChatModel;
import com.jalnolin.bestseller.business.data.PercentBarModel;
import com.jalnolin.bestseller.business.ui.widgets.common.ArcPercentBar;
import com.jalnolin.bestseller.enmus.AchieveType;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.utils.CollectionUtil;

import java.util.HashMap;

public class ArcChartLayout extends FrameLayout {

    private Context mContext;

    private AppCompatTextView tvDay;
    private AppCompatTextView tvMonth;
    private AppCompatTextView tvYear;

    private View viewDay;
    private View viewMonth;
    private View viewYear;

    private ArcPercentBar apbCar;
    private ArcPercentBar apbFinance;
    private ArcPercentBar apbPeople;

    private AppCompatTextView tvCarService;
    private AppCompatTextView tvFinanceService;
    private AppCompatTextView tvPeopleService;


    private int mSeclectColor = Color.parseColor("#FA9632");
    private int mNormalColor = Color.parseColor("#323C46");
    /**
     * Starts at DAY to match init, which marks the day tab selected and shows its indicator.
     */
    private AchieveType mCurrType = AchieveType.DAY;
    private OnChartTypeListener onChartTypeListener;

    public ArcChartLayout(@NonNull Context context) {
        this(context, null);
    }

    public ArcChartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcChartLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_chart_achievement, this, true);
        tvDay = findViewById(R.id.tv_day);
        tvMonth = findViewById(R.id.tv_month);
        tvYear = findViewById(R.id.tv_year);
        viewDay = findViewById(R.id.view_day);
        viewMonth = findViewById(R.id.view_month);
        viewYear = findViewById(R.id.view_year);
        // Only the day tab is set up here; the month and year indicators start in whatever state
        // the layout gives them.
        tvDay.setSelected(true);
        viewDay.setVisibility(View.VISIBLE);

        apbCar = findViewById(R.id.apb_car);
        apbFinance = findViewById(R.id.apb_finance);
        apbPeople = findViewById(R.id.apb_people);

        tvCarService=findViewById(R.id.tv_car_service);
        tvFinanceService=findViewById(R.id.tv_finance_service);
        tvPeopleService=findViewById(R.id.tv_people_service);
        addListener();
    }

    private void addListener() {
        // The three click handlers differ only in which tab they turn on. Each one sets all three
        // labels and indicators, so exactly one tab is active afterwards. The listener fires on
        // every click, including a tap on the tab that is already selected.
        tvDay.setOnClickListener(v->{
            tvDay.setSelected(true);
            viewDay.setVisibility(View.VISIBLE);
            tvMonth.setSelected(false);
            viewMonth.setVisibility(View.GONE);
            tvYear.setSelected(false);
            viewYear.setVisibility(View.GONE);
            mCurrType = AchieveType.DAY ;
            if(onChartTypeListener!=null){
                onChartTypeListener.onChartTypeChange(mCurrType);
            }
        });
        tvMonth.setOnClickListener(v->{
            tvDay.setSelected(false);
            viewDay.setVisibility(View.GONE);
            tvMonth.setSelected(true);
            viewMonth.setVisibility(View.VISIBLE);
            tvYear.setSelected(false);
            viewYear.setVisibility(View.GONE);
            mCurrType = AchieveType.MONTH;
            if(onChartTypeListener!=null){
                onChartTypeListener.onChartTypeChange(mCurrType);
            }
        });
        tvYear.setOnClickListener(v->{
            tvDay.setSelected(false);
            viewDay.setVisibility(View.GONE);
            tvMonth.setSelected(false);
            viewMonth.setVisibility(View.GONE);
            tvYear.setSelected(true);
            viewYear.setVisibility(View.VISIBLE);
            mCurrType = AchieveType.YEAR ;
            if(onChartTypeListener!=null){
                onChartTypeListener.onChartTypeChange(mCurrType);
            }
        });
    }

    /**
     * Sets the period without touching the tab visuals or calling the listener, so the highlighted
     * tab can differ from mCurrType. Returns this so calls can be chained.
     */
    public ArcChartLayout type(AchieveType type){
        mCurrType=type;
        return this;
    }

    public void setOnChartTypeListener(OnChartTypeListener listener){
        onChartTypeListener=listener;
    }

    /**
     * Receives the newly chosen period after each tab click. Only one listener is held, and
     * setting another replaces it.
     */
    public interface OnChartTypeListener{
        void onChartTypeChange(AchieveType type);
    }

    /**
     * area must not be null, since getTotal is called first. A null or empty map returns before
     * any view changes. A category missing from the map leaves its text and bar as they were.
     */
    public void setDatas(ArcChatModel area) {
        // One total is shared by all three bars; for example, a total of 1000 with car 250 and
        // finance 500 gives each bar its own amount against the same max of 1000.
        double max = area.getTotal();
        HashMap<String, PercentBarModel> datas = area.getMap();
        if(CollectionUtil.isEmpty(datas)){
            return;
        }
        PercentBarModel carData = datas.get("汽车分期");
        if(carData != null){
            UIHelper.setMoneyTextWithYuan(tvCarService, carData.getData());
            // percent receives the raw amount cast to float rather than a computed ratio, paired
            // with the shared max.
            apbCar.desc("汽车分期")
                    .max(max)
                    .percent((float) carData.getData())
                    .suffix("%")
                    .update();
        }

        PercentBarModel financeData = datas.get("消费金融");
        if(financeData != null){
            UIHelper.setMoneyTextWithYuan(tvFinanceService, financeData.getData());
            apbFinance.desc("消费金融")
                    .max(max)
                    .percent((float) financeData.getData())
                    .suffix("%")
                    .update();
        }

        PercentBarModel peopleData = datas.get("便民服务");
        if(peopleData != null){
            UIHelper.setMoneyTextWithYuan(tvPeopleService, peopleData.getData());
            apbPeople.desc("便民服务")
                    .max(max)
                    .percent((float) peopleData.getData())
                    .suffix("%")
                    .update();
        }
    }


}

/*
 * Full-screen filter screen for the order list. The user picks at most one product type from a
 * three-column grid loaded from the server, and can pick a start and end date with a bottom dialog
 * picker. Nothing is returned through setResult: a reset posts type "1" with empty strings, and a
 * confirm posts type "2" with the product id and dates, both on the "MyOrderFilter" LiveEventBus
 * channel, and then the screen finishes. The chosen product type is kept in map and proId, which
 * OrderFilterAdapter's item callback updates.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.adapter.OrderFilterAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFilterActivity extends AppCompatActivity implements OrderFilterAdapter.OnClickListener {
    @BindView(R.id.orderFilter_RV)
    RecyclerView orderFilterRV;
    /**
     * Null until getData delivers a non-empty list, so the adapter's item callback can only fire
     * after that.
     */
    private OrderFilterAdapter adapter;
    @BindView(R.id.orderFilter_etStartTime)
    TextView orderFilterTvStartTime;
    @BindView(R.id.orderFilter_etEndTime)
    TextView orderFilterTvEndTime;
    @BindView(R.id.orderFilter_btnRest)
    Button orderFilterBtnRest;
    @BindView(R.id.orderFilter_btnTrue)
    Button orderFilterBtnTrue;
    @BindView(R.id.orderFilter_llLeft)
    LinearLayout orderFilterLlLeft;
    private TimePickerView pvTime;
    private String proId;
    /**
     * Grid position to product type id. It holds at most one entry because every put follows a
     * clear.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * These stay null unless confirm finds non-empty text in the matching field, so an unset date
     * is posted as null.
     */
    private String startTime;
    private String EndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_order_filter);
        // Bound after setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        initRecyclerView();
        // The layout manager is already set, so the grid can display as soon as the asynchronous
        // list arrives.
        getData();

    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        orderFilterRV.setLayoutManager(gridLayoutManager);
    }

    private void initAdapter(List<ProType> list) {
        // The adapter reports clicks to this activity through OnItemClickListener.
        adapter = new OrderFilterAdapter(this, list, "");
        adapter.setOnClickListener(this);
        orderFilterRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.orderFilter_etStartTime, R.id.orderFilter_etEndTime, R.id.orderFilter_btnRest, R.id.orderFilter_btnTrue,
            R.id.orderFilter_llLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderFilter_etStartTime:
                //开始日期选择
                initTimePicker(orderFilterTvStartTime);
                break;
            case R.id.orderFilter_etEndTime:
                //结束日期选择
                initTimePicker(orderFilterTvEndTime);
                break;
            case R.id.orderFilter_btnRest:
                //重置
                LiveEventBus.get("MyOrderFilter")
                        .post(new LiveEventBusData("1", "", "", ""));
                finish();
                break;
            case R.id.orderFilter_btnTrue:
                //确认
                if (!TextUtils.isEmpty(orderFilterTvStartTime.getText().toString())) {
                    startTime = orderFilterTvStartTime.getText().toString();
                }
                if (!TextUtils.isEmpty(orderFilterTvEndTime.getText().toString())) {
                    EndTime = orderFilterTvEndTime.getText().toString();
                }
                LiveEventBus.get("MyOrderFilter")
                        .post(new LiveEventBusData("2", proId, startTime, EndTime));
                finish();
                break;
            case R.id.orderFilter_llLeft:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void OnItemClickListener(int position, String proTypeId) {
        // Toggles the selection. With nothing selected, tapping position 2 gives map {2: id} and
        // proId id. Tapping 2 again empties map and nulls proId. Tapping 4 instead clears 2,
        // stores 4, and proId becomes id4.
        if (map.containsKey(position)) {
            map.remove(position);
            proId = null;
        } else {
            map.clear();
            map.put(position, proTypeId);
            proId = proTypeId;
        }
        // The adapter redraws checked states from the map, which is empty when nothing is
        // selected.
        adapter.setCheckView(map);
    }

    /**
     * 获取产品列表
     */
    private void getData() {
        // A null or empty list skips initAdapter, so the grid stays empty and no type can be
        // chosen.
        OtherTransformer.getPorTypeList(ProType.class).subscribe(new SimpleObserver<BaseEntity<ProType>>() {

            @Override
            public void onNext(BaseEntity<ProType> proDTypeEntity) {
                List<ProType> proDTypeList = proDTypeEntity.getDataList();
                if (proDTypeList != null && proDTypeList.size() > 0) {
                    initAdapter(proDTypeList);
                }
            }

            @Override
            public void onHandleError(ApiException exception) {
            }
        });
    }

    /**
     * 选择时间的处理
     */
    private void initTimePicker(final TextView tvDate) {
        // A new picker is built on every tap, and tvDate decides which field receives the chosen
        // date.
        pvTime = new TimePickerBuilder(MyOrderFilterActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Year, month and day with zero padding, for example four-digit year, then
                // two-digit month and day separated by hyphens.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String format = formatter.format(date);
                if (!TextUtils.isEmpty(format)) {
                    tvDate.setText(format);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true) // 是否开启文字渐变色
                .build();

        Dialog mDialog = pvTime.getDialog();

        // With isDialog(true) the picker has a dialog, but the code still checks for null before
        // changing the layout.
        if (mDialog != null) {

            // Fills the dialog container and anchors it to the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

}

/*
 * Shows a full-screen filter form for the income list and returns the user's choices on the
 * "MyInComeFilter" LiveEventBus channel rather than as an activity result. onCreate binds the
 * views, asks the server for product types and highlights the default source and status cells.
 * getExtras then re-highlights them from any values passed in the intent. Taps on product types go
 * to OnItemClickListener, which keeps at most one chosen position in map and copies it into proId,
 * and the date fields open a picker that writes the date into their TextViews. Reset posts a fixed
 * default event, apply posts the current fields, and both then close the activity.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's click callback, so taps on a product-type cell arrive at
 * OnItemClickListener.
 */
public class MyInComeFilterActivity extends AppCompatActivity implements OrderFilterAdapter.OnClickListener {

    /**
     * A new picker is built on every tap of a date field, and only the latest one is held here.
     */
    private TimePickerView pvTime;
    private OrderFilterAdapter adapter;
    /**
     * Product type id posted on apply. It can come from the intent or from a tap, initAdapter sets
     * "-1" when it is empty, and a second tap on the same cell sets it to null.
     */
    private String proId;
    /**
     * Maps the position of the chosen type cell to its id and is handed to the adapter to draw the
     * check. OnItemClickListener keeps it at zero or one entry.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Source code posted on apply: "0", "1" and "2" belong to cells ll1, ll2 and ll3, and the
     * default "0" matches the cell onCreate highlights first.
     */
    private String mSource = "0";
    /**
     * Status code posted on apply: ll4 gives "2", ll5 gives "0" and ll6 gives "1". The default "2"
     * matches the value the reset event posts.
     */
    private String mStatus = "2";
    @BindView(R.id.myInComeFilter_ll1)
    LinearLayout myInComeFilterLl1;
    @BindView(R.id.myInComeFilter_ll2)
    LinearLayout myInComeFilterLl2;
    @BindView(R.id.myInComeFilter_ll3)
    LinearLayout myInComeFilterLl3;
    @BindView(R.id.myInComeFilter_ll4)
    LinearLayout myInComeFilterLl4;
    @BindView(R.id.myInComeFilter_ll5)
    LinearLayout myInComeFilterLl5;
    @BindView(R.id.myInComeFilter_ll6)
    LinearLayout myInComeFilterLl6;
    @BindView(R.id.myInComeFilter_RV)
    RecyclerView myInComeFilterRV;
    @BindView(R.id.myInComeFilter_etStartTime)
    TextView myInComeFilterEtStartTime;
    @BindView(R.id.myInComeFilter_etEndTime)
    TextView myInComeFilterEtEndTime;
    @BindView(R.id.myInComeFilter_btnRest)
    Button myInComeFilterBtnRest;
    @BindView(R.id.myInComeFilter_btnTrue)
    Button myInComeFilterBtnTrue;

    /**
     * Dates copied from the two TextViews on apply. Each stays null if its field text was never
     * set.
     */
    private String startTime;
    private String EndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because window features cannot
        // be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_in_come_filter);
        // Binding has to come before the calls below, since they all use the annotated view
        // fields.
        ButterKnife.bind(this);

        initRecyclerView();
        // The type request completes in onNext, and the grid has no adapter until that callback
        // receives a non-empty list.
        getData();
        // The default cells are highlighted first, so a selection shows even when the intent
        // carries no source or status.
        initSourceView(myInComeFilterLl1);
        initStatusView(myInComeFilterLl4);

        getExtras();
    }

    /**
     * Restores the filter state the caller passed in and overrides the defaults set in onCreate. A
     * source or status outside the three known codes is still stored, but the highlight stays on
     * the default cell. Example: source "2" and status "0" highlight ll3 and ll5, and apply then
     * posts "2" and "0".
     */
    private void getExtras() {
        Intent intent=getIntent();
        if (proId == null && intent.hasExtra("proId")) {
            proId = intent.getStringExtra("proId");
        }
        if (intent.hasExtra("source")){
            mSource=intent.getStringExtra("source");
            if (mSource.equals("0")){
                initSourceView(myInComeFilterLl1);
            }else if (mSource.equals("1")){
                initSourceView(myInComeFilterLl2);
            }else if (mSource.equals("2")){
                initSourceView(myInComeFilterLl3);
            }
        }
        if (intent.hasExtra("status")){
            mStatus=intent.getStringExtra("status");
            if (mStatus.equals("2")){
                initStatusView(myInComeFilterLl4);
            }else if (mStatus.equals("0")){
                initStatusView(myInComeFilterLl5);
            }else if (mStatus.equals("1")){
                initStatusView(myInComeFilterLl6);
            }
        }
    }

    /**
     * Makes the three source cells act like radio buttons. All of them get the neutral background
     * first, then only the given cell gets the highlight, so exactly one stays marked whatever was
     * marked before.
     */
    private void initSourceView(LinearLayout linearLayout) {
        List<LinearLayout> list = new ArrayList<>();
        list.add(myInComeFilterLl1);
        list.add(myInComeFilterLl2);
        list.add(myInComeFilterLl3);

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBackgroundResource(R.drawable.shape_f8f8f8_shi);
        }
        linearLayout.setBackgroundResource(R.drawable.shape_corner_ffdcb9);
    }


    /**
     * The same single-highlight pass, applied to the three status cells ll4 to ll6.
     */
    private void initStatusView(LinearLayout linearLayout) {
        List<LinearLayout> list = new ArrayList<>();
        list.add(myInComeFilterLl4);
        list.add(myInComeFilterLl5);
        list.add(myInComeFilterLl6);

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBackgroundResource(R.drawable.shape_f8f8f8_shi);
        }
        linearLayout.setBackgroundResource(R.drawable.shape_corner_ffdcb9);
    }

    private void initRecyclerView() {
        // Lays out the product-type cells in three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        myInComeFilterRV.setLayoutManager(manager);
    }

    /**
     * Builds the type grid once the server list arrives. It reads proId from the intent again, and
     * when that is empty it uses "-1", the id of the entry onNext puts at index 0, so the adapter
     * receives an id that exists in the list.
     */
    private void initAdapter(List<ProType> list) {

        if (getIntent().hasExtra("proId")) {
            proId = getIntent().getStringExtra("proId");
        }
        if (TextUtils.isEmpty(proId)) {
            proId = "-1";
        }

        adapter = new OrderFilterAdapter(this, list, proId);
        adapter.setOnClickListener(this);
        myInComeFilterRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * One handler serves every clickable view. Each cell case updates its highlight and its code
     * together, so the cell shown as chosen and the value posted stay in step.
     */
    @OnClick({R.id.myInComeFilter_llLest, R.id.myInComeFilter_etStartTime, R.id.myInComeFilter_etEndTime, R.id.myInComeFilter_ll1, R.id.myInComeFilter_ll2, R.id.myInComeFilter_ll3, R.id.myInComeFilter_ll4, R.id.myInComeFilter_ll5, R.id.myInComeFilter_ll6, R.id.myInComeFilter_btnRest, R.id.myInComeFilter_btnTrue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myInComeFilter_llLest:
                finish();
                break;
            case R.id.myInComeFilter_etStartTime:
                initTimePicker(myInComeFilterEtStartTime);
                break;
            case R.id.myInComeFilter_etEndTime:
                initTimePicker(myInComeFilterEtEndTime);
                break;
                case R.id.myInComeFilter_ll1:
                initSourceView(myInComeFilterLl1);
                mSource="0";
                break;
            case R.id.myInComeFilter_ll2:
                initSourceView(myInComeFilterLl2);
                mSource="1";
                break;
            case R.id.myInComeFilter_ll3:
                initSourceView(myInComeFilterLl3);
                mSource="2";
                break;
            case R.id.myInComeFilter_ll4:
                initStatusView(myInComeFilterLl4);
                mStatus="2";
                break;
            case R.id.myInComeFilter_ll5:
                initStatusView(myInComeFilterLl5);
                mStatus="0";
                break;
            case R.id.myInComeFilter_ll6:
                initStatusView(myInComeFilterLl6);
                mStatus="1";
                break;
                case R.id.myInComeFilter_btnRest:
                    // Reset posts type "1" with an empty product id and empty dates, plus source
                    // "0" and status "2", and ignores the current fields.
                    LiveEventBus.get("MyInComeFilter").post(new LiveEventBusData("1", "", "", "", "0", "2"));
                finish();
                break;
            case R.id.myInComeFilter_btnTrue:

                // An empty field leaves startTime or EndTime unchanged, so a date field that was
                // never filled posts null.
                if (!TextUtils.isEmpty(myInComeFilterEtStartTime.getText().toString())){
                    startTime=myInComeFilterEtStartTime.getText().toString();
                }
                if (!TextUtils.isEmpty(myInComeFilterEtEndTime.getText().toString())){
                    EndTime=myInComeFilterEtEndTime.getText().toString();
                }
                // Apply posts type "2" with the current fields. If a type cell was tapped a second
                // time, proId is null here.
                LiveEventBus.get("MyInComeFilter").post(new LiveEventBusData("2", proId, startTime, EndTime,mSource,mStatus));
                finish();
                break;

        }
    }

    /**
     * Toggles a single type selection. Example: tapping position 2 stores {2: id} and sets proId;
     * tapping 2 again empties the map and sets proId to null; tapping 4 after that clears the map
     * and stores {4: id}. The adapter redraws its check marks from map.
     */
    @Override
    public void OnItemClickListener(int position, String proId) {
        if (map.containsKey(position)) {
            map.remove(position);
            this.proId = null;
        } else {
            map.clear();
            map.put(position, proId);
            this.proId = proId;
        }
        adapter.setCheckView(map);
    }

    private void getData() {

        OtherTransformer.getPorTypeList(ProType.class)
                .subscribe(new SimpleObserver<BaseEntity<ProType>>() {
                    @Override
                    public void onNext(BaseEntity<ProType> objectBaseEntity) {
                        // When the server returns no types, no adapter is created, so apply posts
                        // the proId that getExtras read from the intent.
                        List<ProType> list = objectBaseEntity.getDataList();
                        // A null or empty list leaves the activity without an adapter. A non-empty
                        // list gets an extra entry with id "-1" at index 0, which moves the
                        // server's types to positions 1 and up.
                        if (list != null && list.size() > 0) {
                            ProType proType=new ProType();
                            proType.setTypeDesc("全部");
                            proType.setId("-1");
                            list.add(0,proType);
                            initAdapter(list);
                        }
                    }

                    @Override
                    public void onHandleError(ApiException error) {
                    }
                });

    }

    /**
     * Opens a dialog picker anchored to the bottom of the screen and limited to year, month and
     * day. The chosen date is written into tvDate as a four-digit year, month and day joined by
     * hyphens.
     */
    private void initTimePicker(TextView tvDate) {

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern leaves out the time of day, which matches the picker's type flags.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sf.format(date);
                if (!TextUtils.isEmpty(format)) {
                    tvDate.setText(format);
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker content is stretched to full width, pinned to the bottom, and
        // shown over a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }
}

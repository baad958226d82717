/*
 * Runs a filter screen with three single-choice rows of three options each, plus start and end
 * date fields. The selections are passed back to the caller on a LiveEventBus channel named by the
 * "activity" extra. onCreate highlights the first option of each row, getExtra then applies the
 * values passed in the intent, and initListener wires the clicks. The fields type, source,
 * orderStatus, startTime and endTime are shared state: click listeners and the date picker update
 * them, and the confirm button reads them. The screen finishes after confirm, reset or back, and
 * only confirm and reset post an event.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.LiveEventBusData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class IncomeFilterActivity : AppCompatActivity() {


    /**
     * Holds the picker built most recently; each tap on a date field builds and shows a new one.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Key of the LiveEventBus channel that confirm and reset post to; it stays "" when the intent
     * has no "activity" extra.
     */
    private var mfilterName: String? = ""

    //根据名字判断这个筛选界面筛选是哪个界面的内容


    private var type :Int =0
    /**
     * Like type, source and orderStatus hold the index 0 to 2 of the option chosen in their row,
     * and they are sent as they are on confirm.
     */
    private var source:Int =0
    private var orderStatus:Int =0
    /**
     * These can become null, because getStringExtra returns null for a missing key;
     * TextUtils.isEmpty treats null as empty, so nothing is displayed in that case.
     */
    private var startTime:String? =""
    private var endTime:String? =""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_income_filter)


        // Sets a default highlight on the first option of each row, which getExtra may then move
        // to another option.
        initLl1(findViewById(R.id.InComeFilter_ll1))

        initLl2(findViewById(R.id.InComeFilter_ll4))

        initLl3(findViewById(R.id.InComeFilter_ll7))

        // Must run after setContentView, because it looks up views by id.
        getExtra()

        initListener()


    }

    //获取传递的值，并进行赋值显示
    private fun getExtra() {

      // Only the exact value "FundsDetailActivity" hides the type row; type is still posted on
      // confirm even when the row is hidden.
      if (intent.hasExtra("activity") ){
          mfilterName = intent.getStringExtra("activity")
          if (mfilterName.equals("FundsDetailActivity")){
              findViewById<LinearLayout>(R.id.InComeFilter_llType).visibility =View.GONE
          }else{
              findViewById<LinearLayout>(R.id.InComeFilter_llType).visibility =View.VISIBLE

          }
      }

            // A missing int extra falls back to 0, which matches the default highlight set in
            // onCreate.
            type = intent.getIntExtra("type",0)
            source = intent.getIntExtra("source",0)
            orderStatus = intent.getIntExtra("orderStatus",0)
            startTime = intent.getStringExtra("startTime")
            endTime = intent.getStringExtra("endTime")



        // A value outside 0 to 2 matches no branch, so the default highlight stays while the field
        // keeps that value and posts it on confirm; for example, type=5 shows the first option but
        // sends 5.
        when (type) {
            0 -> {
                //初始化和初始状态显示,选中和反色显示
               initLl1(findViewById<LinearLayout>(R.id.InComeFilter_ll1))

            }
            1 -> {
                initLl1(findViewById<LinearLayout>(R.id.InComeFilter_ll2))
            }
            2 -> {
                initLl1(findViewById<LinearLayout>(R.id.InComeFilter_ll3))
            }
        }
        when (source) {
            0 -> {
                initLl2(findViewById<LinearLayout>(R.id.InComeFilter_ll4))
            }
            1 -> {
                initLl2(findViewById<LinearLayout>(R.id.InComeFilter_ll5))
            }
            2 -> {
                initLl2(findViewById<LinearLayout>(R.id.InComeFilter_ll6))
            }
        }
        when (orderStatus) {
            0 -> {
                initLl3(findViewById<LinearLayout>(R.id.InComeFilter_ll7))
            }
            1 -> {
                initLl3(findViewById<LinearLayout>(R.id.InComeFilter_ll8))
            }
            2 -> {
                initLl3(findViewById<LinearLayout>(R.id.InComeFilter_ll9))
            }
        }
        // Preset dates are shown only when they are non-empty, so the layout's own text stays
        // otherwise.
        if (!TextUtils.isEmpty(startTime)){
            findViewById<TextView>(R.id.InComeFilter_etStartTime).text = startTime
        }
        if (!TextUtils.isEmpty(endTime)){
            findViewById<TextView>(R.id.InComeFilter_etEndTime).text = endTime

        }




    }

    //点击事件
    private fun initListener() {
        // Each option listener repaints its row and stores its index: ll1 to ll3 give type 0 to 2,
        // ll4 to ll6 give source 0 to 2, and ll7 to ll9 give orderStatus 0 to 2.
        findViewById<LinearLayout>(R.id.InComeFilter_ll1).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                //初始化和初始状态显示,选中和反色显示
                initLl1(findViewById<LinearLayout>(R.id.InComeFilter_ll1))
                    type = 0
        }
        })
        findViewById<LinearLayout>(R.id.InComeFilter_ll2).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    initLl1(findViewById<LinearLayout>(R.id.InComeFilter_ll2))
                    type = 1
        }
        })
        findViewById<LinearLayout>(R.id.InComeFilter_ll3).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                initLl1(findViewById<LinearLayout>(R.id.InComeFilter_ll3))
                type = 2
            }

        })


        findViewById<LinearLayout>(R.id.InComeFilter_ll4).setOnClickListener {
            initLl2(findViewById<LinearLayout>(R.id.InComeFilter_ll4))
            source = 0
        }
        findViewById<LinearLayout>(R.id.InComeFilter_ll5).setOnClickListener {
            initLl2(findViewById<LinearLayout>(R.id.InComeFilter_ll5))
            source = 1
        }
        findViewById<LinearLayout>(R.id.InComeFilter_ll6).setOnClickListener {
            initLl2(findViewById<LinearLayout>(R.id.InComeFilter_ll6))
            source = 2
        }



        findViewById<LinearLayout>(R.id.InComeFilter_ll7).setOnClickListener {
            initLl3(findViewById<LinearLayout>(R.id.InComeFilter_ll7))
            orderStatus = 0
        }
        findViewById<LinearLayout>(R.id.InComeFilter_ll8).setOnClickListener {
            initLl3(findViewById<LinearLayout>(R.id.InComeFilter_ll8))
            orderStatus = 1
        }
        findViewById<LinearLayout>(R.id.InComeFilter_ll9).setOnClickListener {


            initLl3(findViewById<LinearLayout>(R.id.InComeFilter_ll9))
            orderStatus = 2
        }


        findViewById<Button>(R.id.InComeFilter_btnRest).setOnClickListener {
            // Reset posts the code "1" with zeroes and empty dates, without touching the fields,
            // then closes.
            LiveEventBus.get<LiveEventBusData>(mfilterName!!).post(LiveEventBusData("1",0,0,0,"",""))
            finish()
        }

        findViewById<Button>(R.id.InComeFilter_btnTrue).setOnClickListener {
            // An empty date field leaves startTime or endTime as it came from the intent, so a
            // date passed in cannot be cleared from here.
            if (!TextUtils.isEmpty(findViewById<TextView>(R.id.InComeFilter_etStartTime).text.toString())){
                 startTime = findViewById<TextView>(R.id.InComeFilter_etStartTime).text.toString()
            }
            if (!TextUtils.isEmpty(findViewById<TextView>(R.id.InComeFilter_etEndTime).text.toString())){
                endTime = findViewById<TextView>(R.id.InComeFilter_etEndTime).text.toString()
            }
            // Confirm posts the code "2" with the current selections and dates, so listeners on
            // the channel can tell it apart from reset.
            LiveEventBus.get<LiveEventBusData>(mfilterName!!).post(LiveEventBusData("2",type,source,orderStatus,startTime,endTime))
            finish()
        }

        // The picker writes its result straight into the tapped TextView, and confirm reads that
        // text back.
        findViewById<TextView>(R.id.InComeFilter_etStartTime).setOnClickListener {
            initTimePicker(findViewById<TextView>(R.id.InComeFilter_etStartTime))
        }

        findViewById<TextView>(R.id.InComeFilter_etEndTime).setOnClickListener {
            initTimePicker(findViewById<TextView>(R.id.InComeFilter_etEndTime))

        }
        // The back area closes the screen without posting anything, so the caller's filter stays
        // unchanged.
        findViewById<LinearLayout>(R.id.InComeFilter_llLeft).setOnClickListener { finish() }



    }

    //每行的单选控制
    private fun initLl1(llView: LinearLayout) {
        // Sets all three options of the row to the plain background, then highlights llView;
        // llView is expected to be one of these three, or the row ends up with no option
        // highlighted.
        val list: ArrayList<LinearLayout> = ArrayList()
        list.add(findViewById(R.id.InComeFilter_ll1))
        list.add(findViewById(R.id.InComeFilter_ll2))
        list.add(findViewById(R.id.InComeFilter_ll3))
        for (i in list.indices) {
            list[i].setBackgroundResource(R.drawable.shape_f8f8f8_shi)
        }
        llView.setBackgroundResource(R.drawable.shape_corner_ffdcb9)
    }

    /**
     * Same pattern as initLl1, applied to the source row (ll4 to ll6).
     */
    private fun initLl2(llView : LinearLayout ) {
        val list: ArrayList<LinearLayout> = ArrayList()
        list.add(findViewById(R.id.InComeFilter_ll4))
        list.add(findViewById(R.id.InComeFilter_ll5))
        list.add(findViewById(R.id.InComeFilter_ll6))
        for (i in list.indices) {
            list[i].setBackgroundResource(R.drawable.shape_f8f8f8_shi)
        }
        llView.setBackgroundResource((R.drawable.shape_corner_ffdcb9))
    }

    /**
     * Same pattern as initLl1, applied to the order status row (ll7 to ll9).
     */
    private fun initLl3(llView :LinearLayout) {
        val list: ArrayList<LinearLayout> = ArrayList()
        list.add(findViewById(R.id.InComeFilter_ll7))
        list.add(findViewById(R.id.InComeFilter_ll8))
        list.add(findViewById(R.id.InComeFilter_ll9))
        for (i in list.indices) {
            list[i].setBackgroundResource(R.drawable.shape_f8f8f8_shi)
        }
        llView.setBackgroundResource((R.drawable.shape_corner_ffdcb9))
    }

    /**
     * 获取选取的时间
     *
     */
    private fun initTimePicker(tvDate:TextView) {//Dialog 模式下，在底部弹出
        // Formats the chosen date as yyyy-MM-dd, for example 2 March of a year becomes
        // "YYYY-03-02", and puts it in the tapped field.
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date: Date, v: View? ->
            val textDate = SimpleDateFormat("yyyy-MM-dd").format(date)
            if (!TextUtils.isEmpty(textDate)) {
                tvDate.text = textDate
            }
        })
            .setTimeSelectChangeListener {

            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener {

            }
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()
        // In dialog mode the container is stretched across the screen and pinned to the bottom,
        // and the window behind it is dimmed by 0.3.
        val mDialog: Dialog = pvTime!!.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setDimAmount(0.3f)
            }
        }
        // The picker is built fresh on every call, so it does not reopen on the date shown in the
        // field.
        pvTime!!.show()

    }

}

/*
 * Lets the user pick either a start and end day or a single month, and sends the choice back over
 * LiveEventBus on the "SelectDateActivity" key. mType picks the mode and mCurrentEdit picks which
 * text field the picker writes into; both are plain mutable fields that the listeners share.
 * initView sets up the picker for the starting mode. The mode switch in addListener calls
 * initInput and then initDatePicker, which rebuilds the fields and moves the picker back to
 * today's date. Saving reads the texts back from the views, posts them and closes the activity.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.lifecycle.ViewModelProviders

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.LiveEventBusData
import com.jalnolin.bestseller.business.view_model.SelectDateViewModel
import com.jalnolin.bestseller.utils.LogUtils
import com.jalnolin.bestseller.utils.NumUtil
import com.jalnolin.bestseller.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_select_date.*

import java.util.Calendar

@Viewable(layout = R.layout.activity_select_date)
class SelectDateActivity : BaseActivity<SelectDateViewModel>() {

    var mType = 1//1： 按日选择 2：按月选择

    var mCurrentEdit = 1// 1：开始时间 2：结束时间

    /**
     * Uses the factory from BaseActivity, and ViewModelProviders.of(this) scopes the view model to
     * this activity.
     */
    override fun obtainViewModel(): SelectDateViewModel {
        return ViewModelProviders.of(
            this,
            factory
        ).get(SelectDateViewModel::class.java)
    }

    /**
     * Sets up the picker for the default mode 1.
     */
    override fun initView() {
        initDatePicker(mType)
    }

    /**
     * 初始化DatePicker
     */
    private fun initDatePicker(type: Int) {
        // Reads the system-wide date format setting and only logs it when it holds a non-empty
        // value other than yyyy-MM-dd; the displayed dates are formatted here regardless.
        val date = Settings.System.getString(contentResolver, Settings.System.DATE_FORMAT)
        if (date != null && date != "" && date != "yyyy-MM-dd") {
            LogUtils.e("system date format-- " + date)
        }
        // Calendar.MONTH is zero-based, so every displayed month adds 1: in March month is 2 and
        // the text uses 3.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // Each call resets the start text to today. The end text is not set here, so after a mode
        // switch it keeps whatever it held before.
        if (type == 1) {

            selectDate_tvStart.text = year.toString() + "-" + NumUtil.judgeNum(month + 1) + "-" + NumUtil.judgeNum(day)

            // Reaches into the DatePicker's own child views: the first child of its first child,
            // then that view's child at index 2, which day mode shows and month mode hides. The
            // casts throw if the picker's layout lacks this nesting.
            val rootView = (dataPicker.getChildAt(0) as ViewGroup).getChildAt(0)
            val child = (rootView as ViewGroup).getChildAt(2)
            child.visibility = View.VISIBLE
            // init moves the picker to today and replaces its listener. The callback routes each
            // picked date to the start or end field according to mCurrentEdit, and any other value
            // leaves both fields unchanged.
            dataPicker.init(year, month, day, DatePicker.OnDateChangedListener { _, year, monthOfYear, dayOfMonth ->
                runOnUiThread {
                    val month: String = NumUtil.judgeNum(monthOfYear + 1)
                    val day: String = NumUtil.judgeNum(dayOfMonth)
                    if (mCurrentEdit == 1) {
                        selectDate_tvStart.text = year.toString() + "-" + month + "-" + day
                    } else if (mCurrentEdit == 2) {
                        selectDate_tvEnd.text = year.toString() + "-" + month + "-" + day
                    }

                }
            })
        } else if (type == 2) {
            selectDate_tvStart.text = year.toString() + "-" + NumUtil.judgeNum(month + 1)

            val rootView = (dataPicker.getChildAt(0) as ViewGroup).getChildAt(0)
            val child = (rootView as ViewGroup).getChildAt(2)
            child.visibility = View.GONE
            // In month mode the listener ignores mCurrentEdit and dayOfMonth and always writes the
            // year and month into the start field.
            dataPicker.init(year, month, day, DatePicker.OnDateChangedListener { _, year, monthOfYear, dayOfMonth ->
                LogUtils.e("year-- " + year + " ,monthOfYear-- " + monthOfYear + " ,dayOfMonth-- " + dayOfMonth)
                runOnUiThread {
                    selectDate_tvStart.text = year.toString() + "-" + NumUtil.judgeNum(monthOfYear + 1)
                }

            })

        }
    }

    override fun addListener() {
        super.addListener()
        // Each tap flips between mode 1 and mode 2. initInput runs with the new mType so the end
        // field's visibility is updated before the picker is set up again.
        selectDate_llSelect.setOnClickListener {
            if (mType == 1) {
                selectDate_tvSelect.text = "按月选择"
                mType = 2
                initInput(mType)
                initDatePicker(mType)
            } else if (mType == 2) {
                selectDate_tvSelect.text = "按日选择"
                mType = 1
                initInput(mType)
                initDatePicker(mType)
            }
        }
        // Tapping a field sets where later picker changes land, highlights that field in c_FA6432
        // and greys the other one.
        selectDate_tvStart.setOnClickListener { _ ->
            mCurrentEdit = 1
            selectDate_viewStart.setBackgroundColor(resources.getColor(R.color.c_FA6432))
            selectDate_viewEnd.setBackgroundColor(resources.getColor(R.color.c_BEBEBE))
            selectDate_tvStart.setTextColor(resources.getColor(R.color.c_FA6432))
            selectDate_tvEnd.setTextColor(resources.getColor(R.color.c_BEBEBE))
        }
        selectDate_tvEnd.setOnClickListener { _ ->
            mCurrentEdit = 2
            selectDate_viewStart.setBackgroundColor(resources.getColor(R.color.c_BEBEBE))
            selectDate_viewEnd.setBackgroundColor(resources.getColor(R.color.c_FA6432))
            selectDate_tvStart.setTextColor(resources.getColor(R.color.c_BEBEBE))
            selectDate_tvEnd.setTextColor(resources.getColor(R.color.c_FA6432))
        }
        selectDate_tvCancel.setOnClickListener {
            finish()
        }
        // finish runs only after a post; an empty field returns early and keeps the screen open.
        selectDate_tvSave.setOnClickListener {
            if (mType == 1) {
                val start = selectDate_tvStart.text.toString().trim()
                val end = selectDate_tvEnd.text.toString().trim()
                // Day mode shows a toast for each missing field, while month mode below returns
                // silently.
                if (TextUtils.isEmpty(start)) {
                    ToastUtils.showShort("请选择开始时间")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(end)) {
                    ToastUtils.showShort("请选择结束时间")
                    return@setOnClickListener
                }
                // Receivers must observe the same "SelectDateActivity" key with the
                // LiveEventBusData type to get the result.
                LiveEventBus
                    .get<LiveEventBusData>("SelectDateActivity")
                    .post(
                        LiveEventBusData(
                            start,
                            end
                        )
                    )
            } else if (mType == 2) {
                val start = selectDate_tvStart.text.toString().trim()
                if (TextUtils.isEmpty(start)) {
                    return@setOnClickListener
                }
                // Month mode sends an empty string as the second value.
                LiveEventBus
                    .get<LiveEventBusData>("SelectDateActivity")
                    .post(
                        LiveEventBusData(
                            start,
                            ""
                        )
                    )
            }
            finish()
        }
    }

    /**
     * Shows selectDate_tvZhi, the end field and its view only for mode 1 and hides them for mode
     * 2; any other value changes nothing.
     */
    private fun initInput(type: Int) {
        if (type == 1) {
            selectDate_tvZhi.visibility = View.VISIBLE
            selectDate_tvEnd.visibility = View.VISIBLE
            selectDate_viewEnd.visibility = View.VISIBLE
        } else if (type == 2) {
            selectDate_tvZhi.visibility = View.GONE
            selectDate_tvEnd.visibility = View.GONE
            selectDate_viewEnd.visibility = View.GONE
        }
    }

    /**
     * These overrides are left empty, so permission results and toolbar setup cause no action in
     * this activity.
     */
    override fun allPermissionsOk(permissions: Array<String>?) {
    }

    override fun onSettingToolbar() {
    }

    override fun permissionsDenied(deniedPermissions: List<String>?) {
    }
}

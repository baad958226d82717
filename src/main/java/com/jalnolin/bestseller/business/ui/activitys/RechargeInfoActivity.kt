/*
 * Drives a two-level choice for a top-up: the type list loads from getTopData with the id extra,
 * choosing a type loads its amounts through getChargeDetail into the second list, and choosing an
 * amount records its detail id and price. Submit checks the account number and that an amount was
 * picked before handing both to getCharge. The first type is chosen automatically once types
 * arrive, so amounts show without a tap.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.ui.adapter.RechangeDetailAdapter
import com.jalnolin.bestseller.business.ui.adapter.RechargeInfoAdapter
import com.jalnolin.bestseller.business.view_model.RechargeInfoViewModel
import com.jalnolin.bestseller.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_recharge.*
import java.math.BigDecimal

/**
 * Top-up of an "other" product (the "id" extra): pick a type, then an amount, type the account
 * number, and the order goes to the pay screen. Reuses the phone top-up layout: rechange_RV holds
 * the types, rechange_otherRV the amounts.
 */
@Viewable(layout = R.layout.activity_recharge)
class RechargeInfoActivity : BaseActivity<RechargeInfoViewModel>(),
    RechargeInfoAdapter.onClickItemListener, RechangeDetailAdapter.OnClickListener {

    private var typeAdapter: RechargeInfoAdapter? = null
    private var detailAdapter: RechangeDetailAdapter? = null

    /**
     * 0 until an amount is tapped.
     */
    private var mDetailId = 0
    /**
     * Set together with mDetailId when an amount is tapped and passed to getCharge as a double,
     * e.g. BigDecimal 49.90 becomes 49.9.
     */
    private var mPrice = 0.0

    override fun obtainViewModel(): RechargeInfoViewModel {
        return ViewModelProviders.of(this, factory)[RechargeInfoViewModel::class.java]
    }

    override fun initView() {
        rechange_ivBook.visibility = View.GONE
        // Both lists lay out three cells per row.
        rechange_RV.layoutManager = GridLayoutManager(mActivity, 3)
        // The type rows draw white text when not chosen.
        rechange_RV.setBackgroundColor(Color.parseColor("#FF5046"))
        rechange_otherRV.layoutManager = GridLayoutManager(mActivity, 3)
        // A missing extra yields 0, which is still passed on as the product id.
        viewModel.getTopData(intent.getIntExtra("id", 0)) {
            // A null list leaves the type grid empty and skips the automatic first pick.
            val list = it.list ?: return@getTopData
            typeAdapter = RechargeInfoAdapter(mActivity, list)
            typeAdapter!!.setOtherItemClickListener(this)
            rechange_RV.adapter = typeAdapter
            // Simulates a tap on the first type so its amounts load right away; an empty list
            // shows no amounts.
            if (list.isNotEmpty()) {
                OtherItemListener(list[0].typeId, 0)
            }
        }
    }

    override fun OtherItemListener(typeId: Int, position: Int) {
        typeAdapter?.setCurrentPos(position)
        // Cleared before loading so an amount picked under the previous type cannot be submitted
        // while the new amounts are on screen.
        mDetailId = 0
        viewModel.getChargeDetail(typeId) {
            // With null cates the second list is left as it was.
            val cates = it.cates ?: return@getChargeDetail
            detailAdapter = RechangeDetailAdapter(mActivity, cates)
            detailAdapter!!.setOnClickListener(this)
            rechange_otherRV.adapter = detailAdapter
        }
    }

    /**
     * Called by the amount adapter; position only moves the highlight, while detailId and price
     * are what submit sends.
     */
    override fun onClickListener(position: Int, detailId: Int, price: BigDecimal) {
        detailAdapter?.setCurrentPos(position)
        mDetailId = detailId
        mPrice = price.toDouble()
    }

    override fun addListener() {
        super.addListener()
        rechange_ivBack.setOnClickListener {
            finish()
        }
        rechange_tvRechangeList.setOnClickListener {
            startActivity(Intent(this, RechangeListActivity::class.java))
        }
        rechange_btnSave.setOnClickListener {
            // Surrounding spaces are trimmed, so input of only spaces counts as empty.
            val number = rechange_etPhone.text.toString().trim()
            if (number.isEmpty()) {
                ToastUtils.showShort("充值账号不能为空")
                return@setOnClickListener
            }
            // 0 is the not-chosen marker, so this also blocks submit right after a type switch
            // until a new amount is tapped.
            if (mDetailId == 0) {
                ToastUtils.showShort("请选择充值的金额")
                return@setOnClickListener
            }
            viewModel.getCharge(mActivity, mDetailId, number, mPrice)
        }
    }

    override fun onSettingToolbar() {
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {
    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }
}

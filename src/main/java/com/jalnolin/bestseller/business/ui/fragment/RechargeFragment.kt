/*
 * Lets the user enter, prefill or pick a phone number, look up recharge options for it, choose one
 * in a grid and place an order. initView sets up both lists, prefills the number from the cached
 * user's whiteMobile through checkPhone, and loads a product list into the second list. A
 * non-empty lookup result from viewModel.getTelQuery shows the province and rebuilds the grid
 * through initAdapter. Grid clicks store RechangeId and mPrice, and the save button reads them
 * after validating the number. A contact chosen with request code 101 comes back through
 * onActivityResult into checkPhone.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.ProModel
import com.jalnolin.bestseller.business.data.TellQueryModel
import com.jalnolin.bestseller.business.ui.adapter.OtherRechargeAdapter
import com.jalnolin.bestseller.business.ui.adapter.OtherRechargeAdapter.onClickItemListener
import com.jalnolin.bestseller.business.ui.adapter.RechangeAdapter
import com.jalnolin.bestseller.business.ui.adapter.RechangeAdapter.OnClickListener
import com.jalnolin.bestseller.business.view_model.RechargeFragmentModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.NumUtil
import com.jalnolin.bestseller.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_recharge.*

/**
 * 充值页面
 */
@Viewable(layout = R.layout.fragment_recharge)
class RechargeFragment :
    BaseFragment<RechargeFragmentModel>(),
    OnClickListener,
    onClickItemListener {


    // Price of the selected grid item; initAdapter resets it to 0.0 and onClickListener sets it.
    private var mPrice :Double= 0.0
    // Assigned only in initAdapter, the same place that registers this fragment as its click
    // listener, so onClickListener is only reached after it exists.
    private lateinit var adapter: RechangeAdapter
    // An empty value means no amount is chosen, and the save button refuses to order until a grid
    // click stores the item id here as a string.
    private var RechangeId:String=""

    override fun obtainViewModel(): RechargeFragmentModel {
        return ViewModelProviders.of(this, factory).get(RechargeFragmentModel::class.java)
    }

    override fun initView() {
        initRecyclerView()
        initOtherRecyclerView()
        getData()
        // A null product list leaves the second list without an adapter.
        viewModel.getProList {
            it?.let {
                initOtherAdapter(it)
            }

        }

    }

    private fun initOtherAdapter(lists: List<ProModel>) {
        // This local adapter is separate from the grid adapter field, which onClickListener uses.
        val adapter = OtherRechargeAdapter(mActivity,lists)
        adapter.setOtherItemClickListener(this)
        rechange_otherRV.adapter = adapter
    }

    private fun initOtherRecyclerView() {
        val layoutManager = LinearLayoutManager(mActivity)
        rechange_otherRV.layoutManager=layoutManager
    }

    private fun getData() {
        val userInfoModel = UserCache.getInstance().cachedUserInfoModel
        if (userInfoModel != null) {
            val phone = userInfoModel.whiteMobile
            if (!phone.isNullOrEmpty()) {
               checkPhone(phone)
            }
        }
    }

    private fun initRecyclerView() {
        // The recharge options are laid out in three columns.
        val gridLayoutManager=GridLayoutManager(mActivity,3)
        rechange_RV.layoutManager=gridLayoutManager
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {
    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }

    private fun checkPhone(number: String) {
        // A number that fails the format check shows a toast and leaves the field unchanged.
        if (number.isNotEmpty() && NumUtil.checkMobile(number)) {
            // setText also fires the text watcher, so an 11-character number starts a second
            // lookup there.
            rechange_etPhone.setText(number)
            rechange_etPhone.setSelection(number.length)
            viewModel.getTelQuery(number) { model ->
                if (model != null && model.list.size > 0) {
                    rechange_tvName.visibility = View.VISIBLE
                    rechange_tvName.text = model.province

                    initAdapter(model.list)
                } else {
                    rechange_tvName.visibility = View.GONE
                }
            }
        } else {
            ToastUtils.showShort("手机号格式不正确")
        }
    }

    fun initAdapter(lists: List<TellQueryModel.ListBean>) {
        adapter=RechangeAdapter(mActivity,lists)
        // The selection is cleared on every new list, so an id chosen for an earlier number can't
        // be ordered for the new one.
        RechangeId=""
        mPrice=0.0
        adapter.setOnClickListener(this)
        rechange_RV.adapter=adapter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches the request code the contacts button starts the picker with.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // A missing intent or URI ends handling without a toast.
            val contactData = data?.data ?: return
            val cursor = mActivity.contentResolver.query(contactData, arrayOf(
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val columnName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    val columnNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // The picked number goes through the same checks and lookup as the prefilled
                    // one.
                    checkPhone(columnNumber)
                }
            } finally {
                cursor?.close()
            }
        }
    }

    override fun addListener() {
        super.addListener()
        rechange_etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a length of exactly 11 starts a lookup, with no format check. For example,
                // ten digits hide the label, the eleventh starts a query, and a twelfth hides it
                // again.
                if (s != null && s.length == 11) {
                    val t=Thread(Runnable {
                        viewModel.getTelQuery(s.toString()) { model ->
                            if (model != null && model.list.size > 0) {
                                rechange_tvName.visibility = View.VISIBLE
                                rechange_tvName.text = model.province

                                initAdapter(model.list)
                            } else {
                                rechange_tvName.visibility = View.INVISIBLE
                            }
                        }
                    } )
                    t.start()

                } else {
                    // INVISIBLE keeps the label's space in the layout, unlike GONE in checkPhone.
                    rechange_tvName.visibility = View.INVISIBLE
                }
            }

        })
        rechange_ivBook.setOnClickListener{
            val intent = Intent(Intent.ACTION_PICK)
            // With the phone content type, the picker returns a phone data URI that
            // onActivityResult queries for the number.
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, 101)

        }
        rechange_btnSave.setOnClickListener{

            // The number is trimmed before the empty and format checks.
            val phone = rechange_etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtils.showShort("手机号不能为空")
                return@setOnClickListener
            }
            if (!NumUtil.checkMobile(phone)) {
                ToastUtils.showShort("手机号格式不正确")
                return@setOnClickListener
            }
            if(RechangeId.isEmpty()){
                ToastUtils.showShort("请选择充值的金额")
                return@setOnClickListener
            }
            // The initial 0.0 passes this check, so an unselected state is caught only by the
            // empty RechangeId check above.
            if(mPrice<0){

                ToastUtils.showShort("请选择充值的金额")
                return@setOnClickListener
            }
            viewModel.setOrder(mActivity,RechangeId,phone,mPrice)

        }


    }

    override fun onClickListener(position:Int, i: Int,price:Double) {
        // position moves the grid highlight, while i becomes the order id.
        adapter.setCurrentPos(position)
        RechangeId=i.toString()
        mPrice=price
    }
    override fun OtherItemListener(i: Int, type: String) {
        // The clicked item's id from the second list opens the recharge detail screen.
        ActivityBridge.toRechargeInfoActivity(activity,i)
    }
}

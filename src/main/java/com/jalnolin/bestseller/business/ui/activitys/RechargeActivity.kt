/*
 * Lets the user choose a phone number, look up the top-up amounts offered for it, and place a
 * recharge order for one of them. A number can come from the cached user info, from the contacts
 * picker, or from typing. Each path ends in RechargeViewModel.getTelQuery, whose callback rebuilds
 * the three-column amount grid through initAdapter. Tapping a grid item stores the chosen product
 * id and price in RechangeId and mPrice, and the save button reads them. A separate list of
 * products, loaded once in initView, opens other screens.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.ProModel
import com.jalnolin.bestseller.business.data.TellQueryModel
import com.jalnolin.bestseller.business.data.UserInfoModel
import com.jalnolin.bestseller.business.ui.adapter.OtherRechargeAdapter
import com.jalnolin.bestseller.business.ui.adapter.RechangeAdapter
import com.jalnolin.bestseller.business.view_model.RechargeViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.BarUtils
import com.jalnolin.bestseller.utils.NumUtil
import com.jalnolin.bestseller.utils.ToastUtils
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.activity_recharge.*

@Viewable(layout = R.layout.activity_recharge, needPermissions = [Manifest.permission.READ_CONTACTS])
class RechargeActivity : BaseActivity<RechargeViewModel>(), RechangeAdapter.OnClickListener,
    OtherRechargeAdapter.onClickItemListener {

    // Replaced on every successful lookup; onClickListener relies on it having been assigned by
    // initAdapter first.
    private lateinit var  adapter :RechangeAdapter

    // Current amount selection; an empty RechangeId means nothing is chosen yet, and the save
    // button rejects that.
    private var mPrice = 0.0
    private var RechangeId = ""

    // Layout managers are attached before any data arrives. Then the cached number is looked up,
    // and the product list is requested on its own; a null product list leaves the other list
    // without an adapter.
    override fun initView() {

          initRecyclerView()
          initOtherRecyclerView()
          getData()
        viewModel.getProList {
            if (it != null) {
                initOtherAdapter(it)
            }
        }

    }

    // Status bar styling is reapplied each time the screen returns to the foreground.
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, 0)
    }

    private fun initOtherAdapter(lists: List<ProModel>) {
        val adapter = OtherRechargeAdapter(mActivity, lists)
        adapter.setOtherItemClickListener(this)
        rechange_otherRV.adapter = adapter
    }

    private fun initOtherRecyclerView() {
         val manager = LinearLayoutManager(mActivity)
         rechange_otherRV.layoutManager = manager
    }


    // Prefills from the cached user's whiteMobile; with no cached user or an empty number nothing
    // happens.
    private fun getData() {
        val data: UserInfoModel? = UserCache.getInstance().cachedUserInfoModel
        data?.let {
            if (!it.whiteMobile.isNullOrEmpty()) {
                checkPhone(it.whiteMobile)
            }
        }
    }


    private fun initRecyclerView() {
        val manager = GridLayoutManager(mActivity, 3)
        rechange_RV.layoutManager = manager
    }

    // The raw number is first passed through NumUtil.checkReplace. Only a non-empty result that
    // passes checkMobile is written into the field, with the cursor at its end, and looked up;
    // anything else shows a toast. Writing the field also fires the text watcher, which starts its
    // own lookup when the text is exactly 11 characters.
    private fun checkPhone( numbers: String) {
        var num = NumUtil.checkReplace(numbers)
        if (num.isNotEmpty() && NumUtil.checkMobile(num)) {
            rechange_etPhone.setText(num)
            rechange_etPhone.setSelection(num.length)
            viewModel.getTelQuery(num) {
                if (it != null && it.list.size > 0) {
                    rechange_tvName.visibility = View.VISIBLE
                    rechange_tvName.text = it.province
                    initAdapter(it.list)

                } else {
                    // Here an empty or null lookup result removes the province label from the
                    // layout (GONE).
                    rechange_tvName.visibility = View.GONE
                }
            }
        } else {
            ToastUtils.showShort("手机号格式不正确")
        }
    }

    // Each lookup gets a new adapter, and the selection is cleared so an amount picked for an
    // earlier number cannot be submitted with the new list.
    fun initAdapter(lists: List<TellQueryModel.ListBean>) {
        adapter = RechangeAdapter(mActivity, lists)
        RechangeId = ""
        mPrice = 0.0
        adapter.setOnClickListener(this)
        rechange_RV.adapter = adapter
    }

    override fun allPermissionsOk(permissions: Array<String>?) {

    }


    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

    override fun onSettingToolbar() {

    }


    // Request code 101 matches the contacts picker started from rechange_ivBook. A cancelled pick,
    // null data or a null URI stops early. Otherwise only the first row of the picked phone entry
    // is read, and its number goes through checkPhone.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            //处理返回的data,获取选择的联系人信息
            data?.let {
                val contactUri: Uri = data.data ?: return
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                )
                val contentResolver = mActivity.contentResolver
                val cursor = contentResolver.query(contactUri, projection, null, null, null)
                if (cursor != null) cursor.use {
                if (cursor.moveToFirst()) {
                    val nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val name: String = cursor.getString(nameFieldColumnIndex)

                    val columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    val numbers: String = cursor.getString(columnIndex)
                    checkPhone(numbers)

                    cursor.close()
                }
                }
            }
        }
    }


    override fun addListener() {
        super.addListener()

        rechange_ivBack.setOnClickListener {
            finish()
        }

        rechange_etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
             }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
             }

            // A lookup runs only when the text is exactly 11 characters. Any other length hides
            // the label as INVISIBLE, so it keeps its space.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty() && s.length == 11){
                    Thread{
                        viewModel.getTelQuery(s.toString()){
                            if (it != null && it.list.size > 0) {
                                rechange_tvName.visibility = View.VISIBLE
                                rechange_tvName.text = it.province
                                initAdapter(it.list)

                            } else {
                                rechange_tvName.visibility = View.INVISIBLE
                            }
                        }
                    }.start()
                }else{
                    rechange_tvName.visibility = View.INVISIBLE
                }
            }

        })


        rechange_ivBook.setOnClickListener {
            //创建一个选择联系人的意图
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, 101)
        }



        // Checks run in order: not empty, valid mobile, amount chosen, price not negative. The
        // first failure shows a toast and stops. For example, a valid number with no grid tap
        // leaves RechangeId as "", so the user is asked to pick an amount.
        rechange_btnSave.setOnClickListener {
            val phone = rechange_etPhone.text.toString().trim()

            if (phone.isEmpty()) {
                ToastUtils.showShort("手机号不能为空")
                return@setOnClickListener
            }
            if (!NumUtil.checkMobile(phone)) {
                ToastUtils.showShort("手机号格式不正确")
                return@setOnClickListener
            }
            if( RechangeId.isEmpty()){
                ToastUtils.showShort("请选择充值的金额")
                return@setOnClickListener
            }
            if( mPrice < 0 ){
                ToastUtils.showShort("请选择充值的金额")
                return@setOnClickListener
            }
            viewModel.setOrder(mActivity,RechangeId,phone, mPrice)

        }

        rechange_tvRechangeList.setOnClickListener {
            startActivity( Intent(this,RechangeListActivity::class.java))
        }

    }

    override fun obtainViewModel(): RechargeViewModel {
        return ViewModelProviders.of(this, factory)[RechargeViewModel::class.java]
    }

    // Called by RechangeAdapter with the tapped position, product id and price. The adapter
    // highlights the position, and the id is kept as a string, so poId 7 becomes "7".
    override fun onClickListener(position: Int, poId: Int, price: Double) {
        adapter.setCurrentPos(position);
         RechangeId = poId.toString()
         mPrice = price
    }

    // Product 19 opens goods info with id 45; every other proId opens recharge info for that id.
    override fun OtherItemListener(proId: Int, type: String) {

        if( proId == 19 ){
            ActivityBridge.toGoodsInfoActivity( mActivity ,45)
        }else{
            ActivityBridge.toRechargeInfoActivity(this,proId);
        }
    }



}

/*
 * Shows one bill's details. initView reads the order number and source from the intent, shows the
 * loading dialog and asks BillDetailViewModel for the record through one of two calls. Both
 * callbacks dismiss the dialog, and a non-null result goes to setUIData, which fills eight text
 * views.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.base.Bean
import com.jalnolin.bestseller.business.view_model.BillDetailViewModel
import java.math.BigDecimal

@Viewable(layout = R.layout.activity_bill_detail)
class BillDetailActivity : BaseActivity<BillDetailViewModel>() {
    override fun onSettingToolbar() {
        mToolbar?.apply {
            setMainTitle("账单详情")
        }
    }

    override fun obtainViewModel(): BillDetailViewModel =
            ViewModelProviders.of(this, factory).get(BillDetailViewModel::class.java)


    override fun initView() {

        var activityName=intent.getStringExtra("ActivityName")
        var orderNo=intent.getStringExtra("orderNo")
        var source=intent.getStringExtra("source")

        // Only the exact name "FundsDetailActivity" selects billMoneyDetail, which also sends the
        // inviteLevel extra. Any other name takes the billDetail path.
        if(activityName.equals("FundsDetailActivity")){
            var inviteLevel=intent.getStringExtra("inviteLevel")
            // A null or empty order number skips the request entirely, so no dialog appears and
            // the views keep their layout text.
            if(!TextUtils.isEmpty(orderNo)){
                dialogs?.show()
                viewModel?.billMoneyDetail(orderNo,source,inviteLevel,observer = {
                    dismiss()
                    if(it!=null){
                        setUIData(it)
                    }
                },error = {
                    dismiss()
                })
            }
        }else{
            if(!TextUtils.isEmpty(orderNo)){
                dialogs?.show()
                viewModel?.billDetail(orderNo,source,observer = {
                    dismiss()
                    if(it!=null){
                        setUIData(it)
                    }
                },error = {
                    dismiss()
                })
            }
        }



    }


    private fun setUIData(beans:Bean){

        var name:String? = beans?.name
        var orderNo:String?  = beans?.orderNo
        var userName:String?  = beans?.userName
        var invitationName:String?  = beans?.invitationName
        var orderStatus:String?  = beans?.orderStatus
        var gmtCreate:String?  = beans?.gmtCreate
        var billType:String?  = beans?.billType
        var withDrwaAmount:BigDecimal?  = beans?.withDrwaAmount


        findViewById<TextView>(R.id.billDetail_tv1).text=name
        findViewById<TextView>(R.id.billDetail_tv2).text=orderNo
        // A null amount is shown as "¥ 0". Otherwise BigDecimal keeps its scale, so 12.50 displays
        // as "¥ 12.50".
        findViewById<TextView>(R.id.billDetail_tv3).text="¥ "+(withDrwaAmount?.toString()  ?: "0")
        findViewById<TextView>(R.id.billDetail_tv4).text=userName
        findViewById<TextView>(R.id.billDetail_tv5).text=invitationName
        // Only "1" and "0" set a label. Any other status, including null, leaves billDetail_tv6
        // unchanged.
        if(orderStatus=="1"){
            findViewById<TextView>(R.id.billDetail_tv6).text="已到账"
        }else if(orderStatus=="0"){
            findViewById<TextView>(R.id.billDetail_tv6).text="未到账"
        }

        findViewById<TextView>(R.id.billDetail_tv7).text=gmtCreate

        // The bill type follows the same rule: "1" and "2" each pick a label, and anything else
        // leaves billDetail_tv8 as it was.
        if(billType=="1"){
            findViewById<TextView>(R.id.billDetail_tv8).text="提现"
        }else if(billType=="2"){
            findViewById<TextView>(R.id.billDetail_tv8).text="收入"
        }


    }


    /**
     * These grant and denial callbacks are required by BaseActivity. This screen takes no action
     * on either.
     */
    override fun allPermissionsOk(permissions: Array<String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

}

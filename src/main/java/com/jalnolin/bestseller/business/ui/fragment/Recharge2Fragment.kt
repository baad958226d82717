/*
 * Formats the first input field of the recharge screen as the user types, grouping its characters
 * in blocks of four separated by spaces. The view model and permission callbacks do nothing
 * further here.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProviders

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.view_model.Recharge2Model

import kotlinx.android.synthetic.main.fragment_recharge2.*

@Viewable(layout = R.layout.fragment_recharge2)
class Recharge2Fragment: BaseFragment<Recharge2Model>(){
    override fun obtainViewModel(): Recharge2Model =
        ViewModelProviders.of(this, factory).get(Recharge2Model::class.java)

    override fun initView() {

    }

    override fun addListener() {
        super.addListener()
        // 输入内容每4个字符插入一个空格
        recharge2_ed1.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(edray: Editable?) {
                var str = edray.toString()
                // Existing spaces are stripped first, so the text is always regrouped from
                // scratch. Input shorter than four characters is left unchanged.
                str = str.trim().replace(" ", "")
                if (str.length >= 4) {
                    // The watcher detaches itself so that the setText below does not trigger
                    // afterTextChanged again in a loop.
                    recharge2_ed1.removeTextChangedListener(this)
                    var temp = ""
                    val len = str.length
                    for (i in 0 until len) {
                        val s = str[i]
                        // A space follows every fourth character. For example, "123456789" becomes
                        // "1234 5678 9".
                        if ((i + 1) % 4 == 0) {
                            temp += "$s "
                        } else {
                            temp += "$s"
                        }
                    }
                    // An input whose length is a multiple of four, such as "12345678", would end
                    // in a space. That space is dropped to give "1234 5678".
                    if (temp.endsWith(" ")) {
                        temp = temp.substring(0, temp.length - 1)
                    }
                    recharge2_ed1.setText(temp)
                    recharge2_ed1.addTextChangedListener(this)
                    var ss = recharge2_ed1.text.toString()
                    // The cursor is moved to the end of the rewritten text.
                    recharge2_ed1.setSelection(ss.trim().length)
                }
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        })
    }

    override fun allPermissionsOk(permissions: Array<String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

}

/*
 * Runs the address screens under Robolectric against the local test server, with the seed user
 * signed in before each test. The main test goes from personal information to the address list and
 * adds an address through the province and city picker. It then edits the seed address, makes it
 * the default and deletes it, rereading the same list view after each server call. It ends by
 * checking a freshly loaded list. The second test opens the add form directly and checks the
 * refusal when no city is chosen.
 */
package com.jalnolin.bestseller.wallet;

import android.view.View;
import android.widget.EditText;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.AddAddressActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyAddressActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: add with the region picker, edit, make default, delete; the form's empty-field check. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Runs before each test, so every test begins with the server up and the seed user signed in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.loginSeedUser();
    }

    @Test
    public void addEditDefaultAndDelete() {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        click(info.findViewById(R.id.re_my_address));
        MyAddressActivity list = next(info, MyAddressActivity.class);
        View rows = list.findViewById(R.id.recycler_view);
        assertEquals("默认地址", text(rows, "默认").getText().toString()); // seed address from user/get_addr_list

        click(list.findViewById(R.id.tv_add));
        AddAddressActivity add = next(list, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13900001111");
        ((EditText) add.findViewById(R.id.edit_detailed_address)).setText("南山区科技园1号");
        click(add.findViewById(R.id.ll_chooce_city));
        View picker = dialog(add).requireView();
        click(text(picker, "广东省"));                // provinces: pay/v1/bankAreaList
        click(text(picker, "深圳市"));
        click(picker.findViewById(R.id.tv_country));
        click(text(picker, "浙江省"));                // another province, no city picked for it
        click(picker.findViewById(R.id.tv_confirm));
        // A province confirmed with no city must leave the field empty; keeping the old city would
        // give a mixed 浙江省深圳市.
        assertEquals("", text(add, R.id.tv_city));   // not 浙江省 with 深圳市
        click(add.findViewById(R.id.ll_chooce_city));
        picker = dialog(add).requireView();
        click(text(picker, "广东省"));
        click(text(picker, "深圳市"));
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("广东省深圳市", text(add.findViewById(R.id.tv_city), "").getText().toString());
        // Turns the default switch on, so saving should move the default mark from the seed row to
        // the new one.
        click(add.findViewById(R.id.switchbtn));
        click(add.findViewById(R.id.tv_sure));
        // The toast is read only after the form finishes, which shows the server answered the
        // save.
        TestServer.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        text(rows, "广东省深圳市南山区科技园1号");
        // The test reads texts by position. The new address sits on top with its label as the
        // third text, and the seed row's matching slot is five texts further on, at index 7.
        assertEquals("默认地址", texts(rows).get(2));                   // the new one is the only default
        assertTrue(texts(rows).contains("设为默认"));

        click(text(rows, "编辑"));                               // the last row: the seed address
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        ((EditText) edit.findViewById(R.id.edit_detailed_address)).setText("朝阳区建国路99号");
        click(edit.findViewById(R.id.tv_sure));
        TestServer.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        text(rows, "朝阳区建国路99号");
        click(text(rows, "设为默认"));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        // Setting the default is a request, so the test waits for slot 7 to read 默认地址 instead of
        // asserting at once.
        TestServer.await(() -> texts(rows).get(7).equals("默认地址"));  // user/setDefault; the list marks the seed row

        click(text(rows, "删除"));
        confirmDialog(list);
        // Two rows give two different positions for 删除; once the first and last positions agree,
        // only one row is left.
        TestServer.await(() -> texts(rows).indexOf("删除") == texts(rows).lastIndexOf("删除"));
        // A new list screen loads the addresses from the server again, so what it shows is what
        // the server kept, not the old screen's rows.
        View kept = Robolectric.buildActivity(MyAddressActivity.class).setup().get().findViewById(R.id.recycler_view);
        text(kept, "南山区科技园1号");                                      // user/deleteAddr: the server dropped it
        assertFalse(texts(kept).contains("朝阳区建国路99号"));
    }

    @Test
    public void noCityIsRefused() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13900001111");
        // Only name and phone are filled. The refusal is asserted straight after the click with no
        // wait, so it comes from the form's own check.
        click(add.findViewById(R.id.tv_sure));
        assertEquals("请先选择所在省市", ShadowToast.getTextOfLatestToast());
    }
}

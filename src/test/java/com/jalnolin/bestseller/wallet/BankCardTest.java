/*
 * Runs the bank card screens under Robolectric against the local test server, keeping the
 * StubServer so a test can read the SMS code it issued to a phone. The main test lists the seed
 * user's cards and binds a 建设银行 card, first with a code that cannot be right and then with the
 * real one. It then unbinds the 中国工商银行 card and rereads the list from a fresh screen. A second
 * test signs in as an unverified user and checks that binding a card in that user's name and ID
 * number sets the auth status to 1. The last test checks the empty-phone refusal, and askForCode
 * holds the form steps the tests share.
 */
package com.jalnolin.bestseller.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.AddBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyBankActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;
import com.jalnolin.bestseller.business.view_model.AddBankCardModel;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Bank cards: bind one with the SMS code (a wrong code is refused), list, unbind; the form's empty phone. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * Set in setUp from TestServer.start, and read for the SMS codes the server sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.loginSeedUser();
    }

    @Test
    public void bindListAndUnbind() {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        click(info.findViewById(R.id.re_my_bank_card));
        MyBankActivity banks = next(info, MyBankActivity.class);
        View rows = banks.findViewById(R.id.recy_bank);
        text(rows, "中国工商银行");                                     // bank/listBankCard

        click(banks.findViewById(R.id.tv_add_bank_card));
        AddBankCardActivity add = next(banks, AddBankCardActivity.class);
        askForCode(add, "13800138000");                         // the captcha, then the SMS
        // ViewModelProvider on the same activity hands back that activity's AddBankCardModel. This
        // lets the test wait for the code request's reply to land in its LiveData before reading
        // the code.
        TestServer.await(() -> new ViewModelProvider(add).get(AddBankCardModel.class).getBindInfoMutableLiveData().getValue() != null);
        String code = server.lastSmsCode("13800138000");

        ((EditText) add.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(add.findViewById(R.id.tv_sure));
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));  // a wrong code is refused
        // A refused code must leave the form open so the user can try again.
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_sms_code)).setText(code);
        click(add.findViewById(R.id.tv_sure));
        TestServer.await(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The new card appears in the old list screen's rows, which shows the list was loaded
        // again after binding.
        text(rows, "建设银行");                                          // the list reloads

        // The click goes to the row that holds the bank name, and unbinding is then confirmed in a
        // dialog.
        click((View) text(rows, "中国工商银行").getParent());
        confirmDialog(banks);
        TestServer.await(() -> !texts(rows).contains("中国工商银行"));
        View kept = Robolectric.buildActivity(MyBankActivity.class).setup().get().findViewById(R.id.recy_bank);
        text(kept, "建设银行");                                           // bank/unbindBankCard: the server dropped it
        assertFalse(texts(kept).contains("中国工商银行"));
    }

    /** The 白金会员 path (ReceiveMember → 实名认证): a card bound in the user's own name and ID number verifies the user. */
    @Test
    public void bindingInTheUsersNameVerifiesTheUser() {
        // Switches from the seed user, signed in by setUp, to a second account.
        TestServer.login("13900139001", "123456");   // 李娜, not verified yet
        Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        // Opening personal information fetches user/detail, and the form is opened only after that
        // user is cached.
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, new Intent().putExtra("title", "实名认证")).setup().get();
        ((EditText) add.findViewById(R.id.edit_name)).setText("李娜");
        ((EditText) add.findViewById(R.id.edit_id_card)).setText("44030119920101002X");
        askForCode(add, "13900139001");
        // Here the test waits on the server's record of the code rather than on the view model.
        TestServer.await(() -> server.lastSmsCode("13900139001") != null);
        ((EditText) add.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("13900139001"));
        click(add.findViewById(R.id.tv_sure));
        TestServer.await(add::isFinishing);
        Robolectric.buildActivity(PersonalInformationActivity.class).setup();     // user/detail: what the server kept
        // The new screen fetches user/detail again; an auth status of 1 is the verified state the
        // test expects.
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel().getAuthStatus() == 1);
    }

    @Test
    public void emptyPhoneIsRefused() {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // The certification row is clicked only once the user detail is cached.
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);   // user/detail
        click(info.findViewById(R.id.re_certificatio));
        AddBankCardActivity add = next(info, AddBankCardActivity.class);
        // No phone has been typed, so the code request is refused at once; the toast is asserted
        // with no wait.
        click(add.findViewById(R.id.tv_get_code));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    /** Fills in a 建设银行 card and the phone, then asks for the SMS code past the captcha. */
    private static void askForCode(AddBankCardActivity add, String phone) {
        // The bank name comes from a picker dialog, not from typed text, so 建设银行 is picked and
        // confirmed before the card number is entered.
        click(add.findViewById(R.id.ll_choose_bank_name));
        View picker = dialog(add).requireView();
        click(text(picker, "建设银行"));
        click(picker.findViewById(R.id.tv_confirm));
        ((EditText) add.findViewById(R.id.edit_bank_card)).setText("6217000010012345678");
        ((EditText) add.findViewById(R.id.et_phone_num)).setText(phone);
        click(add.findViewById(R.id.tv_get_code));
        confirmDialog(add);
    }
}

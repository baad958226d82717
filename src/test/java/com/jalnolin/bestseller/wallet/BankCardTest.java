package com.jalnolin.bestseller.wallet;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Bank cards: bind one with the SMS code (a wrong code is refused), list, unbind; the form's empty phone. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.loginSeedUser();
    }

    @Test
    public void bindListAndUnbind() {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        Ui.click(info.findViewById(R.id.re_my_bank_card));
        MyBankActivity banks = Ui.next(info, MyBankActivity.class);
        View rows = banks.findViewById(R.id.recy_bank);
        Ui.text(rows, "中国工商银行");                                  // bank/listBankCard

        Ui.click(banks.findViewById(R.id.tv_add_bank_card));
        AddBankCardActivity add = Ui.next(banks, AddBankCardActivity.class);
        Ui.click(add.findViewById(R.id.ll_choose_bank_name));
        View picker = Ui.dialog(add);
        Ui.click(Ui.text(picker, "建设银行"));
        Ui.click(picker.findViewById(R.id.tv_confirm));
        ((EditText) add.findViewById(R.id.edit_bank_card)).setText("6217000010012345678");
        ((EditText) add.findViewById(R.id.et_phone_num)).setText("13800138000");
        Ui.click(add.findViewById(R.id.tv_get_code));
        Ui.click(Ui.dialog(add).findViewById(R.id.tv_sure));   // the captcha, then the SMS
        Ui.await(() -> new ViewModelProvider(add).get(AddBankCardModel.class).getBindInfoMutableLiveData().getValue() != null);
        String code = server.lastSmsCode("13800138000");

        ((EditText) add.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        Ui.click(add.findViewById(R.id.tv_sure));
        Ui.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));  // a wrong code is refused
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_sms_code)).setText(code);
        Ui.click(add.findViewById(R.id.tv_sure));
        Ui.await(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Ui.text(rows, "建设银行");                                       // the list reloads

        Ui.click((View) Ui.text(rows, "中国工商银行").getParent());
        Ui.click(Ui.dialog(banks).findViewById(R.id.tv_sure));
        Ui.await(() -> !Ui.texts(rows).contains("中国工商银行"));
        View kept = Robolectric.buildActivity(MyBankActivity.class).setup().get().findViewById(R.id.recy_bank);
        Ui.text(kept, "建设银行");                                        // bank/unbindBankCard: the server dropped it
        assertFalse(Ui.texts(kept).contains("中国工商银行"));
    }

    @Test
    public void emptyPhoneIsRefused() {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        Ui.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);   // user/detail
        Ui.click(info.findViewById(R.id.re_certificatio));
        AddBankCardActivity add = Ui.next(info, AddBankCardActivity.class);
        Ui.click(add.findViewById(R.id.tv_get_code));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Static helpers open the app's screens: each builds an explicit Intent for one activity class,
 * puts arguments in as extras under fixed string keys, and starts it from the caller's context.
 * The receiving activity must read each extra with the same key and the same type; a typed getter
 * on a mismatched type returns its default. A few helpers first check LoginHelper.isLogin() and
 * send a logged-out user to the phone-login screen instead. A few read UserCache to pick among
 * screens. Some start for a result, so the answer comes back to the caller's onActivityResult. The
 * class keeps no state, so calls are independent and can come in any order.
 */
package com.jalnolin.bestseller.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.business.data.GiftPkgModel;
import com.jalnolin.bestseller.business.data.ItemInfoData;
import com.jalnolin.bestseller.business.data.Mall3Model;
import com.jalnolin.bestseller.business.data.PayActivity;
import com.jalnolin.bestseller.business.data.PddBanner;
import com.jalnolin.bestseller.business.data.PddGuessLikeModel;
import com.jalnolin.bestseller.business.data.PddModel;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.ui.activitys.AchievementActivity;
import com.jalnolin.bestseller.business.ui.activitys.AddAddressActivity;
import com.jalnolin.bestseller.business.ui.activitys.AddBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.BecomeMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.BillDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.BindPhoneActivity;
import com.jalnolin.bestseller.business.ui.activitys.BlackGoldMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.BuyMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.CarSellActivity;
import com.jalnolin.bestseller.business.ui.activitys.CashActivity;
import com.jalnolin.bestseller.business.ui.activitys.CashOutActivity;
import com.jalnolin.bestseller.business.ui.activitys.CertificationActivity;
import com.jalnolin.bestseller.business.ui.activitys.ChooseBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.CreateShareActivity;
import com.jalnolin.bestseller.business.ui.activitys.CreditExchangeActivity;
import com.jalnolin.bestseller.business.ui.activitys.FansActivity;
import com.jalnolin.bestseller.business.ui.activitys.FeedBackActivity;
import com.jalnolin.bestseller.business.ui.activitys.FirstPageInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.ForgetPwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.GoodsInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.GoodsOrderInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.GrowthDetailedActivity;
import com.jalnolin.bestseller.business.ui.activitys.HelpCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.IncomeFilterActivity;
import com.jalnolin.bestseller.business.ui.activitys.InviteFriendsActivity;
import com.jalnolin.bestseller.business.ui.activitys.ItemInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallBannerInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallListActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallSearchActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberGiftActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberOpenActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberPrivilegeActivity;
import com.jalnolin.bestseller.business.ui.activitys.MessageCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.ModifyPwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyAddressActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyInviteActivity;
import com.jalnolin.bestseller.business.ui.activitys.OneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.OneLoginRegistActivity;
import com.jalnolin.bestseller.business.ui.activitys.OrderDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.OrderPaySuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.PayResultActivity;
import com.jalnolin.bestseller.business.ui.activitys.PaySuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.ProfitActivity;
import com.jalnolin.bestseller.business.ui.activitys.ProfitDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.ProfitRuleActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargeActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargeInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.RecommendCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegistActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegistSitePwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegisterActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegisterSuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.RewardCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.RewardDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.RichTextActivity;
import com.jalnolin.bestseller.business.ui.activitys.SearchActivity;
import com.jalnolin.bestseller.business.ui.activitys.SetPwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.ShareActivity;
import com.jalnolin.bestseller.business.ui.activitys.SubmitOrderPayActivity;
import com.jalnolin.bestseller.business.ui.activitys.TradeActivity;
import com.jalnolin.bestseller.business.ui.activitys.WashRecordActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;
import com.jalnolin.bestseller.business.ui.activitys.WithDrawalsRecordActivity;
import com.jalnolin.bestseller.business.ui.activitys.WithdrawActivity;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.social.entities.WXInfoEntity;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static methods; a call never relies on an earlier call. Key names are reused with
 * different value types for different screens, such as "id" as a String here and an int for
 * RechargeInfoActivity, so the key must be checked per target.
 */
public class ActivityBridge {


    /**
     * Many of the methods start with this null-context check and return without doing anything.
     * Methods that lack it need a non-null context, because the Intent constructor and
     * startActivity are called on it directly.
     */
    public static void toAchievementActivity(final Context context) {
        if (null == context) return;
        context.startActivity(new Intent(context, AchievementActivity.class));
    }

    public static void toProfitActivity(final Context context) {
        if (null == context) return;
        context.startActivity(new Intent(context, ProfitActivity.class));

    }

    public static void toProfitRuleActivity(final Context context) {
        if (null == context) return;
        context.startActivity(new Intent(context, ProfitRuleActivity.class));

    }

    /**
     * Both the context and the id are checked, so a null or empty id ("") opens nothing rather
     * than a detail screen with no id.
     */
    public static void toProfitDetailActivity(final Context context, String id) {
        if (null == context || StringUtils.isEmpty(id)) return;
        Intent intent = new Intent(context, ProfitDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    public static void toCarSellActivity(final Context context) {
        if (null == context) return;
        context.startActivity(new Intent(context, CarSellActivity.class));

    }

    /**
     * Only "page_type" is set; the overloads below also add credentials or mobile data.
     */
    public static void toSetPwdActivity(final FragmentActivity activity, int page_type) {
        if (null == activity) return;
        Intent intent = new Intent(activity, SetPwdActivity.class);
        intent.putExtra("page_type", page_type);
        activity.startActivity(intent);
    }

    /**
     * All three overloads share "page_type"; they differ in which of "old_pwd", "mobile" and
     * "code" they add. Null strings are stored as null extras rather than left out.
     */
    public static void toSetPwdActivity(final FragmentActivity context, int page_type, String old_pwd, String mobile, String code) {
        if (null == context) return;
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("page_type", page_type);
        intent.putExtra("old_pwd", old_pwd);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    public static void toSetPwdActivity(final FragmentActivity context, int page_type, String mobile, String code) {
        if (null == context) return;
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("page_type", page_type);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * This no-argument form is the one that the login gates in this class use to redirect, so the
     * login screen gets no "loginType" extra from them.
     */
    public static void toLoginPwdActivity(final Context context) {
        if (null == context) return;
        context.startActivity(new Intent(context, PhoneLoginActivity.class));

    }

    /**
     * "loginType" is a String here, while toRegisterActivity puts an int under the same key for
     * RegisterActivity.
     */
    public static void toLoginPwdActivity(final Context context, String loginType) {
        if (null == context) return;
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("loginType", loginType);
        context.startActivity(intent);

    }

    public static void toPersonalInformationActivity(final FragmentActivity activity) {

        if (null == activity) return;
        activity.startActivity(new Intent(activity, PersonalInformationActivity.class));
    }

    public static void toMemberActivity(final FragmentActivity activity) {

        if (null == activity) return;
        activity.startActivity(new Intent(activity, MemberCenterActivity.class));
    }

    /**
     * The url is passed through unchecked; a null url is stored as a null String extra.
     */
    public static void toWebActivity(final Context context, String url) {
        if (null == context) return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    /**
     * Login gate: when the user is logged out, only the login screen opens. Its intent carries no
     * extra naming the certification screen, so the user is not sent on to certification after
     * logging in.
     */
    public static void toCertificationActivity(final FragmentActivity activity) {
        if (null == activity) return;
        //判断是否登录
        if (!LoginHelper.isLogin()) {
            toLoginPwdActivity(activity);
            return;
        }
        activity.startActivity(new Intent(activity, CertificationActivity.class));
    }

    public static void toAddBankCardActivity(final Context context, String title) {
        if (null == context) return;
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * The model is not put straight onto the intent. It is wrapped in a Bundle stored under
     * "bundle", so the receiver must first get that Bundle and then read "address_model" from it.
     */
    public static void toAddAddressModel(final AppCompatActivity context, AddressModel model) {
        if (null == context) return;
        Intent intent = new Intent(context, AddAddressActivity.class);
        // With a null model the "bundle" extra is left out entirely, so the receiver sees no
        // bundle at all rather than an empty one.
        if (null != model) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("address_model", model);
            intent.putExtra("bundle", bundle);

        }

        context.startActivity(intent);

    }

    /**
     * Same login gate as toCertificationActivity, with the same redirect to the phone-login
     * screen.
     */
    public static void toMemberPrivilegeActivity(final Context context) {
        if (null == context) return;
        if (!LoginHelper.isLogin()) {
            toLoginPwdActivity(context);
            return;
        }
        context.startActivity(new Intent(context, MemberPrivilegeActivity.class));

    }

    /**
     * Login gate as above; logged-in users go straight to BecomeMemberActivity with no extras.
     */
    public static void toBecomeMemberActivity(final Context context) {
        if (null == context) return;
        if (!LoginHelper.isLogin()) {
            toLoginPwdActivity(context);
            return;
        }
        context.startActivity(new Intent(context, BecomeMemberActivity.class));

    }

    public static void toOpenMemberActivity(final Context context) {
        if (null == context) return;
        context.startActivity(new Intent(context, MemberOpenActivity.class));

    }

    /**
     * Unlike the gated member screens above, this one has no login check.
     */
    public static void toMemberGiftActivity(final FragmentActivity activity, String gift_id, GiftPkgModel model) {
        if (null == activity) return;
        Intent intent = new Intent(activity, MemberGiftActivity.class);
        intent.putExtra("gift_id", gift_id);
        // Which putExtra overload stores the model (Parcelable or Serializable) depends on the
        // declared type of GiftPkgModel, and the receiver must read it the same way.
        intent.putExtra("gift_model", model);
        activity.startActivity(intent);

    }

    /**
     * Opens PayActivity with the same three keys that the four-argument toTradeActivity uses;
     * "giftIdList" is an ArrayList of Integer and may be null.
     */
    public static void toPayActivityTwo(AppCompatActivity activity, String gift_id, String addrId, ArrayList<Integer> giftIdList) {
        if (null == activity) return;
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("addr_id", addrId);
        intent.putExtra("gift_id", gift_id);
        intent.putIntegerArrayListExtra("giftIdList",giftIdList);
        activity.startActivity(intent);

    }

    /**
     * The chosen card comes back through the caller's onActivityResult under the given
     * requestCode; nothing is passed in.
     */
    public static void toChooseBankActivityOnResult(AppCompatActivity context, int requestCode) {
        if (null == context) return;
        context.startActivityForResult(new Intent(context, ChooseBankCardActivity.class), requestCode);

    }

    /**
     * The balance is a float under "account_balance", so the receiver must use getFloatExtra;
     * getDoubleExtra would return its default instead.
     */
    public static void toCashOutActivity(final FragmentActivity activity, float amount) {
        if (null == activity) return;
        Intent intent = new Intent(activity, CashOutActivity.class);
        intent.putExtra("account_balance", amount);
        activity.startActivity(intent);

    }

    /**
     * Same key and float type as toCashOutActivity, but the target is WithdrawActivity.
     */
    public static void toWithdrawActivity(final FragmentActivity activity, float amount) {
        if (null == activity) return;
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra("account_balance", amount);
        activity.startActivity(intent);

    }

    public static void toWithdrawRecordActivity(final AppCompatActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, WithDrawalsRecordActivity.class));

    }

    public static void toGrothDetailActivity(final AppCompatActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, GrowthDetailedActivity.class));

    }

    public static void toRewardCenterActivity(final FragmentActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, RewardCenterActivity.class));

    }

    /**
     * Takes a plain Context but applies the same login gate before reading the cached user info.
     */
    public static void toInviteFriendsActivity(final Context activity) {
        if (null == activity) return;
        //判断是否登录
        if (!LoginHelper.isLogin()) {
            toLoginPwdActivity(activity);
            return;
        }
        //未支付且未实名时去购买会员，否则进入邀请好友
        UserInfoModel model = UserCache.getInstance().getCachedUserInfoModel();
        if (null != model) {
            int payStatus = model.getPayStatus();
            int authStatus = model.getAuthStatus();
            // Only three status pairs lead anywhere: pay 0 with auth 0 opens BuyMemberActivity;
            // pay 0 with auth 1 opens InviteFriendsActivity; pay 1 opens InviteFriendsActivity
            // whatever auth is. Other pairs, such as pay 0 with auth 2 or pay 2, open nothing.
            if (payStatus == 0 && authStatus == 0) {
                activity.startActivity(new Intent(activity, BuyMemberActivity.class));
            } else if (payStatus == 0 && authStatus == 1) {
                activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
            } else if (payStatus == 1) {
                activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
            }
        }

    }

    /**
     * Here "id" is a String; "page_type" selects the content mode in the receiver.
     */
    public static void toRichTextActivity(final FragmentActivity activity, String id, int page_type) {
        if (null == activity) return;
        Intent intent = new Intent(activity, RichTextActivity.class);
        // String.valueOf on a null String gives the text "null", so the extra is never a null
        // reference.
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("page_type", page_type);
        activity.startActivity(intent);

    }

    /**
     * The SMS code goes under "verify_code", not "code" as in toSetPwdActivity, and "loginType"
     * here is an int.
     */
    public static void toRegisterActivity(AppCompatActivity activity, String mobile, String sms_code, int loginType) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("verify_code", sms_code);
        intent.putExtra("loginType", loginType);

        activity.startActivity(intent);

    }

    public static void toModifyPwdActivity(final AppCompatActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, ModifyPwdActivity.class));

    }

    /**
     * Like toProfitDetailActivity, a null or empty order id opens nothing.
     */
    public static void toOrderDetailActivity(final AppCompatActivity activity, String orderId) {
        if (null == activity || StringUtils.isEmpty(orderId)) return;
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("id",orderId);
        activity.startActivity(intent);

    }

    /**
     * Unlike toAddBankCardActivity, no "title" is passed; the result comes back to the caller
     * under requestCode.
     */
    public static void toAddBankCardActivityOnResult(AppCompatActivity activity, int requestCode) {
        if (null == activity) return;
        activity.startActivityForResult(new Intent(activity, AddBankCardActivity.class), requestCode);

    }

    public static void toPaySuccessActivity(final AppCompatActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, PaySuccessActivity.class));

    }

    /**
     * Mixed types: "amount" holds the balance as a String, "cash_fee_type" an int and
     * "service_fee" a float, so each must be read with the matching getter.
     */
    public static void toCashActivity(final AppCompatActivity activity, String cert_id, String balance, int type, float serviceFee) {
        if (null == activity) return;
        Intent intent = new Intent(activity, CashActivity.class);
        intent.putExtra("id", cert_id);
        intent.putExtra("amount", balance);
        intent.putExtra("cash_fee_type", type);
        intent.putExtra("service_fee", serviceFee);
        activity.startActivity(intent);

    }

    /**
     * Only "gift_id" is set; the overload below adds the address id and gift id list.
     */
    public static void toTradeActivity(final AppCompatActivity activity, String gift_id) {
        if (null == activity) return;
        Intent intent = new Intent(activity, TradeActivity.class);
        intent.putExtra("gift_id",gift_id);
        activity.startActivity(intent);

    }

    /**
     * Matches toPayActivityTwo key for key, but the target is TradeActivity.
     */
    public static void toTradeActivity(AppCompatActivity activity, String gift_id, String addrId, ArrayList<Integer> giftIdList) {
        if (null == activity) return;
        Intent intent = new Intent(activity, TradeActivity.class);
        intent.putExtra("gift_id",gift_id);
        intent.putExtra("addr_id", addrId);
        intent.putIntegerArrayListExtra("giftIdList",giftIdList);
        activity.startActivity(intent);
    }

    public static void toAddressActivity(final AppCompatActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, MyAddressActivity.class));

    }

    /**
     * "page_type" tells the address list which mode to run in; the picked address returns to the
     * caller's onActivityResult under requestCode.
     */
    public static void toAddressActivityForResult(final AppCompatActivity activity, int page_type, int requestCode) {
        if (null == activity) return;
        Intent intent = new Intent(activity, MyAddressActivity.class);
        intent.putExtra("page_type", page_type);
        activity.startActivityForResult(intent, requestCode);

    }

    public static void toRewardDetailActivity(final FragmentActivity activity, String id) {
        if (null == activity) return;
        Intent intent = new Intent(activity, RewardDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);

    }

    /**
     * The message type goes under the key "type", not "messageType".
     */
    public static void toMessageCenterActivity(final FragmentActivity activity, int messageType) {
        if (null == activity) return;
        Intent intent = new Intent(activity, MessageCenterActivity.class);
        intent.putExtra("type", messageType);
        activity.startActivity(intent);

    }

    public static void toHelpCenterActivity(final FragmentActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, HelpCenterActivity.class));

    }

    public static void toCardRecordActivity(final FragmentActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, WashRecordActivity.class));

    }

    public static void toRegisterSuccessActivity(final FragmentActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, RegisterSuccessActivity.class));

    }

    /**
     * An empty id aborts the call, as in the other id-checked helpers.
     */
    public static void toCreditExchangeActivity(FragmentActivity activity, String id) {
        if (null == activity || StringUtils.isEmpty(id)) return;
        Intent intent = new Intent(activity, CreditExchangeActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);

    }

    /**
     * Opens the same PersonalInformationActivity as toPersonalInformationActivity, with no extras.
     */
    public static void toSettingActivity(final FragmentActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, PersonalInformationActivity.class));

    }

    /**
     * The keyword may be null. searchEdit is the view that animates into the search screen and
     * must be on screen in the calling activity.
     */
    public static void toSearchActivity(AppCompatActivity activity, AppCompatEditText searchEdit, String keyWord) {
        if (null == activity) return;
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("key_word", keyWord);
        // 以共享元素 "search_edit" 过渡到搜索页
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, searchEdit, "search_edit").toBundle());


    }

    public static void toFeedBackActivity(final FragmentActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, FeedBackActivity.class));

    }

    public static void toFansActivity(final FragmentActivity activity) {
        if (null == activity) return;
        activity.startActivity(new Intent(activity, FansActivity.class));

    }

    /**
     * The WeChat info entity goes under "wxInfoEntity"; the overload chosen depends on the
     * entity's declared type.
     */
    public static void toBindPhoneActivity(final AppCompatActivity activity, WXInfoEntity mInfo) {
        if (null == activity) return;
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("wxInfoEntity", mInfo);
        activity.startActivity(intent);

    }

    /**
     * Chooses between two member screens from the cached pay status, with no login check.
     */
    public static void toByMemberActivity(Context activity){
//        开通/续费会员
        String pay_status = UserCache.getInstance().getPayStatus();
        // Only the exact text "1" opens BlackGoldMemberActivity; null, "" and any other value such
        // as "0" or "2" open BuyMemberActivity.
        if (!TextUtils.isEmpty(pay_status) && pay_status.equals("1")) {
            activity.startActivity(new Intent(activity, BlackGoldMemberActivity.class));
        } else {
            activity.startActivity(new Intent(activity, BuyMemberActivity.class));
        }

    }

    /**
     * Only states 1 and 2 start the screen, with the same value under "payState"; for example, 0
     * or 3 builds the intent but opens nothing.
     */
    public static void toPayResultActivity(Context activity,int payState){
        Intent intent = new Intent(activity, PayResultActivity.class);
        if (payState == 1) {
            intent.putExtra("payState", 1);
            activity.startActivity(intent);
        } else if (payState == 2) {
            intent.putExtra("payState", 2);
            activity.startActivity(intent);
        }
    }

    /**
     * The total price is a double under "PriceAll", so the receiver must use getDoubleExtra.
     */
    public static void toOrderPaySuccessActivity(Context activity,double PriceAll,String orderId){
        Intent intent = new Intent(activity, OrderPaySuccessActivity.class);
        intent.putExtra("PriceAll",PriceAll);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);

    }

    /**
     * The goods id is an int under "GoodsId", with a capital G.
     */
    public static void toGoodsInfoActivity(Context activity , int GoodsId) {
        Intent intent = new Intent(activity, GoodsInfoActivity.class);
        intent.putExtra("GoodsId",GoodsId);
        activity.startActivity(intent);
    }

    /**
     * "numAll" is a double; "jumpSource" is a free-form String that this class never reads.
     */
    public static void toSubmitOrderPayActivity(Context activity , String orderId ,double numAll , String jumpSource) {
        Intent intent = new Intent(activity, SubmitOrderPayActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("numAll",numAll);
        intent.putExtra("jumpSource",jumpSource);
        activity.startActivity(intent);
    }

    public static void toGoodsOrderInfoActivity(Context activity , String orderId) {
        Intent intent = new Intent(activity, GoodsOrderInfoActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }

    public static void toForgetPwdActivity(Context activity) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }

    /**
     * Passes the same two extras, under the same keys, as toOneLoginActivity; only the target
     * class differs.
     */
    public static void toOneLoginRegistActivity(Context activity, String result, String mobile) {
        Intent intent = new Intent(activity, OneLoginRegistActivity.class);
        intent.putExtra("oneLoginResult",result);
        intent.putExtra("mobile",mobile);
        activity.startActivity(intent);
    }

    public static void toRegistActivity(Context activity) {
        activity.startActivity(new Intent(activity, RegistActivity.class));
    }

    /**
     * Puts in "flag" as an int next to the mobile and code Strings.
     */
    public static void toRegistSitePwdActivity(Context activity, String mobile, String code, int flag) {
        Intent intent = new Intent(activity, RegistSitePwdActivity.class);
        intent.putExtra("mobile",mobile);
        intent.putExtra("flag",flag);
        intent.putExtra("code",code);
        activity.startActivity(intent);
    }

    /**
     * Mirrors toOneLoginRegistActivity but opens OneLoginActivity.
     */
    public static void toOneLoginActivity(Context activity, String result, String mobile) {
        Intent intent = new Intent(activity, OneLoginActivity.class);
        intent.putExtra("oneLoginResult",result);
        intent.putExtra("mobile",mobile);
        activity.startActivity(intent);
    }

    public static void toRecommendCardActivity(Context activity,int type) {
        Intent intent = new Intent(activity, RecommendCardActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * The flag argument is stored under "type", not "flag".
     */
    public static void toMyInviteActivity(Context activity,String id ,int flag) {
        Intent intent = new Intent(activity, MyInviteActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",flag);
        activity.startActivity(intent);
    }

    public static void toRechargeActivity(Context activity) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }


    /**
     * The int argument is stored under "id", while other screens here use "id" for a String.
     */
    public static void toRechargeInfoActivity(Context activity, int type) {
        Intent intent = new Intent(activity, RechargeInfoActivity.class);
        intent.putExtra("id",type);
        activity.startActivity(intent);
    }

    public static void toFirstPageInfoActivity(Context activity, int type) {
        Intent intent = new Intent(activity, FirstPageInfoActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * name is never read. The item id is a long under "itemId", and source decides how dataBean is
     * stored.
     */
    public static void toItemInfoActivity(Context activity, String name ,String source ,long itemId, Object dataBean) {
        Intent intent = new Intent(activity, ItemInfoActivity.class);
        intent.putExtra("itemId",itemId);
        Bundle bundle = new Bundle();
        // The cast must match source: "pdd" needs a PddGuessLikeModel ListBean, "taoBao" a
        // Mall3Model.MapDataBean and "pddSearch" a PddModel GoodsListBean; a mismatch throws
        // ClassCastException. A null source throws NullPointerException here.
        if (source.equals("pdd")){
            bundle.putSerializable("DataBean",(PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean)dataBean);
        }else if (source.equals("taoBao")){
            bundle.putSerializable("DataBean",(Mall3Model.MapDataBean)dataBean);
        }else if (source.equals("pddSearch")){
            bundle.putSerializable("DataBean",(PddModel.GoodsSearchResponseBean.GoodsListBean)dataBean);
        }
        intent.putExtra("source",source);
        // putExtras copies the bundle's keys onto the intent itself, so "DataBean" sits at the top
        // level. For a source other than the three above, the bundle is empty and no "DataBean" is
        // added.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The banner is put into its own Bundle and merged with putExtras, so "PddBanner" is read as a
     * top-level Serializable extra.
     */
    public static void toMallBannerInfoActivity(Context activity, String source, int type, PddBanner banner) {
        Intent intent = new Intent(activity, MallBannerInfoActivity.class);
        intent.putExtra("source",source);
        intent.putExtra("type",type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PddBanner",banner);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void toMallListActivity(Context activity, String source) {
        Intent intent = new Intent(activity, MallListActivity.class);
        intent.putExtra("source",source);
        activity.startActivity(intent);
    }

    public static void toShareActivity(Context activity , int type ,String imgUrl) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("imgUrl",imgUrl);
        activity.startActivity(intent);
    }

    /**
     * Both models are stored as Serializable under "TbInfoData" and "TbInfoData2" and merged onto
     * the intent; either may be null.
     */
    public static void toCreateShareActivity(Context activity , ItemInfoData itemInfoData, Mall3Model.MapDataBean itemPageResponseBean) {
        Intent intent = new Intent(activity, CreateShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TbInfoData",itemInfoData);
        bundle.putSerializable("TbInfoData2",itemPageResponseBean);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    /**
     * The selected name goes under the key "activity". "type", "source" and "orderStatus" are
     * ints, while the time bounds are Strings passed as given.
     */
    public static void toIncomeFilterActivity(Context activity, String selectName , int type , int source , int orderStatus , String startTime , String endTime) {
        Intent intent = new Intent(activity, IncomeFilterActivity.class);
        intent.putExtra("activity",selectName);
        intent.putExtra("type",type);
        intent.putExtra("source",source);
        intent.putExtra("orderStatus",orderStatus);
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        activity.startActivity(intent);
    }

    /**
     * All four values are Strings; note the capitalised key "ActivityName".
     */
    public static void toBillDetailActivity(Context activity, String activityName, String orderNo, String source, String inviteLevel) {
        Intent intent = new Intent(activity, BillDetailActivity.class);
        intent.putExtra("ActivityName",activityName);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("source",source);
        intent.putExtra("inviteLevel",inviteLevel);
        activity.startActivity(intent);
    }

    /**
     * Here "type" is a String, unlike the int "type" extras for the other screens.
     */
    public static void toMallSearchActivity(Context activity, String type) {
        Intent intent = new Intent(activity, MallSearchActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }
}

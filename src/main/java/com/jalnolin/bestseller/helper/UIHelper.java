/*
 * Static helpers that fill Android views and format strings for display. They cover money amounts,
 * masked phone numbers, account IDs, bank-card tails, icons chosen by bank name, gift code, user
 * level or question category, and a styled car-price line. The money formatters form a chain:
 * setMoneyText and setMoneyTextWithYuan go through getShowMoney, which calls getFormatDouble.
 * setCarPrice uses getWanYuan(float), which also calls getFormatDouble. Most icon setters leave
 * the view unchanged when no case matches; the gift icon falls back to gift 1 instead.
 */
package com.jalnolin.bestseller.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.CarModel;
import com.jalnolin.bestseller.business.data.QuestionCateModel;
import com.jalnolin.bestseller.business.data.UserInfoModel;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 封装对UI的操作
 */

public class UIHelper {

    public static String getFormatFolat(double num) {
        // Rounds half-up to at most two decimals and drops trailing zeros, so 1.234 gives "1.23"
        // and 1.5 gives "1.5".
        return scaleDouble(num);
    }

    public static void setAccountText(AppCompatTextView txtAccount, String accountName) {
        if (txtAccount == null) {
            return;
        }
        // Empty or null names show " 0 ", with spaces around the zero.
        txtAccount.setText(String.format("%s", StringUtils.isEmpty(accountName) ? " 0 " : accountName));
    }

    public static void setUserName(AppCompatTextView txtAccount, String accountName) {
        if (txtAccount == null) {
            return;
        }
        txtAccount.setText(StringUtils.isEmpty(accountName) ? "" : accountName);

    }

    public static void setUserName(AppCompatTextView txtAccount, UserInfoModel model) {
        if (model == null) {
            // txtAccount is not checked for null here, unlike the String overload, so the caller
            // must pass a real view.
            txtAccount.setText("请登录|");
            return;
        }
        String userName = model.getName();
        if (StringUtils.isEmpty(userName)) {
            // With no name, the mobile number is shown masked if it passes isPhoneNumber, and
            // as-is otherwise.
            setPhoneNum(txtAccount, model.getMobile());
        } else {
            txtAccount.setText(userName);
        }
    }

    /**
     * 设置账号金额
     */
    public static void setMoneyText(AppCompatTextView txtMoney, String money) {
        if (TextUtils.isEmpty(money)) {
            txtMoney.setText("0元  >");
            return;
        }
        txtMoney.setText(money + "元  >");
    }
    /**
     * 设置账号实时金额
     */
    public static void setMoneyText(AppCompatTextView txtMoney, double money) {

        txtMoney.setText(getShowMoney(money) + "元");
    }

    /**
     * 设置账号实时金额
     */
    public static void setMoneyTextWithYuan(AppCompatTextView txtMoney, double money) {

        txtMoney.setText(String.format("%s元", getShowMoney(money)));
    }


    /**
     * 获取显示金额
     */
    private static String getShowMoney(double money) {
        String moneyShow = "" + getFormatDouble(money);
        // Any amount below 0.001, including negatives, shows as "0". Otherwise 3.0 gives "3" and
        // 3.5 gives "3.50".
        if ((money - 0.001) < 0) {
            moneyShow = "0";
        }
        return moneyShow;
    }

    /**
     * 设置账号实时金额
     */
    public static void setMoneyWithDot(AppCompatTextView txtMoney, double money) {

        txtMoney.setText(String.format("%s元", getFormatDoubleWithDot(money)));
    }

    /**
     * 判断是否是手机号码
     */
    public static boolean isPhoneNumber(String numberStr) {
        if (TextUtils.isEmpty(numberStr)) {
            return false;
        }
        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges, then eight more
        // digits.
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[0-9])|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$");
        Matcher matcher = pattern.matcher(numberStr);
        return matcher.matches();
    }

    /**
     * 对手机号码进行加密
     */
    public static void setPhoneNum(TextView txtNumber, String pone) {
        if (txtNumber == null) {
            return;
        }
        // Numbers that fail the pattern are shown unmasked. Valid ones keep the first three and
        // last four digits, so "13812345678" shows "138****5678".
        if (!isPhoneNumber(pone) || pone.length() != 11) {
            txtNumber.setText(pone);
            return;
        }
        txtNumber.setText(String.format("%s****%s", pone.substring(0, 3), pone.substring(7)));
    }


    public static String getPhoneNumShow(String pone) {
        String phone;
        // Same masking as setPhoneNum but returns the string. Invalid input comes back unchanged,
        // and null stays null.
        if (!isPhoneNumber(pone) || pone.length() != 11) {
            phone = pone;
        } else {
            phone = String.format("%s****%s", pone.substring(0, 3), pone.substring(7));
        }
        return phone;
    }


    /**
     * 设置礼物图标
     *
     * @param txtAmount 礼物编号
     */
    public static void setGiftImageResource(AppCompatImageView btnGift,
                                            String txtAmount) {
        int resource = R.mipmap.icon_gift_1;
        // A switch on a String throws NullPointerException for null, so txtAmount must be
        // non-null. Codes with no case, such as "2", keep the gift 1 icon.
        switch (txtAmount) {
            case "1":
                resource = R.mipmap.icon_gift_1;
                break;
            case "3":
                resource = R.mipmap.icon_gift_3;
                break;
            case "4":
                resource = R.mipmap.icon_gift_4;
                break;
            case "5":
                resource = R.mipmap.icon_gift_5;
                break;
            case "6":
                resource = R.mipmap.icon_gift_6;
                break;
            case "7":
                resource = R.mipmap.icon_gift_7;
                break;
            case "8":
                resource = R.mipmap.icon_gift_8;
                break;
            case "9":
                resource = R.mipmap.icon_gift_9;
                break;
            case "10":
                resource = R.mipmap.icon_gift_10;
                break;
            case "11":
                resource = R.mipmap.icon_gift_11;
                break;
            case "12":
                resource = R.mipmap.icon_gift_12;
                break;
            default: break;
        }
        btnGift.setImageResource(resource);
    }

    /**
     * 设置银行卡尾号
     */
    public static void setBankCardTail(AppCompatTextView txtBankCard,
                                       String bankCard) {
        if (txtBankCard == null) {
            return;
        }
        // A null, empty or too-short card number leaves the view's current text untouched.
        // Otherwise only the last four characters show, so "12345678" gives "5678".
        if (StringUtils.isEmpty(bankCard) || bankCard.length() < 4) {
            return;
        }
        txtBankCard.setText(String.format("尾号为%s的储蓄卡", bankCard.substring(bankCard.length() - 4)));
    }

    /**
     * 设置银行Icon
     *
     * @param bankName     银行名字
     */
    public static void setBankIcon(ImageView iconBankInfo,
                                   String bankName) {
        // -1 marks "no match": an unknown bank name leaves the current image in place. A null name
        // throws, because the switch is on a String.
        int resource = -1;
        switch (bankName) {
        case "北京银行":
            resource = R.mipmap.icon_bank_beijing;
            break;
        case "工商银行":
            resource = R.mipmap.icon_bank_gongshang;
            break;
        case "广发银行":
            resource = R.mipmap.icon_bank_guangfa;
            break;
        case "华夏银行":
            resource = R.mipmap.icon_bank_huaxia;
            break;
        case "建设银行":
            resource = R.mipmap.icon_bank_jianshe;
            break;
        case "交通银行":
            resource = R.mipmap.icon_bank_jiaotong;
            break;
        case "浦发银行":
            resource = R.mipmap.icon_bank_pufa;
            break;
        case "上海银行":
            resource = R.mipmap.icon_bank_shanghai;
            break;
        case "兴业银行":
            resource = R.mipmap.icon_bank_xingye;
            break;
        case "招商银行":
            resource = R.mipmap.icon_bank_zhaoshang;
            break;
        case "中国银行":
            resource = R.mipmap.icon_bank_zhongguo;
            break;
        case "中信银行":
            resource = R.mipmap.icon_bank_zhongxin;
            break;
        case "平安银行":
            resource = R.mipmap.icon_bank_pingan;
            break;
        case "农业银行":
            resource = R.mipmap.icon_bank_nongye;
            break;
        default: break;
        }
        if (resource != -1) {
            iconBankInfo.setImageResource(resource);
        }
    }

    /**
     * 设置Drawable
     */
    public static void setBackgroundDrawable(Context context, View view, @DrawableRes int backgroundResource) {
        view.setBackground(ContextCompat.getDrawable(context, backgroundResource));
    }

    /**
     * 精确的指定小数点位数
     */
    public static String scaleDouble(double num) {
        // BigDecimal.valueOf takes the shortest decimal form of the double, so 2.675 rounds to 2.68.
        // toPlainString keeps 100 from printing as 1E+2 after stripTrailingZeros.
        BigDecimal bigDecimal = BigDecimal.valueOf(num);
        //setScale(2)表示保留两位小数，用四舍五入方式
        String str = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        if (str.endsWith(".00")) {
            return str.substring(0, str.length() - 3);
        } else if (str.endsWith(".0")) {
            return str.substring(0, str.length() - 2);
        }
        return str;
    }

    public static String getFormatDoubleWithDot(double num) {
        // Always keeps two decimals, so 5 gives "5.00". setMoneyWithDot uses this form.
        String str = String.format("%.2f", num);
        return str;
    }

    public static String getFormatDouble(double num) {
        // String.format rounds to two decimals in the default locale. Only a whole result loses
        // its decimals: 7.0 gives "7", but 7.5 stays "7.50".
        String str = String.format("%.2f", num);
        if (str.endsWith(".00")) {
            return str.substring(0, str.length() - 3);
        } else if (str.endsWith(".0")) {
            return str.substring(0, str.length() - 2);
        }
        return str;
    }


    /**
     * 设置用户等级图标
     */
    public static void setUserLevel(AppCompatImageView icoVip, int userLevel) {
        // Levels outside 1 to 5 leave the icon unchanged.
        if (userLevel == 1) {
            icoVip.setImageResource(R.mipmap.icon_vip_leveal_one);
        } else if (userLevel == 2) {
            icoVip.setImageResource(R.mipmap.icon_vip_level_two);
        } else if (userLevel == 3) {
            icoVip.setImageResource(R.mipmap.icon_vip_level_three);
        } else if (userLevel == 4) {
            icoVip.setImageResource(R.mipmap.icon_vip_level_four);
        } else if (userLevel == 5) {
            icoVip.setImageResource(R.mipmap.icon_vip_level_five);
        }
    }

    /**
     * 是否是标题
     */
    public static boolean isTitle(String image) {
        // True only for a non-empty string that does not start with "http:" or "https:". So "abc"
        // gives true, while a string starting with "https:" gives false.
        return !StringUtils.isEmpty(image) && !StringUtils.startsWith(image, "http:") && !StringUtils.startsWith(image, "https:");
    }

    /**
     * 设置周期
     */
    public static void setProCycle(AppCompatTextView txtCycle, String cycle) {
        // Like setBonus and setSettleStart, an empty value hides the view with GONE, so it takes
        // no layout space, and any value makes it visible again.
        if (StringUtils.isEmpty(cycle)) {
            txtCycle.setVisibility(View.GONE);
        } else {
            txtCycle.setText(cycle);
            txtCycle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置奖金信息
     */
    public static void setBonus(AppCompatTextView txtBouns, String bonus) {
        if (StringUtils.isEmpty(bonus)) {
            txtBouns.setVisibility(View.GONE);
        } else {
            txtBouns.setText(String.format("奖金：%s", bonus));
            txtBouns.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置起结信息
     */
    public static void setSettleStart(AppCompatTextView txtStart, String start) {
        if (StringUtils.isEmpty(start)) {
            txtStart.setVisibility(View.GONE);
        } else {
            txtStart.setText(start);
            txtStart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置车辆首付和月供价格
     */
    public static void setCarPrice(TextView txtPrice, CarModel item, String tag) {

        // Each number's start offset is recorded before it is appended. The color, bold and 1.5×
        // size spans then cover only that number, and SPAN_EXCLUSIVE_EXCLUSIVE keeps them from
        // spreading to text appended after it.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("首付 ");
        int start = builder.length();
        // The down payment is shown in 万 through getWanYuan(float), so 35000 shows as "3.50"
        // before "万起".
        builder.append(getWanYuan(item.getDownPaymentMoney()));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5046")), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.5f), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tag must be non-null. "twoFragment" puts the monthly payment on a new line; every
        // other tag, "MainFragment" included, keeps it on one line.
        if (tag.equals("MainFragment")) {
            builder.append("万起    月供");
        } else if (tag.equals("twoFragment")) {
            builder.append("万起\n月供 ");
        }else {
            builder.append("万起    月供");
        }
        start = builder.length();
        // The monthly payment goes through getFormatDouble, so 2000 shows "2000" and 1999.5 shows
        // "1999.50" before "元起".
        builder.append(getFormatDouble(item.getMonthlyPaymentMoney()));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5046")), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.5f), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("元起");
        txtPrice.setText(builder);
    }

    /**
     * 金额单位换算为万，最多保留两位小数
     */
    public static String getWanYuan(float money) {
        // Divides by 10000 in float and formats with getFormatDouble, so 35000 gives "3.50" and
        // 20000 gives "2".
        return getFormatDouble(money / 10000);
    }


    /**
     * 加密手机号码
     */
    public static String phoneEncryption(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Masks digits 4 to 7 of every run of 11 digits without checking it is a valid number,
            // so "13812345678" gives "138****5678". Strings with no such run come back unchanged.
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return "";
    }

    /**
     * 改变背景
     */
    public static void changeBackground(View view, Drawable drawable) {
        if (drawable != null && view != null) {
            view.setBackground(drawable);
        }
    }

    /**
     * 改变背景
     */
    public static void changeBackground(View view, int bgId) {
        // -1 means "keep the current background". Any other value must be a valid drawable
        // resource ID.
        if (-1 != bgId) {
            Context context = view.getContext();
            if (context != null) {
                view.setBackground(context.getResources().
                        getDrawable(bgId));
            }
        }
    }

    /**
     * 获取支付宝加密号码
     */
    public static String getSecretAliPayId(String aliPayId) {
        if (StringUtils.isEmpty(aliPayId)) {
            return null;
        }
        // IDs longer than 6 characters keep the first and last three, so "abcdefgh" gives
        // "abc****fgh". Shorter IDs come back as they are, and empty gives null.
        if (aliPayId.length() > 6) {
            return aliPayId.substring(0, 3) + "****" +
                    aliPayId.substring(aliPayId.length() - 3);
        }
        return aliPayId;

    }


    /**
     * 获取用户名加密后的
     */
    public static String getSecretName(String names) {
        if (StringUtils.isEmpty(names)) {
            return null;
        }
        // The first character is replaced by "*", so "AB" gives "*B". A one-character name comes
        // back unchanged, and empty gives null.
        if (names.length() >= 2) {
            return "*" + names.substring(1);
        }
        return names;
    }


    /**
     * 设置问题类型
     */
    public static void setQuestionIcon(AppCompatImageView imgTypeIcon, QuestionCateModel questionCate) {
        if (questionCate == null) {
            return;
        }
        String title = questionCate.getTitle();
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // A title that matches no case leaves the icon as it was.
        switch (title) {
        case "热门问题":
            imgTypeIcon.setImageResource(R.mipmap.icon_que_hot);
            break;
        case "了解乐多销":
            imgTypeIcon.setImageResource(R.mipmap.icon_que_ldx);
            break;
        case "关于订单":
            imgTypeIcon.setImageResource(R.mipmap.icon_que_order);
            break;
        case "关于佣金":
            imgTypeIcon.setImageResource(R.mipmap.icon_que_money);
            break;
        case "关于提现":
            imgTypeIcon.setImageResource(R.mipmap.icon_que_withdraw);
            break;
        case "关于会员":
            imgTypeIcon.setImageResource(R.mipmap.icon_que_member);
            break;
        default:

            break;
        }
    }
}

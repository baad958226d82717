/*
 * Describes one withdrawal entry: amount, creation time, memo, audit status, audit description and
 * a separate status. Besides the Parcel round trip, it derives display values. Status text and
 * colour come from status, a fixed message comes from auditStatus, and year-month or date strings
 * are cut from gmtCreate.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.utils.DateUtils;

import org.apache.commons.lang3.StringUtils;

public class CashRecord implements Parcelable {

    public static final Creator<CashRecord> CREATOR = new Creator<CashRecord>() {
        @Override
        public CashRecord createFromParcel(Parcel in) {
            return new CashRecord(in);
        }

        @Override
        public CashRecord[] newArray(int size) {
            return new CashRecord[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWithdrawStatus() {
        // Only auditStatus "0" (ignoring case) gives the success text; any other value, including
        // null, gives the failure text.
        return StringUtils.equalsIgnoreCase(auditStatus, "0") ? "提现申请成功" : "提现申请失败";
    }

    /**
     * Keeps the part of gmtCreate before the first space and returns its first seven characters,
     * so a value shaped "yyyy-MM-dd HH:mm:ss" yields "yyyy-MM". A null or empty gmtCreate, or a
     * first part under seven characters, yields "".
     */
    public String getYearMonth() {
        String fullTime = "";
        if (!StringUtils.isEmpty(gmtCreate)) {
            String[] timeTasks = gmtCreate.split(" ");
            if (timeTasks.length > 0) {
                fullTime = timeTasks[0];
            }
        }

        return fullTime.length() >= 7 ? fullTime.substring(0, 7) : "";
    }

    public String getYearMonthDay() {
        // Calls DateUtils.data twice and falls back to "" when it returns null or empty.
        return !StringUtils.isEmpty(DateUtils.data(gmtCreate)) ? DateUtils.data(gmtCreate) : "";
    }

    /**
     * 状态 0.未审核 1.审核通过 2.驳回
     */
    private String status;

    private float amount;
    private String gmtCreate;
    private String memo;
    private String auditStatus;
    private String auditDesc;

    /**
     * Order must match writeToParcel exactly. The five strings would silently trade values if
     * reordered.
     */
    protected CashRecord(Parcel in) {
        amount = in.readFloat();
        gmtCreate = in.readString();
        memo = in.readString();
        auditStatus = in.readString();
        auditDesc = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amount);
        dest.writeString(gmtCreate);
        dest.writeString(memo);
        dest.writeString(auditStatus);
        dest.writeString(auditDesc);
        dest.writeString(status);
    }

    /**
     * status must not be null, because switching on a null String throws NullPointerException. "1"
     * maps to the success text, "0" to pending review and "2" to the failure text; any other value
     * returns "".
     */
    public String getCashRecordStatus() {
        String text = "";
        switch (status) {
            case "1":
                text = "提现申请成功";
                break;
            case "0":
                text = "待审核";
                break;
            case "2":
                text = "提现申请失败";
                break;
        }

        return text;
    }

    /**
     * Returns a colour resource id, not a colour value: c_FF4E1E for status "2" and c_2F3C47 for
     * every other non-null status.
     */
    public int getTextColor() {
        int color = R.color.c_2F3C47;
        switch (status) {
            case "2":
                color = R.color.c_FF4E1E;
                break;
        }
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }
}

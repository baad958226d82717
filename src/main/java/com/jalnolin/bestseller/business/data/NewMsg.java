/*
 * Holds a short notice about a member (level name, mobile number, and two descriptive strings) as
 * a Parcelable. It also builds one display sentence from these parts in getConcatMsg. The Parcel
 * constructor and writeToParcel move the four strings in the same order.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnolin.bestseller.helper.UIHelper;

public class NewMsg implements Parcelable {
    private String levelName;// 会员等级名称
    private String mobile;// 手机号
    private String proName;
    private String typeDesc;

    /**
     * The order levelName, mobile, proName, typeDesc must match writeToParcel further down.
     */
    protected NewMsg(Parcel in) {
        levelName = in.readString();
        mobile = in.readString();
        proName = in.readString();
        typeDesc = in.readString();
    }

    public static final Creator<NewMsg> CREATOR = new Creator<NewMsg>() {
        @Override
        public NewMsg createFromParcel(Parcel in) {
            return new NewMsg(in);
        }

        @Override
        public NewMsg[] newArray(int size) {
            return new NewMsg[size];
        }
    };

    /**
     * Joins levelName, the value UIHelper.getPhoneNumShow returns for mobile, a fixed Chinese
     * phrase, proName and typeDesc, with no separators. For example, levelName "Gold", proName "P"
     * and typeDesc "T" give "Gold", then the phone text, then the phrase, then "PT". A null
     * levelName, proName or typeDesc appears as the text "null".
     */
    public String getConcatMsg(){
        return levelName + UIHelper.getPhoneNumShow(mobile) + "成功办理"+proName+typeDesc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here mirrors the Parcel constructor.
        dest.writeString(levelName);
        dest.writeString(mobile);
        dest.writeString(proName);
        dest.writeString(typeDesc);
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}

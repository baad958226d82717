/*
 * WeChat user info that can travel in a Parcel, for example as an Intent extra. Its four strings
 * are written and read in one fixed order: openid, nickname, unionid, headimgurl.
 */
package com.jalnolin.bestseller.social.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信用户信息，字段名即微信 sns/userinfo 接口的 JSON 键
 */
public class WXInfoEntity implements Parcelable {

    /**
     * There are no setters. Outside a Parcel, the fields are filled by JSON keys that match their
     * names.
     */
    private String openid;
    private String nickname;
    private String unionid;
    private String headimgurl;

    /**
     * Reads in the same order writeToParcel writes. Changing one side without the other shifts
     * every field.
     */
    protected WXInfoEntity(Parcel in) {
        openid = in.readString();
        nickname = in.readString();
        unionid = in.readString();
        headimgurl = in.readString();
    }

    public static final Creator<WXInfoEntity> CREATOR = new Creator<WXInfoEntity>() {
        @Override
        public WXInfoEntity createFromParcel(Parcel in) {
            return new WXInfoEntity(in);
        }

        @Override
        public WXInfoEntity[] newArray(int size) {
            return new WXInfoEntity[size];
        }
    };

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(nickname);
        dest.writeString(unionid);
        dest.writeString(headimgurl);
    }
}

/*
 * Holds a reminder message's content, gmtCreate and type strings, and implements Parcelable so it
 * can be passed in an Android Bundle or Intent.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息提醒
 */
public class NotifyMsg implements Parcelable {

    private String content;
    private String gmtCreate;
    private String type;

    public NotifyMsg() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; adding a field means
     * changing both in step, or values shift into the wrong fields.
     */
    protected NotifyMsg(Parcel in) {
        content = in.readString();
        gmtCreate = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(gmtCreate);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<NotifyMsg> CREATOR = new Creator<NotifyMsg>() {
        @Override
        public NotifyMsg createFromParcel(Parcel in) {
            return new NotifyMsg(in);
        }

        @Override
        public NotifyMsg[] newArray(int size) {
            return new NotifyMsg[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getType() {
        return type;
    }
}

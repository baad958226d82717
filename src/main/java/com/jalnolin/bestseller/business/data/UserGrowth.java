/*
 * Pairs a name with an int growth value and passes the pair through a Parcel. The constructor and
 * writeToParcel handle name then userGrowth in the same order, so a round trip restores both
 * fields. UserInfoModel keeps its growth value as a long, while this class keeps it as an int.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGrowth implements Parcelable {

    private String name;
    private int userGrowth;

    protected UserGrowth(Parcel in) {
        name = in.readString();
        userGrowth = in.readInt();
    }

    public static final Creator<UserGrowth> CREATOR = new Creator<UserGrowth>() {
        @Override
        public UserGrowth createFromParcel(Parcel in) {
            return new UserGrowth(in);
        }

        @Override
        public UserGrowth[] newArray(int size) {
            return new UserGrowth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(userGrowth);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserGrowth() {
        return userGrowth;
    }

    public void setUserGrowth(int userGrowth) {
        this.userGrowth = userGrowth;
    }
}

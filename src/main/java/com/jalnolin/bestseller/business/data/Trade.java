/*
 * Holds one trade record (a float account, a creation time string, a money string and an int type)
 * and carries it between Android components through Parcelable. The type code drives both
 * getTypeShow and getTextColor, so the two stay in step. Codes 1 and 2 each have their own label
 * and color, and any other value falls back to an empty label and white. Parcel reading and
 * writing mirror each other field by field.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnolin.bestseller.R;

public class Trade implements Parcelable {

    private float account;
    private String gmtCreate;
    private String money;
    private int type;

    /**
     * Maps the type code to a fixed Chinese label. Type 0, 3 or any other value yields an empty
     * string rather than null, so callers can display the result directly.
     */
    public String getTypeShow() {
        if (type == 1) {
            return "分润";
        } else if (type == 2) {
            return "提现";
        } else {
            return "";
        }
    }

    /**
     * Types 1 and 2 return color resource ids that still need resolving through Resources. Any
     * other type returns the platform white color resource id, which also needs resolving.
     */
    public int getTextColor() {
        if (type == 1) {
            return R.color.c_FA9632;
        } else if (type == 2) {
            return R.color.c_78DA0F;
        } else {
            return android.R.color.white;
        }
    }

    /**
     * Reads account, gmtCreate, money and type in exactly the order writeToParcel writes them.
     * Reordering either side would shift every later value into the wrong field.
     */
    protected Trade(Parcel in) {
        account = in.readFloat();
        gmtCreate = in.readString();
        money = in.readString();
        type = in.readInt();
    }

    public static final Creator<Trade> CREATOR = new Creator<Trade>() {
        @Override
        public Trade createFromParcel(Parcel in) {
            return new Trade(in);
        }

        @Override
        public Trade[] newArray(int size) {
            return new Trade[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(account);
        dest.writeString(gmtCreate);
        dest.writeString(money);
        dest.writeInt(type);
    }

    public float getAccount() {
        return account;
    }

    public void setAccount(float account) {
        this.account = account;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Trade{" +
                "account=" + account +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", money='" + money + '\'' +
                ", type=" + type +
                '}';
    }
}

/*
 * Holds summary figures (two int counts, two Strings and four floats) as a Parcelable so they can
 * be passed between Android components. Instances are built from a Parcel through CREATOR and the
 * protected constructor, then read or changed with setters.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonInfo implements Parcelable {

    private int orders;
    private int funs;
    private String total;
    /**
     * balance, today, giftRebate and todayAll are floats, which keep about seven significant
     * digits. For example, 123456.78 stored here comes back as 123456.78125 when widened to
     * double.
     */
    private float balance;
    private float today;
    private float giftRebate;
    private String team;
    private float todayAll;

    /**
     * Reads int, int, string, float, float, float, string, float, matching writeToParcel field by
     * field. Both methods must change together, or values land in the wrong fields.
     */
    protected PersonInfo(Parcel in) {
        orders = in.readInt();
        funs = in.readInt();
        total = in.readString();
        balance = in.readFloat();
        today = in.readFloat();
        giftRebate = in.readFloat();
        team = in.readString();
        todayAll = in.readFloat();
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getFuns() {
        return funs;
    }

    public void setFuns(int funs) {
        this.funs = funs;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getToday() {
        return today;
    }

    public void setToday(float today) {
        this.today = today;
    }

    public float getGiftRebate() {
        return giftRebate;
    }

    public void setGiftRebate(float giftRebate) {
        this.giftRebate = giftRebate;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public float getTodayAll() {
        return todayAll;
    }

    public void setTodayAll(float todayAll) {
        this.todayAll = todayAll;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orders);
        dest.writeInt(funs);
        dest.writeString(total);
        dest.writeFloat(balance);
        dest.writeFloat(today);
        dest.writeFloat(giftRebate);
        dest.writeString(team);
        dest.writeFloat(todayAll);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonInfo> CREATOR = new Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel in) {
            return new PersonInfo(in);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            return new PersonInfo[size];
        }
    };
}

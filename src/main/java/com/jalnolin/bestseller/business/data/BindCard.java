/*
 * Carries a bound bank card as a Parcelable, along with a local selected flag. The flag travels
 * with the card, so a card passed to another screen keeps its selection.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已绑定的银行卡，selected 仅本地使用
 */
public class BindCard implements Parcelable {

    private String id;
    private String bankCardNo;
    private String openingBank;
    /**
     * Only this field has a setter; the card data itself is read only.
     */
    private boolean selected;

    public BindCard() {
    }

    protected BindCard(Parcel in) {
        id = in.readString();
        bankCardNo = in.readString();
        openingBank = in.readString();
        // Parcel has no boolean read here, so selected is stored as a byte: 1 for true, 0 for
        // false.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bankCardNo);
        dest.writeString(openingBank);
        // Mirrors the byte read in the Parcel constructor; the two must stay in step.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BindCard> CREATOR = new Creator<BindCard>() {
        @Override
        public BindCard createFromParcel(Parcel in) {
            return new BindCard(in);
        }

        @Override
        public BindCard[] newArray(int size) {
            return new BindCard[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Carries login result data (two status strings, a token, an invitation code and a password flag)
 * between Android components as a Parcelable. writeToParcel flattens the five fields, and CREATOR
 * rebuilds them through the protected Parcel constructor. The read order must match the write
 * order exactly. Only the Parcel constructor is declared, so the class has no no-argument
 * constructor.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginModel implements Parcelable {
    private String payStatus;
    private String authStatus;
    private String token;
    private String invitationCode;
    private boolean hasPWD;

    /**
     * Reads fields in the same order writeToParcel writes them. Swapping two readString calls
     * would silently put one string into the other's field, because the Parcel stores no field
     * names.
     */
    protected LoginModel(Parcel in) {
        payStatus = in.readString();
        authStatus = in.readString();
        token = in.readString();
        invitationCode = in.readString();
        // Any non-zero byte counts as true, so the 1 or 0 written below round-trips to the same
        // boolean.
        hasPWD = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is payStatus, authStatus, token, invitationCode, hasPWD. Any change here
        // must be matched in the constructor.
        dest.writeString(payStatus);
        dest.writeString(authStatus);
        dest.writeString(token);
        dest.writeString(invitationCode);
        dest.writeByte((byte) (hasPWD ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    /**
     * The framework uses this to rebuild instances when unparcelling.
     */
    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            return new LoginModel(in);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isHasPWD() {
        return hasPWD;
    }

    public void setHasPWD(boolean hasPWD) {
        this.hasPWD = hasPWD;
    }

    @Override
    public String toString() {
        return "LoginModel{" +
                "payStatus='" + payStatus + '\'' +
                ", authStatus='" + authStatus + '\'' +
                ", token='" + token + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", hasPWD=" + hasPWD +
                '}';
    }
}

/*
 * Holds a user's profile strings, status codes, balance and flags, and passes them through a
 * Parcel. Reading and writing walk the same seventeen fields in the same order, using strings,
 * ints, a long, a float and two booleans. Any new field must therefore go at the same position in
 * both the constructor and writeToParcel. The int status codes are exposed both raw and as
 * booleans through isAuth and isPay.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoModel implements Parcelable {

    private String id;
    private String name;
    private String username;
    private String mobile;
    private String whiteMobile;
    private String idCard;
    private String invitationCode;
    private int levelId;
    private int payStatus;
    private int authStatus;
    /**
     * userGrowth is a long here, written with writeLong and read with readLong. Changing it to int
     * on only one side would misalign every field after it.
     */
    private long userGrowth;
    private String headPortraitUrl;
    private String gmtCreateTime;
    private float accountBal;
    private boolean hasBankCard;
    private String levelName;
    private boolean hasAddress;


    /**
     * This is the only declared constructor. It is protected and reads from a Parcel, so instances
     * come from CREATOR, from subclasses or from code in this package.
     */
    protected UserInfoModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        username = in.readString();
        mobile = in.readString();
        whiteMobile = in.readString();
        idCard = in.readString();
        invitationCode = in.readString();
        levelId = in.readInt();
        payStatus = in.readInt();
        authStatus = in.readInt();
        userGrowth = in.readLong();
        headPortraitUrl = in.readString();
        gmtCreateTime = in.readString();
        accountBal = in.readFloat();
        // The flag travels as a single byte: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        hasBankCard = in.readByte() != 0;
        levelName = in.readString();
        hasAddress = in.readByte() != 0;
    }

    /**
     * CREATOR is the entry point Android uses to rebuild instances from a Parcel, and newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel in) {
            return new UserInfoModel(in);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(mobile);
        dest.writeString(whiteMobile);
        dest.writeString(idCard);
        dest.writeString(invitationCode);
        dest.writeInt(levelId);
        dest.writeInt(payStatus);
        dest.writeInt(authStatus);
        dest.writeLong(userGrowth);
        dest.writeString(headPortraitUrl);
        dest.writeString(gmtCreateTime);
        dest.writeFloat(accountBal);
        // This must stay between accountBal and levelName to match the readByte call at the same
        // position in the constructor.
        dest.writeByte((byte) (hasBankCard ? 1 : 0));
        dest.writeString(levelName);
        dest.writeByte((byte) (hasAddress ? 1 : 0));
    }

    /**
     * Treats every nonzero authStatus as true: 0 gives false, while 1, 2 or -1 all give true, so
     * any new nonzero code also counts as authenticated.
     */
    public boolean isAuth() {
        return authStatus != 0;
    }

    /**
     * Same rule for payStatus: only 0 gives false.
     */
    public boolean isPay() {
        return payStatus != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWhiteMobile() {
        return whiteMobile;
    }

    public void setWhiteMobile(String whiteMobile) {
        this.whiteMobile = whiteMobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public long getUserGrowth() {
        return userGrowth;
    }

    public void setUserGrowth(long userGrowth) {
        this.userGrowth = userGrowth;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getGmtCreateTime() {
        return gmtCreateTime;
    }

    public void setGmtCreateTime(String gmtCreateTime) {
        this.gmtCreateTime = gmtCreateTime;
    }

    public float getAccountBal() {
        return accountBal;
    }

    public void setAccountBal(float accountBal) {
        this.accountBal = accountBal;
    }

    /**
     * The boolean field is false until it is set or read from a Parcel.
     */
    public boolean isHasBankCard() {
        return hasBankCard;
    }

    public void setHasBankCard(boolean hasBankCard) {
        this.hasBankCard = hasBankCard;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }
}

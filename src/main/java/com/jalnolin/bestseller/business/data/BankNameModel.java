/*
 * Holds a branch number and a branch name as strings. Instances are built either directly from the
 * public constructor or from a Parcel through CREATOR. Both strings cross the Parcel in the same
 * order, branchNo then branchName.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BankNameModel implements Parcelable {

    public static final Creator<BankNameModel> CREATOR = new Creator<BankNameModel>() {
        @Override
        public BankNameModel createFromParcel(Parcel in) {
            return new BankNameModel(in);
        }

        @Override
        public BankNameModel[] newArray(int size) {
            return new BankNameModel[size];
        }
    };
    private String branchNo;
    private String branchName;

    public BankNameModel(String branchNo, String branchName) {
        this.branchNo = branchNo;
        this.branchName = branchName;
    }

    /**
     * Reads must mirror writeToParcel. Swapping the two readString calls would not fail but would
     * silently exchange number and name. Null strings survive the round trip as null.
     */
    protected BankNameModel(Parcel in) {
        branchNo = in.readString();
        branchName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(branchNo);
        dest.writeString(branchName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Quotes both fields in single quotes for logging and debugging output.
     */
    @Override
    public String toString() {
        return "ShareInfoBean{" +
                "branchNo='" + branchNo + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}

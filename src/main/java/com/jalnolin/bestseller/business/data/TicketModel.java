/*
 * Holds one ticket record as a plain mutable bean with a getter and setter per field and no other
 * logic. It does not implement Parcelable and validates nothing, so setters store whatever they
 * receive, including null. Fields never set keep Java defaults: null for the String and Object
 * fields and 0 for the int fields. Times and URLs are kept as raw strings and are not parsed.
 */
package com.jalnolin.bestseller.business.data;

public class TicketModel {

    private String num;
    private String failureTime;
    private String subDesc;
    private String payTitle;
    private String subType;
    /**
     * The int fields subId, type, leftAmount and subNum read back as 0 when never set, so a caller
     * cannot tell an unset value from a real zero.
     */
    private int subId;
    private String status;
    private int type;
    private String imageUrl;
    private int leftAmount;
    private int subNum;
    /**
     * batchNum, memo and logisticsStatus are typed Object, so any value is accepted and readers
     * must check or cast it themselves before use.
     */
    private Object batchNum;
    private Object memo;
    private Object logisticsStatus;
    private String description;
    private String dispatcherUrl;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(int leftAmount) {
        this.leftAmount = leftAmount;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    /**
     * Returns the stored reference directly, so the caller gets the same object rather than a
     * copy, and may get null.
     */
    public Object getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(Object batchNum) {
        this.batchNum = batchNum;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(Object logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDispatcherUrl() {
        return dispatcherUrl;
    }

    public void setDispatcherUrl(String dispatcherUrl) {
        this.dispatcherUrl = dispatcherUrl;
    }
}

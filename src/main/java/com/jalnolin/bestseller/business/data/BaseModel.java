/*
 * Plain value holder with only getters and setters and no Parcel support, so it moves around only
 * as an ordinary Java object. It groups user profile strings (mobile, image, invitation code,
 * names) with numeric totals, counters and three Object-typed period fields.
 */
package com.jalnolin.bestseller.business.data;

public class BaseModel {

    private String mobile;
    private String image;
    private String invitationCode;
    private String name;
    private String openName;
    /**
     * today, month and yesterday are typed Object, so they accept whatever value shape is
     * assigned, and callers must cast or inspect what they read back.
     */
    private Object today;
    private Object month;
    private Object yesterday;
    /**
     * total, preRebate and balance are doubles and carry binary floating-point rounding; numeric
     * fields that are never set read as 0, not null.
     */
    private double total;
    private double preRebate;

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getBlack() {
        return black;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    /**
     * These are declared after their accessors; field order has no effect here because the class
     * is never written to a Parcel.
     */
    private int normal;
    private int black;

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    private double balance;
    private int flag;

    private int white;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public Object getToday() {
        return today;
    }

    public void setToday(Object today) {
        this.today = today;
    }

    public Object getYesterday() {
        return yesterday;
    }

    public void setYesterday(Object yesterday) {
        this.yesterday = yesterday;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPreRebate() {
        return preRebate;
    }

    public void setPreRebate(double preRebate) {
        this.preRebate = preRebate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}

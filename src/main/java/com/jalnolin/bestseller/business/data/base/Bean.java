/*
 * Holds one flat set of values (plain strings, monetary and count figures as BigDecimal, and one
 * int) that are read and written only through getters and setters. Nothing is checked or derived:
 * each setter stores its argument as given, each getter returns the field unchanged, and no method
 * reads any other field. Fields that were never set keep Java defaults: null for every object
 * field and 0 for need.
 */
package com.jalnolin.bestseller.business.data.base;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the default no-argument one leaves every field unset until its
 * setter is called.
 */
public class Bean {
    /**
     * money is kept as a String, unlike the BigDecimal amounts below, so a caller must parse it
     * before any arithmetic or comparison.
     */
    private String money;
    private String name;
    private String model;
    private String userName;
    private String invitationName;
    private String withDrwaName;
    private String withDrwaType;
    /**
     * These BigDecimal fields start as null, not zero, so a caller that adds or compares them must
     * handle null first.
     */
    private BigDecimal withDrwaAmount;
    private BigDecimal totalRebate;
    private BigDecimal todayRebate;
    private BigDecimal totalOrders;
    private BigDecimal monthOrders;
    private BigDecimal funs;
    private String pddschemaUrl;
    private String tbWord;
    private String shortUrl;
    private String word;
    /**
     * need is a primitive int, so an unset value reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int need;
    private String typeName;
    /**
     * time, date and gmtCreate are raw strings; no format is checked here, so sorting or parsing
     * them is left to whoever reads them.
     */
    private String time;
    private String date;
    private String orderStatus;
    private String gmtCreate;
    private String orderNo;
    private String billType;

    public String getMoney() {
        return money;
    }

    /**
     * Every setter here stores the reference it is given, so passing null clears the field.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public BigDecimal getTotalRebate() {
        return totalRebate;
    }

    public void setTotalRebate(BigDecimal totalRebate) {
        this.totalRebate = totalRebate;
    }

    public BigDecimal getTodayRebate() {
        return todayRebate;
    }

    public void setTodayRebate(BigDecimal todayRebate) {
        this.todayRebate = todayRebate;
    }

    public BigDecimal getFuns() {
        return funs;
    }

    public void setFuns(BigDecimal funs) {
        this.funs = funs;
    }

    public BigDecimal getMonthOrders() {
        return monthOrders;
    }

    public void setMonthOrders(BigDecimal monthOrders) {
        this.monthOrders = monthOrders;
    }

    public BigDecimal getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(BigDecimal totalOrders) {
        this.totalOrders = totalOrders;
    }

    /**
     * Returns 0 when setNeed was never called.
     */
    public int getNeed() {
        return need;
    }

    public void setNeed(int need) {
        this.need = need;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }


    public String getTbWord() {
        return tbWord;
    }

    public void setTbWord(String tbWord) {
        this.tbWord = tbWord;
    }


    public String getPddschemaUrl() {
        return pddschemaUrl;
    }

    public void setPddschemaUrl(String pddschemaUrl) {
        this.pddschemaUrl = pddschemaUrl;
    }


    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getWithDrwaAmount() {
        return withDrwaAmount;
    }

    public void setWithDrwaAmount(BigDecimal withDrwaAmount) {
        this.withDrwaAmount = withDrwaAmount;
    }

    public String getWithDrwaType() {
        return withDrwaType;
    }

    public void setWithDrwaType(String withDrwaType) {
        this.withDrwaType = withDrwaType;
    }

    public String getWithDrwaName() {
        return withDrwaName;
    }

    public void setWithDrwaName(String withDrwaName) {
        this.withDrwaName = withDrwaName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInvitationName() {
        return invitationName;
    }

    public void setInvitationName(String invitationName) {
        this.invitationName = invitationName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}

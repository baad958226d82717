/*
 * Holds a set of income and earnings figures as BigDecimal values. Callers fill it through the
 * setters and read it back through the getters, and there is no other logic. The figures fall into
 * one account-level group, then three period groups (today, yesterday and month), plus preRebate.
 * Each period group has the same six kinds of amount. The class is neither Serializable nor
 * Parcelable, so it can't be put into an Intent or Bundle as it stands.
 */
package com.jalnolin.bestseller.business.data;

import java.math.BigDecimal;

public class IncomeModel {
    /**
     * Every field starts as null until its setter runs, so readers must check for null before
     * calling BigDecimal methods such as add or compareTo.
     */
    private BigDecimal total;
    private BigDecimal balance;
    private BigDecimal withDrawal;
    private BigDecimal fansEarnings;
    /**
     * The today, yesterday and month groups use the same six suffixes in the same order (Order,
     * ForeCast, none, FansOrder, FansContribution, FansAdd), so a new kind of amount should be
     * added to all three groups to keep them parallel.
     */
    private BigDecimal todayOrder;
    private BigDecimal todayForeCast;
    private BigDecimal today;
    private BigDecimal todayFansOrder;
    private BigDecimal todayFansContribution;
    private BigDecimal todayFansAdd;
    /**
     * The yesterday group mirrors the today group field for field.
     */
    private BigDecimal yesterdayOrder;
    private BigDecimal yesterdayForeCast;
    private BigDecimal yesterday;
    private BigDecimal yesterdayFansOrder;
    private BigDecimal yesterdayFansContribution;
    private BigDecimal yesterdayFansAdd;
    /**
     * The month group mirrors the today group field for field.
     */
    private BigDecimal monthOrder;
    private BigDecimal monthForeCast;
    private BigDecimal month;
    private BigDecimal monthFansOrder;
    private BigDecimal monthFansContribution;
    private BigDecimal monthFansAdd;
    private BigDecimal preRebate;	//预估返利

    /**
     * The getters return the stored reference; BigDecimal is immutable, so a caller can't change
     * this model's state through a returned value, only by calling a setter.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getWithDrawal() {
        return withDrawal;
    }

    public void setWithDrawal(BigDecimal withDrawal) {
        this.withDrawal = withDrawal;
    }

    public BigDecimal getFansEarnings() {
        return fansEarnings;
    }

    public void setFansEarnings(BigDecimal fansEarnings) {
        this.fansEarnings = fansEarnings;
    }

    public BigDecimal getTodayOrder() {

        return todayOrder;
    }

    public void setTodayOrder(BigDecimal todayOrder) {
        this.todayOrder = todayOrder;
    }

    public BigDecimal getTodayForeCast() {
        return todayForeCast;
    }

    public void setTodayForeCast(BigDecimal todayForeCast) {
        this.todayForeCast = todayForeCast;
    }

    public BigDecimal getToday() {
        return today;
    }

    public void setToday(BigDecimal today) {
        this.today = today;
    }

    public BigDecimal getTodayFansOrder() {
        return todayFansOrder;
    }

    public void setTodayFansOrder(BigDecimal todayFansOrder) {
        this.todayFansOrder = todayFansOrder;
    }

    public BigDecimal getTodayFansContribution() {
        return todayFansContribution;
    }

    public void setTodayFansContribution(BigDecimal todayFansContribution) {
        this.todayFansContribution = todayFansContribution;
    }

    public BigDecimal getTodayFansAdd() {
        return todayFansAdd;
    }

    public void setTodayFansAdd(BigDecimal todayFansAdd) {
        this.todayFansAdd = todayFansAdd;
    }

    public BigDecimal getYesterdayOrder() {
        return yesterdayOrder;
    }

    public void setYesterdayOrder(BigDecimal yesterdayOrder) {
        this.yesterdayOrder = yesterdayOrder;
    }

    public BigDecimal getYesterdayForeCast() {
        return yesterdayForeCast;
    }

    public void setYesterdayForeCast(BigDecimal yesterdayForeCast) {
        this.yesterdayForeCast = yesterdayForeCast;
    }

    public BigDecimal getYesterday() {
        return yesterday;
    }

    public void setYesterday(BigDecimal yesterday) {
        this.yesterday = yesterday;
    }

    public BigDecimal getYesterdayFansOrder() {
        return yesterdayFansOrder;
    }

    public void setYesterdayFansOrder(BigDecimal yesterdayFansOrder) {
        this.yesterdayFansOrder = yesterdayFansOrder;
    }

    public BigDecimal getYesterdayFansContribution() {
        return yesterdayFansContribution;
    }

    public void setYesterdayFansContribution(BigDecimal yesterdayFansContribution) {
        this.yesterdayFansContribution = yesterdayFansContribution;
    }

    public BigDecimal getYesterdayFansAdd() {
        return yesterdayFansAdd;
    }

    public void setYesterdayFansAdd(BigDecimal yesterdayFansAdd) {
        this.yesterdayFansAdd = yesterdayFansAdd;
    }

    public BigDecimal getMonthOrder() {
        return monthOrder;
    }

    public void setMonthOrder(BigDecimal monthOrder) {
        this.monthOrder = monthOrder;
    }

    public BigDecimal getMonthForeCast() {
        return monthForeCast;
    }

    public void setMonthForeCast(BigDecimal monthForeCast) {
        this.monthForeCast = monthForeCast;
    }

    public BigDecimal getMonth() {
        return month;
    }

    public void setMonth(BigDecimal month) {
        this.month = month;
    }

    public BigDecimal getMonthFansOrder() {
        return monthFansOrder;
    }

    public void setMonthFansOrder(BigDecimal monthFansOrder) {
        this.monthFansOrder = monthFansOrder;
    }

    public BigDecimal getMonthFansContribution() {
        return monthFansContribution;
    }

    public void setMonthFansContribution(BigDecimal monthFansContribution) {
        this.monthFansContribution = monthFansContribution;
    }

    public BigDecimal getMonthFansAdd() {
        return monthFansAdd;
    }

    public void setMonthFansAdd(BigDecimal monthFansAdd) {
        this.monthFansAdd = monthFansAdd;
    }

    public BigDecimal getPreRebate() {
        return preRebate;
    }

    public void setPreRebate(BigDecimal preRebate) {
        this.preRebate = preRebate;
    }
}

/*
 * Holds one product entry as ten String fields with plain getters and setters and no behaviour of
 * its own. Nothing is parsed, validated or defaulted, so unset fields stay null.
 */
package com.jalnolin.bestseller.business.data;

public class ProductItem {
    /**
     * Every field, including rebate, period and settleStart, is a String, so each keeps whatever
     * text it was given and compares as text. For example, "10".compareTo("9") is negative, so a
     * text sort puts 10 before 9. Parse the values before any numeric comparison or arithmetic.
     */
    private String id;
    private String proName;
    private String imageUrl;
    private String proUrl;
    private String viewable;
    private String rebate;
    private String period;
    private String settleStart;
    private String loanType;
    private String proDesc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProUrl() {
        return proUrl;
    }

    public void setProUrl(String proUrl) {
        this.proUrl = proUrl;
    }

    public String getViewable() {
        return viewable;
    }

    public void setViewable(String viewable) {
        this.viewable = viewable;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSettleStart() {
        return settleStart;
    }

    public void setSettleStart(String settleStart) {
        this.settleStart = settleStart;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getProDesc() {
        return proDesc;
    }

    public void setProDesc(String proDesc) {
        this.proDesc = proDesc;
    }
}

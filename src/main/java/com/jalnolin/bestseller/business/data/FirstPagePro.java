/*
 * A plain data holder for one item: a numeric id and seven string fields, each with a getter and a
 * setter. Unlike the classes around it, it is not Parcelable.
 */
package com.jalnolin.bestseller.business.data;

public class FirstPagePro {

    /**
     * Fields start at Java defaults, id 0 and every string null, until a setter runs. The setters
     * store values as given, with no checks.
     */
    private int id;
    private String proName;
    private String imageUrl;
    private String proUrl;
    private String viewable;
    private String rebate;
    private String period;
    private String settleStart;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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
}

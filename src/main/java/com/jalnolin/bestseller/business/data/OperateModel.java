/*
 * Holds a local home-page operation entry pairing an OpeType value with an int resource id, both
 * set and read through plain accessors.
 */
package com.jalnolin.bestseller.business.data;

import com.jalnolin.bestseller.enmus.OpeType;

/**
 * 首页运营入口，本地数据
 */
public class OperateModel {

    private OpeType opeType;
    private int resId;

    public OpeType getOpeType() {
        return opeType;
    }

    public void setOpeType(OpeType opeType) {
        this.opeType = opeType;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

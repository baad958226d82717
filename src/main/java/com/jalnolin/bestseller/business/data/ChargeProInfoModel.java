/*
 * Holds a list of charge-product types, each with a type string, a description and a numeric
 * typeId.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 充值产品的类型列表
 */
public class ChargeProInfoModel {

    private List<ListBean> list;

    /**
     * Returns the list field itself, or null if it was never assigned.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String type;
        private String typeDesc;
        private int typeId;

        public String getType() {
            return type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}

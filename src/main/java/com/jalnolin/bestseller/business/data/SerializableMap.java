/*
 * Wraps an Integer-keyed map of BuyMemberModel.ListBean values in a Serializable holder.
 * Serializing fails unless that map and its values are serializable.
 */
package com.jalnolin.bestseller.business.data;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {

    private Map<Integer, BuyMemberModel.ListBean> map;

    public Map<Integer,BuyMemberModel.ListBean> getMap() {
        return map;
    }

    public void setMap(Map<Integer,BuyMemberModel.ListBean> map) {
        this.map = map;
    }

}

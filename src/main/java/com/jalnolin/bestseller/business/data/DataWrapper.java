/*
 * Pairs a payload of any type T with a boolean refresh flag, which stays false until set.
 */
package com.jalnolin.bestseller.business.data;

public class DataWrapper<T> {

    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

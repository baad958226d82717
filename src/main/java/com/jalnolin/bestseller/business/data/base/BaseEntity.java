/*
 * Wraps one API response for the network layer: status and message hold the server's verdict,
 * while the decoded body lands in data, dataList or dataStr depending on how the caller parsed it,
 * and a failure can be carried as an ApiException. Every field has a setter, so the parsing code
 * fills an instance step by step, and callers then check isOK before reading the body.
 */
package com.jalnolin.bestseller.business.data.base;

import com.jalnolin.bestseller.business.api.ApiException;

import java.util.List;

/**
 * 响应实体：status/message 以及 data 解析后的对象、列表或原始文本
 */
public class BaseEntity<T> {

    private int status;
    private String message;
    private String response;
    private T data;
    private List<T> dataList;
    private String dataStr;
    private ApiException exception;

    /**
     * status 为 1 时成功
     */
    public boolean isOK() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public ApiException getException() {
        return exception;
    }

    public void setException(ApiException exception) {
        this.exception = exception;
    }
}

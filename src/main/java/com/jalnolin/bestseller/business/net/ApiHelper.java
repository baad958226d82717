/*
 * A lazily created single instance gives shared access to a Gson parser, shows the exception
 * message carried by a BaseEntity as a short toast, and pairs loaded data with a refresh flag in a
 * DataWrapper.
 */
package com.jalnolin.bestseller.business.net;

import com.google.gson.Gson;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.utils.ToastUtils;

public class ApiHelper {
    private static ApiHelper mInstaqnce;
    private Gson gson;

    private ApiHelper() {
    }

    public Gson getGsonParser() {
        // When gson is null, a new Gson is built for this call and is not stored, so the next call
        // builds another.
        if (gson == null)
            return new Gson();
        return gson;
    }

    public static ApiHelper getInstance() {
        if (mInstaqnce == null) {
            synchronized (ApiHelper.class) {
                if (mInstaqnce == null) {
                    mInstaqnce = new ApiHelper();
                }
            }
        }
        return mInstaqnce;
    }


    public void onDealException(BaseEntity baseEntity) {
        // A null entity, or one that carries no exception, shows nothing.
        if (baseEntity == null) return;
        Exception exception = baseEntity.getException();
        if (exception != null) {
            ToastUtils.showShort(exception.getMessage());
        }
    }


    public <T> DataWrapper<T> getDataWrapper(boolean refresh, T data) {
        DataWrapper<T> dataDataWrapper = new DataWrapper<>();
        dataDataWrapper.setRefresh(refresh);
        dataDataWrapper.setData(data);
        return dataDataWrapper;
    }
}

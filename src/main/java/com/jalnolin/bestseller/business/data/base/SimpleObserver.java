package com.jalnolin.bestseller.business.data.base;

import com.jalnolin.bestseller.business.api.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * An ApiException is passed on to onHandleError as it is; any other error is passed on as an
     * ApiException with code -1, whose message tells of the network when the host is unknown.
     */
    @Override
    public void onError(Throwable e) {
        boolean isApiException = e instanceof ApiException;
        if(isApiException){
            ApiException exception = (ApiException) e;
            onHandleError(exception);
            // Returning here keeps the network check below from running for an ApiException.
            return;
        }

        boolean isNetError = e instanceof UnknownHostException;
        onHandleError(new ApiException(-1, isNetError ? "网络连接失败，请检查网络" : e.getMessage()));

    }

    @Override
    public void onComplete() {

    }

    public abstract void onHandleError(ApiException exception);
}

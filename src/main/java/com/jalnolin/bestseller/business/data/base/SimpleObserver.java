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
     * Only ApiException is passed on to onHandleError; errors of any other type reach no callback.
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


    }

    @Override
    public void onComplete() {

    }

    public abstract void onHandleError(ApiException exception);
}

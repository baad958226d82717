/*
 * Adapts an RxJava Observer so that subclasses handle only delivered items: each onNext goes
 * straight to onHasLogin, while subscription, errors and completion are received and ignored.
 */
package com.jalnolin.bestseller.business.data.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class LoginObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onHasLogin(t);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     *  登录之后的回调数据。
     * @param data
     */
    public abstract void onHasLogin(T data);
}

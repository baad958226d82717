/*
 * Runs a countdown on RxJava: countDown emits countTime values counting up from 0, the first after
 * one second and the rest every period seconds. Each value reaches the caller's consumer on the
 * Android main thread, and the completion action runs after the last one. dispose stops the
 * countdown. getInstance builds a new helper on every call, so each caller owns its own
 * subscription.
 */
package com.jalnolin.bestseller.helper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 封装的RxJava倒计时工具
 */

public class RxCountDownHelper {
    /**
     * Holds only the subscription from the latest countDown call, so dispose reaches only that
     * one.
     */
    private Disposable disposable;

    private RxCountDownHelper() {

    }

    public static RxCountDownHelper getInstance() {
        return new RxCountDownHelper();
    }

    public void countDown(long countTime, long period, Consumer<Long> nextCollback, Action completeCallback) {
        disposable = Flowable.intervalRange(0, countTime, 1, period, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//ui线程中进行控件更新
                .doOnNext(nextCollback)//每隔period秒执行里面的方法
                .doOnComplete(completeCallback)//当发射流完成之时。
                .subscribe();//不要忘记订阅
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

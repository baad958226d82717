/*
 * Runs a ten-minute countdown on a background thread. startCountDown decrements totalTime once a
 * second and posts each remaining value as a string to cutDownTime. When the count reaches zero it
 * posts true to showPop. onCleared interrupts the thread so the countdown stops with the
 * ViewModel.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class CarWashCodeModel extends AndroidViewModel {
    /**
     * Remaining seconds, 600 at start. It is shared with the countdown thread and never reset, so
     * a call made after it has reached 0 posts showPop at once.
     */
    private int totalTime = 10 * 60;
    MutableLiveData<Boolean> showPop = new MutableLiveData<>();
    MutableLiveData<String> cutDownTime = new MutableLiveData<>();
    private Thread countDownThread;

    public CarWashCodeModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getShowPop() {
        return showPop;
    }

    public MutableLiveData<String> getCutDownTime() {
        return cutDownTime;
    }

    public void startCountDown() {
        countDownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                /*间隔一秒*/
                while (true) {
                    try {
                        if (totalTime > 0) {
                            totalTime -= 1;
                            // postValue is used because this runs off the main thread. The values
                            // go 599, 598 … 0, with one sleep after each.
                            cutDownTime.postValue(String.valueOf(totalTime));
                            Thread.sleep(1000);//毫秒
                        } else {
                            showPop.postValue(true);
                            break;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        countDownThread.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (countDownThread != null) {
            // The loop ends through the InterruptedException thrown by sleep. An interrupt that
            // arrives between sleeps is still seen by the next sleep call.
            countDownThread.interrupt();
        }
    }
}

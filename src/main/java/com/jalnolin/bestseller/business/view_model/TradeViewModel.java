/*
 * Creates an application-scoped view model whose single method, onCreateWeChatOrder, takes no
 * input and has an empty body.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class TradeViewModel extends AndroidViewModel {
    public TradeViewModel(@NonNull Application application) {
        super(application);
    }

    public void onCreateWeChatOrder(){
    }
}

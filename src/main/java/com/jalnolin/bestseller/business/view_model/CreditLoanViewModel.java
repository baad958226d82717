/*
 * Holds no state and makes no requests; it only passes the Application to AndroidViewModel.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class CreditLoanViewModel extends AndroidViewModel {

    public CreditLoanViewModel(@NonNull Application application) {
        super(application);
    }
}

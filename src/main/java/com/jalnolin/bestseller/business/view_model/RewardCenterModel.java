/*
 * Declares an AndroidViewModel with no state or requests; the constructor only passes the
 * Application to the superclass.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class RewardCenterModel extends AndroidViewModel {
    public RewardCenterModel(@NonNull Application application) {
        super(application);
    }
}

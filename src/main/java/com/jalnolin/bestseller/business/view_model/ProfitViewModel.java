/*
 * Declares an AndroidViewModel holding no data and making no calls; the constructor just forwards
 * the Application upward.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class ProfitViewModel extends AndroidViewModel {
    public ProfitViewModel(@NonNull Application application) {
        super(application);
    }
}

/*
 * Holds no state and makes no requests; it is an AndroidViewModel that only passes the Application
 * to its parent.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class AboutsUsViewModle extends AndroidViewModel {
    public AboutsUsViewModle(@NonNull Application application) {
        super(application);
    }
}

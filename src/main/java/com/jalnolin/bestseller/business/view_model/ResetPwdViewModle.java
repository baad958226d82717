/*
 * Declares an AndroidViewModel with no fields or requests; its constructor only hands the
 * Application to the superclass.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class ResetPwdViewModle extends AndroidViewModel {
    public ResetPwdViewModle(@NonNull Application application) {
        super(application);
    }
}

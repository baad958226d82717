/*
 * Android view model with no state or behaviour beyond holding the Application given to its
 * constructor.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class InviteViewModel extends AndroidViewModel {
    public InviteViewModel(@NonNull Application application) {
        super(application);
    }
}

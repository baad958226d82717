/*
 * An AndroidViewModel with only the Application constructor; it holds no state and makes no
 * requests.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class MessageCenterModel extends AndroidViewModel {
    public MessageCenterModel(@NonNull Application application) {
        super(application);
    }
}

/*
 * Submits a real-name identity check and announces success through LiveEventBus instead of
 * LiveData, so any listener registered under the VERIFY_SUCCESS key can react. The request type is
 * fixed to the certification auth type. A failure shows the error message as a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.enmus.AuthType;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CertificationModel extends AndroidViewModel {
    public CertificationModel(@NonNull Application application) {
        super(application);
    }

    public void onAuth(String idnum, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("idNumber", idnum);
        map.put("realName", name);
        // The type comes from AuthType.CERT, so callers supply only the ID number and the name.
        // Neither value is checked before sending.
        map.put("type", AuthType.CERT.getValue());
        UserTransformer.doAuth(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(@NonNull BaseEntity<String> entity) {
                LiveEventBus.get(Operation.VERIFY_SUCCESS.getValue(), Operation.class).post(Operation.VERIFY_SUCCESS);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }
}

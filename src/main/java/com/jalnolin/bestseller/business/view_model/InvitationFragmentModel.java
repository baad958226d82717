/*
 * Android view model that checks whether the user has any level-1 invitations by requesting a
 * single row of page 1. haveData becomes true if a row came back and false if the row list is
 * empty or missing. A null response, a status other than 1 or a missing data object leaves
 * haveData untouched, and errors are ignored, so observers only hear a definite answer.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.InvitationFriendsTransformer;
import com.jalnolin.bestseller.business.data.InvitationFriendsModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;

import java.util.HashMap;
import java.util.Map;

public class InvitationFragmentModel extends AndroidViewModel {
    private MutableLiveData<Boolean> haveData=new MutableLiveData<>();

    public MutableLiveData<Boolean> getHaveData() {
        return haveData;
    }

    public InvitationFragmentModel(@NonNull Application application) {
        super(application);
    }


    public void getData(){
        Map<String,Object> map=new HashMap<>();
        map.put("level",1);
        map.put("pageNum",1);
        // A page size of 1 is enough to tell an empty list from a non-empty one.
        map.put("pageSize",1);
        InvitationFriendsTransformer.getInvitationFriendsData(map,InvitationFriendsModel.class).subscribe(new SimpleObserver<BaseEntity<InvitationFriendsModel>>() {
            @Override
            public void onNext(BaseEntity<InvitationFriendsModel> value) {
                if (value!=null&&value.getStatus()==1){
                    InvitationFriendsModel data=value.getData();
                    if (data!=null){
                        if (data.getRows()!=null&&data.getRows().size()>0){
                            haveData.setValue(true);
                        }else {
                            haveData.setValue(false);
                        }
                    }
                }
            }

            @Override
            public void onHandleError(ApiException ex) {
            }
        });
    }
}

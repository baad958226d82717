/*
 * Backs a member centre with three requests. onGetTask loads a task list and onGetLevel loads
 * growth data, each into its own LiveData. obtainUserGrowth claims growth for one task: it checks
 * the task id locally before sending anything. On success it marks the passed TaskModel itself as
 * claimed and broadcasts Operation.USER_GROWTH on LiveEventBus, without re-emitting the task list
 * LiveData. Failures from all three requests appear as toasts.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.TaskModel;
import com.jalnolin.bestseller.business.data.UserGrowth;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MemberCenterModel extends AndroidViewModel {

    /**
     * Holds the task list from onGetTask. It can be set to null when the response has no list.
     */
    private MutableLiveData<List<TaskModel>> listMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<UserGrowth> userGrowthMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<UserGrowth> getUserGrowthMutableLiveData() {
        return userGrowthMutableLiveData;
    }

    public MutableLiveData<List<TaskModel>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public MemberCenterModel(@NonNull Application application) {
        super(application);
    }

    public void onGetTask() {
        // The map is sent empty, so the request carries no filters; onGetLevel does the same.
        Map<String, Object> map = new HashMap<>();
        OtherTransformer.getTask(map, TaskModel.class).subscribe(new SimpleObserver<BaseEntity<TaskModel>>() {
            @Override
            public void onNext(BaseEntity<TaskModel> taskModelBaseEntity) {
                List<TaskModel> list = taskModelBaseEntity.getDataList();
                listMutableLiveData.setValue(list);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void onGetLevel() {
        Map<String, Object> map = new HashMap<>();
        OtherTransformer.getLevelList(map, UserGrowth.class).subscribe(new SimpleObserver<BaseEntity<UserGrowth>>() {
            @Override
            public void onNext(BaseEntity<UserGrowth> userGrowthBaseEntity) {
                UserGrowth userGrowth = userGrowthBaseEntity.getData();
                userGrowthMutableLiveData.setValue(userGrowth);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void obtainUserGrowth(TaskModel taskModel, int position) {
        String id = taskModel.getId();
        // A null or empty id stops here with a toast, and no request is made.
        if (StringUtils.isEmpty(id)) {
            ToastUtils.showShort("参数id为null");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OtherTransformer.obtainUserGrowth(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                // This changes the caller's TaskModel in place, so a list showing that object sees
                // the claimed state only after it redraws; "1" is the value written for a claimed
                // task.
                taskModel.setGetGrowth("1");
                // The bus key is the enum's own value and the event type is Operation, so
                // listeners must subscribe with that same key and class to receive it.
                LiveEventBus
                        .get(Operation.USER_GROWTH.getValue(), Operation.class)
                        .post(Operation.USER_GROWTH);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}

package com.jalnolin.bestseller.business.data;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the fans query result for a screen. Observers read it through getFansModelMutableLiveData,
 * and getData refreshes it.
 */
public class FansFragmentModel extends AndroidViewModel {


    private MutableLiveData<FansModel> fansModelMutableLiveData = new MutableLiveData<>();
    /**
     * Counts page-1 requests, each of which starts a new query, so that a page of an older query
     * is not published: it belongs to the old list. Only page 1 counts, since paging is not
     * gated and two pages of one query may be in flight together.
     */
    private int fansQuery;

    public FansFragmentModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<FansModel> getFansModelMutableLiveData() {
        return fansModelMutableLiveData;
    }

    /**
     * Requests one page of fans and publishes the result to the LiveData, unless a new page-1
     * request was made since. The four arguments are sent under the keys shown, and name is put in
     * the map even when it is null.
     */
    public void getData(int curPage, String name, int pageSize, int type) {
        final int query = curPage == 1 ? ++fansQuery : fansQuery;

        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        map.put("name", name);
        map.put("pageSize", pageSize);
        map.put("type", type);


        UserTransformer.getMyFans(map, FansModel.class).subscribe(new SimpleObserver<BaseEntity<FansModel>>() {
            @Override
            public void onNext(BaseEntity<FansModel> fansModelBaseEntity) {
                if (query != fansQuery) return;
                // getData() is passed on unchanged, so observers may receive null.
                FansModel fansModel = fansModelBaseEntity.getData();
                // setValue must run on the main thread, so getMyFans has to deliver onNext there.
                fansModelMutableLiveData.setValue(fansModel);
            }

            @Override
            public void onHandleError(ApiException error) {
                // On failure only a toast is shown. The LiveData keeps its previous value.
                ToastUtils.showShort(error.getMessage());
            }
        });

    }


    /**
     * 隐藏键盘
     *
     * @param view editText
     */
    public void hideKeyboard(View view) {
        // getSystemService may return null, hence the check below.
        InputMethodManager imm = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}

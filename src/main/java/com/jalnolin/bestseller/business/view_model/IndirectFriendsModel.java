/*
 * Android view model that pages through the level-2 invitation list and exposes the rows, the
 * totals, an active-to-total ratio and per-request success flags as LiveData. reFreshData resets
 * to page 1 and loadMordData advances one page; both set the two mode flags, which getData's error
 * handler and bindData read to decide whether to report to refrshResult or loadMoreResult and
 * whether to clear or append. Rows accumulate in one list that is republished after each page. The
 * page count stored from each response bounds loadMordData, so a load-more before any successful
 * response finds totalPage at 0 and reports success without a request.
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndirectFriendsModel extends AndroidViewModel {
    /**
     * Mode flags: at most one is true, and both false means the last load-more ran past the last
     * page. They decide which result LiveData a response or error is reported to.
     */
    private boolean refrshBoolean=true;
    private boolean loadMoreBoolean=false;
    /**
     * Page number of the last request, starting at 1 on refresh; it stays 0 until the first
     * refresh or load-more.
     */
    private int currentPage;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize=10;
    /**
     * Page count taken from the last successful response that had a data object; 0 until then.
     */
    private int totalPage;
    /**
     * Single list instance holding every row loaded since the last refresh.
     */
    private List<InvitationFriendsModel.RowsBean> invitationFriendsModelList=new ArrayList<>();
    private MutableLiveData<Boolean> refrshResult=new MutableLiveData<>();
    private MutableLiveData<Boolean> loadMoreResult=new MutableLiveData<>();
    private MutableLiveData<Integer> activeToalMutable=new MutableLiveData<>();
    private MutableLiveData<Integer> totalNumMutable=new MutableLiveData<>();
    /**
     * Active share formatted as a percentage with two fraction digits, or "0%".
     */
    private MutableLiveData<String> ratio=new MutableLiveData<>();
    private MutableLiveData<List<InvitationFriendsModel.RowsBean>> listMutableLiveData=new MutableLiveData<>();

    /**
     * Cached copies of the counts from the last response, used to compute the ratio.
     */
    private int activeTotal;
    private int totalNum;

    public MutableLiveData<Boolean> getLoadMoreResult() {
        return loadMoreResult;
    }

    public MutableLiveData<Integer> getActiveToalMutable() {
        return activeToalMutable;
    }

    public MutableLiveData<List<InvitationFriendsModel.RowsBean>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public MutableLiveData<Boolean> getRefrshResult() {
        return refrshResult;
    }

    public MutableLiveData<Integer> getTotalNumMutable() {
        return totalNumMutable;
    }

    public MutableLiveData<String> getRatio() {
        return ratio;
    }

    public IndirectFriendsModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Resets to page 1. bindData replaces the accumulated list with the rows of this page, if
     * any.
     */
    public void reFreshData(){
        refrshBoolean=true;
        loadMoreBoolean=false;
        currentPage=1;
        getData();
    }

    /**
     * The page advances before the bound check. Example: with totalPage 3 and currentPage 3,
     * currentPage becomes 4, no request is made and loadMoreResult is set to true; the counter
     * stays at 4 until the next refresh resets it.
     */
    public void loadMordData(){
        currentPage++;
        if (currentPage>totalPage){
            refrshBoolean=false;
            loadMoreBoolean=false;
            loadMoreResult.setValue(true);
        }else {
            refrshBoolean=false;
            loadMoreBoolean=true;
            getData();
        }
    }


    /**
     * Requests level 2 at currentPage, so callers must set the page and the mode flags before
     * calling.
     */
    private void getData(){
        Map<String,Object> map=new HashMap<>();
        map.put("level",2);
        map.put("pageNum",currentPage);
        map.put("pageSize",pageSize);
        InvitationFriendsTransformer.getInvitationFriendsData(map, InvitationFriendsModel.class).subscribe(new SimpleObserver<BaseEntity<InvitationFriendsModel>>() {
            @Override
            public void onNext(BaseEntity<InvitationFriendsModel> value) {
                bindData(value);
            }

            @Override
            public void onHandleError(ApiException ex) {
                if (refrshBoolean){
                    refrshResult.setValue(false);
                }else if (loadMoreBoolean){
                    // Undoes the page advance made by loadMordData, so a retry asks for the same
                    // page again.
                    currentPage--;
                    loadMoreResult.setValue(false);
                }
            }
        });
    }

    private void bindData(BaseEntity<InvitationFriendsModel> value){
        if (value.getStatus()==1){
            InvitationFriendsModel data=value.getData();
            if (data!=null){
                // Stored here so the next loadMordData can compare the advanced page against it.
                totalPage=data.getPage();
                activeTotal=data.getActiveTotal();
                activeToalMutable.setValue(activeTotal);
                totalNum=data.getTotal();
                activeToalMutable.postValue(activeTotal);
                totalNumMutable.postValue(totalNum);
                // Example: 3 active of 8 total gives 0.375, formatted as 37.50% (symbol placement
                // and separators follow the default locale). Either count at 0 gives "0%", which
                // also avoids dividing by zero.
                if (activeTotal!=0&&totalNum!=0){
                    double r1=activeTotal;
                    double r2=totalNum;
                    double v = r1 / r2;
                    NumberFormat nt = NumberFormat.getPercentInstance();
                    nt.setMinimumFractionDigits(2);
                    String format1 = nt.format(v);
                    ratio.postValue(format1);
                }else {
                    ratio.postValue("0%");
                }
                // A refresh clears and then appends, and a load-more appends. The same list
                // instance is published every time, so observers get the mutated list, not a new
                // one. An empty page reports success, and on a refresh it also clears the list.
                if (data.getRows()!=null&&data.getRows().size()>0){
                    if (refrshBoolean){
                        invitationFriendsModelList.clear();
                        // refrshResult is signalled before the new rows are added and before
                        // listMutableLiveData is set.
                        refrshResult.setValue(true);
                        invitationFriendsModelList.addAll(data.getRows());
                    }else if (loadMoreBoolean){
                        invitationFriendsModelList.addAll(data.getRows());
                        loadMoreResult.setValue(true);
                    }
                    listMutableLiveData.setValue(invitationFriendsModelList);
                }else {
                    if (refrshBoolean){
                        invitationFriendsModelList.clear();
                        listMutableLiveData.setValue(invitationFriendsModelList);
                        refrshResult.setValue(true);
                    }else if (loadMoreBoolean){
                        loadMoreResult.setValue(true);
                    }
                }
            }else {
                // A success status with no data object still reports success but leaves the list,
                // the totals and the page count unchanged.
                if (refrshBoolean){
                    refrshResult.setValue(true);
                }else if (loadMoreBoolean){
                    loadMoreResult.setValue(true);
                }
            }
        }else {
            // A status other than 1 is handled like a network error: failure is reported, and a
            // load-more page is rolled back.
            if (refrshBoolean){
                refrshResult.setValue(false);
            }else if (loadMoreBoolean){
                currentPage--;
                loadMoreResult.setValue(false);
            }
        }
    }

}

/*
 * Pages through the user's level-1 invited members and publishes the accumulated member list,
 * member counts and active-member percentage to observers through LiveData. reFreshData restarts
 * at page 1 and loadMordData moves one page forward; both go through getData, whose response is
 * handled by bindData. The two mode flags, set before each request, decide whether a page replaces
 * or extends invitationFriendsModelList and whether refrshResult or loadMoreResult reports the
 * outcome. totalPage comes from the latest successful response, so until one arrives loadMordData
 * fetches nothing. sendMessage is a separate request whose only feedback is a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.InvitationFriendsTransformer;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.InvitationFriendsModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectFriendsModel extends AndroidViewModel {

    /**
     * Mode flags: reFreshData sets refresh mode, loadMordData sets load-more mode, and both are
     * false after loadMordData runs past the last page; with both false, a late response still
     * updates the counts but reports on neither result LiveData.
     */
    private boolean refrshBoolean=true;
    private boolean loadMoreBoolean =false;

    /**
     * currentPage is 1-based; totalPage starts at 0, so a load-more before any response goes past
     * it at once.
     */
    private int currentPage;//当前页
    private int totalPage;//总页数
    private int activeTotal;//活跃会员数
    private int totalNum;//总会员数
    private int pageSize=10;//每页显示条数

    /**
     * The one list instance that listMutableLiveData hands out, so observers hold the same
     * reference that later refreshes clear and load-mores append to.
     */
    private List<InvitationFriendsModel.RowsBean> invitationFriendsModelList=new ArrayList<>();
    /**
     * True means the refresh finished, including with an empty page; false means the request
     * failed or the status was not 1.
     */
    private MutableLiveData<Boolean> refrshResult =new MutableLiveData<>();
    private MutableLiveData<Boolean> loadMoreResult =new MutableLiveData<>();
    private MutableLiveData<Integer> activeToalMutable =new MutableLiveData<>();
    private MutableLiveData<Integer> totalNumMutable =new MutableLiveData<>();
    /**
     * Active-member percentage as display text, or "0%" when either count is zero.
     */
    private MutableLiveData<String> ratio =new MutableLiveData<>();
    private MutableLiveData<List<InvitationFriendsModel.RowsBean>> listMutableLiveData =new MutableLiveData<>();


    public DirectFriendsModel(@NonNull Application application) {
        super(application);
    }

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

    //刷新数据
    public void reFreshData(){
        refrshBoolean=true;
        loadMoreBoolean=false;
        currentPage=1;
            getData();

    }
    //加载更多数据
    public void loadMordData(){
        // Advances before checking; e.g. with totalPage 3 and currentPage 3 it becomes 4 > 3, so
        // no request is sent and loadMoreResult gets true to stop the loading indicator.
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
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        // Only level 1 is queried, with the current page and a fixed page size of 10.
        map.put("level", 1);
        map.put("pageNum", currentPage);
        map.put("pageSize", pageSize);
        InvitationFriendsTransformer.getInvitationFriendsData(map, InvitationFriendsModel.class)
                .subscribe(new SimpleObserver<BaseEntity<InvitationFriendsModel>>() {
                    @Override
                    public void onNext(BaseEntity<InvitationFriendsModel> invitationFriendsModelBaseEntity) {
                        bindData(invitationFriendsModelBaseEntity);
                    }
                    @Override
                    public void onHandleError(ApiException e) {
                        // On a failed request a refresh reports false, while a load-more rolls
                        // currentPage back so the next loadMordData asks for the same page again.
                        if (refrshBoolean)
                            refrshResult.setValue(false);
                        else if (loadMoreBoolean) {
                            currentPage--;
                            loadMoreResult.setValue(false);
                        }
                    }
                });

    }
    private void bindData(BaseEntity<InvitationFriendsModel> invitationFriendsModelBaseEntity) {
        if (invitationFriendsModelBaseEntity.getStatus() == 1) {
            InvitationFriendsModel data = invitationFriendsModelBaseEntity.getData();
            if (data != null) {
                // Page count and member totals are taken from every successful response, whatever
                // the mode.
                totalPage=data.getPage();
                activeTotal=data.getActiveTotal();
                totalNum=data.getTotal();
                activeToalMutable.postValue(activeTotal);
                totalNumMutable.postValue(totalNum);
                // The zero check avoids dividing by zero; the counts are copied to doubles so
                // that, e.g., 3 active of 8 gives 0.375 rather than integer 0, shown with at least
                // two decimals (37.50% in an English locale).
                if (activeTotal!=0&&totalNum!=0){
                    //Ratio活跃率 = 活跃会员数/总会员数
                    double activeTotal_d=activeTotal;
                    double totalNum_d=totalNum;
                    NumberFormat percentInstance = NumberFormat.getPercentInstance();
                    percentInstance.setMinimumFractionDigits(2);
                    String format = percentInstance.format(activeTotal_d / totalNum_d);
                    ratio.postValue(format);
                }else {
                    ratio.postValue("0%");
                }
                if (data.getRows() != null && data.getRows().size() > 0) {
                    if (refrshBoolean) {
                        // Clearing first makes a refresh replace the list instead of adding to it.
                        invitationFriendsModelList.clear();
                        refrshResult.setValue(true);
                        invitationFriendsModelList.addAll(data.getRows());
                    }else if (loadMoreBoolean){
                        invitationFriendsModelList.addAll(data.getRows());
                        loadMoreResult.setValue(true);
                    }
                    // setValue delivers at once and must run on the main thread, as do the other
                    // setValue calls here.
                    listMutableLiveData.setValue(invitationFriendsModelList);
                } else {
                    // An empty page, or missing data, still counts as success so the loading
                    // indicator stops. A refresh also clears the list.
                    if (refrshBoolean) {
                        invitationFriendsModelList.clear();
                        listMutableLiveData.setValue(invitationFriendsModelList);
                        refrshResult.setValue(true);
                    } else if (loadMoreBoolean)
                        loadMoreResult.setValue(true);
                }
            }else {
                // Status 1 without data still counts as success, leaving the list as it was.
                if (refrshBoolean){
                    refrshResult.setValue(true);
                }else if (loadMoreBoolean){
                    loadMoreResult.setValue(true);
                }
            }
        }else {
            // A status other than 1 is treated like a network error, including the page rollback
            // for load-more.
            if (refrshBoolean)
                refrshResult.setValue(false);
            else if (loadMoreBoolean) {
                currentPage--;
                loadMoreResult.setValue(false);
            }
        }
    }

    /**
     * The id is sent as a string; the only feedback is a toast with the server message when it is
     * not empty, or with the error message.
     */
    public void sendMessage(int id) {
        OtherTransformer.sendMessage(String.valueOf(id), String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> invitationFriendsModelBaseEntity) {
                        if (!TextUtils.isEmpty(invitationFriendsModelBaseEntity.getMessage()))
                            ToastUtils.showShort(invitationFriendsModelBaseEntity.getMessage());
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}

/*
 * Runs a help-center screen that shows question categories in a left list and the questions of the
 * chosen category in a right list, plus a keyword search box. initView sets up both lists and asks
 * the view model for categories. When the categories arrive, the first one is marked selected and
 * its questions are requested, and each category tap moves the selection and requests that
 * category's questions. Two question LiveData streams both replace the right list's contents, a
 * tapped question opens its rich-text page, and a non-blank keyword opens the search screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.QuestionCateModel;
import com.jalnolin.bestseller.business.data.QuestionModel;
import com.jalnolin.bestseller.business.ui.adapter.QuestionAdapter;
import com.jalnolin.bestseller.business.ui.adapter.QuestionCateAdapter;
import com.jalnolin.bestseller.business.view_model.HelpeCenterModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.activity_help_center_new)
public class HelpCenterActivity  extends BaseActivity<HelpeCenterModel> {

    @BindView(R.id.recycler_view_left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView mRecyclerViewRight;
    @BindView(R.id.et_search)
    AppCompatEditText mEtSearch;
    @BindView(R.id.iv_search)
    AppCompatImageView mIvSearch;

    /**
     * Backing lists for the two adapters; the observers replace their contents in place and then
     * notify the matching adapter.
     */
    private List<QuestionCateModel> mQueCateList = new ArrayList<>();
    private List<QuestionModel> mQueList = new ArrayList<>();
    private QuestionCateAdapter mQueCateAdapter;
    private QuestionAdapter mQueAdapter;
    /**
     * Category chosen by the last tap, or the first category once it is preselected.
     */
    private QuestionCateModel mQueCateModel;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("帮助中心");
        }
    }

    @Override
    public HelpeCenterModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(HelpeCenterModel.class);
    }

    @Override
    public void allPermissionsOk(String[] grantedPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void initView() {
        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewLeft.setLayoutManager(manager1);
        mQueCateAdapter = new QuestionCateAdapter(mActivity);
        mQueCateAdapter.setDatas(mQueCateList);
        mRecyclerViewLeft.setAdapter(mQueCateAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewRight.setLayoutManager(manager);
        mQueAdapter = new QuestionAdapter(mActivity);
        mQueAdapter.setDatas(mQueList);
        mQueAdapter.isShowArr(false);
        mRecyclerViewRight.setAdapter(mQueAdapter);

        // Starts the category request whose reply arrives through getTypeListData.
        viewModel.getFeedBackTypeList();
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getTypeListData().observe(this,tList->{
            mQueCateList.clear();
            mQueCateList.addAll(tList);
            // An empty category list leaves nothing selected and requests no questions, so the
            // right list keeps whatever it held.
            if (!CollectionUtil.isEmpty(mQueCateList)) {
                QuestionCateModel model = mQueCateList.get(0);
                if (model!=null) {
                    model.setSelected(true);
                    mQueCateModel = model;
                    // The view model takes the category id as text, so a category with id 3 sends
                    // "3".
                    String cateId = model.getId()+"";
                    viewModel.getListByTypeId(cateId);
                }
            }
            // Notified even when the list is empty, so stale categories disappear.
            mQueCateAdapter.notifyDataSetChanged();
        });
        // Both question streams clear mQueList and refill it, so whichever reply arrives last
        // decides what the right list shows.
        viewModel.getQuestionListByType().observe(this,tList->{
            onShowQuestionResult(tList);
        });
        viewModel.getQuestionListMutableLiveData().observe(this,tList->{
            mQueList.clear();
            mQueList.addAll(tList);
            mQueAdapter.notifyDataSetChanged();
        });

        mIvSearch.setOnClickListener(v -> onClickSearch());

        // The lambda parameter shadows the field of the same name, so the field is reached through
        // HelpCenterActivity.this.
        mQueCateAdapter.setOnItemClickListener((mQueCateModel, position) -> {
            if (mQueCateModel == null) return;
            // Deselecting the previous choice first keeps only one category highlighted; tapping
            // the current category selects it again and re-requests its questions.
            if (HelpCenterActivity.this.mQueCateModel != null){
                HelpCenterActivity.this.mQueCateModel.setSelected(false);
            }
            HelpCenterActivity.this.mQueCateModel = mQueCateModel;
            HelpCenterActivity.this.mQueCateModel.setSelected(true);
            mQueCateAdapter.notifyDataSetChanged();

            int id = HelpCenterActivity.this.mQueCateModel.getId();
            viewModel.getListByTypeId(String.valueOf(id));
        });
        mQueAdapter.setOnItemClickListener((model, position) -> {
            if (model!=null) {
                // Passes the question id as a string together with the constant 8.
                ActivityBridge.toRichTextActivity(mActivity,model.getId()+"",8);
            }
        });
    }

    private void onShowQuestionResult(List<QuestionModel> questionModelList) {
        mQueList.clear();
        mQueList.addAll(questionModelList);
        mQueAdapter.notifyDataSetChanged();
    }


    private void onClickSearch() {

        String keyWord = mEtSearch.getText().toString().trim();
        // The keyword is trimmed first, so input of only spaces counts as empty and shows the
        // prompt instead of searching.
        if (StringUtils.isEmpty(keyWord)) {
            ToastUtils.showShort("请输入关键字");
            return;
        }
        ActivityBridge.toSearchActivity(mActivity,mEtSearch,keyWord);
    }
}

/*
 * Shows a searchable list of questions: a keyword from the launching intent or typed into the
 * search box is sent to SearchViewModel.getListByType, and the LiveData it exposes refills the
 * list behind the RecyclerView. initView reads the intent extra and builds the adapter.
 * addListener wires the observer and the clicks. onRequestData runs the first query only when a
 * keyword came with the intent. Tapping a result opens the rich-text page for that question's id.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.QuestionModel;
import com.jalnolin.bestseller.business.ui.adapter.QuestionAdapter;
import com.jalnolin.bestseller.business.view_model.SearchViewModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * desc   :  搜索界面
 * </pre>
 */
@Viewable(layout = R.layout.activity_search)
public class SearchActivity extends BaseActivity<SearchViewModel> {


    @BindView(R.id.et_search)
    AppCompatEditText mEtSearch;
    @BindView(R.id.iv_search)
    AppCompatImageView mIvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Last keyword searched. It is set from the "key_word" extra and overwritten by each doSearch,
     * so a later onRequestData repeats the most recent search.
     */
    private String mKeyWord;
    private QuestionAdapter mAdapter;
    private List<QuestionModel> mDataList = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("帮助中心");
        }
    }

    @Override
    public SearchViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(SearchViewModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without the extra, mKeyWord stays null. StringUtils.isEmpty treats null as empty, so the
        // box stays blank and no initial search runs.
        if (intent.hasExtra("key_word")) {
            mKeyWord = intent.getStringExtra("key_word");
        }

        if (!StringUtils.isEmpty(mKeyWord)) {
            mEtSearch.setText(mKeyWord);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new QuestionAdapter(mActivity);
        mAdapter.setDatas(mDataList);
        mAdapter.isShowArr(true);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void addListener() {
        super.addListener();
        mToolbar.setOnBackListener(() -> {
            onBackPressed();
        });
        // Refills mDataList in place, which is the same list handed to the adapter in initView,
        // then redraws all rows. An empty result leaves the list empty.
        viewModel.getQuestionListMutableLiveData().observe(this, list -> {
            mDataList.clear();
            mDataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        });

        mIvSearch.setOnClickListener(view -> {
            doSearch();
        });

        // Relies on initView having already created mAdapter before this runs.
        mAdapter.setOnItemClickListener((model, i) -> {
            if (model != null) {
                // 8: rich text page type for the question detail
                ActivityBridge.toRichTextActivity(mActivity, model.getId() + "", 8);
            }
        });
    }

    private void doSearch() {
        // Trims the input, so a box holding only spaces counts as empty and shows the prompt toast
        // instead of querying.
        mKeyWord = mEtSearch.getText().toString().trim();
        if (StringUtils.isEmpty(mKeyWord)) {
            ToastUtils.showShort("请输入关键字");
        } else {
            viewModel.getListByType(mKeyWord);
        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        if (!StringUtils.isEmpty(mKeyWord)) {
            viewModel.getListByType(mKeyWord);
        }
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    @Override
    public void onBackPressed() {
        // Finishes through supportFinishAfterTransition so any shared-element exit transition
        // plays. The toolbar back button also ends up here.
        supportFinishAfterTransition();
    }


}

/*
 * Runs a feedback screen: the user picks one question category from a three-column grid, types a
 * description and may attach up to three images before submitting. Category data arrives through
 * the view model's type-list LiveData and sets feedBackType to the first entry's id until another
 * grid cell is tapped. On submit without images, the text goes straight to postFeedBackData. With
 * images, doUploadImages runs first, and the image LiveData then delivers the uploaded strings to
 * onFeedBack, which posts them. A true post result closes the activity.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.QuestionCateModel;
import com.jalnolin.bestseller.business.ui.adapter.FeedBackUpLoadPictureAdapter;
import com.jalnolin.bestseller.business.ui.adapter.QuestionClassificationAdapter;
import com.jalnolin.bestseller.business.ui.popwindow.SelectPicturePop;
import com.jalnolin.bestseller.business.view_model.FeedBackModel;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Viewable(layout = R.layout.activity_feedback)
public class FeedBackActivity extends BaseActivity<FeedBackModel> {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy_up_pic)
    RecyclerView recyUpPic;
    @BindView(R.id.edit_request)
    EditText requestDes;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    private QuestionClassificationAdapter classificationAdapter;
    /**
     * Id of the chosen category, sent with every post; it stays 0 until bindData receives a
     * non-empty list.
     */
    private int feedBackType;
    private FeedBackUpLoadPictureAdapter pictureAdapter;
    /**
     * Pictures currently attached, in display order. Each picker result replaces the whole list,
     * and deletePicture shrinks it.
     */
    private CopyOnWriteArrayList<LocalMedia> selectList = new CopyOnWriteArrayList<>();
    /**
     * One selection flag per category, handed to the classification adapter; bindData rebuilds it
     * so its size matches the last non-empty category list.
     */
    private List<Boolean> booleans = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        mToolbar.setMainTitle("意见反馈");
    }

    @Override
    public FeedBackModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(FeedBackModel.class);
    }

    @Override
    public void allPermissionsOk(String[] list) {

    }

    @Override
    public void permissionsDenied(List<String> listDenied) {
    }

    /**
     * The category request is issued before observable() subscribes; LiveData hands a late
     * observer its latest value, so an early response is not lost.
     */
    @Override
    public void initView() {
        initRecy();
        initPicRecy();
        viewModel.getFeedBackTypeList();
        observable();
    }

    @Override
    protected void addListener() {
        super.addListener();
        requestDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    tvInputNum.setText(s.length() + "/" + 240);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fires once the view model has uploaded the attached images and carries the resulting
        // strings into onFeedBack.
        viewModel.getImageMutableLiveData().observe(this, this::onFeedBack);
    }

    /**
     * Second half of a submission with images. It rechecks that the description is non-empty,
     * because the text can change while the upload runs, then posts it with the uploaded image
     * strings.
     */
    private void onFeedBack(List<String> strings) {
        String trim = requestDes.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShort("请填写问题描述");
            return;
        }
        viewModel.postFeedBackData(feedBackType, trim, strings);
    }

    /**
     * An existing adapter is reused, so a repeat call keeps the category data already bound.
     */
    private void initRecy() {
        if (classificationAdapter == null) {
            classificationAdapter = new QuestionClassificationAdapter();
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recy.setAdapter(classificationAdapter);
        recy.setLayoutManager(gridLayoutManager);
    }

    /**
     * 订阅更新
     */
    private void observable() {

        viewModel.getTypeListData().observe(this, this::bindData);
        viewModel.getPostResult().observe(this, aBoolean -> {
            if (aBoolean)
                finish();
        });
    }

    /**
     * Null or empty lists are ignored, which keeps the earlier selection and feedBackType.
     * Otherwise only the first category is marked, e.g. three categories give [true, false,
     * false], and feedBackType becomes the id of data.get(0).
     */
    private void bindData(List<QuestionCateModel> data) {
        if (data != null && !data.isEmpty()) {
            booleans.clear();
            for (QuestionCateModel datum : data) {
                booleans.add(false);
            }

            booleans.set(0, true);

            feedBackType = data.get(0).getId();
            classificationAdapter.setData(data);
            classificationAdapter.setBooleans(booleans);
            classificationAdapter.notifyDataSetChanged();

            // The callback captures this data list, so a tap at position p maps to the id of the
            // p-th entry from the latest bind.
            classificationAdapter.setCallBack(position -> feedBackType = data.get(position).getId());
        }
    }

    private void initPicRecy() {
        if (pictureAdapter == null) {
            pictureAdapter = new FeedBackUpLoadPictureAdapter();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyUpPic.setAdapter(pictureAdapter);
        recyUpPic.setLayoutManager(gridLayoutManager);

        // Both callbacks carry the grid position. choosePicture ignores it and always opens the
        // source picker.
        pictureAdapter.setCallBack(new FeedBackUpLoadPictureAdapter.CallBack() {
            @Override
            public void choosePicture(int pos) {
                showSelectPop();
            }

            // Position -1 is skipped. Otherwise the entry leaves selectList, the adapter is told
            // of the removal, and it is then re-fed the list with a full refresh.
            @Override
            public void deletePicture(int pos) {
                if (pos != -1) {
                    selectList.remove(pos);
                    pictureAdapter.notifyItemRemoved(pos);
                    pictureAdapter.notifyItemRangeChanged(pos, selectList.size());
                    pictureAdapter.setData(selectList);
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Without images, this posts immediately with a null image list. With images, it only starts
     * the upload, and the post happens later in onFeedBack.
     */
    @OnClick(R.id.tv_post)
    public void onViewClicked() {
        String trim = requestDes.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShort("请填写问题描述");
            return;
        }
        if (!CollectionUtil.isEmpty(selectList)) {
            doUploadFiles(selectList);
        } else {
            viewModel.postFeedBackData(feedBackType, trim, null);
        }
    }

    private void doUploadFiles(List<LocalMedia> selectList) {
        viewModel.doUploadImages(selectList);
    }

    private void showSelectPop() {

        // The camera choice passes 1 and the gallery choice passes 0 to selectPicture.
        SelectPicturePop picturePop = new SelectPicturePop(getApplicationContext(), new SelectPicturePop.CallBack() {
            @Override
            public void takePhoto() {
                selectPicture(1);
            }

            @Override
            public void gallery() {
                selectPicture(0);
            }
        });

        // The pop is shown centred in the window, anchored on the category grid; nothing appears
        // if it has no popup window.
        if (picturePop.getPopupWindow() != null) {
            picturePop.getPopupWindow().showAtLocation(recy, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Request code 188 must match the case in onActivityResult. Passing selectList as
     * selectionMedia pre-checks the pictures already attached, so the returned result holds the
     * full selection of at most 3.
     */
    private void selectPicture(final int type) {
        PictureSelector pictureSelector = PictureSelector.create(FeedBackActivity.this);


        PictureSelectionModel selectionModel;
        if (type == 1)
            selectionModel = pictureSelector.openCamera(PictureMimeType.ofImage());
        else
            selectionModel = pictureSelector.openGallery(PictureMimeType.ofImage());

        // selection mode 2: multiple
        selectionModel.theme(R.style.picture_default_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(320, 320)
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(false)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker fails this check and leaves the attachments unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker returns the full selection, so the old list is cleared before the
                    // new items are added, rather than appending duplicates.
                    selectList.clear();
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localMedias);
                    pictureAdapter.setData(selectList);
                    pictureAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}

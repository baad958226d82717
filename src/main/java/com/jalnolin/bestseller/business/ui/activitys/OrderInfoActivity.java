/*
 * Shows one order's details and lets the user attach screenshots to it. The order number comes in
 * through the intent extras and starts a view-model load. The loaded model fills the text views,
 * sets the needCommit mode and seeds two parallel lists: imageList for display and listPaths for
 * submission. Picking images appends to both lists, with null placeholders in listPaths that
 * compression and upload replace asynchronously through the view model's paths data. Save submits
 * listPaths only once no placeholder is left. Deletions and compression failures remove the same
 * index from both lists, so the lists stay aligned.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.OrderInfoModel;
import com.jalnolin.bestseller.business.ui.adapter.OrderInfoAdapter;
import com.jalnolin.bestseller.business.view_model.OrderInfoViewModel;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The annotation names the layout and the camera and storage permissions; refusing any of them
 * sends control to permissionsDenied, which closes the screen.
 */
@Viewable(layout = R.layout.activity_order_info, needPermissions = {Manifest.permission.CAMERA, Manifest.permission
        .READ_EXTERNAL_STORAGE})
public class OrderInfoActivity extends BaseActivity<OrderInfoViewModel> implements OrderInfoAdapter.OnClickListener {
    @BindView(R.id.orderInfo_tvOrderName)
    TextView orderInfoTvOrderName;
    @BindView(R.id.orderInfo_tvOrderNum)
    TextView orderInfoTvOrderNum;
    @BindView(R.id.orderInfo_tvOrderPhone)
    TextView orderInfoTvOrderPhone;
    @BindView(R.id.orderInfo_tvOrderStartTime)
    TextView orderInfoTvOrderStartTime;
    @BindView(R.id.orderInfo_tvOrderEndTime)
    TextView orderInfoTvOrderEndTime;
    @BindView(R.id.orderInfo_tvNotice)
    TextView orderInfoTvNotice;
    @BindView(R.id.orderInfo_RV)
    RecyclerView orderInfoRV;
    @BindView(R.id.orderInfo_btnCancel)
    Button orderInfoBtnCancel;
    @BindView(R.id.orderInfo_btnSave)
    Button orderInfoBtnSave;
    @BindView(R.id.orderInfo_llXuZhi)
    LinearLayout orderInfoLlXuZhi;
    @BindView(R.id.orderInfo_llBottom)
    LinearLayout orderInfoLlBottom;

    // Order number read from the intent. The notice link and save both pass it to the view model,
    // and save refuses to run while it is empty.
    private String uoNum;
    // Paths shown in the grid: the order's stored images first, then images picked on this screen
    // in pick order.
    private List<String> imageList = new ArrayList<>();
    private OrderInfoAdapter adapter;
    // Copied from the loaded order. 0 makes grid taps do nothing and hides the bottom bar; 1 shows
    // the bar, the notice row and the grid.
    private int needCommit;  //1：可提交
    // Holds the paths sent on save, index for index with imageList: the order's existing image
    // paths, and for each picked image the path reported back after its compressed upload, null
    // until then. onDeleteImgListener removes the same index here and from imageList.
    private List<String> listPaths = new ArrayList<>();


    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("订单详情");
        }
    }

    @Override
    public OrderInfoViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(OrderInfoViewModel.class);
    }


    @Override
    public void initView() {
        // getExtras starts the order load before the grid is set up; the loaded model reaches the
        // screen only through the observer registered in addListener.
        getExtras();
        initRecyclerView();
        initAdapter();
        // ORing in the underline flag keeps the paint's other flags as they were.
        orderInfoTvNotice.getPaint().setFlags(orderInfoTvNotice.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * 获取数据
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without a uoNum extra nothing is loaded and uoNum stays null, so save later shows the
        // empty-order toast.
        if (extras != null && extras.containsKey("uoNum")) {
            uoNum = extras.getString("uoNum");
            viewModel.getOrderInfo(uoNum);
        }
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Four thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        orderInfoRV.setLayoutManager(manager);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        adapter = new OrderInfoAdapter(this, imageList);
        adapter.setOnClickListener(this);
        orderInfoRV.setAdapter(adapter);
    }


    @Override
    public void permissionsDenied(List<String> deniedPermission) {
        ToastUtils.showShort("请先允许权限！");
        // Any refused permission ends the screen right after the toast.
        finish();
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {
    }

    @Override
    protected void addListener() {
        super.addListener();
        //接口结果
        viewModel.getUploadInfoData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String uploadInfo) {
                // A null value is ignored. Each non-null value opens FansPopWindowActivity with
                // type OrderInfoUpload and the value as typeValue.
                if (uploadInfo != null) {
                    Intent intent = new Intent(OrderInfoActivity.this, FansPopWindowActivity.class);
                    intent.putExtra("type", "OrderInfoUpload");
                    intent.putExtra("typeValue", uploadInfo);
                    startActivity(intent);
                }
            }
        });

        viewModel.getOrderInfoData().observe(this, new Observer<OrderInfoModel>() {
            @Override
            public void onChanged(OrderInfoModel bean) {
                if (bean != null) {
                    needCommit = bean.getNeedCommit();
                    String proName = bean.getProName();
                    String uoNum = bean.getUoNum();
                    String mobile = bean.getMobile();
                    String gmtCreateTime = bean.getGmtCreateTime();
                    String gmtModify = bean.getGmtModify();
                    adapter.setNeedCommit(needCommit);
                    List<OrderInfoModel.ImagesBean> imagesBeans = bean.getImages();
                    // Stored images go into both lists at the same index with their server path
                    // already known, so they never hold up save.
                    if (imagesBeans != null && imagesBeans.size() > 0) {
                        for (int i = 0; i < imagesBeans.size(); i++) {
                            imageList.add(imagesBeans.get(i).getPath());
                            listPaths.add(imagesBeans.get(i).getPath());
                        }
                    }

                    // With 0, the notice row and the grid stay visible only if the order already
                    // has images. Values other than 0 and 1 change no visibility here and leave
                    // the layout's own settings.
                    if (needCommit == 1) {  //可提交
                        orderInfoLlBottom.setVisibility(View.VISIBLE);
                        orderInfoLlXuZhi.setVisibility(View.VISIBLE);
                        orderInfoRV.setVisibility(View.VISIBLE);
                    } else if (needCommit == 0) {  //不可提交
                        orderInfoLlBottom.setVisibility(View.GONE);
                        if (imageList != null && imageList.size()>0){
                            orderInfoLlXuZhi.setVisibility(View.VISIBLE);
                            orderInfoRV.setVisibility(View.VISIBLE);
                        }else {
                            orderInfoLlXuZhi.setVisibility(View.GONE);
                            orderInfoRV.setVisibility(View.GONE);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    orderInfoTvOrderName.setText(proName);
                    orderInfoTvOrderNum.setText(uoNum);
                    orderInfoTvOrderPhone.setText(mobile);
                    // An empty or missing time shows as a dash.
                    orderInfoTvOrderStartTime.setText(TextUtils.isEmpty(gmtCreateTime) ? "--" : gmtCreateTime);
                    orderInfoTvOrderEndTime.setText(!TextUtils.isEmpty(gmtModify) ? gmtModify : "--");
                }
            }
        });

        viewModel.getPaths().observe(this, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> path) {
                // Empty paths are dropped. Each non-empty one takes its image's place in the list
                // that save submits, unless that image was deleted meanwhile.
                int index = pendingIndex(path.first);
                if (!TextUtils.isEmpty(path.second) && index >= 0) {
                    listPaths.set(index, path.second);
                }
            }
        });

    }


    @OnClick({R.id.orderInfo_tvNotice, R.id.orderInfo_btnCancel, R.id.orderInfo_btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderInfo_tvNotice:
                viewModel.getUploadInfo(uoNum);
                break;
            case R.id.orderInfo_btnCancel:
                OrderInfoActivity.this.finish();
                break;
            case R.id.orderInfo_btnSave:
                if (TextUtils.isEmpty(uoNum)) {
                    ToastUtils.showShort("订单号不能为空！");
                    return;
                }
                // Example: an order with 2 stored images after 3 picks has imageList of size 5 and
                // listPaths [a, b, null, null, null]. Save shows the wait toast until all three
                // uploads answer, then passes the five server paths.
                if (imageList != null && imageList.size() > 0) {
                    if (listPaths.contains(null)) {
                        ToastUtils.showShort("图片上传中，请稍候！");
                        return;
                    }
                    viewModel.uploadOrderImage(this, uoNum, listPaths);
                } else {
                    ToastUtils.showShort("请添加截图在提交！");
                }
                break;
        }
    }


    @Override
    public void OnItemClickListener(int position) {
        // With needCommit 0, item taps are ignored, so no picker opens.
        if (needCommit == 0) {
            return;
        } else {
            // Only a tap on the last adapter item opens the picker.
            if (position == adapter.getItemCount() - 1) {
                // The limit of 9 applies to each pick; images already listed do not count toward
                // it. Captured photos are written through the named file provider, and the result
                // returns to onActivityResult with request code 100.
                Matisse.from(this)
                        .choose(MimeType.ofImage())//图片类型
                        .countable(false)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(9)//可选的最大数
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_100))//图片显示表格的大小
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像方向
                        .thumbnailScale(0.85f)//缩放比例
                        .imageEngine(new GlideEngine())//图片加载引擎
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.jalnolin.bestseller.fileprovider"))
                        .showPreview(true) //是否显示预览
                        .forResult(100);
            }
        }

    }

    @Override
    public void onDeleteImgListener(int position) {
        if (imageList != null && imageList.size() > 0) {
            // Removing the same index from both lists keeps them aligned. The guard only checks
            // that the list is non-empty, so position must be a valid index.
            imageList.remove(position);
            listPaths.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                // Selected images appear at once. Their upload paths fill their places later,
                // asynchronously, as each compression finishes.
                imageList.addAll(mSelected);
                adapter.notifyDataSetChanged();
                //同时压缩并上传图片
                for (int j = 0; j < mSelected.size(); j++) {
                    // The placeholder is added before compression starts. That way save blocks
                    // until this image's path arrives, and pendingIndex can find its slot.
                    listPaths.add(null);
                    compressImg(mSelected.get(j));
                }
            }
        }
    }

    /**
     * 压缩图片并上传
     */
    private void compressImg(String path) {
        // Each picked image is compressed on its own; images below the ignoreBy threshold of 100
        // are not compressed, and empty paths are filtered out.
        Luban.with(this)
                .load(path)// 传入要压缩的图片
                .ignoreBy(100)// 忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path);
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    String filePath = file.getPath();
                    // Hands the compressed file and the originally picked path to the view model.
                    // The answer arrives through the getPaths observer, which matches the pair's
                    // first value against picked paths.
                    viewModel.doUploadFileList(filePath, path);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the image is dropped from both lists, so save no longer waits on its
                // placeholder.
                int index = pendingIndex(path);
                if (index >= 0) {
                    imageList.remove(index);
                    listPaths.remove(index);
                }
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("图片压缩失败！");
            }
        }).launch();//启动压缩
    }

    /**
     * The first picked image with this path whose upload has not answered, or -1.
     */
    private int pendingIndex(String image) {
        // Example: the same photo picked twice gives two null slots. The first answer fills the
        // first slot; that slot is then no longer null, so the second answer finds the second
        // slot.
        for (int i = 0; i < imageList.size(); i++) {
            if (listPaths.get(i) == null && imageList.get(i).equals(image)) return i;
        }
        return -1;
    }


}

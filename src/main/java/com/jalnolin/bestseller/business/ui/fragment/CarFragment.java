/*
 * Lists cars in a vertical RecyclerView whose content depends on the page type passed to
 * newInstance. onResume maps that int to a CarType and asks the view model either for hot cars or,
 * when logged in, for the user's car list. Each answer arrives through its own LiveData and
 * replaces the shared mDataList that the adapter shows. Tapping a row or the more link opens a web
 * page.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.CarInfo;
import com.jalnolin.bestseller.business.data.CarModel;
import com.jalnolin.bestseller.business.ui.adapter.CarAdapter;
import com.jalnolin.bestseller.business.view_model.CarFragmentViewModel;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.enmus.CarType;
import com.jalnolin.bestseller.helper.BeanTransHelper;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CarFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Viewable(layout = R.layout.fragment_car)
public class CarFragment extends BaseFragment<CarFragmentViewModel> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_more_car)
    AppCompatTextView mTvCar;
    private CarAdapter mAdapter;
    /**
     * This single list is handed to the adapter in initView. Both observers clear and refill it in
     * place, so replacing the reference would leave the adapter showing the old list.
     */
    private List<CarModel> mDataList = new ArrayList<>();
    /**
     * Raw int read from the arguments; CarType.getCarType decides which request it leads to.
     */
    private int mPageType;

    public CarFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment CarFragment.
     */
    public static CarFragment newInstance(int pageType) {
        CarFragment fragment = new CarFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CarFragmentViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CarFragmentViewModel.class);
    }

    @Override
    public void initView() {
        // The arguments are read without a null check, so the fragment has to be created through
        // newInstance and not with the bare constructor.
        mPageType = getArguments().getInt("page_type");
        mAdapter = new CarAdapter(mActivity);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager1);
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getListMutableLiveData()
                .observe(this, carModels -> onRequestDataSuccess(carModels));
        // item 点击
        mAdapter.setOnItemCLickLitener((item, position) -> {
            String carId = item.getCarId();
            // Each row opens a web page whose URL NetConstants builds from the item's car id.
            ActivityBridge.toWebActivity(mActivity, NetConstants.getCarDetailUrl(carId));
        });
        viewModel.getCarInfoListMutableLiveData()
                .observe(this, carModels -> onGetHomeCarSuccess(carModels));
        mTvCar.setOnClickListener(v -> {
            // 更多汽车
            ActivityBridge.toWebActivity(mActivity, NetConstants.getHotCarList());
        });
    }


    /**
     * Converts each CarInfo to a CarModel with BeanTransHelper, keeping the order; an empty list
     * clears the display.
     */
    private void onGetHomeCarSuccess(List<CarInfo> list) {
        mDataList.clear();
        for (int i = 0; i < list.size(); i++) {
            CarModel carModel = BeanTransHelper.toCarModel(list.get(i));
            mDataList.add(carModel);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Replaces the shown rows with the models exactly as delivered.
     */
    private void onRequestDataSuccess(List<CarModel> list) {
        mDataList.clear();
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // An unknown page type gives null and nothing is requested; types other than the two cases
        // below also request nothing.
        CarType carType = CarType.getCarType(mPageType);
        if (carType != null) {
            switch (carType) {
                case XCFQ:
                    viewModel.onRequestHotCar();
                    // Only the hot car page shows the more link.
                    mTvCar.setVisibility(View.VISIBLE);
                    break;
                case HDCX:
                    // Without login this returns before requesting, so the list and the more link
                    // keep their previous state.
                    if (!LoginHelper.isLogin()) {
                        return;
                    }
                    // 获取汽车列表
                    viewModel.onGetCarList();
                    mTvCar.setVisibility(View.GONE);
                    break;
            }
        }
    }
}

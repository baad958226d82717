/*
 * Shows a list of city entries from the view model in a RecyclerView and reports the tapped one to
 * a registered CallBack. initView sets up the adapter and registers the observer but does not
 * fetch anything. A caller must call getData(id) so the view model loads the list, which then
 * reaches bindData through the observer. Each new list resets a parallel list of false flags for
 * the adapter. It also swaps in a fresh click listener bound to that list.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.adapter.CityAdapter;
import com.jalnolin.bestseller.business.view_model.CityModel;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_notice)
public class CityFragment extends BaseFragment<CityModel> {
    @BindView(R.id.recycler_view)
    RecyclerView recy;
    private CityAdapter adapter;
    private CallBack callBack;
    /**
     * Holds one flag per row and is reset to all false for each new list; the same list instance
     * is handed to the adapter every time.
     */
    private List<Boolean> booleans = new ArrayList<>();

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public CityModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CityModel.class);
    }


    @Override
    public void initView() {
        initRecy();
        observable();

    }


    private void initRecy() {
        // Reuses the adapter if initView runs again on the same fragment instance, so it keeps
        // whatever data it already holds.
        if (adapter == null) {
            adapter = new CityAdapter();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        recy.setAdapter(adapter);
        recy.setLayoutManager(layoutManager);

    }

    /**
     * Results are not returned here; they arrive in bindData through the observer registered in
     * observable.
     */
    public void getData(String id) {
        viewModel.getData(id);
    }

    private void observable() {
        // The fragment is the lifecycle owner, so updates are delivered only while it is active.
        viewModel.getProvinceData().observe(this, new Observer<List<com.jalnolin.bestseller.business.data.CityModel>>() {
            @Override
            public void onChanged(List<com.jalnolin.bestseller.business.data.CityModel> cityModels) {
                bindData(cityModels);
            }
        });
    }


    private void bindData(List<com.jalnolin.bestseller.business.data.CityModel> cityModels) {
        // Example: a list of 3 cities yields flags [false, false, false]; an empty list leaves the
        // flags empty.
        booleans.clear();
        for (int i = 0; i < cityModels.size(); i++) {
            booleans.add(i, false);
        }
        if (adapter != null) {
            adapter.setBooleans(booleans);
            adapter.setDatas(cityModels);
            adapter.notifyDataSetChanged();
            // The listener captures this cityModels list, so a tap at position p reports element p
            // of the latest list; with no CallBack set, the tap is ignored.
            adapter.setCallBack(new CityAdapter.CallBack() {
                @Override
                public void choose(int position) {
                    if (callBack != null) {
                        callBack.chooseCityName(cityModels.get(position).getName());
                        callBack.chooseCityId(cityModels.get(position).getCode());

                    }
                }
            });
        }
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    /**
     * Called with the tapped city's name first, then with its code as the id.
     */
    public interface CallBack {
        void chooseCityName(String city);

        void chooseCityId(String id);

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}

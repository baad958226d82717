/*
 * Lists region entries, held as CityModel data objects, from the view model and reports the tapped
 * entry's name and code to a registered CallBack. initView sets up the adapter, registers the
 * observer and requests the data at once with no argument, so the list loads as soon as the view
 * is built. Each new list resets a parallel list of false flags for the adapter. It also replaces
 * the click listener so taps map into that list.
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
import com.jalnolin.bestseller.business.data.CityModel;
import com.jalnolin.bestseller.business.ui.adapter.CountryAdapter;
import com.jalnolin.bestseller.business.view_model.CountryModel;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_notice)
public class CountryFragment extends BaseFragment<CountryModel> {
    @BindView(R.id.recycler_view)
    RecyclerView recy;


    private CallBack callBack;

    private CountryAdapter adapter;
    /**
     * Holds one flag per row and is reset to all false on each new list; the same instance is
     * passed to the adapter each time.
     */
    private List<Boolean> booleans = new ArrayList<>();

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public CountryModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CountryModel.class);
    }


    @Override
    public void initView() {
        initRecy();
        observable();
        // Requested after the observer is registered, and LiveData also delivers a value set
        // earlier, so the first list reaches bindData either way.
        viewModel.getData();
    }


    private void initRecy() {
        if (adapter == null) {
            adapter = new CountryAdapter();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        recy.setAdapter(adapter);
        recy.setLayoutManager(layoutManager);

    }

    private void observable() {
        viewModel.getProvinceData().observe(this, new Observer<List<CityModel>>() {
            @Override
            public void onChanged(List<CityModel> cityModels) {
                bindData(cityModels);
            }
        });
    }

    private void bindData(List<CityModel> cityModels) {
        booleans.clear();
        // Example: 4 entries produce 4 false flags, one per row.
        for (int i = 0; i < cityModels.size(); i++) {
            booleans.add(i, false);
        }
        if (adapter != null) {
            adapter.setBooleans(booleans);
            adapter.setDatas(cityModels);
            adapter.notifyDataSetChanged();
            // The listener captures this list, so position p reports element p of the latest
            // emission; without a CallBack, taps do nothing.
            adapter.setCallBack(new CountryAdapter.CallBack() {
                @Override
                public void choose(int position) {
                    if (callBack != null) {
                        callBack.chooseCountry(cityModels.get(position).getName());
                        callBack.chooseCountryId(cityModels.get(position).getCode());
                    }
                }
            });
        }
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    /**
     * Receives the tapped entry's name first, then its code as the id.
     */
    public interface CallBack {
        void chooseCountry(String city);

        void chooseCountryId(String id);

    }
}

/*
 * Bottom sheet that lists either a fixed set of banks or the branches of one bank, and hands the
 * picked entry's name and number to a CallBack. setType(1) fills the lists from two built-in
 * arrays at once. setType(2) requests branches for the bank code, bank name and city given to
 * setBankCode, so setBankCode must be called first. bindView creates the adapter and binds
 * whatever the lists hold. A branch response that arrives later rebinds the lists, and one that
 * arrives before the view exists stays in the lists until bindView binds it.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.BankNameModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.adapter.BankAdapter;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 选择银行信息弹出框
 */
public class ChooseBankDialog extends BaseBottomDialog {

    private static final String TAG = ChooseCountryDialog.class.getSimpleName();

    private int mLayoutRes = R.layout.pop_bank;
    private RecyclerView recyclerView;
    private TextView textView;
    private BankAdapter adapter;
    private String[] bankNames, bankCodes;
    private String bankCode, bankName, cityName;
    /**
     * Cleared and filled together with bankNameModels, one false flag per entry in the same order,
     * so the two lists always have the same size.
     */
    private List<Boolean> bankChoose = new ArrayList<>();
    private List<BankNameModel> bankNameModels = new ArrayList<>();
    private String name, code;
    private CallBack callBack;
    private int type;//1 银行 2 支行

    public ChooseBankDialog() {

    }

    public void setBankCode(String bankCode, String bankName, String cityName) {
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.cityName = cityName;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public void setType(int type) {
        if (type == 1) {
            initBankData();
        } else if (type == 2) {
            getBankBrandData();
        }
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    protected void bindView(View v) {
        recyclerView = v.findViewById(R.id.recy_bank);
        textView = v.findViewById(R.id.tv_confirm);
        iniRecycle();
        bindData();
        addClick();
    }

    private void iniRecycle() {
        // An existing adapter is kept, so a recreated view reuses it together with its data.
        if (adapter == null) {
            adapter = new BankAdapter();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initBankData() {
        // The two arrays pair by index, so entry 0 pairs 工商银行 with ICBC. Both hold 13 items and
        // must stay the same length, because the loop indexes bankCodes within the bounds of
        // bankNames.
        bankNames = new String[]{"工商银行", "建设银行", "中国银行", "浦发银行", "兴业银行", "中信银行", "平安银行", "华夏银行", "广发银行", "交通银行", "上海银行", "北京银行", "招商银行"};
        bankCodes = new String[]{"ICBC", "CCB", "BOC", "SPDB", "CIB", "CITIC", "SZPAB", "HXB", "CGB", "BCM", "SHB", "BOB", "CMB"};
        bankChoose.clear();
        bankNameModels.clear();
        for (int i = 0; i < bankNames.length; i++) {
            bankChoose.add(false);
            BankNameModel bankNameModel = new BankNameModel(bankCodes[i], bankNames[i]);
            bankNameModels.add(bankNameModel);

        }

    }

    //获取银行支行
    private void getBankBrandData() {
        Map<String, Object> map = new HashMap<>();
        map.put("bankCode", bankCode);
        map.put("cityName", cityName);
        map.put("bankName", bankName);

        // The request runs asynchronously. A null or empty branch list is ignored and leaves the
        // current list on screen, and an error only shows its message.
        OtherTransformer.getBankBrandName(map, BankNameModel.class).subscribe(new SimpleObserver<BaseEntity<BankNameModel>>() {
            @Override
            public void onNext(BaseEntity<BankNameModel> model) {
                List<BankNameModel> models = model.getDataList();
                if (models != null && models.size() > 0) {
                    iniBanKBrandData(models);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    //获取到数据
    private void iniBanKBrandData(List<BankNameModel> models) {
        bankNameModels.clear();
        bankChoose.clear();
        for (BankNameModel model1 : models) {
            bankChoose.add(false);
            bankNameModels.add(model1);
        }
        bindData();
    }


    private void bindData() {
        // The adapter is null until bindView calls iniRecycle, so data loaded earlier is only
        // stored in the lists and gets bound by the bindData call in bindView.
        if (adapter != null) {

            adapter.setBooleans(bankChoose);
            adapter.setDatas(bankNameModels);
            adapter.notifyDataSetChanged();
            // The callback is replaced on every bind. It records the branch name and number of the
            // tapped row, which the confirm button reads.
            adapter.setCallBack(new BankAdapter.CallBack() {
                @Override
                public void choose(int position) {
                    name = bankNameModels.get(position).getBranchName();
                    code = bankNameModels.get(position).getBranchNo();
                }
            });
        }
    }


    private void addClick() {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, the callback is skipped, but the dialog is still dismissed
                // below.
                if (!TextUtils.isEmpty(name)) {
                    if (callBack != null) {
                        callBack.chooseResult(name, code);
                    }
                }
                dismiss();
            }
        });
    }


    public interface CallBack {

        void chooseResult(String bankName, String bankNo);
    }
}

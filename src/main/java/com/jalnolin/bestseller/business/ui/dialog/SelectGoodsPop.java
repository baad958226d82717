/*
 * Bottom dialog for picking one SKU of a goods item and a quantity, then opening order submission.
 * setData has to run after construction: it stores the SKU list, address, goods info and Callback,
 * loads the price format, and preselects the first SKU when it has stock. The SkuSelectScrollView
 * listener wired in initView, the minus and plus buttons and getSelected all rewrite the same
 * views and share the selectedSku and isHaveSelect state. Each change is reported to
 * Callback.onSelect as an attribute string followed by a count. The confirm button checks stock,
 * reports onAdded, requires login, and starts SubmitOrderActivity with the selection as extras.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.business.data.GoodsInfoModel;
import com.jalnolin.bestseller.business.ui.activitys.SubmitOrderActivity;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.ui.sku.OnSkuListener;
import com.jalnolin.bestseller.business.ui.sku.SkuSelectScrollView;
import com.jalnolin.bestseller.business.ui.sku.bean.SkuAttribute;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

public class SelectGoodsPop extends Dialog {

    /**
     * SKUs handed over by setData; updateSkuData reads index 0, so the list must not be empty.
     */
    private List<GoodsInfoModel.ListBean> skuList;
    /**
     * SKU currently chosen, or null once a selection is cleared; the shown price, the stock limit
     * for the plus button and the order extras all come from it.
     */
    private GoodsInfoModel.ListBean selectedSku;
    private Context context;
    /**
     * Loaded in setData and null until then, so every listener path that formats a price depends
     * on setData having run first.
     */
    private String priceFormat;

    @BindView(R.id.popGoodsInfo_ivFinish)
    ImageView popGoodsInfoIvFinish;
    @BindView(R.id.popGoodsInfo_ivClose)
    ImageView popGoodsInfoIvClose;
    @BindView(R.id.popGoodsInfo_tvSprice)
    TextView popGoodsInfoTvSprice;
    @BindView(R.id.popGoodsInfo_tvColor)
    TextView popGoodsInfoTvColor;
    @BindView(R.id.popGoodsInfo_tvNum)
    TextView popGoodsInfoTvNum;
    @BindView(R.id.popGoodsInfo_sku)
    SkuSelectScrollView popGoodsInfoSku;
    @BindView(R.id.popGoodsInfo_ivJian)
    TextView popGoodsInfoIvJian;
    @BindView(R.id.popGoodsInfo_tvSelectNum)
    TextView popGoodsInfoTvSelectNum;
    @BindView(R.id.popGoodsInfo_ivJia)
    TextView popGoodsInfoIvJia;
    @BindView(R.id.popGoodsInfo_btn)
    Button popGoodsInfoBtn;
    @BindView(R.id.popGoodsInfo_ivGoods)
    RoundedImageView popGoodsInfoIvGoods;

    /**
     * True when the current selection holds at least one attribute value; SKU events set it
     * directly, and getSelected recomputes it as a side effect.
     */
    public boolean isHaveSelect;

    private AddressModel mAddressModel;
    private GoodsInfoModel mInfoData;
    /**
     * Must be supplied by setData before any SKU event or button click, because those paths call
     * it directly.
     */
    private Callback mCallback;

    public SelectGoodsPop(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
        initView();
    }

    /**
     * Stores the context before initView runs, because initView inflates the layout and loads
     * images with it.
     */
    public SelectGoodsPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        View dialogView = View.inflate(this.context, R.layout.pop_goods_info, null);
        getWindow().setContentView(dialogView);
        // Binding has to follow inflation and must come before the listener below, because
        // popGoodsInfoSku is only assigned by the bind.
        ButterKnife.bind(this, dialogView);
        this.popGoodsInfoSku.setOnSkuListener(new OnSkuListener() {
            @Override
            public void onSkuSelected(GoodsInfoModel.ListBean skuBean) {
                selectedSku = skuBean;
                Glide.with(context).load(selectedSku.getImage()).into(popGoodsInfoIvGoods);
                List<SkuAttribute> jsonToSkuAttributes = SkuSelectScrollView.getJsonToSkuAttributes(skuBean);
                StringBuilder selectInfo = new StringBuilder();
                for (int i = 0; i < jsonToSkuAttributes.size(); i++) {
                    if (i != 0) {
                        selectInfo.append("　");
                    }
                    selectInfo.append(jsonToSkuAttributes.get(i).getValue());
                }
                popGoodsInfoTvColor.setText("已选:" + selectInfo.toString());
                setHaveSelect(true);
                popGoodsInfoTvSprice.setText(String.format(priceFormat, skuBean.getShowPrice()));
                // The callback receives the count that the reset below applies.
                String selectNumInfo = " " + (skuBean.getInventoryLeft() >= 1 ? 1 : 0) + "件";
                mCallback.onSelect(selectInfo.toString() + selectNumInfo);
                popGoodsInfoBtn.setEnabled(true);
                // For a sold-out SKU the count shows 0; updateQuantityOperator(0) takes its <=1
                // branch and leaves plus enabled, and the plus handler then refuses to pass an
                // inventoryLeft of 0.
                if (skuBean.getInventoryLeft() >= 1) {
                    popGoodsInfoTvSelectNum.setText(String.valueOf(1));
                    updateQuantityOperator(1);
                } else {
                    popGoodsInfoTvSelectNum.setText(String.valueOf(0));
                    updateQuantityOperator(0);
                }
            }

            @Override
            public void onUnselected(SkuAttribute skuTipDto) {
                selectedSku = null;
                if (null != selectedSku) {
                    Glide.with(context).load(selectedSku.getImage()).into(popGoodsInfoIvGoods);
                }
                String skuAttributes = getSelected();
                // The label and the callback get the count that the reset below applies.
                String selectNumInfo = " 1件";
                mCallback.onSelect(skuAttributes + selectNumInfo);
                String colorHit;
                // getSelected has just recomputed isHaveSelect, so this branch reflects whether
                // any attribute value is still chosen.
                if (isHaveSelect()) {
                    colorHit = "已选:" + skuAttributes;
                    popGoodsInfoTvNum.setText(selectNumInfo);
                } else {
                    colorHit = "请选择:" + skuAttributes;
                    if (null != selectedSku) {
                        popGoodsInfoTvSprice.setText(String.format(priceFormat, selectedSku.getShowPrice()));
                    }
                }
                popGoodsInfoTvColor.setText(colorHit);
                popGoodsInfoBtn.setEnabled(false);
                popGoodsInfoTvSelectNum.setText(String.valueOf(1));
                updateQuantityOperator(1);
            }

            @Override
            public void onSelect(SkuAttribute skuTipDto) {
                String skuAttributes = getSelected();
                // The label and the callback get the count that the reset below applies.
                String selectNumInfo = " 1件";
                mCallback.onSelect(skuAttributes + selectNumInfo);
                String colorHit;
                if (isHaveSelect()) {
                    colorHit = "已选:" + skuAttributes;
                    popGoodsInfoTvNum.setText(selectNumInfo);
                } else {
                    colorHit = "请选择:" + skuAttributes;
                    popGoodsInfoTvSprice.setText(String.format(priceFormat, selectedSku.getShowPrice()));
                }
                popGoodsInfoTvColor.setText(colorHit);
                popGoodsInfoTvSelectNum.setText(String.valueOf(1));
                updateQuantityOperator(1);
            }
        });

    }

    /**
     * Loads priceFormat before calling updateSkuData, because that call formats the first SKU's
     * price.
     */
    public void setData(List<GoodsInfoModel.ListBean> mSkuList, AddressModel addressModel, GoodsInfoModel infoModel, Callback callback) {
        skuList = mSkuList;
        mAddressModel = addressModel;
        mInfoData = infoModel;
        mCallback = callback;
        priceFormat = context.getString(R.string.comm_price_format);
        updateSkuData();
        // Runs after updateSkuData has decided selectedSku: a null SKU disables both buttons,
        // otherwise a count of 1 disables only minus.
        updateQuantityOperator(1);
    }

    @OnClick({R.id.popGoodsInfo_ivFinish, R.id.popGoodsInfo_ivClose, R.id.popGoodsInfo_ivJian, R.id.popGoodsInfo_ivJia, R.id.popGoodsInfo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popGoodsInfo_ivFinish:
                dismiss();
                break;
            case R.id.popGoodsInfo_ivClose:
                dismiss();
                break;
            case R.id.popGoodsInfo_ivJian: {
                // Decrements only while the count is above 1, so this button never takes it below
                // 1. For example, 3 becomes 2, the summary label shows two spaces, 2 and 件, and
                // the callback receives the new count.
                String jian = popGoodsInfoTvSelectNum.getText().toString();
                if (TextUtils.isEmpty(jian)) {
                    return;
                }
                if (null == selectedSku) {
                    return;
                }
                int number = Integer.parseInt(jian);
                if (number > 1) {
                    int numberSub = number - 1;
                    popGoodsInfoTvSelectNum.setText(String.valueOf(numberSub));
                    popGoodsInfoTvNum.setText("  " + String.valueOf(numberSub) + "件");
                    updateQuantityOperator(numberSub);
                    setCallBackData();
                }
            }
                break;
            case R.id.popGoodsInfo_ivJia:
                String jia = popGoodsInfoTvSelectNum.getText().toString();
                if (TextUtils.isEmpty(jia)) {
                    return;
                }
                int numJia = Integer.parseInt(jia);
                // Increments only while the count is below the SKU's remaining stock; with 5 left,
                // it stops at 5.
                if (numJia < selectedSku.getInventoryLeft()) {
                    int numberAdd = numJia + 1;
                    popGoodsInfoTvSelectNum.setText(String.valueOf(numberAdd));
                    popGoodsInfoTvNum.setText("  " + String.valueOf(numberAdd) + "件");
                    updateQuantityOperator(numberAdd);
                    setCallBackData();
                }
                break;
            case R.id.popGoodsInfo_btn: {
                String numberStr = popGoodsInfoTvSelectNum.getText().toString();

                if (TextUtils.isEmpty(numberStr)) {
                    return;
                }
                int number = Integer.parseInt(numberStr);
                // Rejects a count of 0, as with a sold-out SKU, and any count above stock, showing
                // a toast before anything is reported.
                if (number <= 0 || number > selectedSku.getInventoryLeft()) { //超出库存
                    Toast.makeText(getContext(), "商品数量超出库存，请修改数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // onAdded fires before the login check, so the host is told even when the user is
                // sent to login instead of the order screen.
                mCallback.onAdded(selectedSku, number);

                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(context);
                    return;
                }

                int goodsID = selectedSku.getSpecGoodsId();
                // A spec goods id of zero or less is treated as no spec chosen.
                if (goodsID <= 0 || number <= 0) {
                    ToastUtils.showShort("请选择商品规格");
                    return;
                }

                Intent mintent = new Intent(context, SubmitOrderActivity.class);
                mintent.putExtra("addressModel", mAddressModel);
                mintent.putExtra("selectGoodsName", getSelected().trim());
                mintent.putExtra("InfoModel", mInfoData);
                mintent.putExtra("GoodsId", goodsID);
                mintent.putExtra("SelectNum", number);
                mintent.putExtra("SKU", selectedSku);
                context.startActivity(mintent);
            }
            break;
        }
    }

    /**
     * Gives the list to the SKU view and seeds state from the first SKU. With stock, that SKU
     * becomes selected and its full summary is shown and reported. Without stock, nothing is
     * selected, the label prompts for the first attribute's key, confirm is disabled and
     * reUnSelect is called.
     */
    private void updateSkuData() {
        popGoodsInfoSku.setSkuList(skuList);
        GoodsInfoModel.ListBean sku = skuList.get(0);
        if (sku.getInventoryLeft() > 0) {
            selectedSku = sku;
            popGoodsInfoSku.setSelectedSku(selectedSku);
            Glide.with(context).load(selectedSku.getImage()).into(popGoodsInfoIvGoods);
            popGoodsInfoTvSprice.setText(String.format(priceFormat, selectedSku.getShowPrice()));
            popGoodsInfoBtn.setEnabled(selectedSku.getInventoryLeft() > 0);
            List<SkuAttribute> jsonToSkuAttributes = SkuSelectScrollView.getJsonToSkuAttributes(selectedSku);
            StringBuilder selectInfo = new StringBuilder();
            for (int i = 0, size = jsonToSkuAttributes.size(); i < size; i++) {
                if (i != 0) {
                    selectInfo.append("　");
                }

                selectInfo.append(jsonToSkuAttributes.get(i).getValue());
            }
            popGoodsInfoTvColor.setText("已选:" + selectInfo.toString());
            popGoodsInfoTvNum.setText(" " + popGoodsInfoTvSelectNum.getText().toString() + "件");
            setHaveSelect(true);

            String str = popGoodsInfoTvSelectNum.getText().toString() + "件";
            mCallback.onSelect(selectInfo.toString() + str);
        } else {
            Glide.with(context).load(sku.getImage()).into(popGoodsInfoIvGoods);
            popGoodsInfoTvSprice.setText(String.format(priceFormat, sku.getShowPrice()));
            popGoodsInfoBtn.setEnabled(false);
            // Only the key of the first attribute is shown, appended after '请选择:'.
            popGoodsInfoTvColor.setText("请选择:" + SkuSelectScrollView.getJsonToSkuAttributes(sku).get(0).getKey());
            setHaveSelect(false);
            mCallback.reUnSelect();
        }
    }

    public boolean isHaveSelect() {
        return isHaveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        isHaveSelect = haveSelect;
    }

    /**
     * Enables minus and plus from the count and the stock of selectedSku. With stock 5, a count of
     * 1 turns minus off, 3 turns both on, and 5 turns plus off. The <=1 test comes first, so with
     * stock 1 and count 1 plus stays enabled, and the plus handler's stock check blocks the
     * increment.
     */
    private void updateQuantityOperator(int quantitySelected) {
        if (null == selectedSku) {
            popGoodsInfoIvJian.setEnabled(false);
            popGoodsInfoIvJia.setEnabled(false);
            return;
        }
        if (quantitySelected <= 1) {
            popGoodsInfoIvJian.setEnabled(false);
            popGoodsInfoIvJia.setEnabled(true);
        } else if (quantitySelected >= selectedSku.getInventoryLeft()) {
            popGoodsInfoIvJian.setEnabled(true);
            popGoodsInfoIvJia.setEnabled(false);
        } else {
            popGoodsInfoIvJian.setEnabled(true);
            popGoodsInfoIvJia.setEnabled(true);
        }
    }

    /**
     * 初始化 window 参数
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Resize mode lets the window shrink when the soft keyboard opens; the window is then
        // pinned to the bottom and filled to the screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clears the decor view's padding so the content reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }


    /**
     * Joins the values of the selected attributes with two spaces and sets isHaveSelect to true
     * only if some value is non-empty. Empty values still get their separator, so red followed by
     * an empty value gives red plus two spaces. Returns null when the view reports no list, and
     * leaves isHaveSelect unchanged in that case.
     */
    private String getSelected() {
        List<SkuAttribute> skuAttributes = popGoodsInfoSku.getSelectedAttributeList();
        if (skuAttributes != null) {
            setHaveSelect(false);
            StringBuilder selectInfo = new StringBuilder();
            for (int i = 0, size = skuAttributes.size(); i < size; i++) {
                SkuAttribute skuAttribute = skuAttributes.get(i);
                if (i != 0) {
                    selectInfo.append("  ");
                }
                if (!TextUtils.isEmpty(skuAttribute.getValue())) {
                    selectInfo.append(skuAttribute.getValue());
                    setHaveSelect(true);
                }
            }
            return selectInfo.toString();
        }
        return null;
    }


    /**
     * 向回调中设置数据
     */
    private void setCallBackData() {
        // For a summary of red and a shown count of 2, the callback receives 'red 2件'; called
        // after each plus or minus change.
        String skuAttributes = getSelected();
        String selectNumInfo = " " + popGoodsInfoTvSelectNum.getText().toString() + "件";
        mCallback.onSelect(skuAttributes + selectNumInfo);
    }

    /**
     * onSelect receives the display summary, onAdded the SKU and count on confirm, and reUnSelect
     * is called when the first SKU has no stock at setup.
     */
    public interface Callback {
        void onSelect(String skuAttributes);
        void onAdded(GoodsInfoModel.ListBean selectedSku, int selectedCount);
        void reUnSelect();
    }
}

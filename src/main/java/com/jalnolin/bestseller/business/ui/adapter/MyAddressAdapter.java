/*
 * Builds each address row in code and forwards every tap to a single CallBack, passing the address
 * and its position. The holder creates its views once in a fixed order, so binding only fills
 * texts and listeners. Taps do nothing until setCallBack is called, and the default toggle reports
 * only for addresses that are not already default.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.utils.SizeUtils;

/**
 * The user's addresses: name and phone, the full address, and a bar with the default mark
 * ("设为默认" on the others), edit and delete. Rows are built in code.
 */
public class MyAddressAdapter extends BaseRecyclerAdapter<AddressModel, MyAddressAdapter.AddressHolder> {

    /**
     * Null until setCallBack; each listener checks it at tap time, so it can be set after rows are
     * bound.
     */
    private CallBack callBack;

    public MyAddressAdapter(Context context) {
        super(context);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        int padding = SizeUtils.dp2px(12);
        row.setPadding(padding, padding, padding, padding);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Space under each card; it takes effect because the row's params are
        // RecyclerView.LayoutParams, which the list reads.
        params.bottomMargin = SizeUtils.dp2px(8);
        row.setLayoutParams(params);
        return new AddressHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AddressModel model = datas.get(position);
        // Two spaces separate name and phone.
        holder.tvName.setText(model.getName() + "  " + model.getMobile());
        // Parts are joined with no separator, e.g. province A, city B and street C read ABC.
        holder.tvAddress.setText(model.getProvince() + model.getCity() + model.getDetailedAddress());
        // The same view shows the state and doubles as the button for changing it.
        holder.tvDefault.setText(model.isDefault() ? "默认地址" : "设为默认");
        // Taps elsewhere on the card report onItemClick; the three bar texts have their own
        // listeners and take their taps instead.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) callBack.onItemClick(model, position);
        });
        holder.tvDefault.setOnClickListener(v -> {
            // A tap on the current default is ignored, so onSetDefault fires only for a change.
            if (callBack != null && !model.isDefault()) callBack.onSetDefault(model, position);
        });
        holder.tvEdit.setOnClickListener(v -> {
            if (callBack != null) callBack.editAddress(model, position);
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (callBack != null) callBack.deleteAddress(model, position);
        });
    }

    public static class AddressHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvDefault;
        TextView tvEdit;
        TextView tvDelete;

        public AddressHolder(@NonNull LinearLayout row) {
            // Views are added in order: name, address, then the bar, so the card reads top to
            // bottom in that order.
            super(row);
            tvName = addText(row);
            tvAddress = addText(row);
            // The bar keeps LinearLayout's default horizontal orientation, holding the three
            // actions side by side.
            LinearLayout bar = new LinearLayout(row.getContext());
            row.addView(bar);
            // addText adds without params, so the bar generates LinearLayout.LayoutParams, which
            // the next line casts to give this text weight 1; it takes the free width and pushes
            // edit and delete to the right.
            tvDefault = addText(bar);
            ((LinearLayout.LayoutParams) tvDefault.getLayoutParams()).weight = 1;
            tvEdit = addText(bar);
            tvEdit.setText("编辑");
            tvDelete = addText(bar);
            tvDelete.setText("删除");
        }

        /**
         * Each text gets 4dp top and 12dp right padding, which spaces the card's lines and the
         * bar's actions apart.
         */
        private static TextView addText(LinearLayout parent) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(0, SizeUtils.dp2px(4), SizeUtils.dp2px(12), 0);
            parent.addView(text);
            return text;
        }
    }

    /**
     * Every callback gets the bound model and the position it had when bound.
     */
    public interface CallBack {
        void onItemClick(AddressModel addressModel, int position);

        void onSetDefault(AddressModel addressModel, int position);

        void editAddress(AddressModel addressModel, int position);

        void deleteAddress(AddressModel addressModel, int position);
    }
}

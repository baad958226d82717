/*
 * Builds a bottom sheet in code from a title, a fixed first option, a list of the user's bound
 * cards and a fixed last option, and sends every pick through onSelect, which reports it and
 * closes the sheet. The card list starts empty and fills when the card request started in the
 * constructor answers, so the sheet can show before its cards. mCards is handed to the adapter
 * first and filled afterwards, followed by notifyDataSetChanged.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.BankTransformer;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.adapter.SelectPayPopAdapter;
import com.jalnolin.bestseller.utils.SizeUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for the payment method: WeChat, one of the user's bound cards, or the account
 * balance. A pick is reported as 1->微信 2->银行卡 (with the card) 3->账户余额, then the sheet closes.
 */
public class SelectPayPop extends Dialog {
    private OnSelectType onSelectType;
    /**
     * Final and created empty so the adapter can be given it before any card has loaded; the
     * request callback only appends to it.
     */
    private final List<BindCard> mCards = new ArrayList<>();

    public SelectPayPop(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // The title row has no listener, so tapping it does nothing.
        TextView tvTitle = addRow(root, "选择支付方式");
        tvTitle.setGravity(Gravity.CENTER);
        addRow(root, "微信").setOnClickListener(v -> onSelect(1, null));

        SelectPayPopAdapter adapter = new SelectPayPopAdapter(context, mCards);
        adapter.setOnClickListener((bindCard, position) -> onSelect(2, bindCard));
        RecyclerView rvCards = new RecyclerView(context);
        rvCards.setLayoutManager(new LinearLayoutManager(context));
        rvCards.setAdapter(adapter);
        root.addView(rvCards);

        addRow(root, "账户余额").setOnClickListener(v -> onSelect(3, null));
        // Content is set before the window is adjusted; the layout call then stretches the sheet
        // to full width with a height that fits its rows.
        setContentView(root);

        Window window = getWindow();
        // Pins the sheet to the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs in the constructor, so every new sheet requests the cards afresh.
        BankTransformer.getBankCardList(BindCard.class).subscribe(new SimpleObserver<BaseEntity<BindCard>>() {
            @Override
            public void onNext(BaseEntity<BindCard> entity) {
                // With no list in the response the card section stays empty and only the two fixed
                // options can be chosen.
                if (entity.getDataList() != null) {
                    mCards.addAll(entity.getDataList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                // A failed load only shows the error text; the fixed options still work.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private TextView addRow(LinearLayout root, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        int padding = SizeUtils.dp2px(12);
        row.setPadding(padding, padding, padding, padding);
        root.addView(row);
        return row;
    }

    /**
     * Type 2 is the only one that comes with a card; 1 and 3 pass null.
     */
    private void onSelect(int type, BindCard data) {
        if (onSelectType != null) {
            onSelectType.OnSelectType(type, data);
        }
        // Dismisses even when no listener is set, so a pick always closes the sheet.
        dismiss();
    }

    public void setOnSelectType(OnSelectType onSelectType) {
        this.onSelectType = onSelectType;
    }

    public interface OnSelectType {
        void OnSelectType(int type, BindCard data);
    }
}

/*
 * Turns a list of skus into a picker. setSkuList parses each sku's spec into a key-to-value map,
 * collects each key's distinct values in first-seen order, and adds a title and rows of value
 * views for each key. Picks live in mSelected. Every pick or unpick first calls refresh, which
 * checks each value view against the skus in stock. The listener then hears onUnselected, or
 * onSkuSelected when every key has a pick that matches a sku, or onSelect otherwise.
 * setSelectedSku picks values without telling the listener.
 */
package com.jalnolin.bestseller.business.ui.sku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnolin.bestseller.business.api.GsonHelper;
import com.jalnolin.bestseller.business.data.GoodsInfoModel;
import com.jalnolin.bestseller.business.ui.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists each attribute of the skus with its values, three to a row, for the user to pick one value
 * per attribute. A value is offered only while some sku in stock has it together with the values
 * already picked for the other attributes.
 */
public class SkuSelectScrollView extends ScrollView {
    /**
     * Values per row; each value view has weight 1 and each row has a weight sum of 3, so every
     * view takes a third of the width.
     */
    private static final int COLUMNS = 3;
    private static final int COLOR_SELECTED = Color.parseColor("#FA6432");

    private final LinearLayout mContent;
    /**
     * A linked map keeps attribute keys in the order they are first seen across skus, and that
     * order drives both the layout and getSelectedAttributeList.
     */
    private final Map<String, List<String>> mValues = new LinkedHashMap<>();
    /**
     * Holds at most one picked value per attribute key.
     */
    private final Map<String, String> mSelected = new HashMap<>();
    /**
     * mSkus and mSkuAttributes run in parallel: index i of each describes the same sku.
     */
    private final List<GoodsInfoModel.ListBean> mSkus = new ArrayList<>();
    private final List<Map<String, String>> mSkuAttributes = new ArrayList<>();
    /**
     * Every value view built, each tagged with its SkuAttribute, so refresh can restyle them all.
     */
    private final List<TextView> mValueViews = new ArrayList<>();
    private OnSkuListener mListener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The sku's attributes, read from its spec, a JSON array of {"key", "value"} objects.
     */
    public static List<SkuAttribute> getJsonToSkuAttributes(GoodsInfoModel.ListBean sku) {
        return GsonHelper.fromJsonArray(sku.getSpec(), SkuAttribute.class);
    }

    public void setOnSkuListener(OnSkuListener listener) {
        mListener = listener;
    }

    /**
     * Shows the attributes of these skus with nothing picked.
     */
    public void setSkuList(List<GoodsInfoModel.ListBean> skuList) {
        // Clearing all state first makes a repeated call start fresh, with nothing picked.
        mValues.clear();
        mSelected.clear();
        mSkus.clear();
        mSkuAttributes.clear();
        mValueViews.clear();
        mContent.removeAllViews();
        for (GoodsInfoModel.ListBean sku : skuList) {
            Map<String, String> attributes = new HashMap<>();
            for (SkuAttribute attribute : getJsonToSkuAttributes(sku)) {
                // If one spec repeats a key, the map keeps the last value, while mValues still
                // lists both values.
                attributes.put(attribute.getKey(), attribute.getValue());
                List<String> values = mValues.get(attribute.getKey());
                if (values == null) {
                    values = new ArrayList<>();
                    mValues.put(attribute.getKey(), values);
                }
                // A value shared by several skus gets one view: two skus that are both "红色" give
                // one button.
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
            mSkus.add(sku);
            mSkuAttributes.add(attributes);
        }
        for (Map.Entry<String, List<String>> entry : mValues.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(0, dp2px(12), 0, dp2px(8));
            mContent.addView(title);
            LinearLayout row = null;
            List<String> values = entry.getValue();
            for (int i = 0; i < values.size(); i++) {
                // A new row starts at indexes 0, 3, 6 and so on. Five values give rows of three
                // and two, and the two views in the short row still each take one third, because
                // the weight sum stays 3.
                if (i % COLUMNS == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(COLUMNS);
                    mContent.addView(row);
                }
                row.addView(createValueView(new SkuAttribute(entry.getKey(), values.get(i))));
            }
        }
        // Sets the starting styles with nothing picked, so a value that only out-of-stock skus
        // have starts disabled.
        refresh();
    }

    /**
     * Picks the sku's values without telling the listener.
     */
    public void setSelectedSku(GoodsInfoModel.ListBean sku) {
        // Replaces all earlier picks; a key that the sku's spec lacks is left unpicked.
        mSelected.clear();
        for (SkuAttribute attribute : getJsonToSkuAttributes(sku)) {
            mSelected.put(attribute.getKey(), attribute.getValue());
        }
        refresh();
    }

    /**
     * One entry per attribute in display order; the value is empty where none is picked.
     */
    public List<SkuAttribute> getSelectedAttributeList() {
        List<SkuAttribute> list = new ArrayList<>();
        for (String key : mValues.keySet()) {
            String value = mSelected.get(key);
            list.add(new SkuAttribute(key, value == null ? "" : value));
        }
        return list;
    }

    private TextView createValueView(final SkuAttribute attribute) {
        TextView view = new TextView(getContext());
        view.setText(attribute.getValue());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp2px(6), dp2px(6), dp2px(6), dp2px(6));
        view.setTag(attribute);
        view.setOnClickListener(v -> onValueClick(attribute));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
        view.setLayoutParams(params);
        mValueViews.add(view);
        return view;
    }

    private void onValueClick(SkuAttribute attribute) {
        String key = attribute.getKey();
        // Tapping the value already picked for its key unpicks it.
        if (attribute.getValue().equals(mSelected.get(key))) {
            mSelected.remove(key);
            refresh();
            if (mListener != null) {
                mListener.onUnselected(attribute);
            }
            return;
        }
        // Replaces any other value picked for the same key.
        mSelected.put(key, attribute.getValue());
        // refresh runs before the listener is told, so the views already show the new state when
        // the listener reacts.
        refresh();
        if (mListener == null) {
            return;
        }
        // findSku runs only once every attribute has a pick. It can still return null when no sku
        // has exactly that combination, and then onSelect is called instead.
        GoodsInfoModel.ListBean sku = mSelected.size() == mValues.size() ? findSku() : null;
        if (sku != null) {
            mListener.onSkuSelected(sku);
        } else {
            mListener.onSelect(attribute);
        }
    }

    /**
     * The sku whose attributes are exactly the picked values, or null.
     */
    private GoodsInfoModel.ListBean findSku() {
        for (int i = 0; i < mSkus.size(); i++) {
            // Map equality needs the same keys and the same values, so a sku with an extra or a
            // missing attribute never matches.
            if (mSkuAttributes.get(i).equals(mSelected)) {
                return mSkus.get(i);
            }
        }
        return null;
    }

    /**
     * True when some sku with stock left has this value for this key and agrees with every pick on
     * the other keys. The current pick on this key is ignored, so other values of a picked
     * attribute stay tappable. For example, with red and S picked, size M is enabled only if an
     * in-stock red M exists.
     */
    private boolean isAvailable(String key, String value) {
        for (int i = 0; i < mSkus.size(); i++) {
            Map<String, String> attributes = mSkuAttributes.get(i);
            // Skips a sku with no inventory left, or one with a different value (or none) for this
            // key.
            if (mSkus.get(i).getInventoryLeft() <= 0 || !value.equals(attributes.get(key))) {
                continue;
            }
            boolean matches = true;
            for (Map.Entry<String, String> picked : mSelected.entrySet()) {
                if (!picked.getKey().equals(key) && !picked.getValue().equals(attributes.get(picked.getKey()))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        for (TextView view : mValueViews) {
            SkuAttribute attribute = (SkuAttribute) view.getTag();
            boolean selected = attribute.getValue().equals(mSelected.get(attribute.getKey()));
            // A picked value stays enabled even when no in-stock sku has it together with the
            // other picks.
            boolean enabled = selected || isAvailable(attribute.getKey(), attribute.getValue());
            view.setEnabled(enabled);
            view.setTextColor(selected ? Color.WHITE : Color.parseColor(enabled ? "#333333" : "#CCCCCC"));
            // Each pass builds a new rounded background, orange when picked and light grey
            // otherwise.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp2px(4));
            background.setColor(selected ? COLOR_SELECTED : Color.parseColor("#F6F6F6"));
            view.setBackground(background);
        }
    }

    private int dp2px(float dp) {
        return DisplayUtil.dp2px(getContext(), dp);
    }
}

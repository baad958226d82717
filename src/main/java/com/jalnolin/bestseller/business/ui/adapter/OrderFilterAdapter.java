/*
 * Shows a list of ProType entries as selectable filter rows, painting a row with the checked
 * background when its position is a key of the check map or when its id matches the preselected
 * id. The preselected id comes from the constructor; setCheckView swaps in a position map, clears
 * that id so only the map decides, and redraws every row. Clicks report the position and the
 * entry's id to the listener set through setOnClickListener, which must be set before rows are
 * bound for them to get a click handler.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.ProType;

import java.util.List;
import java.util.Map;

public class OrderFilterAdapter extends RecyclerView.Adapter<OrderFilterAdapter.OrderFilterHolder> {

    private List<ProType> mList;
    private Context mContext;
    /**
     * Keys are adapter positions; only the presence of a key matters here, the String values are
     * never read.
     */
    private Map<Integer, String> mCheckMap;
    private String mProId;
    private OnClickListener mClickListener;

    public OrderFilterAdapter(Context context, List<ProType> list, String proId){
        mContext = context;
        mList = list;
        mProId = proId;
    }

    @NonNull
    @Override
    public OrderFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_filter,parent,false);
        return new OrderFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderFilterHolder holder, int position) {
        ProType proType = mList.get(position);
        String name = proType.getTypeDesc();
        holder.orderFilterTvName.setText(name);

        if(mCheckMap != null && mCheckMap.containsKey(position)){
            holder.orderFilterLlName.setBackground(mContext.getDrawable(R.drawable.shape_corner_ffdcb9));
        }else {
            holder.orderFilterLlName.setBackground(mContext.getDrawable(R.drawable.shape_f8f8f8_shi));
        }

        // Runs after the map check, so it can only add the checked background, never remove it.
        // Example: mProId "5" highlights the row whose getId() is "5"; mProId "-1" highlights the
        // row at position 0.
        if(!TextUtils.isEmpty(mProId) && mProId.equals(proType.getId())){
            holder.orderFilterLlName.setBackground(mContext.getDrawable(R.drawable.shape_corner_ffdcb9));
        }else if(mProId.equals("-1") && position == 0){
            holder.orderFilterLlName.setBackground(mContext.getDrawable(R.drawable.shape_corner_ffdcb9));
        }

        // The click handler is attached only if a listener exists at bind time; a listener set
        // later reaches rows only after they are rebound.
        if(mClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.OnItemClickListener(position,proType.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if(mList != null && mList.size()>0) {
            return mList.size();
        }else {
            return 0;
        }
    }

    public void setCheckView(Map<Integer, String> proCheckMap) {
        this.mCheckMap = proCheckMap;
        mProId = "";//全部状态的id是"-1"所以这里不一样的
        notifyDataSetChanged();
    }

    public class OrderFilterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderFilter_tvName)
        TextView orderFilterTvName;
        @BindView(R.id.orderFilter_llName)
        LinearLayout orderFilterLlName;

        public OrderFilterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnClickListener (OrderFilterAdapter.OnClickListener listener){
        this.mClickListener = listener;
    }

    public interface OnClickListener{
        public void OnItemClickListener(int position,String proId);
    }
}

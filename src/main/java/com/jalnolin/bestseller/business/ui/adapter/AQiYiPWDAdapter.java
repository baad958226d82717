/*
 * Shows a list of strings in a RecyclerView, one row each, with the string in one text view and an
 * underlined second text view that copies that string to the clipboard when tapped. The
 * constructor keeps a reference to the list, which is read on every bind, count and click.
 * ButterKnife fills the holder's fields through the matching _ViewBinding class.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.utils.ClipboardUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

public class AQiYiPWDAdapter extends RecyclerView.Adapter<AQiYiPWDAdapter.AQiYiPWDHolder>{

    private Context mContext;
    private List<String> mList;

    public AQiYiPWDAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public AQiYiPWDHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aiqiyi_pwd, viewGroup, false);
        return new AQiYiPWDHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AQiYiPWDHolder aQiYiPWDHolder, int i) {
        String itemString = mList.get(i);
        aQiYiPWDHolder.itemAQiYiTvNum.setText(itemString);
        // OR-ing keeps the paint's existing flags, and repeating it when a recycled holder is
        // bound again changes nothing.
        aQiYiPWDHolder.itemAQiYiTvCopy.getPaint().setFlags(aQiYiPWDHolder.itemAQiYiTvCopy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        aQiYiPWDHolder.itemAQiYiTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads the list at the position captured when this row was bound; an
                // empty or null string copies nothing and shows no toast.
                if (!TextUtils.isEmpty(mList.get(i))){
                    ClipboardUtils.copyText(mList.get(i));
                    ToastUtils.showShort("复制成功");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; an empty list also falls through to 0.
        if(mList!=null && mList.size()>0){
            return mList.size();
        }
        return 0;
    }

    public class AQiYiPWDHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.itemAQiYi_tvNum)
        TextView itemAQiYiTvNum;

        @BindView(R.id.itemAQiYi_tvCopy)
        TextView itemAQiYiTvCopy;

        public AQiYiPWDHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

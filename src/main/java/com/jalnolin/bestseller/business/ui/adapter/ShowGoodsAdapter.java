/*
 * Shows a list of goods, each row with a thumbnail loaded by Glide, the name, the member price and
 * the regular price drawn struck through. Taps are reported through OnClickListener with the row
 * position and the goods id. The list is handed in at construction and read by position on each
 * bind.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.showGoods;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.List;

public class ShowGoodsAdapter extends RecyclerView.Adapter<ShowGoodsAdapter.GoodsHolder> {

    private OnClickListener mClickListener;
    private Context mContext;
    private List<showGoods> mList;

    public ShowGoodsAdapter(Context mContext, List<showGoods> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_show_goods, viewGroup, false);
        return new GoodsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder goodsHolder, final int position) {
        final showGoods showGoods = mList.get(position);


        String tinyImg = showGoods.getTinyImg();
        BigDecimal showPrice = showGoods.getShowPrice();//会员价
        BigDecimal price = showGoods.getPrice();//不是会员价
        String name = showGoods.getName();

        // Loading into the recycled image view replaces any earlier Glide request on that view, so
        // a reused row does not show the previous item's picture once this load lands.
        Glide.with(mContext).load(tinyImg).into(goodsHolder.showGoodsIv);
        // BigDecimal is concatenated through its toString, which keeps the scale: a showPrice of
        // 19.90 is shown as "¥ 19.90".
        goodsHolder.showGoodsTvMemberNum.setText("¥ " + showPrice);
        // OR-ing the flag keeps the view's other paint flags, and setting it again on a recycled
        // row changes nothing.
        goodsHolder.showGoodsTvNum.setPaintFlags(goodsHolder.showGoodsTvNum.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间包含横线的字体
        goodsHolder.showGoodsTvNum.setText("¥ " + price);
        goodsHolder.showGoodsTvTitle.setText(name);

        // Checked at bind time: rows bound before setOnClickListener get no tap handler until they
        // are bound again.
        if (mClickListener != null) {
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showGoods and position are captured as final, so the callback reports the
                    // item and position from this bind.
                    mClickListener.OnItemClickListener(position, showGoods.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public interface OnClickListener {
        void OnItemClickListener(int position, int id);
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.showGoods_iv)
        RoundedImageView showGoodsIv;
        @BindView(R.id.showGoods_tvTitle)
        TextView showGoodsTvTitle;
        @BindView(R.id.showGoods_tvMemberNum)
        TextView showGoodsTvMemberNum;
        @BindView(R.id.showGoods_tvNum)
        TextView showGoodsTvNum;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the user's tickets in a RecyclerView list and routes taps on them. onBindViewHolder reads
 * each TicketModel's type and picks one of four layouts: wash count cards with a remaining count,
 * profit cards, cards that trace goods, and cards that open a web page. A status of "2" marks an
 * expired ticket. Taps go to the OnItemClickListener set through setOnItemClickListener, except
 * for type 4, which opens ActivityBridge's web screen directly. TickViewHolder gets its views
 * through ButterKnife when each row is created.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.TicketModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import org.apache.commons.lang3.StringUtils;

public class CardTicketAdapter extends BaseRecyclerAdapter<TicketModel, CardTicketAdapter.TickViewHolder> {
    /**
     * Each click handler reads this field when the tap happens, not when the row is bound. A
     * listener set after rows are bound therefore still receives their taps, and while the field
     * is null those taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private int type;
    public CardTicketAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CardTicketAdapter.TickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardTicketAdapter.TickViewHolder(mInflater.inflate(R.layout.item_card_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardTicketAdapter.TickViewHolder holder, final int position) {
        final TicketModel ticketModel = datas.get(position);
        // Types 1 to 3 compare status with equals, so tickets of those types need a non-null
        // status. "0" is treated as usable and "2" as expired.
        final String status = ticketModel.getStatus();
        // This local value, taken from the ticket, decides the branch. A type outside 1 to 4 sets
        // only the name and source, so the other views keep whatever a previous bind of this
        // recycled holder left.
        int type = ticketModel.getType();
        holder.tvName.setText(ticketModel.getSubType());
        holder.tvSource.setText(ticketModel.getPayTitle());
        if (!TextUtils.isEmpty(ticketModel.getSubType())) {
            holder.tvName.setText(ticketModel.getSubType());
        }
        if (!TextUtils.isEmpty(ticketModel.getPayTitle())) {
            holder.tvSource.setText(ticketModel.getPayTitle());
        }
        if (type == 1) {
            //洗车次卡
            holder.mLayQuery.setVisibility(View.VISIBLE);
            // Example: a left amount of 3 becomes the text 剩余3张. The + "" turns the number into
            // the string that %s expects.
            holder.tvLeftCount.setText(String.format("剩余%s张", ticketModel.getLeftAmount() + ""));
            // A status other than "2" or "0" runs neither branch, so the hint and background keep
            // the state from the holder's previous bind.
            if (status.equals("2")) {
                holder.tvHint.setVisibility(View.VISIBLE);
                holder.tvHint.setText("已过期");
                holder.imgBg.setImageResource(R.mipmap.icon_wash_card_used);
            } else if (status.equals("0")){
                holder.tvHint.setVisibility(View.GONE);
                holder.imgBg.setImageResource(R.mipmap.icon_ticket_wash_card);
            }
            holder.tvValidateTime.setVisibility(View.VISIBLE);
            holder.tvValidateTime.setText("有效期至:" + ticketModel.getFailureTime());
            String description = ticketModel.getDescription();
            if (TextUtils.isEmpty(description)) {
                holder.tvImmediateUse.setVisibility(View.GONE);
            } else {
                holder.tvImmediateUse.setVisibility(View.VISIBLE);
            }
            holder.tvImmediateUse.setText(description);
            // Tapping the description asks the listener for this card's usage details. It passes
            // the position the row had when it was bound.
            holder.tvImmediateUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCheckUseDetail(ticketModel, position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row opens the use dialog only while the card has uses left and is
                    // not expired. For example, a left amount of 0, or status "2" with uses left,
                    // shows the toast instead, even when no listener is set.
                    if (ticketModel.getLeftAmount() > 0 && !status.equals("2")) {
                        if (onItemClickListener != null) {
                            onItemClickListener.showDialog(ticketModel);
                        }
                    }else {
                        ToastUtils.showShort("你没有可用的卡券");
                    }

                }
            });
        } else if (type == 2) {
            //利润卡
            holder.mLayQuery.setVisibility(View.GONE);
            // The image load starts before status is checked, so the status branches below can
            // override it.
            Glide.with(mContext).load(ticketModel.getImageUrl()).into(holder.imgBg);
            if (status.equals("2")) {
                holder.tvHint.setVisibility(View.VISIBLE);
                holder.tvHint.setText("已过期");
                // Cancelling the load first keeps the pending image request from replacing the
                // expired-card picture when it finishes.
                Glide.with(mContext).clear(holder.imgBg);
                holder.imgBg.setImageResource(R.mipmap.icon_profit_card_used);
            } else if (status.equals("0")){
                holder.tvHint.setVisibility(View.GONE);
                // For a usable card, the remote image is loaded again when a URL exists; otherwise
                // the local profit-card picture is shown.
                if(!StringUtils.isEmpty(ticketModel.getImageUrl())){
                    Glide.with(mContext).load(ticketModel.getImageUrl()).into(holder.imgBg);
                }else {
                    holder.imgBg.setImageResource(R.mipmap.icon_ticket_profit_card);
                }
            }
            holder.tvValidateTime.setVisibility(View.VISIBLE);
            holder.tvValidateTime.setText("有效期至:" + ticketModel.getFailureTime());
            String description = ticketModel.getDescription();
            if (TextUtils.isEmpty(description)) {
                holder.tvImmediateUse.setVisibility(View.GONE);
            } else {
                holder.tvImmediateUse.setVisibility(View.VISIBLE);
            }
            holder.tvImmediateUse.setText(description);
            // Unlike type 1, both the description and the whole row open the dialog, with no check
            // on amount or status.
            holder.tvImmediateUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.showDialog(ticketModel);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.showDialog(ticketModel);
                    }
                }
            });
        } else if (type == 3) {
            Glide.with(mContext).load(ticketModel.getImageUrl()).into(holder.imgBg);
            holder.mLayQuery.setVisibility(View.GONE);
            holder.tvValidateTime.setVisibility(View.GONE);
            holder.tvHint.setVisibility(View.GONE);
            // The description check below decides the final visibility of this view.
            holder.tvImmediateUse.setVisibility(View.VISIBLE);
            String description = ticketModel.getDescription();
            if (TextUtils.isEmpty(description)) {
                holder.tvImmediateUse.setVisibility(View.GONE);
            } else {
                holder.tvImmediateUse.setVisibility(View.VISIBLE);
            }
            holder.tvImmediateUse.setText(description);

            if (status.equals("2")) {
                holder.tvHint.setVisibility(View.VISIBLE);
                holder.tvHint.setText("已过期");
            }
            // Both taps ask the listener to trace the goods for this ticket, with the position the
            // row had when it was bound.
            holder.tvImmediateUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onTraceGood(ticketModel, position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onTraceGood(ticketModel, position);
                    }
                }
            });
        } else if (type == 4) {
            holder.mLayQuery.setVisibility(View.GONE);
            holder.tvHint.setVisibility(View.GONE);
            Glide.with(mContext).load(ticketModel.getImageUrl()).into(holder.imgBg);
            holder.tvValidateTime.setVisibility(View.VISIBLE);
            holder.tvValidateTime.setText("有效期至:" + ticketModel.getFailureTime());
            String description = ticketModel.getDescription();
            if (TextUtils.isEmpty(description)) {
                holder.tvImmediateUse.setVisibility(View.GONE);
            } else {
                holder.tvImmediateUse.setVisibility(View.VISIBLE);
            }
            holder.tvImmediateUse.setText(description);
            holder.tvImmediateUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing dispatcher URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(ticketModel.getDispatcherUrl())) {
                        ActivityBridge.toWebActivity(mContext, ticketModel.getDispatcherUrl());
                    }

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ticketModel.getDispatcherUrl())) {
                        ActivityBridge.toWebActivity(mContext, ticketModel.getDispatcherUrl());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Which callback fires depends on the ticket type. onCheckUseDetail comes from type 1's
     * description. showDialog comes from type 1's row and from both taps of type 2. onTraceGood
     * comes from both taps of type 3.
     */
    public interface OnItemClickListener {
        void onCheckUseDetail(TicketModel ticket, int position);//查看使用详情
        void showDialog(TicketModel ticket);
        void onTraceGood(TicketModel ticket, int position);
    }

    /**
     * Holds the views of one ticket row. ButterKnife.bind fills the annotated fields in the
     * constructor, so they are ready once construction returns. mLayQuery is made visible only for
     * type 1 tickets.
     */
    static class TickViewHolder extends BaseViewHolder {
        @BindView(R.id.img_bg_left)
        AppCompatImageView imgBg;
        @BindView(R.id.iv_query)
        AppCompatImageView mIvQuery;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_source)
        AppCompatTextView tvSource;
        @BindView(R.id.tv_immediate_use)
        AppCompatTextView tvImmediateUse;
        @BindView(R.id.tv_validate_time)
        AppCompatTextView tvValidateTime;
        @BindView(R.id.tv_hint)
        AppCompatTextView tvHint;
        @BindView(R.id.tv_left_count)
        AppCompatTextView tvLeftCount;

        @BindView(R.id.ll_query)
        LinearLayout mLayQuery;


        public TickViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

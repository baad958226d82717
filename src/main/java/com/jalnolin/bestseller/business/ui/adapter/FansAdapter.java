/*
 * Lists a user's fans and lets each row expand to show that fan's own fans, fetched five per page
 * from the server. onBindViewHolder fills the row from mList, resets the row's page counter and
 * collapsed state, and wires three clicks. A row tap toggles the nested list, while Back and Next
 * step the holder's pageIndex and call getFansData. getFansData subscribes to
 * UserTransformer.getYouFans and, for a non-empty page, builds a fresh YouFansAdapter for the
 * nested RecyclerView; an empty page instead disables Next. The page number lives in
 * FansHolder.pageIndex, so it belongs to the view holder, not to the data row.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.FansModel;
import com.jalnolin.bestseller.business.data.YouFansModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.FansHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes show after a notify.
     */
    private List<FansModel.ListBean.RowsBean> mList;
    private Context mContext;
    /**
     * One list shared by all rows, holding the rows of the latest non-empty response from any row;
     * each nested adapter is built from its own copy instead.
     */
    private List<YouFansModel.RowsBean> youFansList = new ArrayList<>();

    public FansAdapter(Context context, List<FansModel.ListBean.RowsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public FansHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row's layout params come from the
        // RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fans_activity, viewGroup, false);
        return new FansHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull FansHolder holder, int position) {
        FansModel.ListBean.RowsBean rowsBean = mList.get(position);
        String image = rowsBean.getImage();
        String name = rowsBean.getName();
        float contribute = rowsBean.getContribute();
        String mobile = rowsBean.getMobile();
        int isVisitor = rowsBean.getIsVisitor();
        String type = rowsBean.getType();
        String gmtCreate = rowsBean.getGmtCreate();

        if (!TextUtils.isEmpty(name)) {
            holder.itemFansTvName.setText(name);
        } else {
            // A blank name shows three asterisks.
            holder.itemFansTvName.setText("***");
        }
        //注册时间
        if (!TextUtils.isEmpty(gmtCreate)) {
            holder.itemFansTvDate.setText(gmtCreate);
        } else {
            holder.itemFansTvDate.setText("");
        }
        //会员等级
        if (isVisitor <= 0) {
            // An isVisitor of zero or less shows the visitor icon. Otherwise type "0", "1" and "2"
            // each pick a member icon, and any other or empty type clears the image so a recycled
            // row shows no old icon.
            holder.itemFansIvLevel.setImageResource(R.mipmap.youke);
        } else {
            if (!TextUtils.isEmpty(type) && type.equals("0")) {
                holder.itemFansIvLevel.setImageResource(R.mipmap.member);
            } else if (!TextUtils.isEmpty(type) && type.equals("1")) {
                holder.itemFansIvLevel.setImageResource(R.mipmap.blackgold_member);
            } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                holder.itemFansIvLevel.setImageResource(R.mipmap.white_gold);
            } else {
                holder.itemFansIvLevel.setImageDrawable(null);
            }
        }

        // contribute is a float, so String.valueOf always shows a decimal part, e.g. 12 becomes
        // "12.0".
        holder.itemFansTvTotal.setText(String.valueOf(contribute));
        holder.itemFansTvPhone.setText(mobile);
        // A null or failing image URL falls back to the not-logged-in icon.
        Glide.with(mContext).load(image).error(R.mipmap.icon_user_icon_not_logged_in).into(holder.itemFansIvUser);
        // These resets run on every bind because holders are recycled: the nested list starts
        // collapsed, paging restarts at 1, and Next is re-enabled with its normal color in case an
        // earlier row disabled it.
        holder.itemFansLlYouFans.setVisibility(View.GONE);
        holder.pageIndex = 1;
        holder.itemFansLlBtn.setVisibility(View.VISIBLE);
        holder.itemFansBtnNext.setEnabled(true);
        holder.itemFansBtnNext.setTextColor(Color.parseColor("#323C46"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Row taps are handled only when an OnClickListener
                                                   // has been set. A tap on an open row collapses it,
                                                   // and a tap on a closed row loads that fan's list if
                                                   // the user id is positive.
                                                   if (mClickListener != null) {
                                                       if (holder.itemFansLlYouFans.getVisibility() == View.VISIBLE) {
                                                           holder.itemFansLlYouFans.setVisibility(View.GONE);
                                                       } else {
                                                           int userId = mList.get(position).getUserId();
                                                           if (userId > 0) {
                                                               // The first load passes page 0 and leaves pageIndex
                                                               // at 1, so Next then requests page 2 and Back from
                                                               // there requests page 1.
                                                               getFansData(userId, 0, holder, holder.itemFansLlBtn);
                                                           }
                                                       }

                                                   }
                                               }
                                           }
        );
        //点击”上一页“
        holder.itemFansBtnBack.setOnClickListener(v -> {

            // Back acts only above page 1; at page 1 it just sets its own text to #8C96A0 and
            // sends no request.
            if (holder.pageIndex > 1) {
                // Stepping back re-enables Next, which an empty page may have disabled.
                holder.itemFansBtnNext.setTextColor(Color.parseColor("#323C46"));
                holder.itemFansBtnNext.setEnabled(true);
                holder.pageIndex -= 1;
                int userId = mList.get(position).getUserId();
                getFansData(userId, holder.pageIndex, holder, holder.itemFansLlBtn);
            } else {
                holder.itemFansBtnBack.setTextColor(Color.parseColor("#8C96A0"));
            }
        });

        //下一页
        holder.itemFansBtnNext.setOnClickListener(v -> {
            // pageIndex is raised before the request and stays raised if the page comes back
            // empty, so the next Back returns to the last page that had rows, e.g. 2 → 3 (empty) →
            // Back requests 2.
            holder.pageIndex += 1;
            holder.itemFansBtnBack.setTextColor(Color.parseColor("#323C46"));
            int userId = mList.get(position).getUserId();
            getFansData(userId, holder.pageIndex, holder, holder.itemFansLlBtn);
        });

    }

    /**
     * Empties the shared youFansList; it runs before each non-empty page is added.
     */
    private void ClearYouFans() {
        if (youFansList != null && youFansList.size() > 0) {
            youFansList.clear();
        }
    }

    //获取游客数据
    private void getFansData(int userId, int page, FansHolder holder, LinearLayout pagesView) {
        // Checks the row's counter, not the page argument.
        if (holder.pageIndex < 0) {
            return;
        }

        // Asks for five rows of the given page; the result arrives later through SimpleObserver,
        // and an ApiException is shown as a short toast.
        UserTransformer.getYouFans(userId, page, 5, YouFansModel.class)
                .subscribe(new SimpleObserver<BaseEntity<YouFansModel>>() {
                    @Override
                    public void onNext(BaseEntity<YouFansModel> baseEntity) {
                        if (baseEntity != null) {
                            YouFansModel data = baseEntity.getData();
                            int total = data.getTotal();
                            int size = data.getRows().size();
                            // Total and page size must both be positive. Otherwise the nested list
                            // keeps its old contents, and Next is disabled with the #8C96A0 text
                            // color.
                            if (total > 0 && size > 0) {
                                ClearYouFans();
                                // The label shows the server's total across all pages, not the
                                // size of this page.
                                holder.itemFansTvFansNum.setText("粉丝：" + total + "人");
                                holder.itemFansLlYouFans.setVisibility(View.VISIBLE);
                                youFansList.addAll(data.getRows());

                                // A new adapter for each response, over a copy of this page's
                                // rows.
                                YouFansAdapter youFansAdapter = new YouFansAdapter(mContext, new ArrayList<>(data.getRows()));
                                holder.itemFansRv.setAdapter(youFansAdapter);
                                // The paging bar is hidden only when page 1 holds fewer than five
                                // rows, e.g. a total of 3 returns 3 rows and hides it. INVISIBLE
                                // keeps its space, and the next bind makes it visible again.
                                if (size < 5 && holder.pageIndex == 1) {
                                    //如果游客总数小于5，pages不显示
                                    pagesView.setVisibility(View.INVISIBLE);
                                }
                                youFansAdapter.notifyDataSetChanged();
                            } else {
                                holder.itemFansBtnNext.setEnabled(false);
                                holder.itemFansBtnNext.setTextColor(Color.parseColor("#8C96A0"));
                            }
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mClickListener = onClickListener;
    }

    /**
     * Null until setOnClickListener is called; the row click handler checks it before acting on a
     * tap.
     */
    private OnClickListener mClickListener;

    public interface OnClickListener {
        void OnItemClickListener(int position);
    }

    /**
     * An inner class rather than static, so each holder keeps a reference to its adapter.
     */
    public class FansHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemFans_ivUser)
        RoundedImageView itemFansIvUser;
        @BindView(R.id.itemFans_ivLevel)
        ImageView itemFansIvLevel;
        @BindView(R.id.itemFans_tvName)
        TextView itemFansTvName;
        @BindView(R.id.itemFans_tvPhone)
        TextView itemFansTvPhone;
        @BindView(R.id.itemFans_tvFansNum)
        TextView itemFansTvFansNum;
        @BindView(R.id.itemFans_Rv)
        RecyclerView itemFansRv;
        @BindView(R.id.itemFans_BtnBack)
        Button itemFansBtnBack;
        @BindView(R.id.itemFans_BtnNext)
        Button itemFansBtnNext;
        @BindView(R.id.itemFans_tvDate)
        TextView itemFansTvDate;
        @BindView(R.id.itemFans_tvTotal)
        TextView itemFansTvTotal;
        @BindView(R.id.itemFans_llBtn)
        LinearLayout itemFansLlBtn;
        @BindView(R.id.itemFans_llYouFans)
        LinearLayout itemFansLlYouFans;
        /**
         * Page of the nested fans list for whichever row this holder currently shows;
         * onBindViewHolder resets it to 1.
         */
        int pageIndex = 1;

        public FansHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested RecyclerView gets its vertical LinearLayoutManager once here, so
            // getFansData only has to swap adapters.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            itemFansRv.setLayoutManager(linearLayoutManager);
        }
    }
}

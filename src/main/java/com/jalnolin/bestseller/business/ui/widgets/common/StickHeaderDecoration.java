/*
 * Item decoration for a RecyclerView backed by WithdrawRecordAdapter that draws a grouped list
 * with section headers and a header pinned to the top. getItemOffsets reserves a header-height gap
 * above each item the adapter marks as a group start and a 1px gap above the rest. onDraw fills
 * those gaps with header bars or divider lines. onDrawOver then paints the group name of the first
 * visible item over the top edge. Any other adapter makes all three methods return without drawing
 * or offsetting.
 */
package com.jalnolin.bestseller.business.ui.widgets.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.adapter.WithdrawRecordAdapter;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * header高度
     */
    private int mItemHeaderHeight;
    /**
     * header区域背景颜色
     */
    private Paint mItemHeaderPaint;
    /**
     * header区域字体颜色
     */
    private Paint mTextPaint;
    /**
     * 分割线画笔
     */
    private Paint mLinePaint;
    /**
     * 字体bounds
     */
    private Rect mTextRect;
    /**
     * 字体左内边距
     */
    private int mTextPaddingLeft;

    /**
     * Sizes are converted once from dp; at density 2 the header is 60px tall and the text is
     * indented 30px.
     */
    public StickHeaderDecoration(Context context) {
        // 初始化 绘制的内容
        mItemHeaderHeight = dp2px(context, 30);
        mTextPaddingLeft = dp2px(context, 15);
        mTextRect = new Rect();
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(context.getResources().getColor(R.color.c_ECECEC));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(dp2px(context, 13));
        mTextPaint.setColor(context.getResources().getColor(R.color.c_9FA2A4));
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Gray paint for the 1px divider that fills the gap reserved by getItemOffsets.
        mLinePaint.setColor(Color.GRAY);

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof WithdrawRecordAdapter)) {
            return;
        }
        final WithdrawRecordAdapter adapterHeader = (WithdrawRecordAdapter) parent.getAdapter();
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View view = parent.getChildAt(index);
            // Layout position is used so the header check matches the position getItemOffsets used
            // when reserving the gap.
            final int position = parent.getChildLayoutPosition(view);
            final boolean isHeader = adapterHeader.isItemHeader(position);
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            if (isHeader) {
                // 绘制header
                c.drawRect(left, view.getTop() - mItemHeaderHeight, right, view.getTop(), mItemHeaderPaint);
                mTextPaint.getTextBounds(adapterHeader.getGroupName(position), 0, adapterHeader.getGroupName(position).length(), mTextRect);
                // The baseline is the gap's top plus half its height plus half the text height,
                // which centers the text. Example: a 60px header and 20px-high text give view top
                // - 60 + 30 + 10 = top - 20.
                c.drawText(adapterHeader.getGroupName(position),
                        left + mTextPaddingLeft,
                        view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2,
                        mTextPaint);
            } else {
                // 绘制分割线
                c.drawRect(left, view.getTop() - 1, right, view.getTop(), mLinePaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof WithdrawRecordAdapter)) {
            return;
        }
        final WithdrawRecordAdapter adapterHeader = (WithdrawRecordAdapter) parent.getAdapter();
        // The cast requires a LinearLayoutManager; any other manager throws ClassCastException.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // 第一个可见item的位置
        final int position = layoutManager.findFirstVisibleItemPosition();
        final RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
        // No pinned header is drawn when the first visible position has no bound holder, such as
        // in an empty list.
        if (holder == null) {
            return;
        }
        final View view = holder.itemView;
        // Checking position + 1 detects that the next item starts a new group, which must push the
        // pinned header upward.
        final boolean isHeader = adapterHeader.isItemHeader(position + 1);
        final int top = parent.getPaddingTop();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        if (isHeader) {
            // 最小距离, 在吸顶基础上继续往上移
            int minHeight = Math.min(mItemHeaderHeight, view.getBottom());
            c.drawRect(left, top + view.getTop() - mItemHeaderHeight, right, top + minHeight, mItemHeaderPaint);
            mTextPaint.getTextBounds(adapterHeader.getGroupName(position), 0, adapterHeader.getGroupName(position).length(), mTextRect);
            c.drawText(adapterHeader.getGroupName(position),
                    left + mTextPaddingLeft,
                    top + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - minHeight),
                    mTextPaint);
        } else {
            //不处理的情况，则划上普通的Header。
            c.drawRect(left, top, right, top + mItemHeaderHeight, mItemHeaderPaint);
            mTextPaint.getTextBounds(adapterHeader.getGroupName(position), 0, adapterHeader.getGroupName(position).length(), mTextRect);
            c.drawText(adapterHeader.getGroupName(position),
                    left + mTextPaddingLeft,
                    top + mItemHeaderHeight / 2 + mTextRect.height() / 2,
                    mTextPaint);
        }
        c.save();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof WithdrawRecordAdapter)) {
            return;
        }
        final WithdrawRecordAdapter adapterHeader = (WithdrawRecordAdapter) parent.getAdapter();
        // 当前item的位置
        final int position = parent.getChildLayoutPosition(view);
        // These offsets must match the gaps that onDraw paints.
        if (adapterHeader.isItemHeader(position)) {
            // 将当前view撑起来一段空位，用来绘制header
            outRect.top = mItemHeaderHeight;
        } else {
            outRect.top = 1;
        }
    }

    /**
     * dp转px
     */
    private int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncation rounds to the nearest pixel.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}

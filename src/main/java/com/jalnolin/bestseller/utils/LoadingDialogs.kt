/*
 * Builds a modal loading dialog: initView inflates the loading_dialog layout into a window sized
 * to its content, gives the window a rounded-rectangle background from setDialogBack, and blocks
 * dismissal by touches outside it.
 */
package com.jalnolin.bestseller.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import com.jalnolin.bestseller.R

class LoadingDialogs : Dialog{
    /**
     * Falls back to the CommonDialog style when no theme is given.
     */
    constructor(context: Context):this(context, R.style.CommonDialog){
        initView(context)
    }

    constructor(context: Context, themeResId:Int):super(context, themeResId){
        initView(context)
    }

    /**
     * Applies all window settings at construction, before the dialog is first shown.
     */
    private fun initView(context: Context){
        //自定义布局
        val toDialog = View.inflate(context, R.layout.loading_dialog,null)

        //获得dialog的窗口对象
        val window= window
        //取消边距，不加这两句会有padding
        window?.decorView?.setPadding(0, 0, 0, 0)
        //获得window窗口的属性
        val layoutParams= window?.attributes
        //设置窗口的宽高
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置窗口的水平边距，如果是小于1的float表示相对于屏幕宽度的百分比。
        // 分配屏幕空间，这里就设置为0
        layoutParams?.horizontalMargin = 0F
        //给window指定属性
        window?.attributes = layoutParams
        // The black decor colour comes first, and the next line then puts the rounded shape on the
        // window background.
        window?.decorView?.setBackgroundColor(Color.parseColor("#000000"))
        window?.setBackgroundDrawable(setDialogBack(20F,20F,20F,20F))

        //添加布局,内容
        window?.setContentView(toDialog)
        //点击外部，是否能取消dialog
        setCanceledOnTouchOutside(false)
    }

    /**
     * 生成圆角矩形背景
     */
    fun setDialogBack(cTopLeft:Float, cTopRight:Float, cBottomLeft:Float, cBottomRight:Float): Drawable{
        // Null inset and inner radii give a solid rounded rectangle, so 20F everywhere gives each
        // corner a 20-pixel radius on both axes.
        return ShapeDrawable(RoundRectShape( floatArrayOf(cTopLeft, cTopLeft,
            cTopRight, cTopRight,
            cBottomRight, cBottomRight,
            cBottomLeft, cBottomLeft), null,null));
        //数组第一个和第二个 对应 top-left圆角x,y
        //数组三四 对应 top-right圆角x,y
        //数组五六 对应 bottom-right圆角x,y
        //数组七八 对应 bottom-left圆角x,y
        //RoundRectShape和ShapeDrawable合在一起就是圆角矩形

    }
}

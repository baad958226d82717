/*
 * Builds a full-screen, focusable confirmation popup from three optional strings and reports a tap
 * on confirm through CallBack. The constructor configures the PopupWindow and calls initPop, which
 * inflates the layout, fills the texts and wires both buttons. The class never shows the window
 * itself, so callers display it through getPopupWindow. setCancleGone belongs after construction,
 * since it works on the text views that initPop stored.
 */
package com.jalnolin.bestseller.business.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnolin.bestseller.R;

public class EnsureDeletePop {

    private String content;
    private String cancle;
    private String confirm;
    private PopupWindow popupWindow;
    private Context context;
    private TextView cancleText;
    private TextView confirmText;
    private CallBack callBack;

    /**
     * Callers show the popup through this returned window; each button dismisses it only if it is
     * showing at the time.
     */
    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    public EnsureDeletePop(String content,String cancle,String confirm,CallBack callBack,Context context){
        this.content=content;
        this.cancle=cancle;
        this.confirm=confirm;
        this.callBack=callBack;
        this.context=context;
        popupWindow=new PopupWindow();
        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        initPop();
    }

    private void initPop(){
        View view= View.inflate(context.getApplicationContext(), R.layout.layout_ensure_delete,null);
        popupWindow.setContentView(view);
        TextView contentText=(TextView)view.findViewById(R.id.tv_content);
        // TextUtils.isEmpty treats null and "" alike, so a missing string leaves the layout's own
        // text in that view.
        if(!TextUtils.isEmpty(content)){
            contentText.setText(content);
        }
        cancleText=(TextView)view.findViewById(R.id.tv_cancle);
        if(!TextUtils.isEmpty(cancle)){
            cancleText.setText(cancle);
        }
        confirmText=(TextView)view.findViewById(R.id.tv_confirm);
        if(!TextUtils.isEmpty(confirm)){
            confirmText.setText(confirm);
        }

        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // The callback runs before dismissal, so the popup is still showing while confirm
        // executes; with a null callBack the tap only dismisses.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.confirm();
                }
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Turns the dialog into a single-button notice by hiding cancel and recoloring confirm from a
     * color resource; the null checks make each step a no-op when its view was not found.
     */
    public void setCancleGone(){
        if(cancleText!=null){
            cancleText.setVisibility(View.GONE);
        }
        if(confirmText!=null){
            confirmText.setTextColor(context.getResources().getColor(R.color.c_FA9632));
        }
    }

    public interface CallBack{

        void confirm();
    }
}

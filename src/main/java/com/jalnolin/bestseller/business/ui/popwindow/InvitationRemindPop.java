/*
 * Shows a full-screen reminder popup whose title and body each embed a phone number with its
 * middle digits masked, and hands the formatted body back through CallBack when the remind button
 * is tapped. The constructor sets up the PopupWindow and calls initPop, which builds both texts
 * and keeps the body in messageContent for the remind listener. Nothing here shows the window;
 * callers do that through getPopupWindow.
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

public class InvitationRemindPop {

    private String titlePhone;
    private String contentPhoe;
    private PopupWindow popupWindow;
    private Context context;
    private CallBack callBack;
    /**
     * Filled in initPop only when contentPhoe is non-empty; otherwise it stays null and
     * sendMessage receives null.
     */
    private String messageContent;

    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    public InvitationRemindPop(String titlePhone,String contentPhoe,Context context,CallBack callBack){
        this.titlePhone=titlePhone;
        this.contentPhoe=contentPhoe;
        this.context=context;
        this.callBack=callBack;
        popupWindow=new PopupWindow();
        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        initPop();
    }

    private void initPop(){
        View view= View.inflate(context.getApplicationContext(), R.layout.pop_invitation_remind,null);
        popupWindow.setContentView(view);
        TextView titleText=(TextView)view.findViewById(R.id.tv_title);
        TextView contentText=(TextView)view.findViewById(R.id.tv_content);
        TextView refuseText=(TextView)view.findViewById(R.id.tv_refuse);
        TextView remindText=(TextView)view.findViewById(R.id.tv_remind);
        if(!TextUtils.isEmpty(titlePhone)){
           // Each run of 11 digits keeps its first three and last four, so 13812345678 becomes
           // 138****5678; strings without such a run pass through unchanged before filling the
           // format string's placeholder.
           titleText.setText(String.format(context.getResources().getString(R.string.pop_invitation_remind_title),titlePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2")));
        }
        if(!TextUtils.isEmpty(contentPhoe)){
            messageContent=String.format(context.getResources().getString(R.string.pop_invitation_remind_content),contentPhoe.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
            contentText.setText(messageContent);
        }

        // Refuse only dismisses, so the callback gets no event for it.
        refuseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // Dismissal follows the callback, so sendMessage runs while the popup is still shown.
        remindText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.sendMessage(messageContent);
                }
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
    }

    public interface CallBack{

        void sendMessage(String message);
    }
}

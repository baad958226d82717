/*
 * Displays a full-screen rule sheet with six optional text fields and a close icon, and reports a
 * tap on the search text through CallBack. The constructor stores the strings, configures the
 * PopupWindow and calls initPop, which inflates the layout, fills the views and attaches the two
 * listeners. The window is never shown here; callers do so through getPopupWindow.
 */
package com.jalnolin.bestseller.business.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnolin.bestseller.R;

public class RewardCenterRulePop {

    private String name;
    private String time;
    private String service;
    private String serviceContent;
    private PopupWindow popupWindow;
    private Context context;
    private CallBack callBack;

    private String method;
    private String methodContent;

    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    /**
     * Argument order matters: the six strings map in turn to name, time, service, serviceContent,
     * method and methodContent, all of type String, so swapped arguments still compile.
     */
    public RewardCenterRulePop(Context context,String name,String time,String service,String serviceContent,String method,String methodContent,CallBack callBack){
        this.context=context;
        this.name=name;
        this.time=time;
        this.service=service;
        this.serviceContent=serviceContent;
        this.method=method;
        this.methodContent=methodContent;
        this.callBack=callBack;
        popupWindow=new PopupWindow();
        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        initPop();
    }

    private void initPop(){
        // The layout is inflated with the application context rather than the passed one; the
        // passed context is used only to reach it here.
        View view= View.inflate(context.getApplicationContext(), R.layout.layout_reward_center_rule,null);
        popupWindow.setContentView(view);

        ImageView closeImage=(ImageView)view.findViewById(R.id.img_close);
        TextView nameText=(TextView)view.findViewById(R.id.tv_name);
        TextView timeText=(TextView)view.findViewById(R.id.tv_time);
        TextView service1Text=(TextView)view.findViewById(R.id.tv_service1);
        TextView serviceContentText=(TextView)view.findViewById(R.id.tv_content1);
        TextView methodText=(TextView)view.findViewById(R.id.tv_method);
        TextView methodContentText=(TextView)view.findViewById(R.id.tv_method_content);
        TextView searchText=(TextView)view.findViewById(R.id.tv_search);

        // Each field is set only when its string is non-null and non-empty; otherwise the layout's
        // default text for that view remains.
        if(!TextUtils.isEmpty(name)){
            nameText.setText(name);
        }
        if(!TextUtils.isEmpty(time)){
            timeText.setText(time);
        }
        if(!TextUtils.isEmpty(service)){
            service1Text.setText(service);
        }
        if(!TextUtils.isEmpty(serviceContent)){
            serviceContentText.setText(serviceContent);
        }
        if(!TextUtils.isEmpty(method)){
            methodText.setText(method);
        }
        if(!TextUtils.isEmpty(methodContent)){
            methodContentText.setText(methodContent);
        }

        // The close icon only dismisses; the isShowing check makes a tap on an already dismissed
        // window a no-op.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // search is invoked before dismissal, so the caller's code runs while the sheet is still
        // visible, and a null callBack just closes it.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.search();
                }
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
    }

    public interface CallBack{

        void search();
    }
}

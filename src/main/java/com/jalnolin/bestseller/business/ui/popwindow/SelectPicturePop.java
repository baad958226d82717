/*
 * Offers a full-screen choice between taking a photo and picking from the gallery, forwarding the
 * choice through CallBack. The constructor configures the PopupWindow and calls initPop, which
 * inflates the layout and wires three text buttons. Each button dismisses the popup, and the photo
 * and gallery buttons notify the callback first. Callers display it via getPopupWindow.
 */
package com.jalnolin.bestseller.business.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnolin.bestseller.R;

public class SelectPicturePop {

    private PopupWindow popupWindow;
    private Context context;
    private SelectPicturePop.CallBack callBack;

    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    /**
     * callBack may be null; the photo and gallery buttons then only dismiss the popup.
     */
    public SelectPicturePop(Context context,SelectPicturePop.CallBack callBack){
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
        View view= View.inflate(context.getApplicationContext(), R.layout.select_picture_pop,null);
        popupWindow.setContentView(view);

        TextView takePhotoText=(TextView)view.findViewById(R.id.tv_take_photo);
        TextView galleryText=(TextView)view.findViewById(R.id.tv_gallery);
        TextView cancleText=(TextView)view.findViewById(R.id.tv_cancle);

        // takePhoto runs before dismiss, so the popup is still showing during the callback.
        takePhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.takePhoto();
                }
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // Same order as the photo button: gallery is called first, then the window is dismissed if
        // showing.
        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.gallery();
                }
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // Cancel calls no callback method, so callers receive no event for it.
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
    }

    public interface CallBack{

        void takePhoto();

        void gallery();
    }
}

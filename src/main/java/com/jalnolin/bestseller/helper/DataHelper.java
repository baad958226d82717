/*
 * Builds the fixed list of home-screen entries, pairing each OpeType constant with a mipmap icon
 * resource. Each OperateModel is created, given its type and icon, and appended, so the list order
 * is exactly the order of these blocks.
 */
package com.jalnolin.bestseller.helper;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.OperateModel;
import com.jalnolin.bestseller.enmus.OpeType;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {

    /**
     * Creates a new mutable list of eight models on every call, ordered by OpeType key from 1
     * (ZXZX) to 8 (LXWM). A caller may change the returned list without affecting later calls.
     */
    public static List<OperateModel> getHomeOperatingDataList() {
        List<OperateModel> operateModelList = new ArrayList<>();

        OperateModel operateModel = new OperateModel();
        operateModel.setOpeType(OpeType.ZXZX);
        operateModel.setResId(R.mipmap.icon_zxzx);
        operateModelList.add(operateModel);

        OperateModel operateModel2 = new OperateModel();
        operateModel2.setOpeType(OpeType.HDCX);
        operateModel2.setResId(R.mipmap.icon_hdcx);
        operateModelList.add(operateModel2);

        OperateModel operateModel3 = new OperateModel();
        operateModel3.setOpeType(OpeType.QCFQ);
        operateModel3.setResId(R.mipmap.icon_qcfq);
        operateModelList.add(operateModel3);

        OperateModel operateModel4 = new OperateModel();
        operateModel4.setOpeType(OpeType.YHJY);
        operateModel4.setResId(R.mipmap.icon_yhjy);
        operateModelList.add(operateModel4);

        OperateModel operateModel5 = new OperateModel();
        operateModel5.setOpeType(OpeType.XSBD);
        operateModel5.setResId(R.mipmap.icon_xsbd);
        operateModelList.add(operateModel5);

        // WDYQ, whose label is 粉丝, uses the icon_fans image rather than an icon named after its
        // constant.
        OperateModel operateModel6 = new OperateModel();
        operateModel6.setOpeType(OpeType.WDYQ);
        operateModel6.setResId(R.mipmap.icon_fans);
        operateModelList.add(operateModel6);

        // The share entry FXZX uses the icon_mine_share image.
        OperateModel operateModel7 = new OperateModel();
        operateModel7.setOpeType(OpeType.FXZX);
        operateModel7.setResId(R.mipmap.icon_mine_share);
        operateModelList.add(operateModel7);

        OperateModel operateModel8 = new OperateModel();
        operateModel8.setOpeType(OpeType.LXWM);
        operateModel8.setResId(R.mipmap.icon_lxwm);
        operateModelList.add(operateModel8);

        return operateModelList;
    }

}

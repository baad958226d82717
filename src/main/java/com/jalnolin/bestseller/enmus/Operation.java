/*
 * Lists request outcomes and app event codes, each with an integer key and a string value, and
 * finds constants by key. The request outcomes use keys 0 and 1. The remaining constants use
 * consecutive keys from 1001 to 1022, and their values are lowercase names.
 */
package com.jalnolin.bestseller.enmus;

public enum Operation {

    SUCCESS(0,"请求成功"),
    FAIL(1,"请求失败"),

    /**
     * Keys from here on start at 1001, so they stay clear of the 0 and 1 used by the request
     * results.
     */
    SET_PWD_SUCCESS(1001,"set_pwd_success"),
    BIND_BANKCARD_SUCCESS(1002,"bind_bankcard_success"),
    UNBIND_BANKCARD_SUCCESS(1003,"unbind_bankcard_success"),
    ADD_ADDRESS_SUCCESS(1004,"add_address_success"),
    WITHDRAW_SUCCESS(1005,"withdraw_success"),
    USER_GROWTH(1006,"user_growth"),
    TO_INVITE_TAB(1007,"to_invite_tab"),
    TO_PRODUCT_TAB(1008,"to_product_tab"),
    UPDATE_USER_INFO(1009,"update_user_info"),
    VERIFY_SUCCESS(1010,"verify_success"),
    EVENT_ROUTER_JUMP(1011,"router_jump"),
    TO_ACHIEVEMENT_TAB(1012,"to_achievement_tab"),
    OPEN_BLACK_SUCCESS(1013,"open_black_success"),
    SET_ADDRESS_DEFULT_SUCCESS(1014,"set_address_defult_success"),
    DELETE_ADDRESS_SUCCESS(1015,"delete_address_success"),
    SAVE_SHARE_BITMAP_SUCCESS(1016,"save_share_bitmao_success"),
    SAVE_SHARE_BITMAP_FAILED(1017,"save_share_bitmao_failed"),
    TO_PRODUCT_HDCX(1018,"to_product_hdcx"),
    TO_PRODUCT_QCFQ(1019,"to_product_qcfq"),
    REGISTER_SUCCESS(1020,"register_success"),
    CHECK_VIP(1021,"check_vip"),
    Check_GoodsList(1022,"goodsList");

    private int key;
    private String value;

    Operation(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the value of the first constant whose key matches, or null. As declared, every key
     * is unique, so the first match is the only one.
     */
    public static String getValueByKey(int key){
        for (Operation val : Operation.values()) {
            if (val.key == key)
                return val.value;
        }
        return null;
    }

    /**
     * Same lookup, but it returns the constant: 1 gives FAIL and 1016 gives
     * SAVE_SHARE_BITMAP_SUCCESS, while unknown keys give null.
     */
    public static Operation getErrorCodeByKey(int key){
        for (Operation val : Operation.values()) {
            if (val.key == key)
                return val;
        }
        return null;
    }

}

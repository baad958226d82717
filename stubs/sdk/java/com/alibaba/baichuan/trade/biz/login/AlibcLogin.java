// Stand-in for the Alibaba trade SDK's Taobao login (AlibcLogin): the sign-in service is not rebuilt,
// so no login completes and there is never a session.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "淘宝授权服务不可用";
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onFailure(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }
}

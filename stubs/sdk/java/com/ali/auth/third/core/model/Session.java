// Stand-in for the Alibaba login SDK's session (nick, openId, topAccessToken).
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String openId;
    public String topAccessToken;
}

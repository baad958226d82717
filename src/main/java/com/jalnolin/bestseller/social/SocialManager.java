package com.jalnolin.bestseller.social;

/**
 * 持有全局的 SocialHelper，由 MyApp 填入
 */
public enum SocialManager {
    INSTANCE;

    public SocialHelper socialHelper;
}

/*
 * Holds the base addresses for each backend and picks the test or live one from DEBUG. With DEBUG
 * fixed at false, every getter returns its release address. The instance getters are reached
 * through a lazily created singleton, while getMYCBaseUrl is static.
 */
package com.jalnolin.bestseller.business.api;

/**
 * Api 域名
 */
public class NetApi {
	/**
	 * As a compile-time constant, this one switch moves the main, image-upload, RockPay and MYC
	 * getters between test and live hosts together.
	 */
	public static final boolean DEBUG = false;
	public static String MYSOFT_URL = "https://pay.example";
	private static String rokePayReleaseUrl = "https://rockpay.example";
	private static String rokePayDebugUrl = "http://test.rockpay.example";
	
	public static String MYC_RELEASE_URL = "https://carlib.example/api/";
	public static String MYC_DEBUG_URL = "http://test.carlib.example/api/";
	
	public static final String IMAGEHTTP = "https://m.agent-media.example/oss/material/agent/";
	private static final String HOST_IMAGE_OFF_LINE = "http://dev.image-api.example/image-api/";
	private static final String HOST_IMAGE_ONLINE = "https://image-api.example/image-api/";
	/** bestseller */
	private static final String HOST_OFF_LINE = "http://dev.activity.example/";
	private static final String HOST_ONLINE = "https://activity.example/";
	private static NetApi mInstance;
	private NetApi() {}

	/** 单例 */
	public static NetApi getInstance() {
		// The null check is repeated inside the lock so that two threads that both saw null do not
		// create two instances.
		if (mInstance == null) {
			synchronized (NetApi.class) {
				if (mInstance == null) {
					mInstance = new NetApi();
				}
			}
		}
		return mInstance;
	}
	
	public String getRockPayBaseUrl() {
		return DEBUG ? rokePayDebugUrl : rokePayReleaseUrl;
	}
	
	public static String getMYCBaseUrl() {
		return DEBUG ? MYC_DEBUG_URL : MYC_RELEASE_URL;
	}

	public String getBaseUrl() {
		return DEBUG ? HOST_OFF_LINE : HOST_ONLINE;
	}

	public String getUploadFileUrl() {
		return DEBUG ? HOST_IMAGE_OFF_LINE : HOST_IMAGE_ONLINE;
	}
}

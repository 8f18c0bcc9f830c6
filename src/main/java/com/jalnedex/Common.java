/*
 * Holds ad slot IDs, platform constants and server endpoints, and picks between test and release
 * endpoints with DDZ_CODE_MODE. Each endpoint pair is a two-element array indexed by that mode, so
 * the getters return entry 1 by default and entry 0 when the mode is set to 0. It also keeps a
 * shared exception text, set and read through static accessors.
 */
package com.jalnedex;

public class Common {
	public static final String SPLASH_AD_DESC = "休闲游戏首选";

	/**
	 * AdManager passes this to the ad SDK as the app ID, together with the three slot IDs below
	 * for banner, interstitial and splash.
	 */
	public static final String PLATFORM_AD_ID = "YOUR_AD_APP_ID";
	public static final String BANNER_ID = "YOUR_BANNER_POS_ID";
	public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";
	public static final String SPLASH_ID = "YOUR_SPLASH_POS_ID";
	//AppID
	public static int APP_ID = 5;
	public static int PLAFORM_ID = 10;
	public static int STORE_TYPE = 2;
	public static int EXIT_TYPE = 1;
	/**
	 * Starts empty; setTextException overwrites it without synchronization, so the last write
	 * wins.
	 */
	public static String textException = "";

	//地址数组下标：0测试；1正式
	public static int DDZ_CODE_MODE = 1;
	/**
	 * Returned only by getDebugMode; it plays no part in choosing endpoints.
	 */
	public static int DEBUG_MODE = 0;

	private static final String LOGIN_ADDRESS_TEST = "http://test.server.example/yf/get_tp_user_info";
	private static final String LOGIN_ADDRESS_RELEASE = "http://game.server.example/yf/get_tp_user_info";
	private static final String[] LOGIN_ADDR = {LOGIN_ADDRESS_TEST,LOGIN_ADDRESS_RELEASE};

	private static final String NOTICE_ADDRESS_TEST = "http://test.server.example/yf/get_notice";
	private static final String NOTICE_ADDRESS_RELEASE = "http://game.server.example/yf/get_notice";
	private static final String[] NOTICE_ADDR = {NOTICE_ADDRESS_TEST,NOTICE_ADDRESS_RELEASE};

	private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.server.example/yf/event";
	private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "http://game.server.example/yf/event";
	private static final String[] EXCEPTION_ADDR = {EXCEPTION_HANDLE_ADDRESS_TEST,EXCEPTION_HANDLE_ADDRESS_RELEASE};

	private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.server.example/yf/pay_tp_cb";
	private static final String PAY_CALLBACK_ADDRESS_RELEASE = "http://game.server.example/yf/pay_tp_cb";
	private static final String[] CALLBACK_ADDR = {PAY_CALLBACK_ADDRESS_TEST,PAY_CALLBACK_ADDRESS_RELEASE};

	public static int getCodeMode(){
		return DDZ_CODE_MODE;
	}

	public static int getDebugMode(){
		return DEBUG_MODE;
	}

	/**
	 * A mode other than 0 or 1 makes this lookup, and the ones below, throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getLoginAddr(){return LOGIN_ADDR[getCodeMode()];}

	public static String getNoticeAddr(){return NOTICE_ADDR[getCodeMode()];}

	public static String getExceptionAddr(){return EXCEPTION_ADDR[getCodeMode()];}

	public static void setTextException(String text){
		textException = text;
	}

	public static String getTextException(){
		return textException;
	}

	public static String getCallBackUrl(){
		return CALLBACK_ADDR[getCodeMode()];
	}
}

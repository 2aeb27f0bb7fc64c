/*
 * Holds shared integer codes for account and purchase results, for request kinds and for two photo
 * sources, plus fixed strings for a payment notify address and sample payment values.
 */
package com.ixvolia.toygame;

public class Constants {
	// 账号操作结果...
	public static final int AC_DEFAULT = -1;
	public static final int AC_LOGIN_OK = 0;
	public static final int AC_LOGIN_FAILED = 1;
	public static final int AC_REGISTER_OK = 2;
	public static final int AC_REGISTER_FAILED = 3;
	public static final int AC_BUY_OK = 4;
	public static final int AC_BUY_FAILED = 5;
	public static final int AC_EXCHANGE_OK = 6;
	public static final int AC_EXCHANGE_FAILED = 7;
	
	//URL常量...
	public static final int URL_TOY = 100;
	/**
	 * These values 0 to 2 overlap the account result codes above, so an int alone does not show
	 * which group it comes from.
	 */
	public static final int URL_CHECK_ACTOR = 0;
	public static final int URL_BUY_GOLD = 1;
	public static final int URL_GOLD_EXCHANGE = 2;
	
	public static final int PHOTO_WITH_CAMERA = 10;
	public static final int PHOTO_WITH_DATA = 11;
	
	public static final String APP_SERVER_NOTIFY_URI = "http://www.gamestudio.example/mobile/notify_url_360.php";
	public static final String DEMO_PAY_APP_USER_ID = "1888";
	public static final String DEMO_FIXED_PAY_MONEY_AMOUNT = "100";
	public static final String DEMO_NOT_FIXED_PAY_MONEY_AMOUNT = "0";
}

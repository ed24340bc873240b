/*
 * Ad-related constants; the period is two days in milliseconds: 24*60*60*1000*2 = 172,800,000,
 * which still fits in an int.
 */
package com.sytetor.game.appads;

public interface DiggConstant {
	long DIGG_PERIOD_TIME     = 24*60*60*1000 * 2;
	String DIGG_APP_PKGNAME   = "com.sytetor.wallpaper.spring";
	String IS_AUTO_CLOSE_KEY  = "isAutoClose";
	int ATUO_CLOSE_TIME       = 8000;
	String UNITY_GAMEID = "YOUR_UNITY_GAME_ID";
}

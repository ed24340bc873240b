/*
 * Constants naming this app's package, its store page link and a related wallpaper's store link.
 */
package com.sytetor.game.appads;

public interface AppConstant {
	// google market link
	String APP_MARKET_DIGG    = "market://details?id=com.sytetor.wallpaper.spring";
	String APP_PKGNAME = "com.sytetor.wallpaper.christmas";
	String APP_MARKET_LINK = "market://details?id=com.sytetor.wallpaper.christmas";
}

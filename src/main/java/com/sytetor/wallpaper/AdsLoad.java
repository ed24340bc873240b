/*
 * Holds one process-wide interstitial ad in static fields. The constructor builds it with the
 * application context, loadFullAds starts loading it and raises the loadCal flag, and the getters
 * expose both. The constructor must run before loadFullAds, or the static ad is null and loading
 * throws.
 */
package com.sytetor.wallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsLoad {

	public static boolean loadCal = false;
	public static InterstitialAd interstitial;
	public static final String FULL_ADS_ID = "YOUR_AD_UNIT_ID";

	public AdsLoad(Context context){
		interstitial = new InterstitialAd(context.getApplicationContext());
		interstitial.setAdUnitId(FULL_ADS_ID);
	}

	public static void loadFullAds(AdRequest adRequest){
		interstitial.loadAd(adRequest);
		loadCal = true;
	}

	public static InterstitialAd getFullAds(){
		return interstitial;
	}

	public static void setLoadCal(){
		loadCal = true ;
	}

	public static void resetLoadCal(){
		loadCal = false;
	}

	public static boolean getLoadCal(){
		return loadCal ;
	}
}

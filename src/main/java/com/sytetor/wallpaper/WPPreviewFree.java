/*
 * Preview screen for the live wallpaper. onCreate loads an interstitial, starts Unity Ads, opens
 * the Loading screen and preloads the shared ad in AdsLoad. A Set Wallpaper tap shows the
 * interstitial when one is loaded, and the showAds flag makes the next onResume open the system
 * live wallpaper picker. The activity finishes when the picker returns.
 */
package com.sytetor.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.AppConstant;
import com.sytetor.game.appads.DiggConstant;
import com.sytetor.wallpaper.christmas.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class WPPreviewFree extends  Activity implements IUnityAdsListener {
	private InterstitialAd interstitial;
	/**
	 * Becomes true once a Set Wallpaper tap has shown the interstitial; the resume after it opens
	 * the wallpaper picker. With no ad loaded, a tap opens it.
	 */
	private boolean showAds = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.preview_free);
	    
		// The same request, with the emulator and a named test device, serves both this screen's
		// ad and the shared one below.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID").build();
		
		// This activity's own interstitial, separate from the static one AdsLoad keeps; its
		// isLoaded state gates the Set Wallpaper flow.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AdsLoad.FULL_ADS_ID);
	   
		interstitial.loadAd(adRequest);

		// This activity is passed as the Unity listener, whose callbacks below do nothing.
		UnityAds.initialize(this, DiggConstant.UNITY_GAMEID, this);
		
		ImageView imgBanner = findViewById(R.id.bannerView);
		imgBanner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(AppConstant.APP_MARKET_DIGG)));
			}
		});
		
		startActivity(new Intent(this,Loading.class));

	    // Pre-set load ads first time
		new AdsLoad(this) ;
		// The AdsLoad constructor must come first, since it creates the static ad that loadFullAds
		// loads.
		AdsLoad.loadFullAds(adRequest);
	
	}
	

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();	
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (showAds) {
			onSetWallpaperNext();
			// Clearing the flag here means only the first resume after the ad opens the picker.
			showAds = false;
		}
	}

	

	@Override
	public void onStop() {
		super.onStop();
	 	System.gc();
	}

	@Override
	public void onBackPressed() {
		// The Unity ad is shown only if ready, and the activity finishes either way.
		if (UnityAds.isReady()) {
			UnityAds.show(this);
		}
		super.onBackPressed();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
		finish();
	}
    
	public void onMarketSytetor(View view) {
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example+Studio")));
	}
	
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	    	interstitial.show();
	    }
	}
	
	public void onSetWallpaper(View view) {
		// A first tap with a loaded ad shows it and sets showAds; a later tap while showAds is
		// still true, or a tap with no ad loaded, goes straight to the picker.
		if (showAds == false && interstitial.isLoaded()) {
			displayInterstitial();
			showAds = true;
		}
		else {
			onSetWallpaperNext();
		}
	}	
	
	@SuppressLint("InlinedApi")
	public void onSetWallpaperNext() {
		Intent intent = new Intent();
	    
		// API 16 and up can open this specific live wallpaper; older versions get the generic
		// chooser plus a toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	  	   
			// The component uses the fixed package constant, so it must equal the installed
			// package for the picker to find WPService.
			String pkg = AppConstant.APP_PKGNAME;
	  	    // Component of this app's live wallpaper service
			String cls = WPService.class.getCanonicalName();  
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(pkg, cls));	
		}else {
			// API < 16
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			Toast.makeText(this, R.string.text_show_free, Toast.LENGTH_LONG).show();
		}
		
		try { 
			// Request code 0 is never checked; any return lands in onActivityResult, which
			// finishes this screen.
			startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException e) {
			// Help user find "Live Wallpaper" activity by hand
			Toast.makeText(this, "Please find another way to choose live wallpaper !", Toast.LENGTH_LONG).show();	
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes whatever the result code, so a cancelled picker closes the preview too.
		finish();
	}
	
	
	public void onVoteAppFree(View view) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_MARKET_LINK)));
	}


	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

	}

	@Override
	public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

	}

	@Override
	public void onUnityAdsReady(String s) {

	}

	@Override
	public void onUnityAdsStart(String s) {

	}
}

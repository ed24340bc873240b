// Stand-in for the Unity Ads SDK: an ad is ready once initialized; show() tells the listener that
// it started and finished, and uses it up.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	public enum UnityAdsError {}

	/**
	 * Only COMPLETED here; the SDK also has ERROR and SKIPPED.
	 */
	public enum FinishState { COMPLETED }

	private static String gameId;
	private static IUnityAdsListener listener;

	public static void initialize(Activity activity, String id, IUnityAdsListener adsListener) {
		gameId = id;
		listener = adsListener;
	}

	public static boolean isReady() {
		return listener != null;
	}

	public static void show(Activity activity) {
		listener.onUnityAdsStart(gameId);
		listener.onUnityAdsFinish(gameId, FinishState.COMPLETED);
		listener = null;
	}
}

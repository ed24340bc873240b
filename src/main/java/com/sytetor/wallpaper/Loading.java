/*
 * Shows the loading layout as a splash screen, then closes itself after DELAY milliseconds via a
 * handler on the main thread.
 */
package com.sytetor.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.sytetor.wallpaper.christmas.R;

public class Loading extends Activity {
	/**
	 * In milliseconds; tests advance the main looper by exactly this amount to see the screen
	 * finish.
	 */
	public static final int DELAY = 3000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, DELAY);
	}
}

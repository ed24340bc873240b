/*
 * Robolectric tests of the preview activity, its splash screen and the wallpaper service, run
 * against the ad stubs. start() gives each test a fresh launch and records the first activity the
 * preview opened. click() taps a sibling of the banner by index and returns what that tap started,
 * so the tests read behaviour from started intents, finishing state and toasts.
 */
package com.sytetor.wallpaper;

import static android.app.WallpaperManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.service.wallpaper.WallpaperService;
import android.view.*;
import android.widget.ImageView;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.AppConstant;
import com.sytetor.wallpaper.christmas.R;
import com.unity3d.ads.UnityAds;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WPPreviewFreeTest {
	/**
	 * Kept so tests can drive the lifecycle, as in pause then resume.
	 */
	ActivityController<Activity> app;
	Activity preview;
	/**
	 * Expected to be the Loading screen.
	 */
	Intent loading;

	@Before
	public void start() throws Exception {
		app = StartApp.launch();
		preview = app.get();
		loading = shadowOf(preview).getNextStartedActivity();
	}

	/**
	 * Children are picked by position under the banner's parent. getNextStartedActivity takes the
	 * intent off the queue and gives null when nothing was started.
	 */
	Intent click(int child) {
		((ViewGroup) preview.findViewById(R.id.bannerView).getParent()).getChildAt(child).performClick();
		return shadowOf(preview).getNextStartedActivity();
	}

	boolean adLoaded() {
		// Reads the private field by reflection, so renaming that field breaks this test.
		return ReflectionHelpers.<InterstitialAd>getField(preview, "interstitial").isLoaded();
	}

	@Test
	public void startLoadsAdsAndLoading() {
		// With the stubs, every ad reports ready right after launch.
		assertTrue(adLoaded() && UnityAds.isReady() && AdsLoad.getFullAds().isLoaded() && AdsLoad.getLoadCal());
		assertEquals(Loading.class.getName(), loading.getComponent().getClassName());
	}

	@Test
	public void loadingShowsImageAndClosesAfterDelay() {
		Activity screen = Robolectric.buildActivity(Loading.class, loading).create().get();
		assertTrue(shadowOf(screen).getContentView() instanceof ImageView);
		var looper = shadowOf(screen.getMainLooper());
		// At 2999 ms the screen is still open; one more millisecond reaches 3000 and finish()
		// runs.
		looper.idleFor(Duration.ofMillis(Loading.DELAY - 1));
		assertFalse(screen.isFinishing());
		looper.idleFor(Duration.ofMillis(1));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void bannerMoreAppsAndRateOpenMarket() {
		assertEquals("market://details?id=com.sytetor.wallpaper.spring", click(0).getDataString());
		assertEquals("market://search?q=pub:Example+Studio", click(2).getDataString());
		assertEquals(AppConstant.APP_MARKET_LINK, click(3).getDataString());
	}

	@Test
	public void firstTapShowsAdThenResumeOpensPicker() {
		// The first tap starts nothing and uses up the interstitial, because the stub's show()
		// clears its loaded flag.
		assertNull(click(1));
		assertFalse(adLoaded());
		// Returning from the ad is simulated by pause and resume, which is when the picker opens.
		app.pause().resume();
		Intent picker = shadowOf(preview).getNextStartedActivity();
		assertEquals(ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		assertEquals(new ComponentName(preview, WPService.class), picker.getParcelableExtra(EXTRA_LIVE_WALLPAPER_COMPONENT));
		// Once the ad is used up, a tap starts an activity directly.
		assertNotNull(click(1));
		// A RESULT_OK from the picker makes the preview finish.
		shadowOf(preview).receiveResult(picker, Activity.RESULT_OK, null);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void laterTapWithNoPickerShowsToast() {
		// startActivity now throws when no activity resolves the intent, so the second tap cannot
		// open a picker and falls back to the toast.
		shadowOf(preview.getApplication()).checkActivities(true);
		click(1);
		click(1);
		assertEquals("Please find another way to choose live wallpaper !", ShadowToast.getTextOfLatestToast());
		assertFalse(preview.isFinishing());
	}

	@Test
	public void backShowsUnityAdThenFinishes() {
		// The stub's show() clears its listener, so isReady turning false proves the Unity ad was
		// shown.
		preview.onBackPressed();
		assertTrue(!UnityAds.isReady() && preview.isFinishing());
	}

	@Test
	public void wallpaperIsListedAndFillsAnySurface() {
		var service = preview.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0).serviceInfo;
		assertEquals(WPService.class.getName(), service.name);
		assertTrue(service.metaData.containsKey(WallpaperService.SERVICE_META_DATA));
		// Two surfaces of different sizes, 2x2 and 40x30, check that the stretch follows each
		// canvas.
		Bitmap small = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), big = Bitmap.createBitmap(40, 30, small.getConfig());
		Canvas[] surfaces = {new Canvas(small), new Canvas(big)};
		SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			int drawn;

			@Override
			public Canvas lockCanvas() {
				// onSurfaceCreated gets the small canvas and onSurfaceChanged the big one; a third
				// lock would run past the array.
				return surfaces[drawn++];
			}
		};
		WallpaperService.Engine engine = Robolectric.setupService(WPService.class).onCreateEngine();
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, 40, 30);
		int colour = BitmapFactory.decodeResource(preview.getResources(), R.drawable.wallpaper).getPixel(0, 0);
		// Compares the image's top-left pixel with the far corner of each surface.
		assertTrue(colour == small.getPixel(1, 1) && colour == big.getPixel(39, 29));
	}
}

/*
 * Robolectric helper that starts the app the way the launcher would. The preview tests reuse
 * launch() as their setup, and start() renders the resulting window to a file for viewing.
 */
package com.sytetor.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import com.sytetor.game.appads.AppConstant;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** The app's start, no test: opens the launcher activity and draws its window to target/start.png */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	static ActivityController<Activity> launch() throws Exception {
		// Asks the package manager which activity launches the app package, so no activity class
		// is named here.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(AppConstant.APP_PKGNAME);
		// setup() takes the activity through create, start and resume, so it is on screen when
		// returned.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		System.out.println(activity + " started " + Shadows.shadowOf(activity).getNextStartedActivity());
		var window = activity.getWindow().getDecorView();
		// The decor view must already have a non-zero size, which the setup call gives it.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// PNG is lossless, so the quality of 100 has no effect; the target folder must exist or
		// this throws.
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
	}
}

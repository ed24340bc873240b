/*
 * Live wallpaper that paints one bundled image, stretched over the whole surface. The service
 * hands out an engine, which decodes the image once and repaints it whenever its surface is
 * created or resized.
 */
package com.sytetor.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.sytetor.wallpaper.christmas.R;

public class WPService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new WPEngine();
	}

	class WPEngine extends Engine {
		/**
		 * Decoded when the engine is constructed, so each engine holds its own bitmap.
		 */
		private final Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper);

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			draw(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			draw(holder);
		}

		// The image scaled over the whole surface
		private void draw(SurfaceHolder holder) {
			Canvas canvas = holder.lockCanvas();
			// A null source rect takes the whole bitmap, so it is stretched to the canvas size
			// whatever the aspect ratio.
			canvas.drawBitmap(image, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
			holder.unlockCanvasAndPost(canvas);
		}
	}
}

package android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import app.ads.AdHelper;

final class BannerImageLoader implements Runnable {

	final NewBanner banner;
	
	BannerImageLoader(NewBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void run() {
		Context context = banner.getContext();
		// Writes the shared currentPopup, so whichever loader runs last sets what the handler
		// reports.
		banner.currentPopup = AdHelper.pickRandomPopup(context, 1);
		if (banner.currentPopup != null) {
			Bitmap loaded = AdHelper.loadThumbnail(context, banner.currentPopup.imageUrl);
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			Bitmap scaled;
			try {
				// Scales to the screen width in pixels; any exception counts as no result.
				scaled = AdHelper.scaleBitmapToWidth(loaded, metrics.widthPixels);
			} catch (Exception e) {
				e.printStackTrace();
				scaled = null;
			}
			// fall back to the safe scaler when the first attempt gave no usable bitmap
			if (scaled == null || scaled.isRecycled()) {
				scaled = AdHelper.scaleBitmapSafe(loaded, metrics.widthPixels);
			}
			banner.scaledBitmap = scaled;
			// Sent even when scaled is null; the handler then shows nothing.
			banner.handler.sendEmptyMessage(568);
		}
	}

}

package android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import app.ads.AdHelper;
import app.download.model.PopupAd;

final class BannerImageLoader implements Runnable {

	final NewBanner banner;
	
	BannerImageLoader(NewBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void run() {
		Context context = banner.getContext();
		// Sets the shared currentPopup only when an image popup exists, so a text popup stays.
		PopupAd popup = AdHelper.pickRandomPopup(context, 1);
		if (popup != null) {
			banner.currentPopup = popup;
			Bitmap loaded = AdHelper.loadThumbnail(context, popup.imageUrl);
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

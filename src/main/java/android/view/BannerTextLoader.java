package android.view;

import android.content.Context;
import app.ads.AdHelper;

final class BannerTextLoader implements Runnable {

	final NewBanner banner;
	
	BannerTextLoader(NewBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void run() {
		Context context = banner.getContext();
		// Shares currentPopup with BannerImageLoader; the later writer wins.
		banner.currentPopup = AdHelper.pickRandomPopup(context, 4);
		if (banner.currentPopup != null) {
			// Text may be null, in which case the handler skips the message.
			banner.bannerText = banner.currentPopup.text;
			banner.handler.sendEmptyMessage(598);
		}
	}

}

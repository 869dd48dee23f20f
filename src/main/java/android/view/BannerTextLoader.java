package android.view;

import android.content.Context;
import app.ads.AdHelper;
import app.download.model.PopupAd;

final class BannerTextLoader implements Runnable {

	final NewBanner banner;
	
	BannerTextLoader(NewBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void run() {
		Context context = banner.getContext();
		// Sets the shared currentPopup only when a text popup exists, so an image popup stays.
		PopupAd popup = AdHelper.pickRandomPopup(context, 4);
		if (popup != null) {
			banner.currentPopup = popup;
			// Text may be null, in which case the handler skips the message.
			banner.bannerText = popup.text;
			banner.handler.sendEmptyMessage(598);
		}
	}

}

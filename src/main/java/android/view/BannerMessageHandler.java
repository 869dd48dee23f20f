/*
 * Handler callback that shows one part of a NewBanner once a loader has filled in its content.
 * Message 598 puts bannerText into the text container, and message 568 puts scaledBitmap into the
 * icon container. Each makes the banner visible and reports an open through
 * AdHelper.reportIconOpen, but only when currentPopup and the matching content are both non-null.
 */
package android.view;

import android.os.Handler;
import android.os.Message;
import app.ads.AdHelper;

final class BannerMessageHandler implements Handler.Callback {

	final NewBanner banner;
	
	BannerMessageHandler(NewBanner banner) {
		this.banner = banner;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (banner.currentPopup != null) {
			switch (msg.what) {
			case 598:
				if (banner.bannerText != null) {
					banner.setVisibility(View.VISIBLE);
					banner.textContainer.setVisibility(View.VISIBLE);
					banner.bannerTextView.setText(banner.bannerText);
					
					AdHelper.reportIconOpen(banner.getContext(), banner.currentPopup);
				}
				break;
			case 568:
				if (banner.scaledBitmap != null) {
					banner.setVisibility(View.VISIBLE);
					banner.iconContainer.setVisibility(View.VISIBLE);
					banner.iconImage.setImageBitmap(banner.scaledBitmap);
					
					AdHelper.reportIconOpen(banner.getContext(), banner.currentPopup);
				}
				break;
			}
		}
		// Returning false lets the Handler run its own handleMessage after this callback.
		return false;
	}

}

/*
 * On refresh, reloads banner.ads from AdRepository and restarts rotation at once. Removing the
 * pending rotateTask first keeps a single chain of delayed posts running.
 */
package android.view;

import android.content.RefreshListener;
import app.download.db.AdRepository;

final class BannerRefreshListener implements RefreshListener {

	final NewBanner banner;
	
	BannerRefreshListener(NewBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void onRefresh() {
		banner.ads = AdRepository.getAds(banner.getContext());
		banner.handler.removeCallbacks(banner.rotateTask);
		banner.handler.post(banner.rotateTask);
	}

}

/*
 * On click, takes the AppItem on the pager's current page. An item with a non-empty downloadUrl
 * starts the download service with true as the last argument, and any other item opens its
 * detailUrl. The owner's dialog is then dismissed whenever it is set, even for a null item.
 */
package android.view;

import android.content.Context;
import app.ads.AdHelper;
import app.download.model.AppItem;

final class ListItemClickListener implements View.OnClickListener {

	final LaunchBannerView owner;
	
	ListItemClickListener(LaunchBannerView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		final int position = owner.pager.getCurrentItem();
		final AppItem item = (AppItem) owner.items.get(position);
		if (item != null) {
			final Context context = owner.getContext();
			if (item.downloadUrl != null && item.downloadUrl.length() > 0) {
				AdHelper.startDownloadService(context, item, true);
			} else {
				AdHelper.openUrl(context, item.detailUrl);
			}
		}
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
	}

}

package android.view;

import android.os.Bundle;

/**
 * Click on a wall item: the Bundle in its tag is handed to the download service.
 */
final class WallItemClickListener implements View.OnClickListener {

	final AdWallView owner;

	WallItemClickListener(AdWallView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (v.getTag() instanceof Bundle) {
			owner.startDownloadService((Bundle) v.getTag());
		}
	}
}

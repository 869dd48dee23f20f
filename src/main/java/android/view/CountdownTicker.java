package android.view;

/**
 * Each run takes 1000 ms off owner.scrollDelay and dismisses once it drops below zero.
 */
final class CountdownTicker implements Runnable {

	final LaunchBannerView owner;
	
	CountdownTicker(LaunchBannerView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// With scrollDelay 3000, runs reach 2000, 1000 and 0, and the fourth run dismisses.
		owner.scrollDelay -= 1000;
		if (owner.scrollDelay < 0) {
			if (owner.dialog != null) {
				owner.dialog.dismiss();
			}
		} else {
			owner.handler.postDelayed(owner.startRunnable, 1000);
		}
	}

}

package android.view;

/**
 * Each run takes 1000 ms off owner.remainingMillis and dismisses once it drops below zero.
 */
final class CountdownTicker implements Runnable {

	final LaunchBannerView owner;
	
	CountdownTicker(LaunchBannerView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// With remainingMillis 3000, runs reach 2000, 1000 and 0, and the fourth run dismisses.
		owner.remainingMillis -= 1000;
		if (owner.remainingMillis < 0) {
			if (owner.dialog != null) {
				owner.dialog.dismiss();
			}
		} else {
			owner.handler.postDelayed(owner.countdownRunnable, 1000);
		}
	}

}

package android.view;

final class AutoScrollTask implements Runnable {
	
	final LaunchBannerView owner;
	
	AutoScrollTask(LaunchBannerView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Wraps to page 0 once the next index is not below the adapter's count.
		int page = owner.pager.getCurrentItem() + 1;
		if (page >= owner.pager.getAdapter().getCount()) {
			page = 0;
		}
		owner.pager.setCurrentItem(page);
		// Reposts owner.autoScrollRunnable every 3000 ms; nothing here stops the loop.
		owner.handler.postDelayed(owner.autoScrollRunnable, 3000);
	}

}

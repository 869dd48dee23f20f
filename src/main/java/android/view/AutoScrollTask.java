package android.view;

final class AutoScrollTask implements Runnable {
	
	final LaunchBannerView owner;
	
	AutoScrollTask(LaunchBannerView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Wraps to page 0 once the next index is not below pager.a().a().
		int page = owner.pager.b() + 1;
		if (page >= owner.pager.a().a()) {
			page = 0;
		}
		owner.pager.b(page);
		// Reposts owner.autoScrollRunnable every 3000 ms; nothing here stops the loop.
		owner.handler.postDelayed(owner.autoScrollRunnable, 3000);
	}

}

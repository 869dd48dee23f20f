package android.view;

import app.download.db.AdRepository;

/**
 * Fills the wall's tabs and pages from the categories in the database.
 */
final class InitTask implements Runnable {

	final AdWallView owner;

	InitTask(AdWallView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.setItems(AdRepository.getCategories(owner.getContext()));
	}
}

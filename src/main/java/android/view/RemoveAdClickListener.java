package android.view;

/**
 * Removing ads is an account action of the ad network: stand-in, it only refreshes the points
 * line with what the account (AppHelper stand-in) holds.
 */
final class RemoveAdClickListener implements View.OnClickListener {

	final AdWallView owner;

	RemoveAdClickListener(AdWallView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.updatePoints(android.content.AppHelper.getPoints(owner.getContext()));
	}
}

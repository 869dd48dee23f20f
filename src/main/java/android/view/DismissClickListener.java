/*
 * On click, dismisses the owner's dialog; while that field is null the click does nothing.
 */
package android.view;

final class DismissClickListener implements View.OnClickListener {

	final LaunchBannerView owner;
	
	DismissClickListener(LaunchBannerView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
	}

}

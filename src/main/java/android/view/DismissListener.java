/*
 * When the dialog it is attached to is dismissed, also dismisses the AdDialog's alertDialog if
 * that field is non-null.
 */
package android.view;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {

	final AdDialog dialog;
	
	DismissListener(AdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (this.dialog.alertDialog != null) {
			this.dialog.alertDialog.dismiss();
		}
	}

}

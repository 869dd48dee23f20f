/*
 * When dismissed, shows the stored points through refreshPoints if the user is logged in, and if
 * not, closes the AdDialog's alertDialog when that field is set.
 */
package android.view;

import android.content.AppHelper;
import android.content.Context;
import android.content.DialogInterface;

final class DismissReloadListener implements DialogInterface.OnDismissListener {

	final AdDialog dialog;
	
	DismissReloadListener(AdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		final Context context = this.dialog.getContext();
		if (AppHelper.isLoggedIn(context)) {
			this.dialog.refreshPoints(AppHelper.getPoints(context));
		} else {
			if (this.dialog.alertDialog != null) {
				this.dialog.alertDialog.dismiss();
			}
		}
	}

}

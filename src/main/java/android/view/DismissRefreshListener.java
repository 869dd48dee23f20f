/*
 * On dismiss, a logged-in user's points are read through AppHelper.getPoints and passed to the
 * AdDialog's refreshPoints; otherwise the AdDialog's alertDialog is dismissed when it is set.
 */
package android.view;

import android.content.AppHelper;
import android.content.Context;
import android.content.DialogInterface;

final class DismissRefreshListener implements DialogInterface.OnDismissListener {

	final AdDialog dialog;
	
	DismissRefreshListener(AdDialog dialog) {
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

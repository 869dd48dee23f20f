package android.view;

import android.app.Activity;
import android.content.Context;

final class BackButtonListener implements View.OnClickListener {

	final AdWallView owner;

	BackButtonListener(AdWallView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Closes the dialog or the activity that shows the wall.
		Context context = owner.getContext();
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		} else if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}

package android.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * The app wall in a dialog; when it closes, the points are read again for the next show.
 */
public class AdDialog extends Dialog {

	AlertDialog alertDialog;
	final AdWallView wall;

	public AdDialog(Context context) {
		super(context, android.R.style.Theme_NoTitleBar);
		wall = new AdWallView(getContext(), true, true);
		wall.dialog = this;
		setContentView(wall);
		setOnDismissListener(new DismissRefreshListener(this));
	}

	public final void refreshPoints(int points) {
		wall.updatePoints(points);
	}
}

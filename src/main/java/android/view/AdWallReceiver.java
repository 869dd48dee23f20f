package android.view;

import android.content.AppHelper;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The wall's receiver: refresh the tabs, refresh the points, or show a message.
 */
final class AdWallReceiver extends BroadcastReceiver {

	final AdWallView owner;

	AdWallReceiver(AdWallView owner) {
		this.owner = owner;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("sampledev_ACTION_REFRESH_ADWALL".equals(action)) {
			owner.post(new InitTask(owner));
		} else if ("sampledev_ACTION_REFRESH_POINTS".equals(action)) {
			owner.updatePoints(AppHelper.getPoints(context));
		} else if (intent.hasExtra("message")) {
			Toast.makeText(context, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
		}
	}
}

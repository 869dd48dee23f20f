/*
 * On click, opens the link held by the AnchorView given at construction through
 * AppHelper.openAnchor, passing false and null as the other arguments.
 */
package android.view;

import android.content.AppHelper;
import android.content.Context;

final class AnchorClickListener implements View.OnClickListener {

	final AnchorView anchor;
	
	private final Context context;
	
	AnchorClickListener(AnchorView anchor, Context context) {
		this.anchor = anchor;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		AppHelper.openAnchor(context, false, anchor.link, null);
	}
	
}

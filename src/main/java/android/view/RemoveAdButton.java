package android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

/**
 * Shows the first drawable while enabled and the second while disabled.
 */
public class RemoveAdButton extends Button {

	public RemoveAdButton(Context context, Drawable enabled, Drawable disabled) {
		super(context);
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_enabled }, enabled);
		states.addState(new int[0], disabled);
		setBackgroundDrawable(states);
		setPadding(0, 0, 0, 0);
	}
}

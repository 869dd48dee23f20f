package android.view;

import android.content.Context;
import android.widget.TextView;

/**
 * The green points badge at the right of a PointsView row.
 */
public class PointsBadge extends TextView {

	public PointsBadge(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFF5CB85C);
	}
}

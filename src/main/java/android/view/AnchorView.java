package android.view;

import android.content.Context;
import android.widget.TextView;

/**
 * A text that opens its link when clicked.
 */
public class AnchorView extends TextView {

	final String link;

	public AnchorView(Context context, String link) {
		super(context);
		this.link = link;
		setOnClickListener(new AnchorClickListener(this, context));
	}
}

/*
 * LinearLayout subclass whose protected constructor passes a null Context to its superclass.
 */
package android.view;

import android.content.Context;
import android.widget.LinearLayout;

public class PlaceholderLayout extends LinearLayout {

	protected PlaceholderLayout() {
		super((Context) null);
	}

}

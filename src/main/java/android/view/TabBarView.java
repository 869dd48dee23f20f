package android.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The tab bar: its TabView children are linked so that one is active at a time.
 */
public class TabBarView extends LinearLayout {

	TabView[] tabs = new TabView[0];
	ItemSelectListener selectListener;
	ItemTapListener tapListener;

	public TabBarView(Context context) {
		super(context);
	}

	public final void setItemTapListener(ItemTapListener listener) {
		this.tapListener = listener;
	}

	/** Links the current children; call after adding tabs. */
	public final void refresh() {
		new ChildSetupTask(this).run();
	}
}

/*
 * Activates its tab on click only when the tab is not active yet, so tapping the current tab again
 * does nothing.
 */
package android.view;

final class TabPressListener implements View.OnClickListener {

	final TabView item;
	
	TabPressListener(TabView item) {
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (!item.active) {
			item.activate();
		}
	}
	
}

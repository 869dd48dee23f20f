package android.view;

final class SelectionCallback implements ItemSelectListener {

	final ChildSetupTask task;
	
	SelectionCallback(ChildSetupTask task) {
		this.task = task;
	}

	@Override
	public final void onItemSelected(TabView item) {
		// The tap listener hears about the selection before the other tabs are cleared.
		if (task.bar.tapListener != null) {
			task.bar.tapListener.onItemTapped(item);
		}
		int count = task.bar.tabs.length;
		int index = item.position;

		for (int i = 0; i < count; ++i) {
			// Every tab except the selected one is set inactive; the selected tab is left as it
			// is.
			if (index != i) {
				task.bar.tabs[i].setActive(false);
			}
		}
	}
	
}

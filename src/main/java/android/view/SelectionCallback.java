package android.view;

final class SelectionCallback implements ItemSelectListener {

	final ChildSetupTask task;
	
	SelectionCallback(ChildSetupTask task) {
		this.task = task;
	}

	@Override
	public final void onItemSelected(DotView item) {
		// The tap listener hears about the selection before the other dots are cleared.
		if (task.bar.tapListener != null) {
			task.bar.tapListener.onItemTapped(item);
		}
		int count = task.bar.dots.length;
		int index = item.position;

		for (int i = 0; i < count; ++i) {
			// Every dot except the selected one is set inactive; the selected dot is left as it
			// is.
			if (index != i) {
				task.bar.dots[i].setActive(false);
			}
		}
	}
	
}

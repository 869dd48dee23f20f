package android.view;

import java.util.ArrayList;

final class ChildSetupTask implements Runnable {

	final TabBarView bar;
	
	ChildSetupTask(TabBarView bar) {
		this.bar = bar;
	}

	@Override
	public final void run() {
		final ArrayList list = new ArrayList();
		
		final int count = bar.getChildCount();
		
		// position is the index among all children, including those that are not TabView.
		for (int i = 0; i < count; ++i) {
			View view = bar.getChildAt(i);
			
			if (view instanceof TabView) {
				TabView item = (TabView) view;
				item.position = i;
				list.add(item);
			}
		}
		
		// SelectionCallback uses position as an index into tabs, so the two agree only while every
		// child is a TabView.
		bar.tabs = (TabView[]) list.toArray(new TabView[list.size()]);
		
		bar.selectListener = new SelectionCallback(this);
		
		for (int i = 0; i < bar.tabs.length; ++i) {
			bar.tabs[i].setSelectListener(bar.selectListener);
		}
	}
	
}

package android.view;

import java.util.ArrayList;

final class ChildSetupTask implements Runnable {

	final DotIndicatorView bar;
	
	ChildSetupTask(DotIndicatorView bar) {
		this.bar = bar;
	}

	@Override
	public final void run() {
		final ArrayList list = new ArrayList();
		
		final int count = bar.getChildCount();
		
		// position is the index among all children, including those that are not DotView.
		for (int i = 0; i < count; ++i) {
			View view = bar.getChildAt(i);
			
			if (view instanceof DotView) {
				DotView item = (DotView) view;
				item.position = i;
				list.add(item);
			}
		}
		
		// SelectionCallback uses position as an index into dots, so the two agree only while every
		// child is a DotView.
		bar.dots = (DotView[]) list.toArray(new DotView[list.size()]);
		
		bar.selectListener = new SelectionCallback(this);
		
		for (int i = 0; i < bar.dots.length; ++i) {
			bar.dots[i].setSelectListener(bar.selectListener);
		}
	}
	
}

package android.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A category tab: white while active, grey otherwise.
 */
public class TabView extends TextView {

	int index;
	int position;
	boolean active;
	private ItemSelectListener selectListener;

	public TabView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setActive(false);
		setOnClickListener(new TabPressListener(this));
	}

	final void setSelectListener(ItemSelectListener listener) {
		this.selectListener = listener;
	}

	final void setActive(boolean active) {
		this.active = active;
		setBackgroundColor(active ? Color.WHITE : 0xFFF2F2F2);
	}

	/** Marks this tab active and always tells the listener, even when it was active already. */
	final void activate() {
		setActive(true);
		if (selectListener != null) {
			selectListener.onItemSelected(this);
		}
	}
}

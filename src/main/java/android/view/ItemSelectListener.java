package android.view;

/**
 * Callback for when a TabView becomes selected.
 */
public interface ItemSelectListener {

	public void onItemSelected(TabView item);
	
}

package android.view;

/**
 * Receives a TabView tap forwarded by the tab bar.
 */
public interface ItemTapListener {
	
	public void onItemTapped(TabView item);
	
}

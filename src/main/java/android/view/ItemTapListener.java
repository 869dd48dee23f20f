package android.view;

/**
 * Receives a DotView tap forwarded by the indicator bar.
 */
public interface ItemTapListener {
	
	public void onItemTapped(DotView item);
	
}

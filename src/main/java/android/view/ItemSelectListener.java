package android.view;

/**
 * Callback for when a DotView becomes selected.
 */
public interface ItemSelectListener {

	public void onItemSelected(DotView item);
	
}

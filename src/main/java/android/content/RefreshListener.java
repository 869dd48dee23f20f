package android.content;

/**
 * 数据刷新回调
 */
public interface RefreshListener {

	public void onRefresh();

}

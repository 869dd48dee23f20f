package app.image;

import android.graphics.Bitmap;

/**
 * 图片操作（缓存）配置
 */
public final class CacheConfig {

	/**
	 * Counted in kilobytes by MemoryCache, so 5120 is 5 MB. ImageLoader replaces it with 20% of
	 * the heap.
	 */
	public int maxSize = 5120;
	public Bitmap.CompressFormat format = BitmapCache.defaultFormat;
	public int quality = 70;
	public boolean memoryCacheEnabled = true;

}

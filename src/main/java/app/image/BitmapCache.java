package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.ads.AdHelper;

import java.util.HashSet;

/**
 * 缓存管理器
 */
public final class BitmapCache {

	static final Bitmap.CompressFormat defaultFormat = Bitmap.CompressFormat.JPEG;
	private CacheConfig config;
	HashSet reusableDrawables;
	private android.support.v4.util.LruCache memoryCache;
	
	private static BitmapCache instance;
	
	/**
	 * Byte size of the bitmap. Before API 12 it is row bytes times height. For example, 100x100
	 * ARGB_8888 gives 400 * 100 = 40000 bytes.
	 */
	public static int sizeOf (BitmapDrawable drawable) {
		Bitmap bitmap = drawable.getBitmap();
		if (AdHelper.hasHoneycombMr1()) {
			return bitmap.getByteCount();
		}
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * Lazy singleton: config only takes effect on the first call, and later configs are ignored.
	 */
	public static BitmapCache getInstance(CacheConfig config) {
		if(instance == null) {
			instance = new BitmapCache(config);
		} 
		return instance;
	}
	
	private BitmapCache(CacheConfig config) {
		this.config = config;

		// With the memory cache disabled, memoryCache stays null, so get returns null and put does
		// nothing.
		if (this.config.memoryCacheEnabled) {
			if (AdHelper.hasHoneycomb()) {
				reusableDrawables = new HashSet();
			}

			memoryCache = new MemoryCache(this, this.config.maxSize);
		}
	}

	public Drawable get(String key) {
		Drawable drawable = null;
		if (memoryCache != null && key != null) {
			drawable = (Drawable) memoryCache.get(key);
		}
		return drawable;
	}

	/**
	 * A ScalableBitmapDrawable is marked cached while it is held here; MemoryCache clears the mark
	 * when it lets go.
	 */
	public void put(String key, Drawable drawable) {
		if (key != null && drawable != null && memoryCache != null) {
			if (drawable instanceof ScalableBitmapDrawable) {
				((ScalableBitmapDrawable) drawable).setCached(true);
			}
			memoryCache.put(key, drawable);
		}
	}
	
}

package app.image;

import android.graphics.drawable.BitmapDrawable;

import app.ads.AdHelper;

import java.lang.ref.SoftReference;

/**
 * 内存缓存
 */
final class MemoryCache extends android.support.v4.util.LruCache {

	final BitmapCache cache;
	MemoryCache(BitmapCache cache, int maxSize) {
		super(maxSize);
		this.cache = cache;
	}

	@Override
	protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
		// For a removed value, a scalable drawable loses its cached mark. On Honeycomb and later,
		// any other drawable is kept as a soft reference in reusableDrawables.
		if (oldValue instanceof ScalableBitmapDrawable)
			((ScalableBitmapDrawable) oldValue).setCached(false);
		else if (AdHelper.hasHoneycomb()) {
			cache.reusableDrawables.add(new SoftReference(oldValue));
		}
	}

	@Override
	protected final int sizeOf(Object key, Object value) {
		// Entry size in kilobytes, matching maxSize, with a floor of 1. For example, 40000 bytes
		// gives 39, and a 500-byte bitmap counts as 1.
		int kilobytes = BitmapCache.sizeOf((BitmapDrawable) value) / 1024;
		return kilobytes != 0 ? kilobytes : 1;
	}

}

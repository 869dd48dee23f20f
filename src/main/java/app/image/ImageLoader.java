package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ads.AdHelper;

public class ImageLoader {

	private static ImageLoader instance;
	protected Resources resources;
	Bitmap loadingBitmap;
	Bitmap failedBitmap;
	BitmapCache memoryCache;
	private Context appContext;
	private CacheConfig cacheConfig;
	boolean fadeIn = true;
	boolean exitTasksEarly = false;
	protected boolean pauseWork = false;
	final Object pauseLock = new Object();

	
	
	/**
	 * Singleton. The first caller's context is kept. Every call clears the pause and early-exit
	 * flags and wakes loads waiting on pauseLock.
	 */
	public static ImageLoader getInstance(Context context)
	{
		synchronized (ImageLoader.class ) {
			if (instance == null)
				instance = new ImageLoader(context);
			instance.resumeWork();
			instance.exitTasksEarly = false;
			instance.resumeWork();
			return instance;
		}
	}



	/**
	 * notifyAll wakes LoadTask threads blocked in pauseLock.wait so they recheck pauseWork.
	 */
	private void resumeWork() {
		synchronized (pauseLock) {
			pauseWork = false;
			if (!pauseWork)
				pauseLock.notifyAll();
		}
	}
	
	private ImageLoader(Context context) {
		appContext = context;
		resources = appContext.getResources();
		cacheConfig = new CacheConfig();
		// 20% of the max heap, in kilobytes. For a 64 MB heap: 67108864 * 0.2 / 1024 = 13107 KB.
		// This has no effect if BitmapCache already exists.
		cacheConfig.maxSize = Math.round((0.2F * Runtime.getRuntime().maxMemory()) / 1024F);
		memoryCache = BitmapCache.getInstance(cacheConfig);
	}

	static LoadTask getBitmapTask(ImageView imageview) {
		LoadTask loadtask = null;
		if (imageview != null) {
			Drawable drawable = imageview.getDrawable();
			if (drawable instanceof ImageDrawable)
				loadtask = ((ImageDrawable) drawable).getBitmapTask();
		}
		return loadtask;
	}

	/**
	 * Returns false when the view's current task already loads the same url, which avoids
	 * duplicate work. A task for any other url is cancelled and true is returned.
	 */
	private static boolean cancelPotentialWork(String url, ImageView imageview) {
		LoadTask loadtask = getBitmapTask(imageview);
		if (loadtask != null) {
			String taskUrl = loadtask.url;
			if (taskUrl == null || !taskUrl.equals(url)) {
				loadtask.cancel();
			} else {
				return false;
			}
		}
		return true;
	}

	final Drawable decodeDrawable(String url) {
		// A null or empty url yields null, which LoadTask shows as failedBitmap.
		if (url == null || url.length() == 0) {
			return null;
		} else {
			return AdHelper.bitmapToDrawable(appContext, AdHelper.loadThumbnail(appContext, url));
		}
	}

	/**
	 * The cache is not consulted, and flag 3 keeps the loaded result out of it.
	 */
	public final void displayImage(String url, ImageView imageview) {
		if (url != null) {
			if (cancelPotentialWork(url, imageview)) {
				LoadTask loadtask = new LoadTask(this, imageview);
				// The placeholder holds the task weakly, which lets getBitmapTask find the view's
				// task later.
				ImageDrawable placeholder = new ImageDrawable(this, resources, loadingBitmap, loadtask);
				imageview.setImageDrawable(placeholder);
				loadtask.execute(BackgroundTask.executorService, new Object[] { url, Integer.valueOf(3), null, null });
			}
		}
	}

	/**
	 * 优先从内存缓存中获取，否则后台加载
	 */
	public final void displayImageFromCache(String url, ImageView imageview) {
		if (url != null) {
			Drawable drawable = null;
			if (memoryCache != null)
				drawable = this.memoryCache.get(url);
			
			// A cache hit is shown at once on the calling thread. A miss loads with flag 1, so the
			// result is cached.
			if (drawable != null) {
				if (drawable instanceof ScalableBitmapDrawable) {
					((ScalableBitmapDrawable) drawable).activate();
				}
				imageview.setImageDrawable(drawable);
			} else if (cancelPotentialWork(url, imageview)) {
				LoadTask loadtask = new LoadTask(this, imageview);
				ImageDrawable placeholder = new ImageDrawable(this, resources, loadingBitmap, loadtask);
				imageview.setImageDrawable(placeholder);
				loadtask.execute(BackgroundTask.executorService, new Object[] { url, Integer.valueOf(1), null, null });
			}
		}
	}

}

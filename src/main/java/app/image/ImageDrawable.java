package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * 默认图片
 */
public final class ImageDrawable extends BitmapDrawable {

	final ImageLoader loader;
	/**
	 * Weak, so the drawable does not keep a task alive; getBitmapTask may return null once the
	 * task is collected.
	 */
	private final WeakReference taskReference;
	public ImageDrawable(ImageLoader ImageLoader, Resources resources, Bitmap bitmap, LoadTask LoadTask) {
		super(resources, bitmap);
		this.loader = ImageLoader;
		taskReference = new WeakReference(LoadTask);
	}
	public final LoadTask getBitmapTask() {
		return (LoadTask) taskReference.get();
	}
	
	
}

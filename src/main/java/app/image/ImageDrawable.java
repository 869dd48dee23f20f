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
	public ImageDrawable(ImageLoader loader, Resources resources, Bitmap bitmap, LoadTask task) {
		super(resources, bitmap);
		this.loader = loader;
		taskReference = new WeakReference(task);
	}
	public final LoadTask getBitmapTask() {
		return (LoadTask) taskReference.get();
	}
	
	
}

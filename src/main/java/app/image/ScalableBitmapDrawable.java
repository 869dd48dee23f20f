package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Honeycomb以前使用的图片：记录是否在内存缓存中、是否已显示
 */
public class ScalableBitmapDrawable extends BitmapDrawable {

	boolean cached;
	boolean active;

	public ScalableBitmapDrawable(Resources resources, Bitmap bitmap) {
		super(resources, bitmap);
	}

	public void activate() {
		active = true;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}

}

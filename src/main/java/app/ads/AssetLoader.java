package app.ads;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * assets中的图片
 */
public final class AssetLoader {

	/**
	 * name为assets下的路径，如"resource/label.9.png"
	 */
	public static Drawable loadDrawable(Context context, String name) throws IOException {
		InputStream in = context.getAssets().open(name);
		try {
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

}

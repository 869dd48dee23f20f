package app.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Test
	public void showsImageFromStubServerThenFromCache() throws Exception {
		// the project's stub server serves the files in stubs/data
		HttpServer server = UpdateServer.start(new File("stubs/data"), 0);
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
			ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
			ImageView first = new ImageView(RuntimeEnvironment.getApplication());
			loader.displayImageFromCache(url, first);
			for (int i = 0; i < 500 && !(first.getDrawable() instanceof TransitionDrawable); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// fades in from transparent to the downloaded image
			Drawable shown = ((TransitionDrawable) first.getDrawable()).getDrawable(1);

			// with the server gone, the second display can only come from the memory cache
			server.stop(0);
			ImageView second = new ImageView(RuntimeEnvironment.getApplication());
			loader.displayImageFromCache(url, second);
			assertSame(shown, second.getDrawable());
		} finally {
			server.stop(0);
		}
	}
}

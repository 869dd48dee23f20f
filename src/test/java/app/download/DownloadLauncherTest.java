package app.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.AppHelper;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import app.download.db.AdRepository;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DownloadLauncherTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AtomicInteger closed = new AtomicInteger();
	private final Runnable close = closed::incrementAndGet;

	private SQLiteDatabase db() {
		AdRepository.getAds(app); // DbHelper creates "data_db"
		return app.openOrCreateDatabase("data_db", 0, null);
	}

	private void shortcut(SQLiteDatabase db, String id, String pkg, int ask) {
		ContentValues cv = new ContentValues();
		cv.put("key", id);
		cv.put("name", pkg);
		cv.put("title", "App " + id);
		cv.put("url", "http://127.0.0.1/" + id + ".apk");
		cv.put("ask", ask);
		db.insert("shortcut_table", null, cv);
	}

	private void launch(String id) {
		DownloadLauncher.launchOrDownload(app, new Intent().putExtra("id", id), close);
	}

	@Test
	public void launchesInstallsConfirmsOrDownloads() throws Exception {
		SQLiteDatabase db = db();
		ShadowApplication sa = shadowOf(app);
		// installed package: its launcher activity starts
		shortcut(db, "a", "com.example.installed", 0);
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "com.example.installed";
		ri.activityInfo.name = "com.example.installed.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.installed"), ri);
		launch("a");
		assertEquals("com.example.installed.Main", sa.getNextStartedActivity().getComponent().getClassName());
		// finished download of a package that is not installed: the installer opens its file
		File apk = File.createTempFile("apk", ".apk");
		shortcut(db, "b", "com.example.absent", 0);
		ContentValues cv = new ContentValues();
		cv.put("key", "b");
		cv.put("save_file", apk.getPath());
		cv.put("size", 10);
		cv.put("current_size", 10);
		db.insert("download_table", null, cv);
		launch("b");
		Intent install = sa.getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertEquals(2, closed.get());
		// confirm: the dialog shows and the popup stays open
		shortcut(db, "c", "com.example.absent", 1);
		launch("c");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(2, closed.get());
		// otherwise the service named under pref_key_downloadservice starts with the shortcut's url
		AppHelper.getPrefs(app).edit().putString("pref_key_downloadservice", "com.example.DownloadService").commit();
		shortcut(db, "d", "com.example.absent", 0);
		launch("d");
		Intent service = sa.getNextStartedService();
		assertEquals("com.example.DownloadService", service.getComponent().getClassName());
		assertEquals("http://127.0.0.1/d.apk", service.getBundleExtra("data").getString("url"));
		assertEquals(3, closed.get());
		db.close();
	}

	@Test
	public void unknownIdRemovesItsShortcutAndCloses() {
		db();
		launch("gone");
		Intent removal = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", removal.getAction());
		assertEquals("gone", ((Intent) removal.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getStringExtra("id"));
		assertEquals(1, closed.get());
	}
}

package android.view;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.AppHelper;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.download.db.AdRepository;
import app.download.model.AppItem;
import com.g365.flashlight.ZmAct;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LibViewsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) return type.cast(root);
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			T t = find(((ViewGroup) root).getChildAt(i), type);
			if (t != null) return t;
		}
		return null;
	}

	@Test
	public void zmActShowsSeededTabsAndTabTapMovesPager() {
		ZmAct act = Robolectric.buildActivity(ZmAct.class).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		TabBarView bar = find(act.getWindow().getDecorView(), TabBarView.class);
		assertEquals(3, bar.tabs.length);
		assertEquals("软件", bar.tabs[1].getText().toString());
		ViewPager pager = find(act.getWindow().getDecorView(), ViewPager.class);
		bar.tabs[2].performClick();
		assertEquals(2, pager.getCurrentItem());
		assertTrue(bar.tabs[2].active);
		assertFalse(bar.tabs[0].active);
	}

	@Test
	public void wallRefreshKeepsOneTabPerCategory() {
		ZmAct act = Robolectric.buildActivity(ZmAct.class).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		act.sendBroadcast(new Intent("sampledev_ACTION_REFRESH_ADWALL"));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		TabBarView bar = find(act.getWindow().getDecorView(), TabBarView.class);
		assertEquals(3, bar.getChildCount());
		assertEquals(3, bar.tabs.length);
	}

	@Test
	public void newBannerRotatesDatabaseRowsAndHidesWhenEmpty() {
		android.app.ShortcutActivity.inForeground = android.app.ShortcutActivity.inDialog = android.app.ShortcutActivity.inPopup = false;
		AppHelper.getPrefs(app).edit().putBoolean("pref_key_login", true).commit();
		AdRepository.getAds(app);
		SQLiteDatabase db = app.openOrCreateDatabase("data_db", 0, null);
		for (String t : new String[] { "a", "b" }) {
			ContentValues cv = new ContentValues();
			cv.put("key", t); cv.put("title", t); cv.put("ifbanner", 1);
			db.insert("case_table", null, cv);
		}
		NewBanner banner = new NewBanner(app, false);
		new BannerRefreshListener(banner).onRefresh();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("a", banner.titleView.getText().toString());
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals("b", banner.titleView.getText().toString());
		db.delete("case_table", null, null);
		new BannerRefreshListener(banner).onRefresh();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void textPopupAloneShowsWhenImageLoaderRunsLast() {
		AdRepository.getAds(app);
		ContentValues cv = new ContentValues();
		cv.put("key", "p"); cv.put("type", "4"); cv.put("intro", "only a text popup"); cv.put("enabled", 1);
		app.openOrCreateDatabase("data_db", 0, null).insert("pic_ad_table", null, cv);
		NewBanner banner = new NewBanner(app, false);
		new BannerTextLoader(banner).run();
		new BannerImageLoader(banner).run();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.textContainer.getVisibility());
		assertEquals("only a text popup", banner.bannerTextView.getText().toString());
	}

	private static AppItem item(String download, String detail) {
		AppItem i = new AppItem();
		i.downloadUrl = download; i.detailUrl = detail; i.imageUrl = "http://127.0.0.1:1/x.png";
		return i;
	}

	@Test
	public void launchBannerWrapsCountsDownAndClicksDownloadOrOpen() {
		ArrayList items = new ArrayList();
		items.add(item("http://127.0.0.1:1/a.apk", null));
		items.add(item(null, "http://127.0.0.1:1/detail"));
		LaunchBannerView v = new LaunchBannerView(app, items, 10);
		v.show();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, v.pager.getCurrentItem());
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(0, v.pager.getCurrentItem());
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertFalse(v.dialog.isShowing());

		AppHelper.getPrefs(app).edit().putString("pref_key_downloadservice", "x.DlService").commit();
		v = new LaunchBannerView(app, items, 10);
		((View) v.imageViews.get(0)).performClick();
		Intent started = Shadows.shadowOf(app).getNextStartedService();
		assertEquals("x.DlService", started.getComponent().getClassName());
		v.pager.setCurrentItem(1);
		((View) v.imageViews.get(1)).performClick();
		assertEquals("http://127.0.0.1:1/detail", Shadows.shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void adDialogRefreshesPointsOnDismiss() {
		AdDialog d = new AdDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		d.show();
		AppHelper.getPrefs(app).edit().putBoolean("pref_key_login", true).putInt("pref_key_points", 42).commit();
		d.dismiss();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		TextView points = (TextView) d.wall.getChildAt(2);
		assertTrue(points.getText().toString().contains("42"));
	}

	@Test
	public void wallBackButtonClosesAdDialog() {
		AdDialog d = new AdDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		d.show();
		find(d.wall, android.widget.ImageButton.class).performClick();
		assertFalse(d.isShowing());
	}
}

package app.download.db;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.download.model.Advertisement;
import app.download.model.CategoryItem;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRepositoryTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static void row(SQLiteDatabase db, String table, Object... kv) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < kv.length; i += 2) {
			cv.put((String) kv[i], String.valueOf(kv[i + 1]));
		}
		assertTrue(db.insert(table, null, cv) > 0);
	}

	@Test
	public void dbHelperCreatesSeededTablesAndRepositoryReadsRows() {
		SQLiteDatabase db = new DbHelper(app).getWritableDatabase();
		ArrayList tabs = AdRepository.getCategories(app);
		assertEquals(3, tabs.size());
		assertEquals("热门", ((CategoryItem) tabs.get(0)).name);
		assertEquals(2, ((CategoryItem) tabs.get(2)).typeId);

		row(db, "case_table", "key", "k1", "title", "One", "describe", "why", "icon", "http://h/1.png", "ifbanner", 1);
		row(db, "case_table", "key", "k2", "title", "Two", "ifbanner", 0);
		ArrayList ads = AdRepository.getAds(app);
		assertEquals(1, ads.size());
		Advertisement ad = (Advertisement) ads.get(0);
		assertEquals("One", ad.title);
		assertEquals("why", ad.subtitle);
		assertEquals("http://h/1.png", ad.imageUrl);

		row(db, "download_table", "key", "d1", "save_file", "/x.apk", "size", 10, "current_size", 4, "version_code", 7);
		assertFalse(AdRepository.getFileInfo(app, "d1").finished);
		assertEquals(7, AdRepository.getFileInfo(app, "d1").versionCode);
		assertNull(AdRepository.getFileInfo(app, "none"));

		row(db, "pic_ad_table", "key", "p1", "type", 4, "enabled", 0, "intro", "off");
		assertNull(AdRepository.getRandomPopup(app, 4));
		row(db, "pic_ad_table", "key", "p2", "type", 4, "enabled", 1, "intro", "on");
		assertEquals("on", AdRepository.getRandomPopup(app, 4).text);
		assertNull(AdRepository.getRandomPopup(app, 1));
		db.close();
	}
}

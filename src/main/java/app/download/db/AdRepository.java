package app.download.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.download.model.Advertisement;
import app.download.model.CategoryItem;
import app.download.model.DownloadInfo;
import app.download.model.FileInfo;
import app.download.model.PopupAd;

import java.util.ArrayList;

/**
 * 数据库读取
 */
public final class AdRepository {

    /**
     * 快捷方式记录，未找到时返回null
     */
    public static DownloadInfo getDownloadInfo(Context context, String id) {
        DbHelper helper = new DbHelper(context);
        Cursor c = helper.getReadableDatabase().query("shortcut_table",
                new String[] { TableBase.url, TableBase.title, TableBase.name, TableBase.icon, ShortcutTable.ask },
                TableBase.KEY + "=?", new String[] { id }, null, null, null);
        DownloadInfo info = null;
        if (c.moveToFirst()) {
            info = new DownloadInfo();
            info.id = id;
            info.url = c.getString(0);
            info.title = c.getString(1);
            info.packageName = c.getString(2);
            info.icon = c.getString(3);
            info.confirm = c.getInt(4) != 0;
            // 下载记录与快捷方式使用同一标识
            info.taskId = id;
        }
        c.close();
        helper.close();
        return info;
    }

    /**
     * 下载记录，当前大小达到文件尺寸即为下载完成
     */
    public static FileInfo getFileInfo(Context context, String taskId) {
        DbHelper helper = new DbHelper(context);
        Cursor c = helper.getReadableDatabase().query("download_table",
                new String[] { DownloadTable.saveFile, DownloadTable.size, DownloadTable.currentSize, DownloadTable.versionCode },
                TableBase.KEY + "=?", new String[] { taskId }, null, null, null);
        FileInfo info = null;
        if (c.moveToFirst()) {
            info = new FileInfo();
            info.path = c.getString(0);
            info.finished = c.getLong(1) > 0 && c.getLong(2) >= c.getLong(1);
            info.versionCode = c.getInt(3);
        }
        c.close();
        helper.close();
        return info;
    }

    /**
     * 含横幅广告的推荐应用
     */
    public static ArrayList getAds(Context context) {
        DbHelper helper = new DbHelper(context);
        Cursor c = helper.getReadableDatabase().query("case_table",
                new String[] { TableBase.KEY, TableBase.url, TableBase.title, TableBase.name, TableBase.icon, CaseTable.description },
                CaseTable.ifBanner + "=?", new String[] { "1" }, null, null, TableBase._ID);
        ArrayList ads = new ArrayList();
        while (c.moveToNext()) {
            Advertisement ad = new Advertisement();
            ad.id = c.getString(0);
            ad.url = c.getString(1);
            ad.title = c.getString(2);
            ad.packageName = c.getString(3);
            ad.icon = ad.imageUrl = c.getString(4);
            ad.subtitle = c.getString(5);
            ads.add(ad);
        }
        c.close();
        helper.close();
        return ads;
    }

    /**
     * 分类Tab，按插入顺序
     */
    public static ArrayList getCategories(Context context) {
        DbHelper helper = new DbHelper(context);
        Cursor c = helper.getReadableDatabase().query("type_table",
                new String[] { TypeTable.typeId, TypeTable.name }, null, null, null, null, TableBase._ID);
        ArrayList items = new ArrayList();
        while (c.moveToNext()) {
            CategoryItem item = new CategoryItem();
            item.typeId = c.getInt(0);
            item.name = c.getString(1);
            items.add(item);
        }
        c.close();
        helper.close();
        return items;
    }

    /**
     * 随机取一条已启用的弹窗广告，没有时返回null
     */
    public static PopupAd getRandomPopup(Context context, int type) {
        DbHelper helper = new DbHelper(context);
        Cursor c = helper.getReadableDatabase().query("pic_ad_table",
                new String[] { TableBase.KEY, TableBase.url, TableBase.title, TableBase.name, TableBase.icon, PicAdTable.intro, PicAdTable.imageTan },
                PicAdTable.type + "=? AND " + TableBase.enabled + "=?", new String[] { String.valueOf(type), "1" },
                null, null, "RANDOM()", "1");
        PopupAd popup = null;
        if (c.moveToFirst()) {
            popup = new PopupAd();
            popup.id = c.getString(0);
            popup.url = c.getString(1);
            popup.title = c.getString(2);
            popup.packageName = c.getString(3);
            popup.icon = c.getString(4);
            popup.text = c.getString(5);
            popup.imageUrl = c.getString(6);
        }
        c.close();
        helper.close();
        return popup;
    }

}

package app.download.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 下载记录
 */
public final class DownloadTable extends TableBase {

    // 本地文件地址
    public static String saveFile = "save_file";
    // 文件尺寸
    public static String size = "size";
    // 当前大小
    public static String currentSize = "current_size";
    
    // apk版本号
    public static String versionCode = "version_code";

    /**
     * 下载记录
     */
    protected static void createTable(SQLiteDatabase db) {
        // KEY is UNIQUE, giving one row per download. size and current_size are declared LONG,
        // which SQLite treats with INTEGER affinity, so byte counts beyond the int range are kept.
        // version_code is spelled with an underscore here.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS download_table")
                        // 自增长ID
                .append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,")
                        // 唯一标识
                .append(KEY).append(" TEXT UNIQUE,")
                        // 下载状态
                .append(state).append(" INTEGER,")
                        // 下载链接
                .append(url).append(" TEXT,")
                        // 名称
                .append(name).append(" TEXT,")
                        // 图标地址
                .append(icon).append(" TEXT,")
                        // 是否启用
                .append(enabled).append(" INTEGER,")
                        // 本地文件地址
                .append(saveFile).append(" TEXT,")
                        // 文件尺寸
                .append(size).append(" LONG,")
                          // apk版本号
                .append(versionCode).append(" INTEGER,")
                        // 当前大小
                .append(currentSize).append(" LONG")
                .append(");")
                .toString();
        // Any SQL error throws SQLException out of onCreate, and the database is then not created.
        db.execSQL(sql);
    }

}

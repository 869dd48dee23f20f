package app.download.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 消息通知
 */
public final class NotifyTable extends TableBase {

    // 通知类型
    public static String type = "type";
    // 应用功能描述
    public static String intro = "intro";
    // 安装包的MD5值
    public static String md5 = "md5";
    // 是否属于自己公司的应用
    public static String ourself = "ourself";
    // 是否可以取消
    public static String cancelable = "cancelable";
    // 安装包版本号
    public static String versionCode = "versioncode";
    // SDK版本
    public static String sdkCode = "sdkcode";
    // WiFi环境自动下载开关
    public static String wifiDownload = "wifi_download";
    
    // 通知显示次数
    public static String showTimes = "show_times";

    /**
     * 消息通知
     */
    protected static void createTable(SQLiteDatabase db) {
        // The version column here is "versioncode", unlike "version_code" in download_table, so
        // queries must use this class's constant. ourself, cancelable and wifi_download are stored
        // as INTEGER, because SQLite has no boolean type; 0 is false and any other value is true.
        // show_times is a plain counter.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS notify_table")
                        // 自增长ID
                .append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,")
                        // 唯一标识
                .append(KEY).append(" TEXT UNIQUE,")
                        // 通知类型
                .append(type).append(" TEXT,")
                        // 标题
                .append(title).append(" TEXT,")
                        // 应用名
                .append(name).append(" TEXT,")
                        // 应用功能描述
                .append(intro).append(" TEXT,")
                        // APK下载地址
                .append(url).append(" TEXT,")
                        // 安装包的MD5值
                .append(md5).append(" TEXT,")
                        // 图标路径
                .append(icon).append(" TEXT,")
                        // 是否属于自己公司的应用
                .append(ourself).append(" INTEGER,")
                        // 是否可以取消
                .append(cancelable).append(" INTEGER,")
                        // WiFi环境自动下载开关
                .append(wifiDownload).append(" INTEGER,")
                        // 安装包版本号
                .append(versionCode).append(" INTEGER,")
                        // SDK版本
                .append(sdkCode).append(" INTEGER,")
                        // 通知显示次数
                .append(showTimes).append(" INTEGER")

                .append(");")
                .toString();
        // CREATE TABLE IF NOT EXISTS leaves an older notify_table as it is.
        db.execSQL(sql);
    }


}

package app.download.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 快捷方式数据表
 */
public final class ShortcutTable extends TableBase {

    // 应用功能描述
    public static String intro = "intro";
    // 类型
    public static String type = "type";
    // SDK版本
    public static String sdkCode = "sdkcode";
    // 提前询问弹窗
    public static String ask = "ask";
    // 是否已创建快捷方式
    public static String created = "created";
    // WiFi环境自动下载
    public static String wifiDownload = "wifi_download";

    /**
     * 快捷方式数据表
     */
    protected static void createTable(SQLiteDatabase db) {
        // sdkcode is declared TEXT in this table, so its values sort and compare as strings here,
        // unlike the INTEGER column in case_table and notify_table. ask, wifi_download and created
        // are 0/1 INTEGER flags.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS shortcut_table")
                        // 自增长ID
                .append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,")
                        // 唯一标识
                .append(KEY).append(" TEXT UNIQUE,")
                        // 下载链接
                .append(url).append(" TEXT,")
                        // 类型
                .append(type).append(" TEXT,")
                        // 包名
                .append(name).append(" TEXT,")
                        // 标题
                .append(title).append(" TEXT,")
                        // 图标路径
                .append(icon).append(" TEXT,")
                        //应用功能描述
                  .append(intro).append(" TEXT,")
                        // SDK版本
                .append(sdkCode).append(" TEXT,")
                        // 提前询问弹窗
                .append(ask).append(" INTEGER,")
                         // WiFi环境自动下载开关
                .append(wifiDownload).append(" INTEGER,")
                        // 是否已创建快捷方式
                .append(created).append(" INTEGER")
                .append(");")
                .toString();
        // The table is created only once, so adding a column here needs an upgrade step.
        db.execSQL(sql);
    }

}

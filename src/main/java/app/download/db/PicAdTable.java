package app.download.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 图片广告
 */
public final class PicAdTable extends TableBase {

    // 应用类型
    public static String type = "type";
    
//	应用描述
    public static String intro = "intro";

    // SDK版本
    public static String sdkCode = "sdkcode";
    
//  文件大小
    public static String size = "size";
    
    /**弹窗中 图片地址 */
    public static String imageTan = "image_tan";

    /**
     * 图片广告表（弹窗）
     */
    protected static void createTable(SQLiteDatabase db) {
        // enabled, url, name, title and icon come from TableBase. image_tan holds the popup image
        // address, separate from icon. size is LONG with INTEGER affinity, and sdkcode is TEXT, as
        // in shortcut_table.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS pic_ad_table")
                        // 自增长ID
                .append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,")
                        // 唯一标识
                .append(KEY).append(" TEXT UNIQUE,")
                        // 应用点击链接
                .append(url).append(" TEXT,")
                        // 应用类型
                .append(type).append(" TEXT,")
                        // 应用包名
                .append(name).append(" TEXT,")
                        // 应用名
                .append(title).append(" TEXT,")
                        // 图标地址
                .append(icon).append(" TEXT,")
                        // 应用描述
                .append(intro).append(" TEXT,")
                        // 弹窗图片地址
                .append(imageTan).append(" TEXT,")
                        // 是否启用
                .append(enabled).append(" INTEGER,")
                		// 文件大小
                	  .append(size).append(" LONG,")
                        // SDK版本
                .append(sdkCode).append(" TEXT")
                .append(");")
                .toString();
        db.execSQL(sql);
    }

}

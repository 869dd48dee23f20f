package app.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * 每个应用的最后启动时间
 */
public final class PointTable implements BaseColumns {

    // 应用包名
    public static String pkg = "pkg";
    
//    最后一次打开的时间
    public static String lastRun = "last_run";

    /**
     * 每个应用的最后启动时间
     */
    protected static void createTable(SQLiteDatabase db) {
        // This class uses BaseColumns, not TableBase, so _ID is "_id". pkg is UNIQUE: a second
        // insert for the same package fails, and an update or replace is needed to record a newer
        // last_run.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS point_table")
                        // 自增长ID
                .append("(").append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                        // 应用包名（唯一）
                .append(pkg).append(" TEXT UNIQUE,")
                        // 应用最后一次启动的时间
                .append(lastRun).append(" LONG")
                .append(");")
                .toString();
        db.execSQL(sql);
    }
    
}

package app.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * 积分获取记录
 */
public final class RecordTable implements BaseColumns {
    //	获取积分的时间
    public static String time = "time";

    /**
     * 积分获取记录
     */
    protected static void createTable(SQLiteDatabase db) {
        // Each row is one credit event holding only its time. There is no unique column, so
        // repeated times are all kept.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS record_table")
                .append("(").append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT")
                  //	获取积分的时间
                  .append(",").append(time).append(" LONG")
                .append(");")
                .toString();
        db.execSQL(sql);
    }

}

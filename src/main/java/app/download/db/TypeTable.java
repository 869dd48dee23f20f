package app.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * 分类Tab
 */
public final class TypeTable implements BaseColumns {

    // 类型ID
    public static String typeId = "id";
    // 类型名称
    public static String name = "name";

    /**
     * 分类Tab
     */
    protected static void createTable(SQLiteDatabase db) {
        // "id" is a separate column from the auto-increment _ID. It is UNIQUE, and DbHelper seeds
        // it with -1, 1 and 2.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS type_table")
                // 自增长ID
                .append("(").append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT")
                // 类型ID
                .append(",").append(typeId).append(" INTEGER UNIQUE")
                  // 类型名
                .append(",").append(name).append(" TEXT")
                  .append(");")
                  .toString();
        db.execSQL(sql);
    }

}

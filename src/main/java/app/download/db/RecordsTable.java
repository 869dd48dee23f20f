package app.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * 用户记录
 */
public final class RecordsTable implements BaseColumns {
	// 用户唯一ID
	public static String uid = "_uid";

	/**
	 * 用户记录
	 */
	protected static void createTable(SQLiteDatabase db) {
		// The column is "_uid", kept separate from BaseColumns' "_id". UNIQUE allows only one row
		// per user id.
		String sql = new StringBuilder()
				// 表名
				.append("CREATE TABLE IF NOT EXISTS records_table").append("(")
				// 自增长ID
				.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				// 用户唯一ID
				.append(uid).append(" TEXT UNIQUE")
				.append(");")
				.toString();
		db.execSQL(sql);
	}

	
}

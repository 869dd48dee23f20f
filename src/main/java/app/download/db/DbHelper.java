package app.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库构造器
 */
final class DbHelper extends SQLiteOpenHelper {

    /**
     * 构造器
     */
    public DbHelper(Context context) {
        // The file is "data_db" at schema version 1. onUpgrade is empty, so raising the version
        // alone leaves existing tables and rows unchanged.
        super(context, "data_db", null, 1);
    }

    /**
     * onCreate runs only when the database file is first created. It builds every table and then
     * the default tabs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    	// 消息通知
    	NotifyTable.createTable(db);
    	// 积分获取记录
    	RecordTable.createTable(db);
        // 情景推荐 (案例)
    	CaseTable.createTable(db);
        // 快捷方式数据表
    	ShortcutTable.createTable(db);
        // 图片广告（弹窗）
    	PicAdTable.createTable(db);
        // 分类数据表
    	TypeTable.createTable(db);
        // 下载记录
    	DownloadTable.createTable(db);
        // 每个应用的最后启动时间
    	PointTable.createTable(db);
        // 用户记录
        RecordsTable.createTable(db);
        
        // 插入默认分类
        ContentValues cv = new ContentValues();
		// Seed tabs use type ids -1, 1 and 2. id is UNIQUE, so a repeat insert returns -1 instead
		// of adding a row.
		cv.put(TypeTable.typeId, -1);
		cv.put(TypeTable.name, "热门");
		db.insert("type_table", null, cv);
        
		cv = new ContentValues();
		cv.put(TypeTable.typeId, 1);
		cv.put(TypeTable.name, "软件");
		db.insert("type_table", null, cv);
		
		cv = new ContentValues();
		cv.put(TypeTable.typeId, 2);
		cv.put(TypeTable.name, "游戏");
		db.insert("type_table", null, cv);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}


}

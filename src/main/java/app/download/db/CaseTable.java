package app.download.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 情景推荐
 */
public final class CaseTable extends TableBase {
//	推荐理由
    public static String description = "describe";
    
//  文件大小
    public static String size = "size";
    
//  应用描述
    public static String intro = "intro";
    
//  安装包的MD5值
    public static String md5 = "md5";
    
//  安装包的版本号
    public static String version = "version";
    
//  SDK版本号
    public static String sdkCode = "sdkcode";
    
//    是否属于自己公司的应用
    public static String ourself = "ourself";
    
//  是否包含横幅广告
    public static String ifBanner = "ifbanner";
    
//     积分
    public static String coin = "coin";
    
//     每日积分
    public static String dailyCoin = "daily_coin";
    
//    是否在推荐列表中显示
    public static String recommend = "recommend";

    /**
     * 情景推荐 (案例)
     */
    protected static void createTable(SQLiteDatabase db) {
        // url, title, name, icon, state and KEY come from TableBase. KEY is UNIQUE, so inserting a
        // second row with the same key fails unless a conflict strategy is given. size is TEXT
        // here, while version, sdkcode, coin and daily_coin are INTEGER.
        String sql = new StringBuilder()
                // 表名
                .append("CREATE TABLE IF NOT EXISTS case_table")
                // 自增长ID
                .append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,").append(KEY)
                // 唯一标识
                .append(" TEXT UNIQUE,")
                // 点击链接
                .append(url).append(" TEXT,")
                // 应用名
                .append(title).append(" TEXT,")
                // 推荐理由
                .append(description).append(" TEXT,")
                // 文件大小
              .append(size).append(" TEXT,")
                // 包名
                .append(name).append(" TEXT,")
                // 应用描述
                  .append(intro).append(" TEXT,")
                // 图标地址
                .append(icon).append(" TEXT,")
                // 安装包的MD5值
                  .append(md5).append(" TEXT,")
                // 安装包的版本号
                  .append(version).append(" INTEGER,")
                // SDK版本号
                  .append(sdkCode).append(" INTEGER,")
                // 是否自己公司的应用
                  .append(ourself).append(" INTEGER,")
                // 是否包含横幅广告
                  .append(ifBanner).append(" INTEGER,")
                // 是否在推荐列表中显示
                  .append(recommend).append(" INTEGER,")                
                  // 状态
                .append(state).append(" INTEGER,")
                  // 每日积分
                  .append(dailyCoin).append(" INTEGER,")
                  // 积分
                  .append(coin).append(" INTEGER")
                .append(");")
                .toString();
        // IF NOT EXISTS makes a repeat call do nothing, so editing the columns above does not
        // change a table that already exists on the device.
        db.execSQL(sql);
    }

}

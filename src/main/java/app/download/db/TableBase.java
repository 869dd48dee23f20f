package app.download.db;

import android.provider.BaseColumns;

/**
 * 数据表公共列
 */
public class TableBase implements BaseColumns {

    // 唯一标识
    public static String KEY = "key";
    // 链接
    public static String url = "url";
    // 包名
    public static String name = "name";
    // 标题
    public static String title = "title";
    // 图标地址
    public static String icon = "icon";
    // 是否启用
    public static String enabled = "enabled";
    // 状态
    public static String state = "state";

}

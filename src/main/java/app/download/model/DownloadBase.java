package app.download.model;

/**
 * 可下载的条目
 */
public class DownloadBase {

    // 唯一标识
    public String id;
    // 链接
    public String url;
    // 标题
    public String title;
    // 包名
    public String packageName;
    // 图标地址
    public String icon;

}

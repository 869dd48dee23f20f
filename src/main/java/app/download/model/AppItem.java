package app.download.model;

/**
 * 启动横幅中的应用
 */
public class AppItem {

    // 图片地址
    public String imageUrl;
    // 下载链接
    public String downloadUrl;
    // 详情链接
    public String detailUrl;

}

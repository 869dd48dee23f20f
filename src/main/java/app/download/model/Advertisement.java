package app.download.model;

/**
 * 横幅广告
 */
public class Advertisement extends DownloadBase {

    // 推荐理由
    public String subtitle;
    // 图片地址
    public String imageUrl;

}

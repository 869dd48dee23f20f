package app.download.model;

/**
 * 弹窗广告
 */
public class PopupAd extends DownloadBase {

    // 文字内容
    public String text;
    // 弹窗图片地址
    public String imageUrl;

}

package app.download.model;

/**
 * 快捷方式记录
 */
public class DownloadInfo extends DownloadBase {

    // 下载记录的标识
    public String taskId;
    // 下载前需要确认
    public boolean confirm;

}

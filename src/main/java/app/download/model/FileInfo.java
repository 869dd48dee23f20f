package app.download.model;

/**
 * 下载文件记录
 */
public class FileInfo {

    // 本地文件地址
    public String path;
    // 是否下载完成
    public boolean finished;
    // apk版本号
    public int versionCode;

}

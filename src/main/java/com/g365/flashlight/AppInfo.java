package com.g365.flashlight;

/**
 * 更新服务器返回的应用信息（update_one.php 的 json），file 是新版 APK 的下载地址。
 */
public final class AppInfo
{
    private String id, type, icon, size, version, down, star, lastupdate, file, name, title, md5, packname;

    public AppInfo(String id, String type, String icon, String size, String version, String down, String star,
            String lastupdate, String file, String name, String title, String md5, String packname)
    {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.size = size;
        this.version = version;
        this.down = down;
        this.star = star;
        this.lastupdate = lastupdate;
        this.file = file;
        this.name = name;
        this.title = title;
        this.md5 = md5;
        this.packname = packname;
    }

    public final String getFile()
    {
        return file;
    }

    public final String getDownloadUrl()
    {
        return file;
    }
}

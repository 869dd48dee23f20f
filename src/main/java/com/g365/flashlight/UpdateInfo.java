/*
 * Holds the version string and APK URL that VersionCheckTask extracts; ApkDownloadThread later
 * reads the URL through getFileUrl.
 */
package com.g365.flashlight;

public final class UpdateInfo
{
  private String version;
  private String fileUrl;

  public final String getFileUrl()
  {
    return this.fileUrl;
  }

  public final void setVersion(String version)
  {
    this.version = version;
  }

  public final void setFileUrl(String fileUrl)
  {
    this.fileUrl = fileUrl;
  }
}

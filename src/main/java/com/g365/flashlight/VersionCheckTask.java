/*
 * Checks for a newer release on a worker thread. It fetches a server page, takes the text between
 * the file tags and between the version tags, and compares that version with the installed
 * versionName. The result goes into Setting.updater so ApkDownloadThread can later read the file
 * URL. An equal version shows Setting's latest-version dialog through runOnUiThread. A different
 * version posts code 1, and any exception posts code 2, to Setting.updateHandler.
 */
package com.g365.flashlight;

import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VersionCheckTask
  implements Runnable
{
  public VersionCheckTask(Setting owner)
  {
    this.setting = owner;
  }

  public final void run()
  {
      String currentVersion;
      try
      {
        currentVersion = this.setting.getPackageManager().getPackageInfo(this.setting.getPackageName(), 0).versionName;
        InputStream inputStream = null;
        HttpURLConnection connection = (HttpURLConnection)new URL(ServerHost.url("http://client.flashlight.example/p_info.php?pname=com.g365.flashlight")).openConnection();
        connection.setConnectTimeout(5000);
        inputStream = connection.getInputStream();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String fileUrl = null;
        StringBuffer buffer = new StringBuffer();
        while (true)
        {
          // readLine drops line breaks, so tags split across lines of the reply are still found in
          // the joined text.
          String line = bufferedReader.readLine();
          if (line == null)
            break;
          buffer.append(line);
        }
        bufferedReader.close();
        connection.disconnect();
        String content = buffer.toString();
        fileUrl = content.substring(6 + content.indexOf("<file>"), content.indexOf("</file>"));
        int versionBegin = content.indexOf("<version>");
        int versionEnd = content.indexOf("</version>");
        String serverVersion = content.substring(versionBegin + 9, versionEnd);
        this.setting.updater = new UpdateInfo();
        this.setting.updater.setFileUrl(fileUrl);
        this.setting.updater.setVersion(serverVersion);
        // Exact string comparison, so any difference, including an older server version, is
        // treated as an update.
        if (serverVersion.equals(currentVersion))
        {
          this.setting.runOnUiThread(new Runnable() {
            public void run() {
              setting.showLatestDialog();
            }
          });
          return;
        }
        Log.i("TAG", "版本号不同，提示用户升级");
        Message updateMessage = new Message();
        updateMessage.what = 1;
        this.setting.updateHandler.sendMessage(updateMessage);
        return;
      }
      catch (Exception e)
      {
        Message errorMessage = new Message();
        errorMessage.what = 2;
        this.setting.updateHandler.sendMessage(errorMessage);
        e.printStackTrace();
        return;
      }
  }

  final Setting setting;
}

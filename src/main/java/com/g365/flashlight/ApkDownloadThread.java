/*
 * Background thread that downloads the APK at the URL held in Setting's updater, waits three
 * seconds, passes the file to Setting.installApk and closes the progress dialog.
 */
package com.g365.flashlight;

import android.app.ProgressDialog;
import android.os.Message;

import java.io.File;

final class ApkDownloadThread extends Thread
{    
  ApkDownloadThread(Setting owner,ProgressDialog dialog)
  {
    setting = owner;
    progressDialog=dialog;
  }

  public final void run()
  {
    try
    {
      File file = VersionUpdateActivity.downloadApk(setting.updater.getFileUrl(), this.progressDialog);
      Thread.sleep(3000L);
      setting.installApk(file);
      this.progressDialog.dismiss();
      return;
    }
    catch (Exception e)
    {
      // Any exception, including a failed download, closes the dialog and posts code 3 to
      // Setting's update handler instead.
      this.progressDialog.dismiss();
      Message message = new Message();
      message.what = 3;
      setting.updateHandler.sendMessage(message);
      e.printStackTrace();
    }
  }
  private final ProgressDialog progressDialog;
  final Setting setting;
}

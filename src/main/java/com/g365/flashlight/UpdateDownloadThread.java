/*
 * Worker thread that downloads the APK named by the AppInfo stored under "update", pauses three
 * seconds, opens the installer and closes the progress dialog.
 */
package com.g365.flashlight;

import android.app.ProgressDialog;
import android.os.Message;

import java.io.File;

final class UpdateDownloadThread extends Thread
{    
  UpdateDownloadThread(SettingActivity owner,ProgressDialog dialog)
  {
    activity = owner;
    progressDialog=dialog;
  }

  public final void run()
  {
    try
    {
      // If parsing never stored an AppInfo, get returns null and the resulting exception takes the
      // failure branch.
      File file = VersionUpdateActivity.downloadApk(((AppInfo)activity.updateInfos.get("update")).getFile(), this.progressDialog);
      Thread.sleep(3000L);
      activity.installApk(file);
      this.progressDialog.dismiss();
      return;
    }
    catch (Exception e)
    {
      this.progressDialog.dismiss();
      Message message = new Message();
      // Code 5 makes SettingMessageHandler show a download-failure toast.
      message.what = 5;
      activity.messageHandler.sendMessage(message);
      e.printStackTrace();
    }
  }
  private final ProgressDialog progressDialog;
  final SettingActivity activity;
}

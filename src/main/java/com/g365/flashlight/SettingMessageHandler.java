/*
 * Turns codes posted from update worker threads into UI actions on SettingActivity: a dialog for a
 * new or a current version, and toasts for failures.
 */
package com.g365.flashlight;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SettingMessageHandler extends Handler
{    
  SettingMessageHandler(SettingActivity owner)
  {
    activity = owner;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    case 3:
      // Parsing must come before showUpdateDialog, since the download path it leads to reads the
      // AppInfo this stores.
      activity.parseUpdateInfo(activity.serverResponse);
      activity.showUpdateDialog();
      break;

    case 2:
      activity.showLatestVersionDialog();
      break;

    // Codes 4 to 6 only show toasts: 4 comes from UpdateCheckTask on a "-1" reply and 5 from
    // UpdateDownloadThread. Other codes are ignored.
    case 4:
      Toast.makeText(activity.getApplicationContext(), "更新失败", Toast.LENGTH_LONG).show();
      break;

    case 5:
      Toast.makeText(activity.getApplicationContext(), "下载新版本失败", Toast.LENGTH_LONG).show();
      break;

    case 6:
      Toast.makeText(activity.getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_LONG).show();
      break;
      
    default:
      break;
    
    }
  }
  
  final SettingActivity activity;
}

/*
 * Fetches the update reply on a worker thread and stores it in serverResponse. It then maps the
 * reply to a code for messageHandler: "-1" to 4, "0" to 2, anything else to 3.
 */
package com.g365.flashlight;

import android.os.Message;

final class UpdateCheckTask  implements Runnable
{    
  UpdateCheckTask(SettingActivity owner)
  {
    activity = owner;
  }

  public final void run()
  {
    activity.serverResponse = HttpFetcher.fetchText(activity.updateUrl.trim());
    System.out.println("!!!!!!!!!!" + activity.updateUrl.trim());
    Message message = new Message();
    // "-1" 表示更新失败，"0" 表示已是最新版本，其他为新版本信息
    if (activity.serverResponse.equals("-1"))
    {
      message.what = 4;
    }
    else if (activity.serverResponse.equals("0"))
    {
      message.what = 2;
    }
    else
    {
      message.what = 3;
    }
    // Posting a code instead of showing dialogs here keeps all UI work on the handler's thread.
    activity.messageHandler.sendMessage(message);
  }
  final SettingActivity activity;
}

/*
 * Starts a settings-screen update check. It builds updateUrl from the package name and installed
 * versionCode, then runs UpdateCheckTask on a new thread.
 */
package com.g365.flashlight;

import android.view.View;

final class UpdateCheckClickListener implements View.OnClickListener
{    
  UpdateCheckClickListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onClick(View view)
  {
    try
    {
      int versionCode = activity.getVersionCode();
      activity.updateUrl = ServerHost.url("http://api.anruan.com/update_one.php?pa=" + activity.getPackageName() + "&vc=" + versionCode);
      System.out.println("updateURL:" + activity.updateUrl);
    }
    catch (Exception e)
    {
      // A failure here is only printed; the task still starts with whatever updateUrl already
      // held.
      e.printStackTrace();
    }
    new Thread(new UpdateCheckTask(activity)).start();
  }
  final SettingActivity activity;
}

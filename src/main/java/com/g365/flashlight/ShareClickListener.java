/*
 * Opens the system share chooser with a plain-text subject and a promotional message, keeping the
 * intent on SettingActivity.shareIntent.
 */
package com.g365.flashlight;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener
{    
  ShareClickListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onClick(View view)
  {
    activity.shareIntent = new Intent(Intent.ACTION_SEND);
    activity.shareIntent.setType("text/plain");
    activity.shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
    activity.shareIntent.putExtra(Intent.EXTRA_TEXT, "极光手电筒-安卓手机最好用的手电筒软件免费下载！ 官方下载地址： http://m.flashlight.example/flashlight.html");
    activity.shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // createChooser makes the system show a picker on every share instead of using a remembered
    // default target.
    activity.startActivity(Intent.createChooser(activity.shareIntent, "分享"));
  }
  
  final SettingActivity activity;
}

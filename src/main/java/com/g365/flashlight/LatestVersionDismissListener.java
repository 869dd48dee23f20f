/*
 * Dismisses the up-to-date dialog built by SettingActivity.showLatestVersionDialog when its
 * confirm button is pressed.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class LatestVersionDismissListener implements DialogInterface.OnClickListener
{    
  LatestVersionDismissListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
  
  final SettingActivity activity;
}

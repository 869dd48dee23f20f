/*
 * Confirming the new-version prompt calls SettingActivity.downloadUpdate, which shows a progress
 * dialog and starts a download thread, then dismisses the prompt.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener
{    
  UpdateConfirmListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	  activity.downloadUpdate();
    dialog.dismiss();
  }
  
  final SettingActivity activity;
}

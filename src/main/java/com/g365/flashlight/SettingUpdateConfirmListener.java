/*
 * Calls Setting.downloadUpdate when the update prompt is confirmed, then dismisses the prompt, for
 * any button index.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class SettingUpdateConfirmListener implements DialogInterface.OnClickListener
{    
  SettingUpdateConfirmListener(Setting owner)
  {
    setting = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	setting.downloadUpdate();
    dialog.dismiss();
  }
  
  final Setting setting;
}

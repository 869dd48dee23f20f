/*
 * Dismisses the dialog it is attached to when a button is pressed and takes no other action.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class SettingDismissListener implements DialogInterface.OnClickListener
{    
  SettingDismissListener(Setting owner)
  {
	    setting = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	    	dialog.dismiss();
  }
  
  final Setting setting;
}

/*
 * Finishes SettingActivity when its back row is clicked, returning to the screen that opened
 * settings.
 */
package com.g365.flashlight;

import android.view.View;

final class SettingBackListener implements View.OnClickListener
{    
  SettingBackListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onClick(View view)
  {
	  activity.finish();
  }
  
  final SettingActivity activity;
}

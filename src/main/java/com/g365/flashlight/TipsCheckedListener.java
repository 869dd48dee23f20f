/*
 * Saves the tips checkbox state to the private "menu" preferences under "swicthtips", the key
 * SettingActivity reads in onCreate to set this box.
 */
package com.g365.flashlight;

import android.content.Context;
import android.widget.CompoundButton;

final class TipsCheckedListener implements CompoundButton.OnCheckedChangeListener
{    
  TipsCheckedListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
       // commit writes synchronously, so the value is stored before this callback returns.
       activity.getSharedPreferences("menu", Context.MODE_PRIVATE).edit().putBoolean("swicthtips", true).commit();
       return;
    }
    activity.getSharedPreferences("menu", Context.MODE_PRIVATE).edit().putBoolean("swicthtips", false).commit();
  }
  
  final SettingActivity activity;
}

package com.g365.flashlight;

import android.widget.CompoundButton;

final class AutoStartCheckedListener implements CompoundButton.OnCheckedChangeListener
{    
  AutoStartCheckedListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      activity.getSharedPreferences("menu", 0).edit().putBoolean("autostart", true).commit();
      return;
    }
    activity.getSharedPreferences("menu", 0).edit().putBoolean("autostart", false).commit();
  }
  
  final SettingActivity activity;
}

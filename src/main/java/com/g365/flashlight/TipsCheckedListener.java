package com.g365.flashlight;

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
       activity.getSharedPreferences("menu", 0).edit().putBoolean("swicthtips", true).commit();
       return;
    }
    activity.getSharedPreferences("menu", 0).edit().putBoolean("swicthtips", false).commit();
  }
  
  final SettingActivity activity;
}

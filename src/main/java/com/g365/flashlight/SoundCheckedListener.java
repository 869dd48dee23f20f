package com.g365.flashlight;

import android.widget.CompoundButton;

final class SoundCheckedListener implements CompoundButton.OnCheckedChangeListener
{    
  SoundCheckedListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
       activity.getSharedPreferences("menu", 0).edit().putBoolean("onSound", true).commit();
       return;
    }
    activity.getSharedPreferences("menu", 0).edit().putBoolean("onSound", false).commit();
  }
  
  final SettingActivity activity;
}

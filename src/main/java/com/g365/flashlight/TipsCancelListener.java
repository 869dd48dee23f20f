/*
 * On the tips activity's cancel button, closes the activity and saves the checkbox as "istips" and
 * "noopenscreen" as true.
 */
package com.g365.flashlight;

import android.content.SharedPreferences;
import android.view.View;

final class TipsCancelListener implements View.OnClickListener
{    
  TipsCancelListener(TipsDialog tipsDialog)
  {
    dialog = tipsDialog;
  }

  public final void onClick(View view)
  {
    dialog.finish();
    SharedPreferences.Editor editor = dialog.preferences.edit();
    // Each put is committed on its own, so two synchronous writes happen. finish only schedules
    // teardown, so the checkbox can still be read here.
    editor.putBoolean("istips", dialog.noTipsCheckBox.isChecked()).commit();
    editor.putBoolean("noopenscreen", true).commit();
  }
  
  final TipsDialog dialog;
}

/*
 * On the open button, posts code 10 to the handler set through TipsDialog.setHandler, closes the
 * activity and saves the checkbox as "istips".
 */
package com.g365.flashlight;

import android.view.View;

final class TipsOpenListener implements View.OnClickListener
{    
  TipsOpenListener(TipsDialog tipsDialog)
  {
    dialog = tipsDialog;
  }

  public final void onClick(View view)
  {
    TipsDialog.mhandler.obtainMessage(10).sendToTarget();
    dialog.finish();
    dialog.preferences.edit().putBoolean("istips", dialog.noTipsCheckBox.isChecked()).commit();
  }
  
  final TipsDialog dialog;
}

/*
 * Closes the About dialog built by AboutClickListener when its confirm button is pressed, whatever
 * button index arrives.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class AboutDismissListener implements DialogInterface.OnClickListener
{    
  AboutDismissListener(AboutClickListener aboutClickListener)
  {
	  owner=aboutClickListener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
  
  final AboutClickListener owner;
}

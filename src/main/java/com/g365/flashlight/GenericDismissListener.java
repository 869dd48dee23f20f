/*
 * Dialog button handler that only dismisses the dialog it is attached to, for any button index.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class GenericDismissListener implements DialogInterface.OnClickListener
{    
  GenericDismissListener(DialogHost host)
  {
	  owner=host;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
  
  final DialogHost owner;
}

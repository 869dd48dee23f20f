/*
 * Dialog button handler whose only effect is to dismiss the dialog it was clicked in; onClick does
 * not touch the FlashActivity it stores.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class FlashNoticeDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    FlashNoticeDismissListener(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final FlashActivity activity;
}

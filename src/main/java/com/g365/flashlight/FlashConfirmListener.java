/*
 * Dialog button handler for FlashActivity: it calls showDownloadProgress while the dialog is still
 * showing, then dismisses the dialog.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class FlashConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    FlashConfirmListener(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.showDownloadProgress();
        dialog.dismiss();
    }

    final FlashActivity activity;

}

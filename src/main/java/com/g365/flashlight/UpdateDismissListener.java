/*
 * Dialog button handler for VersionUpdateActivity that only dismisses the dialog, so choosing it
 * starts no download.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class UpdateDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    UpdateDismissListener(VersionUpdateActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final VersionUpdateActivity activity;
}

/*
 * Dialog confirm handler that calls downloadUpdate on VersionUpdateActivity and then dismisses the
 * dialog, so the download starts before the dialog closes.
 */
package com.g365.flashlight;

import android.content.DialogInterface;

final class VersionUpdateConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    VersionUpdateConfirmListener(VersionUpdateActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.downloadUpdate();
        dialog.dismiss();
    }

    final VersionUpdateActivity activity;
}

/*
 * Click handler on the Setting screen that runs a VersionCheckTask on a new background thread for
 * every click, so each click starts its own thread.
 */
package com.g365.flashlight;

import android.view.View;

final class CheckUpdateClickListener
    implements android.view.View.OnClickListener
{

    CheckUpdateClickListener(com.g365.flashlight.Setting setting)
    {
        activity = setting;
    }

    public final void onClick(View v)
    {
        new Thread(new VersionCheckTask(activity)).start();
    }

    final com.g365.flashlight.Setting activity;
}

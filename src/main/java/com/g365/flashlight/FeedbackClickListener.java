/*
 * Click handler that opens FeedbackActivity from the Setting activity it holds, through an
 * explicit intent that names the target class and carries no extras.
 */
package com.g365.flashlight;

import android.content.Intent;
import android.view.View;

final class FeedbackClickListener
    implements android.view.View.OnClickListener
{

    FeedbackClickListener(com.g365.flashlight.Setting setting)
    {
        activity = setting;
    }

    public final void onClick(View v)
    {
        activity.startActivity(new Intent(activity, com.g365.flashlight.FeedbackActivity.class));
    }

    final com.g365.flashlight.Setting activity;
}

/*
 * Click handler on FlashActivity that opens SettingActivity through an explicit intent. It is
 * started plainly, not for a result, so nothing is returned.
 */
package com.g365.flashlight;

import android.content.Intent;
import android.view.View;

final class OpenSettingListener
    implements android.view.View.OnClickListener
{
    OpenSettingListener(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.startActivity(new Intent(activity, com.g365.flashlight.SettingActivity.class));
    }

    final FlashActivity activity;

}

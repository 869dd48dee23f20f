/*
 * Click handler that finishes the ScreenLight activity it holds, closing that screen.
 */
package com.g365.flashlight;

import android.view.View;

final class ScreenLightCloseListener
    implements android.view.View.OnClickListener
{

    ScreenLightCloseListener(ScreenLight light)
    {
        this.light = light;
    }

    public final void onClick(View v)
    {
        light.finish();
    }

    final com.g365.flashlight.ScreenLight light;
}

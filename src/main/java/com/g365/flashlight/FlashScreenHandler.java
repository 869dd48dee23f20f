/*
 * Handler that acts only on what 10. It starts mode two on FlashActivity's mainView, toggles the
 * light, then opens ScreenLight for a result with request code 2, the same code
 * FlashSwitchListener uses.
 */
package com.g365.flashlight;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class FlashScreenHandler extends Handler
{

    FlashScreenHandler(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if(10 == msg.what)
        {
            activity.mainView.startModeTwo();
            activity.mainView.toggleLight();
            activity.startActivityForResult(new Intent(activity, com.g365.flashlight.ScreenLight.class), 2);
        }
    }

    final FlashActivity activity;
}

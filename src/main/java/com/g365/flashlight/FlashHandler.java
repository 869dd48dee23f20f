/*
 * Handler that switches the flash service by arg1, not by what: 1 starts it, 2 stops it, and any
 * other value does nothing. FlashDelayedTask sends arg1 1.
 */
package com.g365.flashlight;

import android.os.Handler;
import android.os.Message;

final class FlashHandler extends Handler
{

    FlashHandler(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if(msg.arg1 == 1)
            activity.startFlashService();
        else
        if(msg.arg1 == 2)
            activity.stopFlashService();
    }

    final FlashActivity activity;
}

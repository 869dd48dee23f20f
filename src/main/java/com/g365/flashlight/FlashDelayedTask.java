/*
 * Runnable that asks FlashActivity's flashHandler to switch the flash on by sending a message with
 * arg1 set to 1.
 */
package com.g365.flashlight;

import android.os.Message;

final class FlashDelayedTask
    implements Runnable
{

    FlashDelayedTask(FlashActivity activity)
    {
        this.activity = activity;
        retry = 0;
    }

    public final void run()
    {
        try
        {
            Message msg = new Message();
            msg.arg1 = 1;
            activity.flashHandler.sendMessage(msg);
            // The message is already queued before this sleep, so the sleep holds only this worker
            // thread for nine seconds.
            Thread.sleep(9000L);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    int retry;
    final FlashActivity activity;
}

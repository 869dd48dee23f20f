/*
 * Runnable that GETs FlashActivity.updateUrl after trimming it and stores the body in
 * serverResponse. It posts to updateHandler unless the fetch returned null.
 */
package com.g365.flashlight;

import android.os.Message;

final class UpdateInfoFetcher
    implements Runnable
{

    UpdateInfoFetcher(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        activity.serverResponse = HttpFetcher.fetchText(activity.updateUrl.trim());
        Message msg = new Message();
        if(activity.serverResponse != null)
        {
            // The replies "-1" and "0" leave what at its default of 0, which FlashUpdateHandler
            // ignores; any other text posts 3.
            if(!"-1".equals(activity.serverResponse) && !"0".equals(activity.serverResponse))
                msg.what = 3;
            activity.updateHandler.sendMessage(msg);
        }
    }
    final FlashActivity activity;

}

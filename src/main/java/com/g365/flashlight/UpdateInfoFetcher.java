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
        activity.downloadUrl = HttpFetcher.fetchText(activity.updateUrl.trim());
        Message msg = new Message();
        if(activity.downloadUrl != null)
        {
            if(!"-1".equals(activity.downloadUrl) && !"0".equals(activity.downloadUrl))
                msg.what = 3;
            activity.downloadHandler.sendMessage(msg);
        }
    }
    final FlashActivity activity;

}

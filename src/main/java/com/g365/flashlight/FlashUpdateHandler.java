/*
 * Main-thread handler for FlashActivity's update flow, keyed on what. 2 shows the latest-version
 * dialog, 3 parses serverResponse and shows the update dialog, and 4 to 6 show long toasts built
 * with the application context. Other codes, including 0, are ignored.
 */
package com.g365.flashlight;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FlashUpdateHandler extends Handler
{

    FlashUpdateHandler(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch(msg.what)
        {
        case 2:
            activity.showLatestVersionDialog();
            break;

        case 3:
            // Parsing runs before the dialog opens, on the serverResponse that UpdateInfoFetcher
            // stores before it posts what 3.
            activity.parseUpdate(activity.serverResponse);
            activity.showUpdateDialog();
            break;

        case 4:
            Toast.makeText(activity.getApplicationContext(), "\u66F4\u65B0\u5931\u8D25", Toast.LENGTH_LONG).show();
            break;

        case 5:
            Toast.makeText(activity.getApplicationContext(), "\u4E0B\u8F7D\u65B0\u7248\u672C\u5931\u8D25", Toast.LENGTH_LONG).show();
            break;

        case 6:
            Toast.makeText(activity.getApplicationContext(), "\u83B7\u53D6\u670D\u52A1\u5668\u66F4\u65B0\u4FE1\u606F\u5931\u8D25", Toast.LENGTH_LONG).show();
            break;
        }
    }

    final FlashActivity activity;

}

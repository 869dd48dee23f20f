/*
 * Main-thread handler for Setting's update messages. what 1 shows the update dialog, 2 and 3 show
 * long toasts built with the application context, and anything else is dropped. Unlike
 * VersionUpdateHandler, it does not dismiss a progress dialog first.
 */
package com.g365.flashlight;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SettingUpdateHandler extends Handler
{

    SettingUpdateHandler(Setting activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch(msg.what)
        {
        case 1:
            activity.showUpdateDialog();
            break;

        case 2:
            Toast.makeText(activity.getApplicationContext(), "\u83B7\u53D6\u670D\u52A1\u5668\u66F4\u65B0\u4FE1\u606F\u5931\u8D25", Toast.LENGTH_LONG).show();
            break;

        case 3:
            Toast.makeText(activity.getApplicationContext(), "\u4E0B\u8F7D\u65B0\u7248\u672C\u5931\u8D25", Toast.LENGTH_LONG).show();
            break;
        }
    }

    final Setting activity;
}

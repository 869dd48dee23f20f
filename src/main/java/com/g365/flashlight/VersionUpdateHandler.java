/*
 * Main-thread handler that ends VersionUpdateActivity's check or download. 1 shows the update
 * dialog. 2 and 3 show a long toast and then call openFlashActivity, so the app moves on after the
 * failure.
 */
package com.g365.flashlight;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class VersionUpdateHandler extends Handler
{
    VersionUpdateHandler(VersionUpdateActivity activity)
    {
        this.activity = activity;
    }
    
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Dismissed before the switch, for every code, including ones the switch ignores.
        activity.progressDialog.dismiss();
        switch(msg.what)
        {
        case 1:
            activity.showUpdateDialog();
            break;

        case 2:
            Toast.makeText(activity.getApplicationContext(), "\u83B7\u53D6\u670D\u52A1\u5668\u66F4\u65B0\u4FE1\u606F\u5931\u8D25", Toast.LENGTH_LONG).show();
            VersionUpdateActivity.openFlashActivity(activity);
            break;

        case 3:
            Toast.makeText(activity.getApplicationContext(), "\u4E0B\u8F7D\u65B0\u7248\u672C\u5931\u8D25", Toast.LENGTH_LONG).show();
            VersionUpdateActivity.openFlashActivity(activity);
            break;
        }
    }

    final VersionUpdateActivity activity;
}

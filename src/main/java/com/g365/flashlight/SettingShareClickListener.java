/*
 * Click handler that shares a fixed plain-text message through the system chooser. It builds an
 * ACTION_SEND intent and stores it in the Setting activity's intent field. It then adds subject
 * and body extras and wraps the intent with Intent.createChooser, so the user picks the target
 * app.
 */
package com.g365.flashlight;

import android.content.Intent;
import android.view.View;

final class SettingShareClickListener
    implements android.view.View.OnClickListener
{

    SettingShareClickListener(Setting activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.intent = new Intent("android.intent.action.SEND");
        activity.intent.setType("text/plain");
        activity.intent.putExtra("android.intent.extra.SUBJECT", "\u5206\u4EAB");
        activity.intent.putExtra("android.intent.extra.TEXT", "\u6781\u5149\u624B\u7535\u7B52-\u5B89\u5353\u624B\u673A\u6700\u597D\u7528\u7684\u624B\u7535\u7B52\u8F6F\u4EF6\u514D\u8D39\u4E0B\u8F7D\uFF01 \u5B98\u65B9\u4E0B\u8F7D\u5730\u5740\uFF1A http://m.torch-app.example/flashlight.html");
        // This flag is set on the inner intent, not on the chooser intent that is actually
        // started.
        activity.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(activity.intent, "\u5206\u4EAB"));
    }

    final Setting activity;
}

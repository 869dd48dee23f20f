/*
 * Handler that shows the short tip toast, the same text FlashSwitchListener shows, only when what
 * equals FlashActivity.tipsMessageWhat and showSwitchTips is on. Every other message is ignored.
 */
package com.g365.flashlight;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FlashTipHandler extends Handler
{

    FlashTipHandler(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if(FlashActivity.tipsMessageWhat == msg.what && activity.showSwitchTips)
            Toast.makeText(activity, "\u8FDE\u7EED\u4F7F\u7528\u53EF\u80FD\u4F1A\u51CF\u5C11\u7535\u6C60\u548C\u95EA\u5149\u706F\u5BFF\u547D", Toast.LENGTH_SHORT).show();
    }

    final FlashActivity activity;

}

/*
 * Turns light state changes into one of three outputs: blinking, a steady camera flash, or the
 * ScreenLight activity. Mode 1 blinks, mode 2 always opens ScreenLight, and mode 3 lights the
 * flash steadily. When there is no camera flash, modes 1 and 3 open TipsDialog until the istips
 * preference is set, and after that open ScreenLight unless noopenscreen is set.
 */
package com.g365.flashlight;

import android.content.Intent;
import android.widget.Toast;

final class FlashSwitchListener
    implements FlashStateListener
{
    FlashSwitchListener(FlashActivity activity)
    {
        this.activity = activity;
    }

    public final void onStateChanged(int state, boolean on)
    {
        if(on)
        {
            // Read again on every switch-on, so a changed preference applies at the next
            // switch-on; it defaults to true when unset.
            activity.soundOn = activity.prefs.getBoolean("onSound", true);
            if(activity.soundOn)
                activity.soundPool.play(activity.clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            // Mode values other than 1, 2 and 3 only play the sound.
            if(state == 1)
            {
                // Set before startBlinking is called; FlashBlinkThread keeps looping only while
                // this flag is true.
                activity.active = true;
                if(activity.hasCameraFlash())
                {
                    activity.startBlinking();
                    if(activity.showSwitchTips)
                        Toast.makeText(activity, "\u8FDE\u7EED\u4F7F\u7528\u53EF\u80FD\u4F1A\u51CF\u5C11\u7535\u6C60\u548C\u95EA\u5149\u706F\u5BFF\u547D", Toast.LENGTH_SHORT).show();
                } else
                if(!activity.prefs.getBoolean("istips", false))
                    activity.startActivity(new Intent(activity, com.g365.flashlight.TipsDialog.class));
                else
                if(!activity.prefs.getBoolean("noopenscreen", false))
                    activity.startActivityForResult(new Intent(activity, com.g365.flashlight.ScreenLight.class), 2);
            } else
            if(state == 2)
                activity.startActivityForResult(new Intent(activity, com.g365.flashlight.ScreenLight.class), 2);
            else
            if(state == 3)
                if(activity.hasCameraFlash())
                {
                    activity.startFlashService();
                    if(activity.showSwitchTips)
                        Toast.makeText(activity, "\u8FDE\u7EED\u4F7F\u7528\u53EF\u80FD\u4F1A\u51CF\u5C11\u7535\u6C60\u548C\u95EA\u5149\u706F\u5BFF\u547D", Toast.LENGTH_SHORT).show();
                } else
                if(!activity.prefs.getBoolean("istips", false))
                    activity.startActivity(new Intent(activity, com.g365.flashlight.TipsDialog.class));
                else
                if(!activity.prefs.getBoolean("noopenscreen", false))
                    activity.startActivityForResult(new Intent(activity, com.g365.flashlight.ScreenLight.class), 2);
        } else
        {
            // Runs on every switch-off, whatever the mode. Clearing active ends the blink loop at
            // its next check, and the flash service is stopped as well.
            activity.sendOpenImageBroadcast();
            activity.active = false;
            activity.stopFlashService();
        }
    }

    final FlashActivity activity;
}

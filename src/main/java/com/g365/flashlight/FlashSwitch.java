package com.g365.flashlight;

import com.g365.widget.FlashState;

/**
 * FlashService 开关闪光灯时调用：让桌面小部件的开关标志跟上，灯亮时下一次点击小部件是关灯，灯灭时是开灯。
 */
public final class FlashSwitch
{
    public final void setFlashOn(boolean on)
    {
        FlashState.torchOff = !on;
    }
}

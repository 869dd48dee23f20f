package com.g365.flashlight;

final class ModeThreeRunnable
    implements Runnable
{
    ModeThreeRunnable(Main main)
    {
        this.main = main;
    }
    
    public final void run()
    {
        if(!main.lockModeThree)
        {
            Main main1 = main;
            main1.flashlightX = main1.flashlightX - 10;
        }
        if(main.flashlightX <= 269)
        {
            main.lockModeThree = true;
            main.lockModeTwo = true;
        }
        if(main.lockModeTwo)
        {
            Main main1 = main;
            main1.flashlightBottom = main1.flashlightBottom + 10;
        }
        if(main.flashlightBottom < 370)
        {
            main.invalidate();
            main.modeThreeHandler.postDelayed(main.modeThreeRunnable, 1L);
        }
    }
    
    final Main main;
}

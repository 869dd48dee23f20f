package com.g365.flashlight;

final class ModeOneRunnable
    implements Runnable
{
    ModeOneRunnable(Main main)
    {
        this.main = main;
    }
    
    public final void run()
    {
        if(!main.hideModeOne)
        {
            Main main1 = main;
            main1.sosSliderBottom = main1.sosSliderBottom + 25;
        }
        if(main.sosSliderBottom == 500)
        {
            main.hideModeOne = true;
            main.lockModeOne = true;
        }
        if(main.lockModeOne)
        {
            Main main1 = main;
            main1.sosSliderTop = main1.sosSliderTop + 5;
        }
        if(main.sosSliderTop < 90)
        {
            main.invalidate();
            main.modeOneHandler.postDelayed(main.modeOneRunnable, 1L);
        }
    }
    
    final Main main;
}

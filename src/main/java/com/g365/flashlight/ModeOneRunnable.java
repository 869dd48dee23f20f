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
            main.sosSliderBottom += 25;
        }
        if(main.sosSliderBottom == 500)
        {
            main.hideModeOne = true;
            main.lockModeOne = true;
        }
        if(main.lockModeOne)
        {
            main.sosSliderTop += 5;
        }
        if(main.sosSliderTop < 90)
        {
            main.invalidate();
            main.modeOneHandler.postDelayed(main.modeOneRunnable, 1L);
        }
    }
    
    final Main main;
}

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
            main.flashlightX -= 10;
        }
        if(main.flashlightX <= 269)
        {
            main.lockModeThree = true;
            main.lockModeTwo = true;
        }
        if(main.lockModeTwo)
        {
            main.flashlightBottom += 10;
        }
        if(main.flashlightBottom < 370)
        {
            main.invalidate();
            main.modeThreeHandler.postDelayed(main.modeThreeRunnable, 1L);
        }
    }
    
    final Main main;
}

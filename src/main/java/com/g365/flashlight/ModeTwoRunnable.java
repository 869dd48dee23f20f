package com.g365.flashlight;

final class ModeTwoRunnable
    implements Runnable
{
    ModeTwoRunnable(Main main)
    {
        this.main = main;
    }
    
    public final void run()
    {
        if(!main.finishModeThree)
        {
            main.stickRight += 10;
        }
        if(main.stickRight >= 229)
        {
            main.finishModeThree = true;
            main.finishModeTwo = true;
        }
        if(main.finishModeTwo)
        {
            main.wandBottom += 10;
        }
        if(main.wandBottom < 1010)
        {
            main.invalidate();
            main.modeTwoHandler.postDelayed(main.modeTwoRunnable, 1L);
        }
    }
    
    final Main main;
}

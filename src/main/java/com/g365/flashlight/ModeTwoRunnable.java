package com.g365.flashlight;

/**
 * Animation step for Main. stickRight grows by 10 per step until it reaches 229, then wandBottom
 * grows by 10 per step, and reposting through modeTwoHandler stops at 1010.
 */
final class ModeTwoRunnable
    implements Runnable
{
    ModeTwoRunnable(Main main)
    {
        this.main = main;
    }
    
    public final void run()
    {
        if(!main.stickDone)
        {
            main.stickRight += 10;
        }
        // The >= test lets an overshoot still switch phases; for example, 220 becomes 230 and
        // triggers it.
        if(main.stickRight >= 229)
        {
            main.stickDone = true;
            main.wandGrowing = true;
        }
        if(main.wandGrowing)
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

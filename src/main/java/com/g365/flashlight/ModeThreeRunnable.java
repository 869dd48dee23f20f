package com.g365.flashlight;

/**
 * Animation step for Main. flashlightX shrinks by 10 per step until it is at or below 269. Then
 * flashlightBottom grows by 10 per step, and the runnable stops reposting itself to
 * modeThreeHandler once that value reaches 370.
 */
final class ModeThreeRunnable
    implements Runnable
{
    ModeThreeRunnable(Main main)
    {
        this.main = main;
    }
    
    public final void run()
    {
        if(!main.flashlightBarDone)
        {
            main.flashlightX -= 10;
        }
        if(main.flashlightX <= 269)
        {
            main.flashlightBarDone = true;
            main.flashlightRodGrowing = true;
        }
        if(main.flashlightRodGrowing)
        {
            main.flashlightBottom += 10;
        }
        // Below 370 the view is invalidated and the step is reposted about 1 ms later; from then
        // on nothing reschedules it.
        if(main.flashlightBottom < 370)
        {
            main.invalidate();
            main.modeThreeHandler.postDelayed(main.modeThreeRunnable, 1L);
        }
    }
    
    final Main main;
}

/*
 * Animation step for Main, reposted about every millisecond through modeOneHandler.
 * sosSliderBottom grows by 25 per step until it reaches 500. After that, sosSliderRight grows by 5
 * per step, and reposting stops once it reaches 90.
 */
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
        if(!main.sosVerticalDone)
        {
            main.sosSliderBottom += 25;
        }
        // An exact match: the horizontal phase begins only when the bottom lands on 500 exactly.
        if(main.sosSliderBottom == 500)
        {
            main.sosVerticalDone = true;
            main.sosHorizontalGrowing = true;
        }
        if(main.sosHorizontalGrowing)
        {
            main.sosSliderRight += 5;
        }
        if(main.sosSliderRight < 90)
        {
            main.invalidate();
            main.modeOneHandler.postDelayed(main.modeOneRunnable, 1L);
        }
    }
    
    final Main main;
}

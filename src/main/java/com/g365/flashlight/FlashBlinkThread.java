/*
 * Background loop that flashes the light in a fixed rhythm for as long as FlashActivity.active
 * stays true. Each cycle has three short pulses of 0.5 s, then three long pulses of 1.5 s, then
 * three short pulses again. The gaps are 0.5 s, except a 1 s gap after each group of short pulses.
 * That gives 3.5 + 6 + 3.5 = 13 s per cycle. The flag is checked only between groups of pulses, so
 * clearing it can leave up to one group running before the thread ends.
 */
package com.g365.flashlight;

final class FlashBlinkThread extends Thread
{

    FlashBlinkThread(FlashActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        do
        {
            // Checked at the top of every cycle, and again after each exception is swallowed, so
            // the thread can only end by active going false.
            if(!activity.active)
                break;
            try
            {
                if(activity.active)
                {
                    activity.startFlashService();
                    Thread.sleep(500L);
                    activity.stopFlashService();
                    Thread.sleep(500L);
                    activity.startFlashService();
                    Thread.sleep(500L);
                    activity.stopFlashService();
                    Thread.sleep(500L);
                    // Each later group runs only if active is still true; otherwise control falls
                    // through to the break below.
                    if(activity.active)
                    {
                        activity.startFlashService();
                        Thread.sleep(500L);
                        activity.stopFlashService();
                        Thread.sleep(1000L);
                        if(activity.active)
                        {
                            activity.startFlashService();
                            Thread.sleep(1500L);
                            activity.stopFlashService();
                            Thread.sleep(500L);
                            if(activity.active)
                            {
                                activity.startFlashService();
                                Thread.sleep(1500L);
                                activity.stopFlashService();
                                Thread.sleep(500L);
                                if(activity.active)
                                {
                                    activity.startFlashService();
                                    Thread.sleep(1500L);
                                    activity.stopFlashService();
                                    Thread.sleep(500L);
                                    if(activity.active)
                                    {
                                        activity.startFlashService();
                                        Thread.sleep(500L);
                                        activity.stopFlashService();
                                        Thread.sleep(500L);
                                        activity.startFlashService();
                                        Thread.sleep(500L);
                                        activity.stopFlashService();
                                        Thread.sleep(500L);
                                        if(activity.active)
                                        {
                                            activity.startFlashService();
                                            Thread.sleep(500L);
                                            activity.stopFlashService();
                                            Thread.sleep(1000L);
                                            // A complete 13 s cycle restarts the loop; reaching
                                            // the break below means active was cleared partway
                                            // through the cycle.
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            catch(Exception e) { }
        } while (true);
    }

    final FlashActivity activity;
}

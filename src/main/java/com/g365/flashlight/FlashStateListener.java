/*
 * Callback that reports a mode number and whether the light was switched on.
 */
package com.g365.flashlight;

public interface FlashStateListener
{

    public abstract void onStateChanged(int mode, boolean lightOn);
}

package com.g365.widget;

/**
 * This is the shared toggle flag. True means the torch is off, so the next widget tap turns it on.
 */
public final class FlashState {
	
	public static boolean torchOff = true;
}

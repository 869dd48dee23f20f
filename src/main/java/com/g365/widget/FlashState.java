package com.g365.widget;

/**
 * This is the shared toggle flag. True means the next widget tap turns the torch on.
 */
public final class FlashState {
	
	public static boolean on = true;
}

/*
 * Declares an activity that takes all its behavior from ShortcutActivity and adds nothing of its
 * own.
 */
package com.g365.flashlight;

import android.app.ShortcutActivity;

public class ZmAct extends ShortcutActivity{

}

/*
 * Opens FeedbackActivity from the settings screen; SettingActivity stays on the back stack, so
 * finishing feedback returns to settings.
 */
package com.g365.flashlight;

import android.content.Intent;
import android.view.View;

final class FeedbackOpenListener implements View.OnClickListener
{    
  FeedbackOpenListener(SettingActivity owner)
  {
    activity = owner;
  }

  public final void onClick(View view)
  {
		  Intent intent=new Intent(activity,FeedbackActivity.class);
		  activity.startActivity(intent);
  }
  
  final SettingActivity activity;
}

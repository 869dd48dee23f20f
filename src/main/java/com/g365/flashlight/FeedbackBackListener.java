/*
 * Finishes FeedbackActivity when its back view is clicked, returning to the screen that started
 * it.
 */
package com.g365.flashlight;

import android.view.View;

final class FeedbackBackListener implements View.OnClickListener
{    
  FeedbackBackListener(FeedbackActivity feedbackActivity)
  {
    activity = feedbackActivity;
  }

  public final void onClick(View view)
  {
	  activity.finish();
  }
  
  final FeedbackActivity activity;
}

/*
 * Forwards a click on the feedback screen's submit view to FeedbackActivity.submitComment; the
 * listener keeps no state of its own.
 */
package com.g365.flashlight;

import android.view.View;

final class FeedbackSubmitListener implements View.OnClickListener
{    
	
  FeedbackSubmitListener(FeedbackActivity feedbackActivity)
  {
    activity = feedbackActivity;
  }

  public final void onClick(View view)
  {
	  activity.submitComment();
  }
  
  final FeedbackActivity activity;
}

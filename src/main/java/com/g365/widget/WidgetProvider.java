/*
 * A home-screen widget that toggles the torch. onUpdate wires each widget's wid_button to a
 * broadcast with the action com.g365.jiguang.widget. On that action, onReceive reads
 * FlashState.torchOff to choose between starting and stopping FlashService, sets the button image
 * to wid_open or wid_close, and flips the flag. The flag is static in FlashState, so the toggle
 * state outlives each receiver instance.
 */
package com.g365.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.g365.flashlight.R;

public class WidgetProvider extends AppWidgetProvider {

	/**
	 * Static so the chosen image persists between broadcasts. onUpdate rebuilds it from the
	 * layout, which drops any image set here.
	 */
	private static RemoteViews views = null;
	private boolean torchOn;
	
	public WidgetProvider() {
		
	}
	
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		super.onReceive(context, intent);
		if (views == null) {
			views = new RemoteViews(context.getPackageName(), R.layout.widget);
		}
		Intent service = new Intent(context, FlashService.class);
		if (intent.getAction().equals("com.g365.jiguang.widget")) {
			System.out.println("~~~~~~~~~~~");
			// FlashState.torchOff means the next tap turns the torch on. It starts true, so the first
			// tap starts the service and shows wid_open, then the flag flips.
			if (FlashState.torchOff) {
				views.setImageViewResource(R.id.wid_button, R.drawable.wid_open);
				// FlashService does its work in onCreate and onDestroy, so a second start while it
				// is already running leaves the camera as it is.
				context.getApplicationContext().startService(service);
				torchOn = true;
			} else {
				views.setImageViewResource(R.id.wid_button, R.drawable.wid_close);
				context.getApplicationContext().stopService(service);
			}
			// Continuing the example: the second tap stops the service, shows wid_close and sets
			// the flag back to true.
			FlashState.torchOff = !FlashState.torchOff;
		}
		// This action only resets the image to wid_close. FlashState.torchOff is left unchanged.
		if (intent.getAction().equals("com.g365.widget.openimage")) {
			views.setImageViewResource(R.id.wid_button, R.drawable.wid_close);
		}
		AppWidgetManager aManager = AppWidgetManager.getInstance(context);
		ComponentName me=new ComponentName(context,WidgetProvider.class);
		// Pushing to every id of this provider keeps all placed copies showing the same image.
		aManager.updateAppWidget(aManager.getAppWidgetIds(me), views);
	}

	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int N = appWidgetIds.length;
		System.out.println("111111111111111");
		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			System.out.println("widget:" + appWidgetId);
			views = new RemoteViews(context.getPackageName(), R.layout.widget);
			Intent intent = new Intent("com.g365.jiguang.widget");
			// Every id gets the same request code and action, so all copies share one
			// PendingIntent and a tap on any copy toggles the one shared state.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
			views.setOnClickPendingIntent(R.id.wid_button, pendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

}

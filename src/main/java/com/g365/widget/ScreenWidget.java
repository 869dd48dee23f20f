/*
 * A home-screen widget whose button opens the ScreenLight activity. onUpdate gives each widget's
 * screen_button a broadcast PendingIntent with the action com.g365.jiguang.screen. When that
 * broadcast arrives, onReceive starts ScreenLight in a new task. Every broadcast onReceive
 * handles, of any action, ends by pushing the shared static views to all instances of this widget.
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
import com.g365.flashlight.ScreenLight;

public class ScreenWidget extends AppWidgetProvider {

	/**
	 * Shared across broadcasts. onReceive creates it if it is null, and onUpdate replaces it for
	 * each widget id.
	 */
	private static RemoteViews views = null;
	
	public void onReceive(Context context, Intent intent) {
		
		super.onReceive(context, intent);
		if (views == null) {
			views = new RemoteViews(context.getPackageName(),
					R.layout.widget_screen_layout);
		}
		Intent intent2 = new Intent(context, ScreenLight.class);
		// The receiver's context is not an Activity, so startActivity needs a new task.
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent.getAction().equals("com.g365.jiguang.screen")) {
			context.startActivity(intent2);
		}
		AppWidgetManager mgr = AppWidgetManager.getInstance(context);
		ComponentName me=new ComponentName(context,ScreenWidget.class);
		// For an update broadcast, super.onReceive has already run onUpdate, so this pushes the
		// views built there, click intent included.
		mgr.updateAppWidget(mgr.getAppWidgetIds(me), views);
	}

	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		final int N = appWidgetIds.length;
		System.out.println("");
		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			System.out.println("screen:" + appWidgetId);
			views = new RemoteViews(context.getPackageName(),
					R.layout.widget_screen_layout);

			Intent intent = new Intent("com.g365.jiguang.screen");// 跳转到桌面屏幕的广播
			// Request code 0 and the same action give one identical PendingIntent, so every widget
			// instance shares it.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
			views.setOnClickPendingIntent(R.id.screen_button, pendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

}

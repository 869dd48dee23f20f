/*
 * Full-screen activity in which vertical swipes change this window's brightness, starting from the
 * system brightness. onCreate reads the system value into both baseValue and currentValue. Touches
 * go through the gesture detector: onDown fixes the base for the new gesture and hides the
 * first-use hint, and onScroll maps the drag distance onto the 0 to 255 range and applies the
 * result to the window.
 */
package com.g365.flashlight;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

/**
 * 亮屏
 */
public class ScreenLight extends Activity implements GestureDetector.OnGestureListener {

	private GestureDetector mGestureDetector;

	/**
	 * Drag distance in pixels that spans the full 255 range; onCreate sets it to 500.
	 */
	private int slidingRangeOfY;    

	/**
	 * baseValue is where the current gesture starts; currentValue is the last brightness applied,
	 * the system brightness until the first scroll.
	 */
	private float baseValue, currentValue;

    private ImageView setupHint; 
    private SharedPreferences preferences;
    private boolean isSetup;
    private Button closeButton;

	/** 获得当前屏幕亮度值 0--255 */
	private static int getScreenBrightness(Activity activity) {
		// If reading the setting fails, this stays 0 and becomes the starting base.
		int screenBrightness = 0;
		ContentResolver mContentResolver = activity.getContentResolver();
		try {
			screenBrightness = Settings.System.getInt(mContentResolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenBrightness;
	}

	/** 设置亮度 0--255 */
	private void setScreenBrightness(float brightness) {
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window
				.getAttributes();
		// Window brightness is a fraction, so 255 maps to 1.0 and 10 to about 0.04. Only this
		// window changes, not the system setting.
		layoutParams.screenBrightness = brightness * (1 / 255.0F);
		window.setAttributes(layoutParams);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.screen);
		// The result is set to OK at creation, before any user action.
		setResult(Activity.RESULT_OK);

		slidingRangeOfY = 500;  

		baseValue = getScreenBrightness(ScreenLight.this);
		currentValue = baseValue;
		preferences = getSharedPreferences("abc", Context.MODE_PRIVATE);
		// onDown writes this flag as true, so later launches start with the hint hidden.
		isSetup = preferences.getBoolean("issetup", false);
        
		mGestureDetector = new GestureDetector(this);
		setupHint = (ImageView) findViewById(R.id.setup);
		if (isSetup) setupHint.setVisibility(View.GONE);
		closeButton = (Button) findViewById(R.id.close);
		
		closeButton.setOnClickListener(new ScreenLightCloseListener(this));
		
		final Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;  
	    win.setAttributes(winParams);
	    win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Each gesture builds on the brightness the last one left, not on the system value.
		baseValue = currentValue;
		setupHint.setVisibility(View.GONE);  
	    getSharedPreferences("abc", Context.MODE_PRIVATE).edit().putBoolean("issetup", true).commit();
		
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		float beginY = e1.getY();
		float endY = e2.getY();
		float distanceRangeY;

		// Drags under 200 pixels either way change nothing; past that, the whole distance counts.
		// Base 100, drag up 300: 100 + 300 / 500 x 255 = 253. A drag of 400 gives 304, clamped to
		// 255.
		if ((beginY - endY) > 200) {
			// 上滑动
			distanceRangeY = beginY - endY;
			currentValue = baseValue
					+ (Math.abs(distanceRangeY) / slidingRangeOfY * 255);
			if (currentValue < 255) {
				setScreenBrightness(currentValue);
			} else {
				currentValue = 255;
				setScreenBrightness(currentValue);
			}

		} else if ((beginY - endY) < -200) {
			// 下滑动
			distanceRangeY = beginY - endY;
			currentValue = baseValue
					- (Math.abs(distanceRangeY) / slidingRangeOfY * 255);
			// Base 100, drag down 250 gives -27.5, which is clamped to 10.
			if (currentValue > 10) {
				setScreenBrightness(currentValue);
			} else {
				currentValue = 10;
				setScreenBrightness(currentValue);
			}

		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only touches that no view inside the window consumes reach here; the detector's result
		// is returned unchanged.
		return mGestureDetector.onTouchEvent(ev);
	}

	 
}

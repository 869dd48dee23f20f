/*
 * Draws a fixed 480 by 854 design of four tab icons and several growing bars, scaled to fit the
 * view, and switches between three modes on tap. onMeasure picks one scale factor that keeps the
 * design's aspect ratio. onDraw applies that factor to the canvas, so every bound is written in
 * design units, while onSingleTapUp scales the same rectangles up to view pixels for hit testing.
 * Each mode start sets its bar fields to their starting sizes, posts that mode's runnable to its
 * own handler and resets the other two modes. After every tap, a registered listener gets the mode
 * and light state.
 */
package com.g365.flashlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Acts as its own gesture and touch listener: touches arrive in onTouch and go to the detector,
 * and of the detector's callbacks only onSingleTapUp does anything.
 */
public class Main extends View implements GestureDetector.OnGestureListener, View.OnTouchListener {

	/**
	 * Left edge for horDrawable's starting bounds in initResources; onDraw replaces those bounds.
	 */
	private int startX = 0;
	/**
	 * Bottom of mode three's tilted bar, which onDraw draws from y 245 down to here, so 245 means
	 * empty. startModeThree sets 245 and resetModeThree sets 0.
	 */
	int flashlightBottom = 245;
	/**
	 * Left end of mode three's horizontal bar, which ends at x 328; 328 is empty and smaller
	 * values lengthen it leftward.
	 */
	int flashlightX = 328;
	private int zeroOffset = 0;
	private int marginY = 30;
	/**
	 * resetModeOne sets this and sosSliderBottom to 0.
	 */
	int sosSliderRight = 0;
	int sosSliderBottom = 175;
	private int spareA = 0;
	private int spareB = 0;
	/** 模式二 魔杖*/
	int stickRight = 149;
	/**
	 * Bottom of mode two's rotated bar, which starts at y 790, so 790 is empty.
	 */
	int wandBottom = 790;
	private int spareC = 0;

	/** 画面原始宽高*/
	private int screenBaseWidth = 480;
	/**
	 * All draw bounds and hit rectangles below are written in this 480 by 854 space.
	 */
	private int screenBaseHeight = 854;
	
	/**
	 * One handler per mode, created in initResources; each mode posts and removes only its own
	 * runnable on its own handler.
	 */
	Handler modeOneHandler;
	Handler modeTwoHandler;
	Handler modeThreeHandler;
	/** 各模式动画的阶段 **/
	boolean flashlightRodGrowing = false;
	boolean flashlightBarDone = false;
	boolean sosHorizontalGrowing = false;
	boolean sosVerticalDone = false;
	boolean wandGrowing = false;
	boolean stickDone = false;
	

	/**未启动*/
	private int mode = 0;

	
	/**
	 * Flipped only by toggleLight once a mode is chosen; every mode start turns it off.
	 */
	private boolean lightOn = false;

	
	private boolean spareFlag = false;
	
	/** 屏幕宽高比例*/
	private float widthScale = 1;
	private float heightScale = 1;
	/** 最终适应的缩放比例*/
	private float scale = 1;
	
	private Handler externalHandler = null;
	
	/**
	 * Angle in degrees of a rise of 154 over a run of 96, about 58.
	 */
	float slopeAngle = (float) Math.toDegrees(Math.atan2(154, 96)); 
	
	/**
	 * Built with this view during field initialization, before the constructor body runs; the
	 * handlers they are posted to are created later, in initResources.
	 */
	Runnable modeOneRunnable = new ModeOneRunnable(this);
	Runnable modeTwoRunnable = new ModeTwoRunnable(this);
	Runnable modeThreeRunnable = new ModeThreeRunnable(this);

	private GestureDetector gestureDetector;
	
	private BitmapDrawable powerOffDrawable;
	private BitmapDrawable powerOnDrawable;
	private BitmapDrawable sos1Drawable;
	private BitmapDrawable sos2Drawable;
	
	private BitmapDrawable flashlight1Drawable;
	private BitmapDrawable flashlight2Drawable;
	private BitmapDrawable screenDrawable;
	private BitmapDrawable screen2Drawable;
	private BitmapDrawable groundDrawable ;
	private BitmapDrawable groundCopyDrawable ;
	private BitmapDrawable groundVertDrawable ;
	/**
	 * The ver and hor images are each decoded three times so modes one, three and two each get
	 * their own bar drawables, since one drawable holds one set of bounds.
	 */
	private BitmapDrawable verDrawableCopy; 
	private BitmapDrawable horDrawableCopy; 
	private BitmapDrawable verDrawable; 
	private BitmapDrawable horDrawable;
	private BitmapDrawable verDrawableAlt; 
	private BitmapDrawable horDrawableAlt;
	
	private Bitmap powerOffBitmap;
	private Bitmap powerOnBitmap;
	private Bitmap sos1Bitmap;
	private Bitmap sos2Bitmap;
	
	private Bitmap flashlight1Bitmap;
	private Bitmap flashlight2Bitmap;
	private Bitmap screenBitmap;
	private Bitmap screen2Bitmap;
	private Bitmap groundBitmap;
	private Bitmap groundCopyBitmap;
	private Bitmap groundVertBitmap;
	private Bitmap verBitmap;
	private Bitmap horBitmap;
	private Bitmap verBitmapCopy;
	private Bitmap horBitmapCopy;
	private Bitmap verBitmapAlt;
	private Bitmap horBitmapAlt;
	
	
	private FlashStateListener stateListener;

	private int powerOffWidth;
	private int powerOffHeight;
	private int powerOnWidth;
	private int powerOnHeight;
	private int sos1Width;
	private int sos1Height;
	private int sos2Width;
	private int sos2Height;
	private int flashlight1Width;
	private int flashlight1Height;
	private int flashlight2Width;
	private int flashlight2Height;
	private int screenWidth;
	private int screenHeight;
	private int screen2Width;
	private int screen2Height;
	private int groundWidth;
	private int groundHeight;
	private int groundCopyWidth;
	private int groundCopyHeight;
	private int groundVertWidth;
	private int groundVertHeight;
	private int verWidth;
	private int verHeight;
	private int horWidth;
	private int horHeight;
	private int verAltWidth;
	private int verAltHeight;
	private int horAltWidth;
	private int horAltHeight;

	/**
	 * initResources takes the context as a parameter because the context field is assigned only
	 * after it returns.
	 */
	public Main(Context context) {
		super(context);
		initResources(context);
		this.context = context;
	}

	public Main(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources(context);
		this.context = context;
		
	}
	


	private int horCopyWidth;
	private int horCopyHeight;
	private int verCopyWidth;
	private int verCopyHeight;
	private Context context;
	
	/**
	 * An exact spec is used as given; any other spec falls back to the design width for type 0 or
	 * height for type 1, so a wrapped view asks for 480 by 854. Any other type gives 0.
	 */
	private int measureDimension(int measureSpec, int type) {
		
		int measureMode = MeasureSpec.getMode(measureSpec);
		int measureSize = MeasureSpec.getSize(measureSpec);
		int result = 0;
		switch(measureMode) {
			case MeasureSpec.EXACTLY :
				result = measureSize;
				break;
			case MeasureSpec.AT_MOST :
			case MeasureSpec.UNSPECIFIED :
			default :
				if (type == 0) {
					result = screenBaseWidth;
				} else if (type == 1) {
					result = screenBaseHeight;
				}
		}
		return result;
	}
	
	/**
	 * Maps a design-unit rectangle into view pixels by scaling its center and its size. With scale
	 * 1.5, (15, 25, 75, 220) has center (45, 123) and becomes (23, 38, 113, 331).
	 */
	private Rect scaledRect(int left, int top, int right, int bottom) {
		Rect r = new Rect();
		int x = Math.round((right - left) / 2f) + left;
		int y = Math.round((bottom - top) / 2f) + top;
			
		r.set( Math.round(x * scale - (right - left) * scale / 2f),
			   Math.round(y * scale - (bottom - top) * scale / 2f),
			   Math.round(x * scale + (right - left) * scale / 2f),
			   Math.round(y * scale + (bottom - top) * scale / 2f));
		return r;
	}

 
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Scaling before any drawing lets every bound below stay in design units.
		canvas.scale(scale, scale);
		canvas.save();
		canvas.drawColor(Color.TRANSPARENT);
		
		// Base icons draw first so the mode highlight and power image below paint over them.
		screenDrawable.setBounds(45, 765, 177, 833);
		sos1Drawable.setBounds(15, 25, 75, 220);
		powerOffDrawable.setBounds(81, 319, 400, 638);
		flashlight1Drawable.setBounds(290, 181, 467, 249);
		flashlight1Drawable.draw(canvas);
		powerOffDrawable.draw(canvas);
		screenDrawable.draw(canvas);
		sos1Drawable.draw(canvas);
		
		canvas.save();
		// Height is sosSliderBottom - 175 and, on the next line, width is sosSliderRight - 43. Both
		// are empty after an SOS tap sets 175 and 43.
		verDrawableCopy.setBounds(43, 175, 48, sosSliderBottom);
		horDrawableCopy.setBounds(43, 500 , sosSliderRight, 505);
		verDrawableCopy.draw(canvas);
		horDrawableCopy.draw(canvas);
		
		canvas.save();
		// Width is 328 - flashlightX.
		horDrawable.setBounds(flashlightX, 209, 328, 214);
		horDrawable.draw(canvas);
		canvas.save();
		// Height is flashlightBottom - 245. The translate and rotation that follow move and tilt
		// only this bar; the restore after it undoes them before the mode two bars draw.
		verDrawable.setBounds(0, 245, 5, flashlightBottom);
        canvas.translate(277f,-35f);
        canvas.rotate(25, -5, 225);
		verDrawable.draw(canvas);
		canvas.restore();
		
		// Width is stickRight - 149.
		horDrawableAlt.setBounds(149, 795, stickRight, 798);
		horDrawableAlt.draw(canvas);
		canvas.save();
		// Height is wandBottom - 790. The 210 degree rotation turns the bar about (231, 793), near
		// its top end, and the next restore drops it.
		verDrawableAlt.setBounds(230, 790, 233 , wandBottom);
		canvas.rotate(210, 231f, 793f);
		verDrawableAlt.draw(canvas);
		canvas.restore();

		// 当前模式的高亮图标
		if (mode == 1) {
			// Each highlight reuses its base icon's bounds so it covers that icon exactly; mode 0
			// draws no highlight.
			sos2Drawable.setBounds(15, 25, 75, 220);
			sos2Drawable.draw(canvas);
		} else if (mode == 2) {
			screen2Drawable.setBounds(45, 765, 177, 833);
			screen2Drawable.draw(canvas);
		} else if (mode == 3) {
			flashlight2Drawable.setBounds(290, 181, 467, 249);
			flashlight2Drawable.draw(canvas);
		}
		// powerOffDrawable was already drawn above; this paints the image matching lightOn on top
		// of the highlight.
		if (lightOn) {
			powerOnDrawable.setBounds(81, 319, 400, 638);
			powerOnDrawable.draw(canvas);
		} else {
			powerOffDrawable.setBounds(81, 319, 400, 638);
			powerOffDrawable.draw(canvas);
		}
		 
		
		canvas.restore();
	}

	/**
	 * Decodes each image and wraps it in a drawable, records intrinsic sizes and sets starting
	 * bounds, then creates the handlers and the detector and routes this view's touches to
	 * onTouch.
	 */
	private void initResources(Context c) {
		
		powerOffBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.power_off); 
		powerOnBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.power_on); 
		sos1Bitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.sos1); 
		
		sos2Bitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.sos2); 
		 
		flashlight1Bitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.flashlight1); 
		flashlight2Bitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.flashlight2); 
		screenBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.screen); 
		screen2Bitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.screen2); 
		groundBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.item_ground);
		groundCopyBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.item_ground);
		groundVertBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.item_ground_v);
		verBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.ver);
		horBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.hor);
		
		verBitmapCopy = BitmapFactory.decodeResource(c.getResources(), R.drawable.ver);
		horBitmapCopy = BitmapFactory.decodeResource(c.getResources(), R.drawable.hor);
		
		verBitmapAlt = BitmapFactory.decodeResource(c.getResources(), R.drawable.ver);
		horBitmapAlt = BitmapFactory.decodeResource(c.getResources(), R.drawable.hor);
		
		powerOffDrawable = new BitmapDrawable(powerOffBitmap);   
		powerOnDrawable = new BitmapDrawable(powerOnBitmap);  
		sos1Drawable = new BitmapDrawable(sos1Bitmap);  
		
		sos2Drawable = new BitmapDrawable(sos2Bitmap);  
		
		flashlight1Drawable = new BitmapDrawable(flashlight1Bitmap);  
		flashlight2Drawable = new BitmapDrawable(flashlight2Bitmap);  
		screenDrawable = new BitmapDrawable(screenBitmap);  
		screen2Drawable = new BitmapDrawable(screen2Bitmap);  
		groundDrawable = new BitmapDrawable(groundBitmap);  
		groundCopyDrawable = new BitmapDrawable(groundCopyBitmap);  
		groundVertDrawable = new BitmapDrawable(groundVertBitmap); 
		horDrawableCopy = new BitmapDrawable(horBitmapCopy);
		verDrawableCopy = new BitmapDrawable(verBitmapCopy);
		verDrawable = new BitmapDrawable(    verBitmap);
		horDrawable = new BitmapDrawable(	 horBitmap);
		verDrawableAlt = new BitmapDrawable(verBitmapAlt);
		horDrawableAlt = new BitmapDrawable(horBitmapAlt);
		
		powerOffWidth = powerOffDrawable.getIntrinsicWidth();
		powerOffHeight = powerOffDrawable.getIntrinsicHeight(); 
		
		powerOnWidth = powerOnDrawable.getIntrinsicWidth();
		powerOnHeight = powerOnDrawable.getIntrinsicHeight();
		
		sos1Width = sos1Drawable.getIntrinsicWidth();
		sos1Height = sos1Drawable.getIntrinsicHeight();
		
		sos2Width = sos2Drawable.getIntrinsicWidth();
		sos2Height = sos2Drawable.getIntrinsicHeight();
		
		flashlight1Width = flashlight1Drawable.getIntrinsicWidth();
		flashlight1Height = flashlight1Drawable.getIntrinsicHeight();
		
		flashlight2Width = flashlight2Drawable.getIntrinsicWidth();
		flashlight2Height = flashlight2Drawable.getIntrinsicHeight();
		
		screenWidth = screenDrawable.getIntrinsicWidth();
		screenHeight = screenDrawable.getIntrinsicHeight();
		
		screen2Width = screen2Drawable.getIntrinsicWidth();
		screen2Height = screen2Drawable.getIntrinsicHeight();
		
		groundWidth = groundDrawable.getIntrinsicWidth();
		groundHeight = groundDrawable.getIntrinsicHeight();
		

		groundCopyWidth = groundCopyDrawable.getIntrinsicWidth();
		groundCopyHeight = groundCopyDrawable.getIntrinsicHeight();
		
		groundVertWidth = groundVertDrawable.getIntrinsicWidth();
		groundVertHeight = groundVertDrawable.getIntrinsicHeight();
		
		verWidth = verDrawable.getIntrinsicWidth();
		verHeight = verDrawable.getIntrinsicHeight();
		
		horWidth = horDrawable.getIntrinsicWidth();
		horHeight = horDrawable.getIntrinsicHeight();
		
		horCopyWidth = horDrawableCopy.getIntrinsicWidth();
		horCopyHeight = horDrawableCopy.getIntrinsicHeight();
		
		verCopyWidth = verDrawableCopy.getIntrinsicWidth();
		verCopyHeight = verDrawableCopy.getIntrinsicHeight();
		
		verAltWidth = verDrawableAlt.getIntrinsicWidth();
		verAltHeight = verDrawableAlt.getIntrinsicHeight();
		
		horAltWidth = horDrawableAlt.getIntrinsicWidth();
		horAltHeight = horDrawableAlt.getIntrinsicHeight();
		
	 
		// onDraw sets bounds again on each drawable it draws before drawing it, so for those
		// drawables these starting bounds never reach the screen.
		powerOffDrawable.setBounds(81, 359, powerOffWidth, powerOffHeight); 
		powerOnDrawable.setBounds(81, 359, powerOnWidth, powerOnHeight); 
		sos1Drawable.setBounds(32, 114, 65, 224);
		sos2Drawable.setBounds(32, 114, 65, 224);
		
		flashlight1Drawable.setBounds(260, 221, 457, 289);
		flashlight2Drawable.setBounds(260, 221, 457, 289);
		
		screenDrawable.setBounds(79, 771, 159, 808);
		screen2Drawable.setBounds(79, 771, 159, 808);
		
		groundDrawable.setBounds(206, 221, 457, 289);
		groundCopyDrawable.setBounds(50, 755, 187, 823);
		groundVertDrawable.setBounds(15, 75, 82, 258);
		
		verDrawableCopy.setBounds(42, 222, verCopyWidth, sosSliderBottom);
		horDrawableCopy.setBounds(48, 529 , sosSliderRight, horCopyHeight);
		 
		verDrawable.setBounds(flashlightX, 245, verWidth, 255);
		horDrawable.setBounds(startX, 245, horWidth, 255);
		
		// A handler built with no arguments binds to the looper of the thread running this
		// constructor.
		modeOneHandler = new Handler();
		modeTwoHandler = new Handler();
		modeThreeHandler = new Handler();
		gestureDetector = new GestureDetector(this);
		this.setOnTouchListener(this);
	}

	@Override
	public boolean onDown(MotionEvent e) { 
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) { 
		return false;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
	}
	

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// setMeasuredDimension at the end replaces whatever super.onMeasure records.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mw = measureDimension(widthMeasureSpec, 0);
		int mh = measureDimension(heightMeasureSpec, 1);
		
		// For an exact 720 by 1280, widthScale is 1.5 and heightScale about 1.4988. Width is then
		// the larger ratio, so it shrinks to (int)(480 x 1.4988) = 719, height stays 1280 and
		// scale becomes 1.4988.
		widthScale = (float) mw / screenBaseWidth;
		heightScale = (float) mh / screenBaseHeight;
		
		// 保持原始宽高比
		if (widthScale > heightScale) {
			mw = (int) (screenBaseWidth * heightScale);
		} else {
			mh = (int) (screenBaseHeight * widthScale);
		}
		
		// scale is always the smaller ratio, the same one used above to shrink the other side.
		if (widthScale > heightScale) {
			scale = heightScale;
		} else {
			scale = widthScale;
		}
		
		
    	setMeasuredDimension(mw, mh);
	}



	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) { 
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) { 
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) { 
		
		// Event coordinates are in view pixels, so each design rectangle is scaled before
		// contains() is tested. The branches are tried in order and only the first hit acts.
		int actionX = (int) e.getX(); 
		int actionY = (int) e.getY();  

		Rect sosCheck = scaledRect(15, 25, 75, 220);
		Rect screenCheck = scaledRect(45, 765, 177, 833);
		Rect flashlightCheck = scaledRect(290, 181, 467, 249);
		Rect powerOnCheck = scaledRect(81, 319, 400, 638);
		
		// A tap here does inline the same steps that startModeTwo and startModeThree perform for
		// the other two tabs.
		if (sosCheck.contains(actionX, actionY)) {//点击SOSTAB
			mode = 1;
			sosSliderBottom = 175;
			sosSliderRight = 43;
			sosVerticalDone = false;
			sosHorizontalGrowing = false;
			lightOn = false;
 
			modeOneHandler.post(modeOneRunnable);
			resetModeThree();
			resetModeTwo();
			this.invalidate();
		} else if (screenCheck.contains(actionX, actionY)) {// 点击 浏览 TAB
			startModeTwo();
		} else if (flashlightCheck.contains(actionX, actionY) ) {// 点击 闪光灯 TAB
			startModeThree();
		} else if (powerOnCheck.contains(actionX, actionY)) {// 点击 power 按钮
			this.toggleLight();
		}
		// Runs after every tap, including taps outside all four areas, with the state as it now
		// stands. Returning false does not cut off later gestures, because onTouch always returns
		// true.
		if (stateListener != null) stateListener.onStateChanged(mode, lightOn);
		return false;
	}
	
	/**
	 * Sets both SOS bar ends to 0, clears mode one's flags and removes its pending runnable.
	 * invalidate only schedules a later onDraw, so fields changed after it in the same call still
	 * show.
	 */
	private void resetModeOne() {
		sosSliderBottom = 0;
		sosSliderRight = 0;
		this.invalidate();
		sosVerticalDone = false;
		sosHorizontalGrowing = false;
		modeOneHandler.removeCallbacks(modeOneRunnable);
	}
	/**
	 * Puts mode two back to its empty starting sizes (149, 790) and drops its pending runnable. It
	 * also clears flashlightBarDone and flashlightRodGrowing, which resetModeThree clears too.
	 */
	private void resetModeTwo() {
		stickRight = 149;
		wandBottom = 790;
		this.invalidate(); 
		flashlightBarDone = false;
		flashlightRodGrowing = false;
		modeTwoHandler.removeCallbacks(modeTwoRunnable);
		
	}
	/**
	 * Empties mode three's bar, clears both of its phase flags and drops its pending runnable.
	 */
	private void resetModeThree() {
		flashlightX = 328;
		// startModeThree sets 245 here instead.
		flashlightBottom = 0;
		this.invalidate();
		flashlightBarDone = false;
		flashlightRodGrowing = false;
		
		modeThreeHandler.removeCallbacks(modeThreeRunnable);
	} 


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true keeps this view receiving the rest of each gesture, whatever the
		// detector's callbacks return.
		gestureDetector.onTouchEvent(event);
		return true;
	}
	
	/**
	 * Sets mode 3 with both of its bars empty and the light off, posts its runnable, then resets
	 * modes one and two, which also drops their pending runnables.
	 */
	public final void startModeThree() {
		mode = 3;
		flashlightX = 328;
		flashlightBottom = 245;
		
		flashlightBarDone = false;
		flashlightRodGrowing = false;
		lightOn = false;
        modeThreeHandler.post(modeThreeRunnable);
		
        resetModeOne();
		resetModeTwo();
		this.invalidate();
	}
	
	/**
	 * Same pattern for mode two, but it clears its own phase flags. Mode three's flags are still
	 * cleared by resetModeThree.
	 */
	public final void startModeTwo() { 
		mode = 2;
		wandBottom = 790;
		// 159, so the short bar starts 10 units long.
		stickRight = 324 - 165; 

		stickDone = false;
		wandGrowing = false;
		lightOn = false;
       
		// Posting comes before the resets; resetModeOne and resetModeThree remove only their own
		// runnables, so this one stays queued.
		modeTwoHandler.post(modeTwoRunnable);
		 
        resetModeOne();
		resetModeThree();
		this.invalidate();
	}
	
	/**
	 * While mode is 0 the toggle is ignored, so the power button does nothing until a tab is
	 * chosen; the view redraws either way.
	 */
	public final void toggleLight() {
		if (mode > 0) lightOn = !lightOn;
		this.invalidate();
	}
	
	public final void setExternalHandler(Handler handler) {
		this.externalHandler = handler;
	}
	
	/**
	 * A null listener turns the per-tap notification off.
	 */
	public final void setStateListener(FlashStateListener listener) {
		this.stateListener = listener;
	}
}

package com.g365.flashlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.g365.widget.FlashService;
import com.g365.widget.FlashState;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {
    private ShadowApplication app;

    @Before
    public void setUp() {
        System.setProperty("g365.host", "127.0.0.1:9");
        app = shadowOf(RuntimeEnvironment.getApplication());
        FlashState.torchOff = true;
    }

    private FlashActivity start(boolean autoStart, boolean flash) {
        RuntimeEnvironment.getApplication().getSharedPreferences("menu", 0).edit().putBoolean("autostart", autoStart).commit();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        FlashActivity a = Robolectric.buildActivity(FlashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Taps the centre of a rectangle given in Main's 480x854 base layout. */
    private static void tap(Main m, int l, int t, int r, int b) {
        float s = Math.min(m.getWidth() / 480f, m.getHeight() / 854f);
        float x = (l + r) / 2f * s, y = (t + b) / 2f * s;
        long now = SystemClock.uptimeMillis();
        m.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab animations
    }
    private static void tapFlashTab(Main m) { tap(m, 290, 181, 467, 249); }
    private static void tapPower(Main m) { tap(m, 81, 319, 400, 638); }

    private Intent waitForService() throws InterruptedException {
        for (int i = 0; i < 200 && app.peekNextStartedService() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return app.getNextStartedService();
    }

    @Test
    public void powerTapTurnsTorchOnAndOff() throws Exception {
        FlashActivity a = start(false, true);
        tapFlashTab(a.mainView);
        assertEquals(268, a.mainView.flashlightX);
        assertEquals(375, a.mainView.flashlightBottom);
        assertNull(app.peekNextStartedService());
        tapPower(a.mainView);
        Intent service = app.getNextStartedService();
        assertEquals(FlashService.class.getName(), service.getComponent().getClassName());
        assertTrue(shadowOf(a.soundPool).wasResourcePlayed(R.raw.click));

        ServiceController<FlashService> sc = Robolectric.buildService(FlashService.class, service).create();
        Field f = FlashService.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(sc.get());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertFalse("widget's next tap turns it off", FlashState.torchOff);

        app.getNextStoppedService(); // from the flashlight tab
        tapPower(a.mainView);
        assertEquals(FlashService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        sc.destroy();
        assertTrue(shadowOf(camera).isReleased());
        assertTrue(FlashState.torchOff);
    }

    @Test
    public void sosTapAnimatesAndBlinks() throws Exception {
        FlashActivity a = start(false, true);
        tap(a.mainView, 32, 114, 65, 224);
        assertEquals(500, a.mainView.sosSliderBottom);
        assertEquals(93, a.mainView.sosSliderRight);
        app.getNextStoppedService();
        tapPower(a.mainView);
        assertTrue(a.active);
        assertNotNull(waitForService());
        Thread.sleep(700);
        assertNotNull("blink turns it off again", app.getNextStoppedService());
        tapPower(a.mainView);
        assertFalse(a.active);
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof FlashBlinkThread) t.join(5000);
    }

    @Test
    public void tabIconsAnswerTapsAcrossTheirDrawnArea() {
        FlashActivity a = start(false, true);
        tap(a.mainView, 15, 25, 75, 60); // top of the SOS icon
        assertEquals(500, a.mainView.sosSliderBottom);
        tap(a.mainView, 45, 765, 75, 833); // left end of the screen tab icon
        tapPower(a.mainView);
        assertEquals(ScreenLight.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenLightDragStartsFromSystemBrightness() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        ScreenLight s = Robolectric.buildActivity(ScreenLight.class).setup().get();
        long now = SystemClock.uptimeMillis();
        s.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        s.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 350, 0));
        assertEquals((100 + 127.5f) / 255, s.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void noFlashShowsTipsWhoseChoiceIsSavedAndScreenLightCloses() {
        FlashActivity a = start(false, false);
        tapFlashTab(a.mainView);
        tapPower(a.mainView);
        Intent tips = shadowOf(a).getNextStartedActivity();
        assertEquals(TipsDialog.class.getName(), tips.getComponent().getClassName());
        TipsDialog d = Robolectric.buildActivity(TipsDialog.class, tips).setup().get();
        d.findViewById(R.id.dialog_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.getSharedPreferences("menu", 0).getBoolean("istips", false));
        assertEquals(ScreenLight.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // "don't show again": the next torch attempt goes straight to the screen light
        tapFlashTab(a.mainView);
        tapPower(a.mainView);
        Intent screen = shadowOf(a).getNextStartedActivity();
        assertEquals(ScreenLight.class.getName(), screen.getComponent().getClassName());
        ScreenLight s = Robolectric.buildActivity(ScreenLight.class, screen).setup().get();
        s.findViewById(R.id.close).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
    }

    @Test
    public void settingsAreSavedReadBackAndShareSendsText() throws Exception {
        FlashActivity a = start(false, true);
        assertNull(app.peekNextStartedService());
        ((FrameLayout) a.mainView.getParent()).getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        CheckBox auto = s.findViewById(R.id.autocheckbox), sound = s.findViewById(R.id.soundcheckbox);
        assertFalse(auto.isChecked());
        auto.setChecked(true);
        sound.setChecked(false);
        ((CheckBox) s.findViewById(R.id.tips_checkbox)).setChecked(false);

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.autocheckbox)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.soundcheckbox)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.tips_checkbox)).isChecked());

        FlashActivity next = Robolectric.buildActivity(FlashActivity.class).setup().get();
        assertFalse(next.showSwitchTips);
        assertEquals("auto-start turns the torch on", FlashService.class.getName(), waitForService().getComponent().getClassName());
        tapPower(next.mainView);
        tapPower(next.mainView);
        assertFalse("sound off", shadowOf(next.soundPool).wasResourcePlayed(R.raw.click));

        again.findViewById(R.id.layout_share).performClick();
        Intent send = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("flashlight.html"));
    }
}

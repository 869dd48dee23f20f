package com.g365.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.g365.flashlight.R;
import com.g365.flashlight.ScreenLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private static int image(ShadowAppWidgetManager m, int id) {
        ImageView v = m.getViewFor(id).findViewById(R.id.wid_button);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void widgetTapTogglesServiceAndImage() {
        FlashState.torchOff = true;
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager m = shadowOf(AppWidgetManager.getInstance(app));
        int id = m.createWidget(WidgetProvider.class, R.layout.widget);
        m.getViewFor(id).findViewById(R.id.wid_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FlashService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.wid_open, image(m, id));

        app.sendBroadcast(new Intent("com.g365.jiguang.widget"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FlashService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.wid_close, image(m, id));
    }

    @Test
    public void screenWidgetOpensScreenLight() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager m = shadowOf(AppWidgetManager.getInstance(app));
        int id = m.createWidget(ScreenWidget.class, R.layout.widget_screen_layout);
        m.getViewFor(id).findViewById(R.id.screen_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenLight.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

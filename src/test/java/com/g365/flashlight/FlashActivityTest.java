package com.g365.flashlight;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    @Test
    public void startsAndShowsMainView() {
        System.setProperty("g365.host", "127.0.0.1:9");
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
        assertTrue(activity.mainView.isShown());
        assertSame(activity, activity.mainView.getContext());
    }
}

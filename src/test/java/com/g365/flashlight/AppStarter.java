package com.g365.flashlight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 启动器：在 Robolectric 里启动 FlashActivity，打印屏幕上显示的内容（README 的启动命令）。 */
@RunWith(RobolectricTestRunner.class)
public class AppStarter {

    @Test
    public void start() {
        if (System.getProperty("g365.host") == null)
            System.setProperty("g365.host", "127.0.0.1:9");
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
        System.out.println("started: " + activity.getClass().getName() + " soundOn=" + activity.soundOn);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}

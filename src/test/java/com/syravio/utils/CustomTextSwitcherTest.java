package com.syravio.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.syravio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomTextSwitcherTest {

    @Test
    public void cyclesThroughTextsEveryInterval() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Syravio", app.getString(R.string.app_name));
        CustomTextSwitcher switcher = new CustomTextSwitcher(app, null);
        switcher.texts = new String[]{"first", "second"};
        switcher.handler.sendEmptyMessage(0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", ((TextView) switcher.getCurrentView()).getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(switcher.interval));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(switcher.interval));
        assertEquals("first", ((TextView) switcher.getCurrentView()).getText().toString());
        assertEquals(3, switcher.getCurrentIndex());
    }
}

package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syravio.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping an IM notification lands on the main screen and the landing screen closes. */
@RunWith(RobolectricTestRunner.class)
public class RongNotifyActivityTest {

    @Test
    public void notificationOpensMain() {
        RongNotifyActivity landing = Robolectric.buildActivity(RongNotifyActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }
}

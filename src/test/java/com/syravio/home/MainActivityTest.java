package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.punch.UserSession;

import com.syravio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Main screen: the four tab pages are added and the bottom tabs switch between them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        TestBackend.start();
    }

    @Test
    public void showsFourTabsAndSwitches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            assertTrue("tab page " + i + " is added", main.fragments[i].isAdded());
        }
        assertEquals(0, main.getCurrentItem());
        assertTrue(main.binding.homeTab.isSelected());

        main.binding.messageTab.performClick();
        assertEquals(2, main.getCurrentItem());
        assertTrue(main.binding.messageTab.isSelected());
        assertFalse(main.binding.homeTab.isSelected());

        main.binding.mineTab.performClick();
        assertEquals(3, main.getCurrentItem());
        main.binding.categoryTab.performClick();
        assertEquals(1, main.getCurrentItem());
        assertTrue(main.binding.categoryTab.isSelected());
        assertFalse(main.binding.mineTab.isSelected());
    }
}

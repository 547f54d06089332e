package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.punch.UserSession;

import com.syravio.R;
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

        // The binding's names don't follow the ids: mineTab is rela_message, messageTab is rela_me.
        main.findViewById(R.id.rela_message).performClick();
        assertEquals(2, main.getCurrentItem());
        assertTrue(main.findViewById(R.id.rela_message).isSelected());
        assertFalse(main.binding.homeTab.isSelected());

        main.findViewById(R.id.rela_me).performClick();
        assertEquals(3, main.getCurrentItem());
        main.binding.categoryTab.performClick();
        assertEquals(1, main.getCurrentItem());
        assertTrue(main.binding.categoryTab.isSelected());
        assertFalse(main.findViewById(R.id.rela_me).isSelected());
    }
}

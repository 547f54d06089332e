package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.common.KvStore;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * App start, as the launcher does it (README: run this test alone to start the app here): the first
 * launch asks for the privacy consent; agreeing opens the main screen, which loads its home page from
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshProcess() throws Exception {
        // Each test stands for a new app process: the signed-in user is read again from storage.
        UserSession.instance = null;
        TestBackend.start();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View agree = splash.getWindow().getDecorView().findViewById(R.id.secondButton);
        assertNotNull("the consent dialog shows", agree);
        assertTrue(KvStore.getBoolean("FIRST", true));

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(KvStore.getBoolean("FIRST", true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments[0].isAdded());
    }

    @Test
    public void refusingKeepsAskingAndNeverStartsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        splash.getWindow().getDecorView().findViewById(R.id.firstButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(KvStore.getBoolean("FIRST", true));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}

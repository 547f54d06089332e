package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My resume: shows the stored resume; an account without a resume is sent away. */
@RunWith(RobolectricTestRunner.class)
public class MyResumeDetailActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheStoredResume() throws Exception {
        SignedIn.seeker("13280050001", "小范", "范晓明");
        MyResumeDetailActivity detail = Robolectric.buildActivity(MyResumeDetailActivity.class).setup().get();
        TestBackend.await(() -> name(detail) != null && name(detail).length() > 0);

        assertEquals("范晓明", name(detail).getText().toString());
    }

    @Test
    public void anAccountWithoutResumeIsSentAway() throws Exception {
        SignedIn.as("13280050002", "小郭");
        // A device skips onStart/onResume of an activity that finishes in onCreate.
        MyResumeDetailActivity detail = Robolectric.buildActivity(MyResumeDetailActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(detail.isFinishing());
        assertEquals("未检测到简历，请先注册", toast());
    }

    /** The text of the last toast (the app's toast helper shows it in its own view). */
    static String toast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    private static TextView name(MyResumeDetailActivity detail) {
        return detail.findViewById(R.id.tv_name);
    }
}

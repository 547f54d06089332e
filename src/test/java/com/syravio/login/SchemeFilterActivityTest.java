package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.syravio.home.MainActivity;
import com.syravio.im.PunchInActivity;
import com.syravio.search.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A syravio:// link opens the main screen and then the job it names. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {

    private static SchemeFilterActivity open(Intent intent) {
        return Robolectric.buildActivity(SchemeFilterActivity.class, intent).setup().get();
    }

    @Test
    public void jobLinkOpensMainThenTheJob() {
        SchemeFilterActivity link = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("syravio://open?topage=jobinfo&jobs_id=501&job7733_id=77")));
        ShadowActivity shadow = shadowOf(link);

        // Robolectric hands the started screens back newest first.
        Intent job = shadow.getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("501", job.getStringExtra("jobs_id"));
        assertEquals("77", job.getStringExtra("job7733_id"));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(link.isFinishing());
    }

    @Test
    public void incompleteLinkOpensNoJobAndShortcutOpensPunchIn() {
        SchemeFilterActivity link = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("syravio://open?topage=jobinfo&jobs_id=501")));
        assertEquals(MainActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(link).getNextStartedActivity());
        assertTrue(link.isFinishing());

        SchemeFilterActivity shortcut = open(new Intent().putExtra("isPunchIn", true));
        assertEquals(PunchInActivity.class.getName(), shadowOf(shortcut).getNextStartedActivity().getComponent().getClassName());
    }
}

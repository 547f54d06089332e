package com.syravio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.common.DriftBottleQueue;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.job.ResumeRegActivityTest;
import com.syravio.databinding.ActivityDriftBottleBinding;
import com.syravio.im.ChatTestUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Drift bottle: opening a bottle hides it and opens the detail of a stored job. */
@RunWith(RobolectricTestRunner.class)
public class DriftBottleActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        DriftBottleQueue.instance = null;
    }

    @Test
    public void openingABottleShowsAStoredJob() throws Exception {
        BackendServer server = JobSeeds.start();
        JobSeeds.postJob("13370020801", "凉茶铺", "凉茶师傅", "5000", "熬凉茶");
        JobSeeds.seeker("13370020802", "小沈");
        DriftBottleActivity screen = Robolectric.buildActivity(DriftBottleActivity.class).setup().get();
        TestBackend.await(() -> !DriftBottleQueue.getInstance().items.isEmpty());

        ActivityDriftBottleBinding binding = ReflectionHelpers.getField(screen, "mBinding");
        binding.imageSecond.setVisibility(View.VISIBLE);
        binding.imageSecond.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.store.record("job", next.getStringExtra("jobs_id")));
        assertTrue(next.getBooleanExtra("is_bottle", false));
    }

    @Test
    public void pressingAJobFromABottlePreviewsTheNextBottle() throws Exception {
        BackendServer server = JobSeeds.start();
        JobSeeds.postJob("13370020811", "凉茶铺", "凉茶师傅", "5000", "熬凉茶");
        JobSeeds.postJob("13370020812", "糖水铺", "糖水师傅", "4500", "煮糖水");
        JobSeeds.seeker("13370020813", "小余");
        DriftBottleActivity screen = Robolectric.buildActivity(DriftBottleActivity.class).setup().get();
        TestBackend.await(() -> DriftBottleQueue.getInstance().items.size() == 2);

        ActivityDriftBottleBinding binding = ReflectionHelpers.getField(screen, "mBinding");
        binding.imageSecond.setVisibility(View.VISIBLE);
        binding.imageSecond.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, next).setup().get();
        // The loaded detail sets up the swipe (the title can come from the intent before it).
        TestBackend.await(() -> detail.binding.v.swipeListener != null
                && !DriftBottleQueue.getInstance().items.isEmpty());

        long now = SystemClock.uptimeMillis();
        detail.binding.v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 800, 0));
        TestBackend.await(() -> detail.binding.v.topBinding != null);
        assertEquals(DriftBottleQueue.getInstance().toSwipeItem().getApply_post(),
                detail.binding.v.topBinding.workInfo6.getText().toString());
    }

    /** A bottle tapped while the screen's first bottles are still on their way fetches them once, not twice. */
    @Test
    public void aTapBeforeTheBottlesArriveFetchesThemOnce() throws Exception {
        JobSeeds.start();
        JobSeeds.postJob("13370020821", "凉茶铺", "凉茶师傅", "5000", "熬凉茶");
        JobSeeds.seeker("13370020822", "小严");
        // The screen's start resets the queue; the tap asks for a bottle before the answer is in.
        DriftBottleQueue.getInstance().reset();
        assertNull(DriftBottleQueue.getInstance().pollNext());
        TestBackend.settle();
        assertEquals(1, DriftBottleQueue.getInstance().items.size());
    }

    /** On a phone the bottles lie apart, each opened by a tap on its own place, and the screen says what they are. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void eachBottleIsOpenedByATapOnItsOwnPlace() throws Exception {
        JobSeeds.start();
        for (int i = 1; i <= 3; i++) JobSeeds.postJob("1394000006" + i, "甜品铺" + i, "甜品师傅", "4800", "做双皮奶");
        JobSeeds.seeker("13940000060", "小甜");
        DriftBottleActivity screen = Robolectric.buildActivity(DriftBottleActivity.class).setup().get();
        TestBackend.await(() -> DriftBottleQueue.getInstance().items.size() >= 3);
        assertTrue(ChatTestUser.shows(screen.getWindow().getDecorView(), "点一个漂流瓶，看看里面的职位"));

        ActivityDriftBottleBinding binding = ReflectionHelpers.getField(screen, "mBinding");
        View[] bottles = {binding.imageSecond, binding.imageThird, binding.imageFourth};
        for (View bottle : bottles) {
            TestBackend.await(() -> !DriftBottleQueue.getInstance().items.isEmpty());
            ResumeRegActivityTest.tap(bottle);
            TestBackend.settle();
            assertEquals(View.GONE, bottle.getVisibility());
            assertEquals(PostDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.VISIBLE, binding.imageFifth.getVisibility());
    }
}

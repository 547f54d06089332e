package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.JobApi;
import app.api.JobApiService;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityMyDynamicBinding;
import com.syravio.job.JobManagerActivityTest;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** My dynamics: unfollow from the follow list, follow a fan back, and each entry opens its own page. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static int friends(String me) throws Exception {
        return ApiClient.createService(JobApi.class).getFriendList(me, "", 1).execute().body().getData().size();
    }

    static android.view.View row(ActivityMyDynamicBinding views, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return views.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    // A tall screen gives the list room below the header's entries.
    @Test
    @Config(qualifiers = "h2000dp")
    public void unfollowsFollowsBackAndOpensEachEntry() throws Exception {
        UserTo fan = Social.signIn("13730000201", "阿明");
        String me = Social.signIn("13730000202", "阿亮").getUser_id();
        ApiClient.createService(JobApiService.class).getAddFriends(me, fan.getUser_id(), "per").execute();
        Social.signIn("13730000201", "阿明");
        ApiClient.createService(JobApiService.class).getAddFriends(fan.getUser_id(), me, "per").execute();
        Social.signIn("13730000202", "阿亮");

        MyDynamicActivity screen = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        ActivityMyDynamicBinding views = ActivityMyDynamicBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> !((BaseQuickAdapter<?, ?>) views.recyclerView.getAdapter()).getData().isEmpty());

        row(views, R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JobManagerActivityTest.find(screen.getWindow().getDecorView(), ConfirmPopupView.class).getConfirmTextView().performClick();
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) views.recyclerView.getAdapter()).getData().isEmpty());
        assertEquals(0, friends(me));

        views.textView2.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> !((BaseQuickAdapter<?, ?>) views.recyclerView.getAdapter()).getData().isEmpty());
        row(views, R.id.tv_follow_info).performClick();
        TestBackend.await(() -> false);
        assertEquals(1, friends(me));

        shadowOf(screen).clearNextStartedActivities();
        views.textView7.performClick();
        assertEquals(RelatedToMeTabActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        views.textView8.performClick();
        assertEquals(MyDynamicManagerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        views.textView9.performClick();
        assertEquals(MyDynamicZanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        views.avatarImage.performClick();
        assertTrue(screen.isFinishing());
    }
}

package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.user.Social;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publishing past today's free dynamics without membership: the screen offers 开通会员，发布更多动态, which opens the payment page;
 * a further dynamic takes a point. */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicsMembershipTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @After
    public void letTheLoadsEnd() throws Exception {
        TestBackend.settle();
    }

    @Test
    public void aUserWithoutMembershipPastTheFreeDynamicsIsOfferedIt() throws Exception {
        String userId = Social.signIn("13910250301", "没会员").getUser_id();
        for (int i = 0; i < 3; i++) { // today's free dynamics
            ApiClient.createService(JobApiService.class).publishDynamic(userId, "", "第" + i + "条", "", "", "", "", "", null, "0", "", "", "", 0, 0,
                    UserSession.getInstance().getRoleKey()).execute();
        }
        PostDynamicsActivity post = Robolectric.buildActivity(PostDynamicsActivity.class).setup().get();
        TestBackend.await(() -> post.tiPower != null);

        assertEquals(View.VISIBLE, post.binding.labelQuinary.getVisibility());
        // Sent anyway, a further dynamic takes a point, which the user lacks.
        assertEquals(500, ApiClient.createService(JobApiService.class).publishDynamic(userId, "", "第4条", "", "", "", "", "", null, "0", "", "", "", 0, 0,
                UserSession.getInstance().getRoleKey()).execute().body().getCode());
        shadowOf(post).clearNextStartedActivities();
        post.binding.labelQuinary.performClick();
        assertEquals(PaymentWebViewActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
    }
}

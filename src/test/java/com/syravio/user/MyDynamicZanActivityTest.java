package com.syravio.user;

import static org.junit.Assert.assertEquals;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.module.user.MyDynamicZanItemTo;
import com.syravio.user.fragment.DynamicZanTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Likes: the "收到点赞" tab lists who liked the user's dynamics. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicZanActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void receivedLikesListWhoLikedMyDynamic() throws Exception {
        String htId = Dynamics.publish("13700000201", "粥店老板", "招洗碗工一名");
        String authorId = UserSession.getInstance().getUserId();
        Social.signIn("13700000202", "路人乙");
        ApiClient.createService(JobApiService.class).addZan(UserSession.getInstance().getUserId(), authorId, htId, 1).execute();
        Social.signIn("13700000201", "粥店老板");

        MyDynamicZanActivity likes = Robolectric.buildActivity(MyDynamicZanActivity.class).setup().get();
        DynamicZanTabFragment received = (DynamicZanTabFragment) likes.fragments.get(0);
        TestBackend.await(() -> received.adapter != null && !received.adapter.getData().isEmpty());

        assertEquals(1, received.adapter.getData().size());
        MyDynamicZanItemTo like = received.adapter.getData().get(0);
        assertEquals("路人乙", like.getNicname());
        assertEquals(htId, like.getHt_id());
    }
}

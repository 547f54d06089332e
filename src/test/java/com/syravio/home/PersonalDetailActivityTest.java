package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.JobApi;
import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.module.user.MyfriendTo;
import com.syravio.user.Dynamics;
import com.syravio.user.Social;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Profile page: shows another user's name and dynamics; following them from it is stored as a friend. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsAnotherUserAndFollowingIsStored() throws Exception {
        Dynamics.publish("13730000101", "烧烤店小张", "夜班烧烤师傅，日结");
        String authorId = UserSession.getInstance().getUserId();
        Social.signIn("13730000102", "求职小刘");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailActivity.class).putExtra("user_id", authorId);
        PersonalDetailActivity profile = Robolectric.buildActivity(PersonalDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> profile.details != null);

        assertNotNull(profile.details);
        assertEquals("烧烤店小张", profile.binding.tvTitle.getText().toString());
        assertEquals("夜班烧烤师傅，日结", profile.dynamicAdapter.getData().get(0).getHtcontent());
        assertEquals(View.VISIBLE, profile.binding.personDetailTop.fourthText.getVisibility());

        profile.binding.personDetailTop.fourthText.performClick();
        TestBackend.await(() -> profile.binding.personDetailTop.thirdText.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, profile.binding.personDetailTop.fourthText.getVisibility());
        List<MyfriendTo> friends = ApiClient.createService(JobApi.class).getFriendList(UserSession.getInstance().getUserId(), "", 1)
                .execute().body().getData();
        assertEquals(authorId, friends.get(0).getFriend_id());
    }
}

package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.JobApi;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.user.MyfriendTo;
import com.syravio.search.JobSeeds;
import com.syravio.user.Dynamics;
import com.syravio.user.Social;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Profile page: shows another user's name and dynamics; following them from it is stored as a friend; a company's lists its jobs. */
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
        TestBackend.settle(); // the list's next page binds the header again: its answer lands before the follow, not after it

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

    @Test
    public void aCompanysProfileListsItsJobs() throws Exception {
        JobSeeds.postJob("13730000201", "老张烧烤", "烧烤师傅", "8000", "会烤串");
        String recruiterId = UserSession.getInstance().getUserId();
        JobSeeds.seeker("13730000202", "求职小王");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailActivity.class).putExtra("user_id", recruiterId);
        PersonalDetailActivity profile = Robolectric.buildActivity(PersonalDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> profile.jobAdapter.getData().size() > 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, profile.binding.bottomView.getVisibility());
        View row = profile.binding.contactRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("烧烤师傅", ((TextView) row.findViewById(R.id.tv_job_title_name)).getText().toString());
    }
}

package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.home.fragment.DynamicFragContentFragment;
import com.syravio.module.post.PostDynamicTypeTo;
import com.syravio.user.Social;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic's page (opened from a dynamic's topic): its dynamics list, and posting under the topic from it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTagActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheTopicsListAndPostsUnderTheTopic() throws Exception {
        Social.signIn("13170030101", "话题达人");
        PostDynamicTypeTo topic = new PostDynamicTypeTo("3", "生活");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicTagActivity.class).putExtra("dynamicType", topic);
        DynamicTagActivity page = Robolectric.buildActivity(DynamicTagActivity.class, intent).setup().get();

        DynamicFragContentFragment list = (DynamicFragContentFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(list.getView());

        page.findViewById(R.id.tv_post_dynamic).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PostDynamicsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("生活", ((PostDynamicTypeTo) next.getSerializableExtra("dynamicType")).getTitle());
    }
}

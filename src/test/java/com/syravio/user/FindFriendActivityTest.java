package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Finding a friend by mobile number lists the account the server knows; a short number is refused on the spot. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void searchingAMobileNumberListsThatUser() throws Exception {
        Social.signIn("13410300002", "被找的人");
        Social.signIn("13410300001", "找人的人");
        FindFriendActivity find = Robolectric.buildActivity(FindFriendActivity.class).setup().get();

        find.binding.etSearch.setText("13410300002");
        find.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> !find.adapter.getData().isEmpty());

        assertEquals("被找的人", find.adapter.getData().get(0).getNicname());
    }

    @Test
    public void aShortNumberIsRefused() throws Exception {
        Social.signIn("13410300003", "找人的人");
        FindFriendActivity find = Robolectric.buildActivity(FindFriendActivity.class).setup().get();

        find.binding.etSearch.setText("1390030");
        find.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入正确的手机号", JobSeeds.lastToast());
        assertTrue(find.adapter.getData().isEmpty());
    }
}

package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profile edit: a changed nickname and signature are saved on the server and in the session; invalid nicknames are not sent. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInformationActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    private static PerfectInformationActivity open(String nickname) throws InterruptedException {
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        TestBackend.await(() -> "女".contentEquals(screen.binding.valueEight.getText()));
        assertEquals(nickname, screen.binding.atvEtNickname.getText().toString());
        return screen;
    }

    @Test
    public void savesChangedNickname() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13670000001", "老昵称");
        PerfectInformationActivity screen = open("老昵称");

        screen.binding.atvEtNickname.setText("新昵称");
        screen.binding.atvTvWeixin.setText("踏实肯干");
        screen.findViewById(R.id.tv_save).performClick();
        TestBackend.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("新昵称", server.store.userByMobile("13670000001").profile.get("nicname"));
        assertEquals("踏实肯干", server.store.userByMobile("13670000001").profile.get("signcontent"));
        assertEquals("新昵称", UserSession.getInstance().getNickname());
    }

    @Test
    public void emptyOrReservedNicknameIsNotSent() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13670000002", "原名");
        PerfectInformationActivity screen = open("原名");

        screen.binding.atvEtNickname.setText("");
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("昵称不能为空哦!", Social.lastToast());

        screen.binding.atvEtNickname.setText("示例招聘网小王");
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("昵称不合规，请重新输入！", Social.lastToast());
        assertEquals("", screen.binding.atvEtNickname.getText().toString());

        assertFalse(screen.isFinishing());
        assertEquals("原名", server.store.userByMobile("13670000002").profile.get("nicname"));
        assertEquals("原名", UserSession.getInstance().getNickname());
    }
}

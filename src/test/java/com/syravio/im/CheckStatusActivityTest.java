package com.syravio.im;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Connection diagnostics (no caller in the tree, so it is opened directly): each button (by its id)
 * shows what it reads from the session, the IM client and the server in its own text.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckStatusActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static void click(CheckStatusActivity check, int button) {
        check.findViewById(button).performClick();
    }

    static String text(CheckStatusActivity check, int view) {
        return ((TextView) check.findViewById(view)).getText().toString();
    }

    @Test
    public void showsTheLoginImAndServerStatus() throws Exception {
        ChatTestUser.signIn("14820000001");
        CheckStatusActivity check = Robolectric.buildActivity(CheckStatusActivity.class).setup().get();

        click(check, R.id.btn_login_status);
        assertEquals("Login Success", text(check, R.id.tv_login_status));
        click(check, R.id.btn_conn_status);
        assertEquals("Connect Success.", text(check, R.id.tv_conn_status));
        click(check, R.id.btn_remote_status);
        assertEquals("Remote Success", text(check, R.id.tv_remote_status));

        click(check, R.id.btn_server_test);
        TestBackend.await(() -> text(check, R.id.tv_server_test).length() > 0);
        assertEquals("操作成功", text(check, R.id.tv_server_test));

        click(check, R.id.btn_reconnect);
        TestBackend.await(() -> "Reconnect Success".equals(JobSeeds.lastToast()));
        assertEquals("Reconnect Success", JobSeeds.lastToast());
    }

    /** Each button, found by the word it shows, runs the check that word names and shows its result. */
    @Test
    public void eachButtonRunsTheCheckItsWordNames() throws Exception {
        ChatTestUser.signIn("13940000051");
        CheckStatusActivity check = Robolectric.buildActivity(CheckStatusActivity.class).setup().get();

        press(check, "查看登录状态");
        assertEquals("Login Success", text(check, R.id.tv_login_status));
        press(check, "查看连接状态");
        assertEquals("Connect Success.", text(check, R.id.tv_conn_status));
        press(check, "拉取远程消息");
        assertEquals("Remote Success", text(check, R.id.tv_remote_status));
        press(check, "测试服务器");
        TestBackend.await(() -> text(check, R.id.tv_server_test).length() > 0);
        assertEquals("操作成功", text(check, R.id.tv_server_test));
        float progress = check.binding.progress.getValue();
        press(check, "进度 +10");
        assertEquals(String.valueOf(progress + 10), text(check, R.id.tv_value));
        String[][] toasts = {{"重新连接", "Reconnect Success"}, {"通知应用启动（AppOnStart）", "AppOnStart Success"},
                {"重新初始化", "Reinitialize Success"}, {"重启IPC服务", "Restart IPC Service Finish"}};
        for (String[] button : toasts) {
            press(check, button[0]);
            TestBackend.await(() -> button[1].equals(JobSeeds.lastToast()));
            assertEquals(button[1], JobSeeds.lastToast());
        }
    }

    static void press(CheckStatusActivity check, String word) {
        ChatTestUser.find(check.getWindow().getDecorView(), word).performClick();
    }
}

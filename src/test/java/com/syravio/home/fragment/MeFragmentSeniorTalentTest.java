package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.MainActivity;
import com.syravio.job.SignedIn;
import com.syravio.module.user.UserTo;
import com.syravio.search.JobSeeds;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Senior-talent application from the Me tab: a seeker applies with a note and the server keeps it on the resume. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentSeniorTalentTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void seekerAppliesAsSeniorTalent() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.seeker("13690000001", "小高", "高远");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.mineTab.performClick();
        MeFragment me = (MeFragment) main.fragments[3];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the page loads 1.5 s after it is created
        TestBackend.await(() -> "申请高级人才".contentEquals(me.binding.appCompatTextView80.getText()));

        me.binding.appCompatTextView80.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View dialog = main.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("十年数控车床经验");
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(() -> server.store.record("resume", user.getUser_id()).get("gjrc") != null);

        assertEquals("十年数控车床经验", server.store.record("resume", user.getUser_id()).get("gjrc"));
        TestBackend.await(() -> "操作成功".equals(JobSeeds.lastToast()));
        assertEquals("操作成功", JobSeeds.lastToast());
    }
}

package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.job.SignedIn;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Real-name verification: a blank field is caught before sending; with the SMS code the server sent, the
 * form is submitted and the server's answer is shown (the stand-in has no identity service, so it refuses
 * and the form stays for a retry).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalAuthRealActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void submitsTheFormWithTheSentCode() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13680000001";
        SignedIn.seeker(mobile, "实名用户", "林实");
        ActivityController<PersonalAuthRealActivity> controller = Robolectric.buildActivity(PersonalAuthRealActivity.class).setup();
        PersonalAuthRealActivity screen = controller.get();
        TextView name = screen.findViewById(R.id.apar_3), idCard = screen.findViewById(R.id.apar_2), code = screen.findViewById(R.id.apar_1);

        name.setText("林实");
        screen.findViewById(R.id.apar_t1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写身份证号码", JobSeeds.lastToast());
        assertNull(server.store.smsCode(mobile));

        screen.findViewById(R.id.apar_t2).performClick();
        TestBackend.await(() -> server.store.smsCode(mobile) != null);
        idCard.setText("11010519491231002X");
        code.setText(server.store.smsCode(mobile));
        screen.findViewById(R.id.apar_t1).performClick();
        TestBackend.await(() -> "实名核验服务暂不可用，请稍后再试".equals(JobSeeds.lastToast()));

        assertEquals("实名核验服务暂不可用，请稍后再试", JobSeeds.lastToast());
        assertFalse(screen.isFinishing());
        assertEquals("11010519491231002X", idCard.getText().toString());
        controller.pause().stop().destroy();
    }
}

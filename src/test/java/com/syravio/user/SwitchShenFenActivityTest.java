package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.KvStore;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.job.SignedIn;
import com.syravio.module.user.UserTo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Switch role: a user with both a resume and a company switches seeker -> recruiter and back; the choice is kept per user. */
@RunWith(RobolectricTestRunner.class)
public class SwitchShenFenActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void switchesSeekerToRecruiterAndBack() throws Exception {
        UserTo user = SignedIn.seeker("13660000001", "双身份", "宋双");
        Map<String, String> form = new HashMap<>();
        form.put("txtmem_name", "宋记五金");
        UserSession.getInstance().setJobId(ApiClient.create(JobApiService.class).saveCompany(form).execute().body().getData().getJob7733_id());
        UserSession.getInstance().setUserType(1);
        String key = PrefKeys.userInfoShenFen + "_" + user.getUser_id();

        SwitchShenFenActivity toRecruiter = Robolectric.buildActivity(SwitchShenFenActivity.class).setup().get();
        assertEquals("切换为“企业”身份", ((TextView) toRecruiter.findViewById(R.id.tv_in_facturiou)).getText().toString());
        toRecruiter.findViewById(R.id.tv_in_facturiou).performClick();
        assertTrue(UserSession.getInstance().isCompanyType());
        assertEquals(2, KvStore.getInt(key, -1));
        assertTrue(toRecruiter.isFinishing());

        SwitchShenFenActivity toSeeker = Robolectric.buildActivity(SwitchShenFenActivity.class).setup().get();
        toSeeker.findViewById(R.id.tv_in_facturiou).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        toSeeker.getWindow().getDecorView().findViewById(R.id.ll_temp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.getInstance().isCompanyType());
        assertEquals(1, KvStore.getInt(key, -1));
        assertTrue(toSeeker.isFinishing());
    }
}

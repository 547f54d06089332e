package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SMS-code sign-in against the backend stand-in: the code the server sends signs a new account in,
 * the profile screen saves its nickname on the server, and the app goes on to choosing a role.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {

    @Before
    public void freshProcess() {
        // Each test stands for a new app process: the signed-in user is read again from storage.
        UserSession.instance = null;
    }
    private static final int SEND_CODE = R.id.tv_verification_code;
    private static final int LOGIN = R.id.bt_login;

    @Test
    public void smsCodeSignsInAndTheProfileIsStored() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13340001111";
        CodeLoginActivity login = signInWithTheSentCode(server, mobile);

        assertTrue(UserSession.getInstance().isLoggedIn());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CompleteBasicInfoActivity.class.getName(), next.getComponent().getClassName());

        CompleteBasicInfoActivity profile = Robolectric.buildActivity(CompleteBasicInfoActivity.class, next).setup().get();
        profile.binding.editText.setText("小林");
        profile.binding.secondText.performClick();
        profile.binding.secondLabel.performClick();
        TestBackend.await(() -> shadowOf(profile).peekNextStartedActivity() != null);

        assertEquals("小林", server.store.userByMobile(mobile).profile.get("nicname"));
        assertEquals(ChooseTagActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSeekerSigningInAfterARecruiterKeepsNoneOfTheCompany() throws Exception {
        JobSeeds.postJob("13340003333", "梅记餐饮", "厨师", "6000", "会炒菜");
        UserSession.getInstance().setUserType(2);
        BackendServer server = TestBackend.start();
        String mobile = "13340004444";
        CodeLoginActivity login = signInWithTheSentCode(server, mobile);

        assertEquals(server.store.userByMobile(mobile).id, UserSession.getInstance().getUserId());
        assertTrue(TextUtils.isEmpty(UserSession.getInstance().getUser().getComname()));
        assertEquals(1, UserSession.getInstance().getUserType());
        assertNull(UserSession.getInstance().getCompanyJobId());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13340002222";
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneInput.setText(mobile);
        login.findViewById(SEND_CODE).performClick();
        TestBackend.await(() -> server.store.smsCode(mobile) != null);

        login.binding.passwordInput.setText("000000".equals(server.store.smsCode(mobile)) ? "111111" : "000000");
        login.findViewById(LOGIN).performClick();
        TestBackend.await(() -> false);

        assertEquals(null, server.store.userByMobile(mobile));
        assertEquals(false, UserSession.getInstance().isLoggedIn());
    }

    /** Agrees, asks for a code, types the code the server sent and logs in. */
    private static CodeLoginActivity signInWithTheSentCode(BackendServer server, String mobile) throws Exception {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneInput.setText(mobile);
        login.findViewById(SEND_CODE).performClick();
        TestBackend.await(() -> server.store.smsCode(mobile) != null);
        login.binding.passwordInput.setText(server.store.smsCode(mobile));
        login.findViewById(LOGIN).performClick();
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }
}

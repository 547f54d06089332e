package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keep session: a request with an expired token gets code 300; the app renews with checklogin and retries once. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiredInterceptorTest {
    private BackendServer server;

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        server = TestBackend.start();
    }

    private UserTo signIn(String mobile) throws Exception {
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode(null, mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), "0", "0", "", "1", "test", "", "", "", "", "").execute().body().getData();
        SessionHelper.saveUserSession(user);
        return user;
    }

    @Test
    public void expiredTokenIsRenewedAndTheRequestRetried() throws Exception {
        signIn("13100008888");
        String oldToken = UserSession.getInstance().getToken();
        // The server forgets the session, as after a long absence.
        server.store.userByMobile("13100008888").token = "";

        MessageTo<?> reply = ApiClient.createService(JobApiService.class).getRezhiwu().execute().body();

        assertEquals(200, reply.getCode());
        assertNotEquals(oldToken, UserSession.getInstance().getToken());
    }

    @Test
    public void signedOutRequestsAreNotRenewed() throws Exception {
        MessageTo<?> reply = ApiClient.createService(ApiService.class).getInfo("1").execute().body();

        assertEquals(300, reply.getCode());
        assertEquals("", UserSession.getInstance().getToken());
    }
}

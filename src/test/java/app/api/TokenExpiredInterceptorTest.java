package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.im.ChatTestUser;
import com.syravio.im.ConversationActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.UserTo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

    /**
     * A queued request renews on OkHttp's thread; the new session refreshes the user's IM info, and
     * a chat left open with that user (opened by an earlier sign-in on this phone) updates its
     * buttons on the main thread.
     */
    @Test
    public void aRenewalOffTheMainThreadUpdatesAnOpenChatOnTheMainThread() throws Exception {
        String mobile = "13100008889";
        String userId = ChatTestUser.signIn(mobile).getUser_id();
        ChatTestUser.signIn("13100008890");
        ConversationActivity chat = ChatTestUser.openChat(userId);
        ChatTestUser.signIn(mobile);
        View sendJob = chat.conversationFragment.extensionBarBinding.btnSendJob;
        sendJob.setVisibility(View.GONE);
        server.store.userByMobile(mobile).token = "";

        AtomicReference<Response<MessageTo<List<String>>>> reply = new AtomicReference<>();
        ApiClient.createService(JobApiService.class).getRezhiwu().enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                reply.set(response);
            }

            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {
            }
        });
        TestBackend.settle();

        assertEquals(200, reply.get().body().getCode());
        assertEquals(View.VISIBLE, sendJob.getVisibility());
    }

    @Test
    public void signedOutRequestsAreNotRenewed() throws Exception {
        MessageTo<?> reply = ApiClient.createService(ApiService.class).getInfo("1").execute().body();

        assertEquals(300, reply.getCode());
        assertEquals("", UserSession.getInstance().getToken());
    }
}

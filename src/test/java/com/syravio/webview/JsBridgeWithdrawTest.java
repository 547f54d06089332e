package com.syravio.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.job.SignedIn;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

/** A web page's withdrawal: checked against the balance kept for the user, it needs the authorisation code and takes the amount. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeWithdrawTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aWithdrawalTakesTheAmountFromTheStoredBalance() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.as("13930030001", "钱女士");
        ApiClient.create(JobApiService.class).getMyPoint("", "").execute(); // opens the user's wallet, as the points page does
        Map<String, Object> wallet = server.store.record("wallet", user.getUser_id());
        wallet.put("jybi", 50); // a balance set by the test: the stand-in grants none
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebView web = new WebView(page);
        JsBridge bridge = new JsBridge(page, web);

        withdraw(bridge, "80", "auth-1");
        assertEquals("可提现余额不足", toastText());
        withdraw(bridge, "10", null); // Alipay answered without a code
        assertEquals("授权失败，请重试", toastText());
        assertEquals("50", String.valueOf(wallet.get("jybi")));

        withdraw(bridge, "30", "auth-2");
        assertEquals("提现成功", toastText());
        assertEquals(new BigDecimal("20"), wallet.get("jybi"));
        assertEquals("http://app.jobboard.example/index/epurse/cashrecord", shadowOf(web).getLastLoadedUrl());
    }

    /** The wallet page opens over https: its address carries the user id and the signature. */
    @Test
    public void theWalletOpensOverHttps() throws Exception {
        TestBackend.start();
        SignedIn.as("13930030002", "钱先生");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JsBridge(page, new WebView(page)).myWalletBack("");

        String url = shadowOf(page).getNextStartedActivity().getStringExtra("URL");
        assertTrue(url, url.startsWith("https://app.jobboard.example/index/epurse/index/"));
    }

    /** The page asks to withdraw the amount (myWithdrawal), then Alipay's authorisation answers with the code. */
    private static void withdraw(JsBridge bridge, String amount, String authCode) throws InterruptedException {
        ShadowToast.reset();
        bridge.myWithdrawal("{\"jybi\":\"" + amount + "\"}");
        Bundle answer = new Bundle();
        if (authCode != null) answer.putString("auth_code", authCode);
        bridge.authListener.onResult(9000, "", answer);
        TestBackend.await(() -> toastText() != null && !"请安装支付宝".equals(toastText()));
    }

    /** The text of the app's latest toast (ToastUtil shows its text in a view of its own). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }
}

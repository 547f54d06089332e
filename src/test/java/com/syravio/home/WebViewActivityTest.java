package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.login.AuthLoginActivity;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.search.PostDetailActivity;
import com.syravio.webview.JsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page calls the app's JS bridge ("jiuyi") to open the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void freshProcess() throws Exception {
        TestBackend.start();
        UserSession.instance = null;
    }

    private WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", "https://m.example.com/help");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void thePageOpensAJobAndACompany() {
        WebViewActivity web = open();
        JsBridge bridge = (JsBridge) shadowOf(web.binding.webView).getJavascriptInterface("jiuyi");

        bridge.jobview("{\"jobs_id\":\"501\",\"job7733_id\":\"77\",\"txtmem_name\":\"叉车工\"}");
        Intent job = shadowOf(web).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("501", job.getStringExtra("jobs_id"));
        assertEquals("叉车工", job.getStringExtra("title"));

        bridge.comview("{\"job7733_id\":\"77\",\"txtmem_name\":\"星河物流\"}");
        Intent company = shadowOf(web).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("77", company.getStringExtra("job7733_id"));
    }

    @Test
    public void scanningFromThePageNeedsSignIn() {
        WebViewActivity web = open();
        JsBridge bridge = (JsBridge) shadowOf(web.binding.webView).getJavascriptInterface("jiuyi");
        bridge.saoma("");
        // Signed out, the page's scan opens the sign-in screen instead.
        assertEquals(AuthLoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }
}

package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import app.punch.UserSession;

import backend.BackendServer;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.syravio.TestBackend;
import com.syravio.utils.TestSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The location the Baidu stand-in gives reaches the app's callers and is reported to the server. */
@RunWith(RobolectricTestRunner.class)
public class LocationManager2Test {
    private Application app;
    private final List<BDLocation> results = new ArrayList<>();

    @Before
    public void freshProcess() throws Exception {
        TestBackend.start();
        UserSession.instance = null;
        LocationManager2.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The privacy consent was given, as MainApp.initThirdPartySdks tells the location SDK.
        LocationClient.setAgreePrivacy(true);
    }

    @After
    public void clearLocation() {
        System.clearProperty("syravio.location");
    }

    @Test
    public void theFixIsReportedToTheServer() throws Exception {
        BackendServer server = TestBackend.start();
        String userId = TestSignIn.signIn("13120010001").getUser_id();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("syravio.location", "31.2304,121.4737,上海市,黄浦区");

        // Back from the background the app reports its last known place and marks a live one as due.
        LocationRefresher.getInstance().refreshLocation(null);
        LocationManager2.getInstance().requestLocationOnce(app, results::add);
        TestBackend.await(() -> "31.2304".equals(server.store.userById(userId).profile.get("zby")));

        assertEquals(1, results.size());
        assertEquals("黄浦区", results.get(0).getDistrict());
        assertEquals("121.4737", server.store.userById(userId).profile.get("zbx"));
        assertEquals("31.2304", server.store.userById(userId).profile.get("zby"));
    }

    @Test
    public void aFailedFixFallsBackToTheLastValidOne() throws Exception {
        // Without permission every caller gets null at once.
        LocationManager2.getInstance().requestLocationOnce(app, results::add);
        assertEquals(1, results.size());
        assertNull(results.get(0));

        // With permission but no fix, the retry fails too and the caller still gets null.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager2.getInstance().requestLocationOnce(app, results::add);
        TestBackend.await(() -> results.size() == 2);
        assertEquals(2, results.size());
        assertNull(results.get(1));

        // After one valid fix, a failed one answers with it.
        System.setProperty("syravio.location", "39.9042,116.4074,北京市,东城区");
        LocationManager2.getInstance().startLocating(app, 0, true, results::add);
        TestBackend.await(() -> results.size() == 3);
        System.clearProperty("syravio.location");
        LocationManager2.getInstance().startLocating(app, 0, true, results::add);
        TestBackend.await(() -> results.size() == 4);
        assertEquals(39.9042, results.get(2).getLatitude(), 1e-9);
        assertSame(results.get(2), results.get(3));
    }
}

package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.JobApiService;
import app.api.RongYunApi;
import app.common.LocationManager2;
import app.punch.UserSession;

import backend.BackendServer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.syravio.TestBackend;
import com.syravio.utils.TestSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Punch-in: the company's place and range from the server, the device's fix, the punch stored on the server,
 * and the reminder switch.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchInActivityTest {
    private BackendServer server;

    @Before
    public void freshProcess() throws Exception {
        server = TestBackend.start();
        TestSignIn.callbacksOnMainThread();
        UserSession.instance = null;
        LocationManager2.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        LocationClient.setAgreePrivacy(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void clearLocation() {
        System.clearProperty("syravio.location");
    }

    /** Signs in as the owner of a company at this GCJ-02 place, and puts the device this far north of it. */
    private String signInAtCompany(String mobile, double metresNorth) throws Exception {
        String userId = TestSignIn.signIn(mobile).getUser_id();
        ApiClient.createService(JobApiService.class).saveCompany(Map.of("comname", "星河物流", "zb_x", "121.4737", "zb_y", "31.2304")).execute();
        LatLng company = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(new LatLng(31.2304, 121.4737)).convert();
        System.setProperty("syravio.location", (company.latitude + metresNorth / 111195) + "," + company.longitude + ",上海市,黄浦区,上海市黄浦区人民大道200号");
        return userId;
    }

    /** The text of the app's last toast (ToastUtil puts it in a frame). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void punchingInsideTheRangeIsStored() throws Exception {
        String userId = signInAtCompany("13230020001", 100);
        PunchInActivity activity = Robolectric.buildActivity(PunchInActivity.class).setup().get();
        TestBackend.await(() -> activity.punchInTo != null && activity.location != null);

        assertEquals("星河物流", activity.binding.timeText.getText().toString());
        assertEquals("100米", activity.binding.nameText.getText().toString());
        activity.binding.labelText.performClick();
        TestBackend.await(() -> server.store.record("punch", userId) != null && !activity.binding.labelText.isEnabled());

        assertEquals("上海市黄浦区人民大道200号", server.store.record("punch", userId).get("address"));
        assertTrue(activity.binding.labelText.getText().toString().startsWith("已打卡"));
        assertFalse(activity.binding.labelText.isEnabled());

        // Back on the screen the same day, the punch stays done.
        PunchInActivity again = Robolectric.buildActivity(PunchInActivity.class).setup().get();
        TestBackend.await(() -> again.punchInTo != null && again.location != null);
        assertTrue(again.binding.labelText.getText().toString().startsWith("已打卡"));
        assertFalse(again.binding.labelText.isEnabled());
    }

    @Test
    public void theReminderSwitchedOnStaysOn() throws Exception {
        signInAtCompany("13230020004", 100);
        PunchInActivity activity = Robolectric.buildActivity(PunchInActivity.class).setup().get();
        // The switch listens once the stored state (off) is shown.
        TestBackend.await(() -> ReflectionHelpers.getField(activity.binding.secondSwitch, "mOnCheckedChangeListener") != null);
        activity.binding.secondSwitch.performClick();
        TestBackend.await(() -> activity.binding.secondSwitch.isEnabled());

        assertTrue(activity.binding.secondSwitch.isChecked());
        assertEquals(1, ApiClient.createService(RongYunApi.class).getPunchInNotify("13230020004").execute().body().getData().getGettuisong());
    }

    @Test
    public void outsideTheRangeOrWithoutACompanyNoPunch() throws Exception {
        String userId = signInAtCompany("13230020002", 2000);
        PunchInActivity far = Robolectric.buildActivity(PunchInActivity.class).setup().get();
        TestBackend.await(() -> far.punchInTo != null && far.retryCount == 2);
        assertEquals("2.0公里", far.binding.nameText.getText().toString());
        assertFalse(far.binding.labelText.isEnabled());
        assertNull(server.store.record("punch", userId));

        // A user of no company gets the server's refusal and no punch info.
        TestSignIn.signIn("13230020003");
        PunchInActivity none = Robolectric.buildActivity(PunchInActivity.class).setup().get();
        TestBackend.await(() -> "您还没有加入打卡的企业".equals(toastText()));
        assertEquals("您还没有加入打卡的企业", toastText());
        assertNull(none.punchInTo);
    }
}

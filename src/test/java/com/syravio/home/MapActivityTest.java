package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import app.common.LocationManager2;
import app.punch.UserSession;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.syravio.TestBackend;
import com.syravio.job.ResumeRegActivityTest;
import com.syravio.utils.TestSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The map screen: the straight-line distance to the target, and the commute route drawn from the device to it. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private Application app;

    @Before
    public void freshProcess() throws Exception {
        TestBackend.start();
        TestSignIn.callbacksOnMainThread();
        UserSession.instance = null;
        LocationManager2.instance = null;
        app = RuntimeEnvironment.getApplication();
        LocationClient.setAgreePrivacy(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void clearLocation() {
        System.clearProperty("syravio.location");
    }

    private MapActivity open() throws Exception {
        Intent intent = new Intent(app, MapActivity.class)
                .putExtra("address", "上海市·星河物流园").putExtra("lat", "31.2400").putExtra("lng", "121.4737")
                .putExtra("companyName", "星河物流").putExtra("isShowRoutePlanMode", true);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // Until the location SDK has answered.
        TestBackend.await(() -> LocationManager2.getInstance().callbackList.isEmpty() && !LocationManager2.getInstance().locationClient.isStarted());
        return map;
    }

    @Test
    public void commuteModeDrawsTheRouteFromTheDeviceToTheTarget() throws Exception {
        System.setProperty("syravio.location", "31.2300,121.4737,上海市,黄浦区,人民大道200号");
        MapActivity map = open();
        assertTrue(map.binding.textView4.getText().toString().startsWith("直线距离"));

        map.binding.radioButton1.setChecked(true);
        TestBackend.await(() -> map.routeOverlay != null);

        PolylineOptions line = null;
        for (Overlay overlay : map.baiduMap.getOverlays()) {
            if (overlay.getOptions() instanceof PolylineOptions) line = (PolylineOptions) overlay.getOptions();
        }
        List<LatLng> points = line.getPoints();
        assertEquals(31.2300, points.get(0).latitude, 1e-9);
        assertEquals(31.2400, points.get(points.size() - 1).latitude, 1e-9);
    }

    @Test
    public void withoutAFixOnlyTheMarkersShowAndMissingCoordinatesClose() throws Exception {
        MapActivity map = open();
        map.binding.radioButton1.setChecked(true);
        TestBackend.await(() -> map.routeOverlay != null);
        assertEquals(null, map.currentLatLng);
        for (Overlay overlay : map.baiduMap.getOverlays()) {
            assertTrue(!(overlay.getOptions() instanceof PolylineOptions));
        }

        MapActivity bad = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class).putExtra("address", "x")).setup().get();
        assertTrue(bad.isFinishing());
    }

    /**
     * On a phone, 通勤路线 leaves the route panel resting half open under the map, with its quick
     * searches 公交站 and 停车场 on screen; so after a travel mode is tapped while the screen was laid
     * out at another size (a picture of it at 1080x2200, a resized window), once it is back.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theRoutePanelRestsHalfOpenWithItsQuickSearchesOnScreen() throws Exception {
        System.setProperty("syravio.location", "31.2300,121.4737,上海市,黄浦区,人民大道200号");
        MapActivity map = open();
        tap(map.binding.radioButton1);
        assertEquals(map.binding.dragLayout.getHeight() / 2f, map.binding.dragBinding.getRoot().getTranslationY(), 1f);

        View window = map.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 2200);
        tap(map.binding.dragBinding.routePlanBinding.radioButton2);
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View quick : new View[]{map.binding.dragBinding.poiBinding.firstRadioButton, map.binding.dragBinding.poiBinding.secondRadioButton}) {
            int[] at = new int[2];
            quick.getLocationInWindow(at);
            assertTrue(at[1] + "+" + quick.getHeight() + " in " + window.getHeight(), quick.isShown() && at[1] + quick.getHeight() <= window.getHeight());
        }
    }

    /** A finger's tap on the middle of the view, through its window. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ResumeRegActivityTest.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

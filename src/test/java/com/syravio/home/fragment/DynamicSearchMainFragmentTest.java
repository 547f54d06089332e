package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;

import android.widget.LinearLayout;
import android.widget.TextView;


import app.common.LocationManager2;
import app.punch.UserSession;

import com.baidu.location.LocationClient;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.SearchKeyActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Dynamics search from a web page: the results' area tab bar shows the areas the server names, and tapping one turns the pager to it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicSearchMainFragmentTest {

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        LocationManager2.instance = null;
        TestBackend.start();
        // The device has a fix: location allowed and on, the privacy consent given as MainApp gives it.
        Application app = RuntimeEnvironment.getApplication();
        LocationClient.setAgreePrivacy(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.setProperty("syravio.location", "23.1291,113.2644,广州市,越秀区");
    }

    @After
    public void clearLocation() {
        System.clearProperty("syravio.location");
    }

    @Test
    public void areaTabsShowTheServersAreasAndTappingOneTurnsThePager() throws Exception {
        // A search from a web page: SearchKeyActivity opens the dynamics results at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchKeyActivity.class)
                .putExtra("KeyWord", "烧腊").putExtra("formWeb", true);
        SearchKeyActivity screen = Robolectric.buildActivity(SearchKeyActivity.class, intent).setup().get();
        DynamicSearchMainFragment fragment = (DynamicSearchMainFragment)
                screen.getSupportFragmentManager().findFragmentById(R.id.searchMainRootLayout);
        TestBackend.await(() -> fragment.pagerAdapter != null);

        LinearLayout titles = ((CommonNavigator) fragment.magicIndicator.getNavigator()).getTitleContainer();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) shown.add(((TextView) titles.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("广东", "浙江", "北京"), shown);

        titles.getChildAt(1).performClick();
        TestBackend.await(() -> fragment.pagerAdapter.getCachedFragment(1) != null);
        assertEquals(1, fragment.viewPager.getCurrentItem());
        assertEquals("浙江", ((DynamicSearchResultItemFragment) fragment.pagerAdapter.getCachedFragment(1)).desc);
        // The strip follows the pager: the tapped title takes the selected colour, the first the normal one.
        assertEquals(Color.parseColor("#000000"), ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) titles.getChildAt(0)).getCurrentTextColor());
    }
}

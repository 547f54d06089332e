package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.punch.UserSession;

import com.baidu.location.LocationClient;
import com.syravio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sending a place in chat: the picker centres on the device's fix with "当前位置" chosen, lists the
 * company's place above it, and sending the chosen place returns it with its map thumbnail.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLocationSelectActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        LocationClient.setAgreePrivacy(true);
    }

    @After
    public void clearLocation() {
        System.clearProperty("syravio.location");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theChosenPlaceIsReturnedWithItsThumbnail() throws Exception {
        ChatTestUser.signIn("14720000001");
        System.setProperty("syravio.location", "25.8300,114.9300,赣州市,章贡区");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatLocationSelectActivity.class)
                .putExtra("default_location_list", "[{\"addrName\":\"星河物流\",\"addrDetail\":\"赣州市章贡区红旗大道8号\","
                        + "\"latitude\":\"25.8412\",\"longitude\":\"114.9401\",\"uid\":\"byServer\",\"city\":\"赣州市\"}]");
        ChatLocationSelectActivity picker = Robolectric.buildActivity(ChatLocationSelectActivity.class, intent).setup().get();
        TestBackend.await(() -> picker.adapter.getSelectedItem() != null);
        assertEquals("当前位置", picker.adapter.getSelectedItem().getAddrName());
        assertEquals(25.83, Double.parseDouble(picker.adapter.getSelectedItem().getLatitude()), 1e-9);

        ChatPhrasesTest.click(ChatTestUser.find(picker.binding.recyclerView, "星河物流"));
        picker.binding.secondText.performClick();
        TestBackend.await(picker::isFinishing);

        assertEquals(120, shadowOf(picker).getResultCode());
        Intent place = shadowOf(picker).getResultIntent();
        assertEquals("星河物流", place.getStringExtra("address"));
        assertEquals("25.8412", place.getStringExtra("latitude"));
        assertEquals("114.9401", place.getStringExtra("longitude"));
        assertTrue(place.getBooleanExtra("isCompanyLocation", false));
        // The thumbnail is the map picture's bytes in Base64, as the chat's location message carries it.
        byte[] thumbnail = Base64.decode(place.getStringExtra("locuri"), Base64.DEFAULT);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length, size);
        assertEquals(408, size.outWidth);
        assertEquals(240, size.outHeight);
    }
}

package app.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Asking for location goes through XXPermissions (stand-in) to Android's own permission request. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void locationIsRequestedFromAndroid() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        PermissionHelper.requestLocationPermission(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The request reaches Android either from the activity or from the stand-in's headless
        // fragment (then as the system's permission request screen).
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent screen = shadowOf(activity).getNextStartedActivity();
        String[] asked = request != null ? request.requestedPermissions
                : screen == null ? new String[0] : screen.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.toString(asked), Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}

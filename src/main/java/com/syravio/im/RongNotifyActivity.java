/*
 * Opens the app's main screen and closes itself: onCreate logs and calls navigateToMain, which
 * starts MainActivity only if none is already in the activity stack and then finishes, so this
 * activity shows no content.
 */
package com.syravio.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.syravio.home.MainActivity;

import timber.log.Timber;

public class RongNotifyActivity extends Activity {

    public final void navigateToMain() {
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.d("RongNotifyActivity onCreate");

        navigateToMain();
    }


}

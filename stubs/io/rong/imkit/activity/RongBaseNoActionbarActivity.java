// Stand-in for RongCloud IMKit's RongBaseNoActionbarActivity: base of the kit's own screens, which
// draw their own title bar instead of the action bar.
package io.rong.imkit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RongBaseNoActionbarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
    }
}

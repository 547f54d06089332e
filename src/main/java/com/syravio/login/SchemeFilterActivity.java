/*
 * Routes an incoming intent. With the punch-in flag it opens PunchInActivity. Otherwise it parses
 * the intent data into a DeepLinkTo. With no link it opens the splash screen only when
 * MainActivity is not in the stack, then finishes. With a link it hands off to doClickEvent.
 */
package com.syravio.login;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.syravio.base.BaseActivity;
import com.syravio.home.MainActivity;
import com.syravio.im.PunchInActivity;
import com.syravio.module.common.DeepLinkTo;

public class SchemeFilterActivity extends BaseActivity {

    /**
     * Returns false when there is no intent.
     */
    public final boolean isPunchIn() {
        if (getIntent() == null) return false;
        return getIntent().getBooleanExtra("isPunchIn", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPunchIn()) {
            startActivity(new Intent(this, PunchInActivity.class));
            finish();
            return;
        }
        DeepLinkTo deepLinkTo = null;
        if (getIntent() != null && getIntent().getData() != null) {
            deepLinkTo = DeepLinkTo.toDeepLink(getIntent().getData());
        }
        // 无深层链接：MainActivity 不在栈中时打开启动页
        if (deepLinkTo == null) {
            if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
            return;
        }
        // Unlike the other branches, this one does not call finish here.
        deepLinkTo.doClickEvent(this);
    }
}

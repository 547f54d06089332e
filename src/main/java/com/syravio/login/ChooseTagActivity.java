/*
 * Asks the user to pick one of two identities after login. The chosen number (1 or 2) is written
 * into the incoming ToLoginParam with setToShenfen. SessionHelper.routeAfterLogin then routes
 * using the current UserSession user, and the page finishes.
 */
package com.syravio.login;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivitySwitchTagBinding;
import com.syravio.module.user.ToLoginParam;

import app.common.ClickThrottle;
import app.common.SessionHelper;

import app.punch.UserSession;

public class ChooseTagActivity extends BaseActivity {
    public ActivitySwitchTagBinding binding;
    public ToLoginParam loginParam = null;

    /**
     * 读取页面入参。
     */
    private void readLoginParam() {
        // A missing extra falls back to an empty param.
        loginParam = this.getIntent().getParcelableExtra("loginParam");
        if (loginParam == null) loginParam = new ToLoginParam();
    }

    /**
     * 返回键。
     */
    private void onBackClick(View view) {
        // Back-icon taps go through the base class's back handling.
        this.doOnBackPressed();
    }

    /**
     * 选择身份 2 后继续登录流程。
     */
    private void onSelectIdentityTwo(View view) {
        // Repeated taps are dropped, so routing and finish happen once per tap burst.
        if (ClickThrottle.isRepeatClick(view)) return;
        loginParam.setToShenfen(2);
        SessionHelper.routeAfterLogin(this, UserSession.getInstance().getUser(), loginParam);
        this.finish();
    }

    /**
     * 选择身份 1 后继续登录流程。
     */
    private void onSelectIdentityOne(View view) {
        // Same throttle and routing as identity 2, but it stores 1.
        if (ClickThrottle.isRepeatClick(view)) return;
        loginParam.setToShenfen(1);
        SessionHelper.routeAfterLogin(this, UserSession.getInstance().getUser(), loginParam);
        this.finish();
    }

    /**
     * 页面初始化。
     */
    private void initView() {
        binding.icon.setOnClickListener(this::onBackClick);
        // The ll view selects identity 2, and llTitleNavigation selects identity 1.
        binding.ll.setOnClickListener(this::onSelectIdentityTwo);
        binding.llTitleNavigation.setOnClickListener(this::onSelectIdentityOne);
    }

    @Override
    public int navigationBarColor() {
        return R.color.color_report_FFFFFFFF;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((this.binding = ActivitySwitchTagBinding.inflate(getLayoutInflater())).getRoot());
        // Pads the back icon below the status bar.
        ImmersionBar.setTitleBar(this, binding.icon);
        this.readLoginParam();
        this.initView();
    }
}

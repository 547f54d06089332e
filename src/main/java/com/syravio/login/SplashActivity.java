/*
 * Decides on launch whether to show a privacy consent dialog or to go straight on. On a first
 * launch (stored "FIRST" flag absent or true) the system splash is let go at once and the consent
 * dialog is shown. Agreeing stores the flag, starts third-party SDKs and joins the normal path.
 * Refusing turns each SDK's consent off and finishes the activity. The normal path, taken directly
 * on later launches, starts a set of singleton loaders, runs auto-login and opens either the
 * profile-completion screen or the home screen, then finishes the splash.
 */
package com.syravio.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import app.punch.IpLocator;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.hjq.permissions.XXPermissions;
import com.syravio.base.BaseActivity;
import com.syravio.base.MainApp;
import com.syravio.home.MainActivity;
import com.syravio.module.user.ToLoginParam;
import com.syravio.webview.WebPageCache;
import com.syravio.widget.dialog.PrivacyAuthDialog;

import com.lxj.xpopup.XPopup;

import app.common.BannerRepository;
import app.common.LocationRefresher;
import app.common.KvStore;
import app.common.IntHolder;
import app.common.SessionHelper;
import app.common.DangerTextChecker;
import app.common.LocationQueryUtil;
import app.common.ServerTimeSync;
import app.common.SpeechRecognizer;
import app.common.GreetWordStore;

/**
 * 启动页。
 * <p>
 * 首次启动时弹出隐私授权，同意后初始化各模块，
 * 再跳转到首页或信息完善页
 */
public class SplashActivity extends BaseActivity {

    @Override
    public boolean translucentFull() {
        return true;
    }

    // ====== 生命周期 ======

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Night mode is applied and the splash installed before super.onCreate, because the
        // androidx SplashScreen API requires installSplashScreen to run before super.onCreate.
        MainApp.getInstance().applyNightMode();
        SplashScreen splashScreen =
                SplashScreen.installSplashScreen(this);

        IntHolder.getInstance().
                setValue(1);

        super.onCreate(savedInstanceState);

        // The default is true, so a store with no entry counts as a first launch.
        boolean isFirstLaunch = KvStore.
                getBoolean("FIRST", true);
        // The captured flag never changes for this activity's life. On later launches the system
        // splash stays up until navigation replaces the activity. On a first launch it goes away
        // at once so the dialog can be seen.
        splashScreen.setKeepOnScreenCondition(
                () -> !isFirstLaunch);

        if (isFirstLaunch) {
            // Setting an exit listener makes the app responsible for removing the splash view,
            // which removeSplashView does.
            splashScreen.setOnExitAnimationListener(
                    splashScreenViewProvider ->
                            removeSplashView(splashScreenViewProvider));
            showPrivacyDialog();
        } else {
            startAfterAgreement(this);
        }
    }

    /**
     * These static methods just delegate to instance methods and are called from the dialog
     * callbacks in showPrivacyDialog.
     */
    public static boolean isDarkTheme(SplashActivity act){
        return act.isDarkThemeMode();
    }

    public static void startAfterAgreement(SplashActivity act){
        act.initServicesAndNavigate();
    }

    // ====== 隐私授权弹窗 ======

    /**
     * 显示隐私政策授权弹窗
     */
    public final void showPrivacyDialog() {
        PrivacyAuthDialog authDialog =
                new PrivacyAuthDialog(this);
        authDialog.setAuthClickListener(new PrivacyAuthDialog.AuthClickListener() {
            @Override
            public void onDisagree(PrivacyAuthDialog dialog) {
                // The cancel button ("退出应用") runs disableAuthorizations. The confirm button has no
                // listener, so it only closes this popup and leaves the privacy dialog, which
                // stays open, underneath.
                new XPopup.Builder(SplashActivity.this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .isDarkTheme(SplashActivity.isDarkTheme(SplashActivity.this))
                        .asConfirm(null,
                                "您需要同意本隐私政策，才能继续使用星河APP", "退出应用", "查看协议", null,
                                () -> disableAuthorizations(),
                                false)
                        .show();
            }

            @Override
            public void onAgree(PrivacyAuthDialog dialog) {
                // The dialog can't close itself because autoDismiss is off, so it is dismissed
                // here. The flag is saved before SDK start-up so the next launch skips the dialog,
                // and the SDKs start before the loaders in initServicesAndNavigate run.
                dialog.dismiss();
                showToast("您已同意隐私政策");
                KvStore.putBoolean("FIRST", false);
                MainApp.getInstance().initThirdPartySdks();
                startAfterAgreement(SplashActivity.this);
            }

            /**
             * 拒绝授权时关闭各 SDK 的授权并退出
             */
            public final void disableAuthorizations() {
                // Each SDK's consent is switched off before finish() closes the splash.
                JVerificationInterface.setAuth(
                        getApplicationContext(), false);
                JCollectionAuth.enableAutoWakeup(
                        getApplicationContext(), false);
                JCollectionAuth.setAuth(
                        getApplicationContext(), false);
                SDKInitializer.setAgreePrivacy(
                        getApplicationContext(), false);
                LocationClient.setAgreePrivacy(false);
                finish();
            }
        });

        // Back presses, outside touches and auto-dismiss are all off, so this dialog closes only
        // through the explicit dismiss in onAgree or with the activity.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .isDestroyOnDismiss(true)
                .asCustom(authDialog)
                .show();
    }

    // ====== 登录与跳转 ======

    /**
     * 检查登录状态并跳转到首页或信息完善页
     */
    public final void navigateToNextScreen() {
        // This runs before the profile check below, which reads from mUserHelper.
        SessionHelper.
                autoLogin();

        // 需完善基本信息的情况：有 id 但没有昵称
        boolean needsProfile = false;
        // TextUtils.isEmpty treats null as empty. For example, id "123" with a null nickname goes
        // to CompleteBasicInfoActivity, while an empty id goes to MainActivity whatever the
        // nickname.
        if (!TextUtils.isEmpty(mUserHelper.getUserId())
                && TextUtils.isEmpty(mUserHelper.getNickname())) {
            needsProfile = true;
        }

        Intent intent;
        if (needsProfile) {
            intent = new Intent(this,
                    CompleteBasicInfoActivity.class);
            intent.putExtra("loginParam", new ToLoginParam(4));
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        // Finishing here keeps the splash out of the back stack.
        finish();
    }

    // ====== 闪屏移除 ======

    public final void removeSplashView(
            SplashScreenViewProvider splashScreenViewProvider) {
        // The splash view is detached from the system overlay and then set as this activity's
        // content, so it stays visible behind the privacy dialog.
        splashScreenViewProvider.remove();
        setContentView(splashScreenViewProvider.getView());
    }

    // ====== 初始化与数据加载 ======

    /**
     * 初始化各模块，然后跳转到下一页
     */
    public final void initServicesAndNavigate() {
        // Each loader is started with no callback. navigateToNextScreen runs as soon as these
        // calls return and uses none of their results.
        ServerTimeSync.getInstance().
                syncServerTime(null);
        fetchIpLocationIfNeeded();
        LocationRefresher.getInstance().
                refreshLocation(null);
        BannerRepository.
                getInstance().
                load(true);
        WebPageCache.
                getInstance().
                fetchPages();
        SpeechRecognizer.
                getInstance().
                loadTokenAndInit();
        DangerTextChecker.
                getInstance().
                loadConfig();
        GreetWordStore.getInstance(this).loadGreetIfNeeded();

        navigateToNextScreen();
    }

    /**
     * 没有缓存的位置且未授予定位权限时，改用 IpLocator 获取位置
     */
    public final void fetchIpLocationIfNeeded() {
        // Both conditions must hold: no cached IP location and location permissions not granted.
        // If a cached value exists or the permissions are granted, nothing is fetched here.
        if (LocationQueryUtil.getCachedIpLocation() == null
                && !XXPermissions.isGrantedPermissions(
                MainApp.getInstance(), LocationQueryUtil.locationPermissions)) {
            IpLocator.getInstance().fetch();
        }
    }
}

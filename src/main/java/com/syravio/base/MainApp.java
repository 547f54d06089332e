/*
 * Bootstraps the app process: logging, toast styling, the key-value store, the night mode and,
 * depending on a stored flag, the third-party SDKs with privacy consent granted or withdrawn. In
 * the main process it also registers a foreground/background listener. onBackground stamps
 * backgroundTime and saves caches. onForeground uses the time elapsed since that stamp to decide
 * what to refresh. After more than 40 s away, an IM health check runs: a 3.5 s watchdog timer
 * races a remote history request. If the request's callback does not cancel the timer first, the
 * user is offered a restart, which relaunches the splash screen and kills the process.
 */
package com.syravio.base;

import com.syravio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import app.punch.RealNameAuthManager;
import app.punch.UserSession;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyCollectControl;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gz91.test.SignUtils;
import com.hjq.permissions.XXPermissions;
import com.syravio.home.fragment.MessageFragment;
import com.syravio.im.RongImManager;
import com.syravio.login.SplashActivity;
import com.syravio.webview.WebPageCache;
import com.syravio.webview.WebViewUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import app.util.DialogConfig;
import app.util.ToastUtil;
import app.util.DialogStyleProvider;

import io.rong.common.SystemUtils;
import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.BannerRepository;
import app.common.LikeStateManager;
import app.common.LocationRefresher;
import app.common.KvStore;
import app.common.TimedFlagStore;
import app.common.SessionHelper;
import app.common.LocalSaveCache;
import app.common.DangerTextChecker;
import app.common.NoSeeManager;
import app.common.KeyedFlagStore;
import app.common.ServerTimeSync;
import app.common.CompanyNoSeeCache;
import app.common.EdgeToEdgeManager;
import app.common.PermissionRationaleInterceptor;
import app.common.PermissionRationaleHelper;

import app.config.PrefKeys;

import app.logging.BuglyTree;


import chat.ConversationAvatarLoader;

import onlinestatus.OnlineStatusHelper;

import job.JobDetailBinder;

import com.lxj.xpopup.XPopup;

import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

public class MainApp extends Application {
    /**
     * Watchdog handle for an IM health check in flight; set by scheduleRongCheck and disposed by
     * cancelRongCheck when the history request answers, so only an unanswered request lets the
     * timer complete.
     */
    public Disposable rongCheckSubscription;
    /**
     * Assigned at the start of onCreate; getInstance returns null before that, and several methods
     * here call it instead of using this.
     */
    public static MainApp instance;
    /**
     * Starts at construction, so the first onForeground measures from process start until
     * onBackground overwrites it.
     */
    public long backgroundTime = System.currentTimeMillis();

    public static MainApp getInstance() {
        return instance;
    }

    /**
     * Tags crash reports with the session user id, or the literal UNKNOWN when nobody is logged
     * in; initBugly calls it right after crash reporting starts.
     */
    public void updateCrashUserId() {
        StringBuilder uuid = new StringBuilder();
        if (UserSession.getInstance().isLoggedIn()) {
            uuid.append(UserSession.getInstance().getUserId());
        } else {
            uuid.append("UNKNOWN");
        }
        CrashReport.setUserId(uuid.toString());
    }

    /**
     * Prefetch happens only for logged-out users, after the verification SDK reports a successful
     * init and says the device can verify; the 15000 is the preLogin timeout and the result is
     * only logged.
     */
    public final void prefetchOneKeyLogin() {
        if (UserSession.getInstance().isLoggedIn()) return;
        if (!JVerificationInterface.isInitSuccess()) return;
        if (!JVerificationInterface.checkVerifyEnable(MainApp.getInstance())) return;

        JVerificationInterface.preLogin(MainApp.getInstance(), 15000, (code, message, jsonObject) -> Timber.d("一键登录预取号结果：[" + code + "]message=" + message + " jsonObject=" + jsonObject));
    }

    /**
     * Nulls the field only when it held an active subscription; an already disposed one is left in
     * place, which scheduleRongCheck tolerates.
     */
    public final void cancelRongCheck() {
        if (rongCheckSubscription != null && !rongCheckSubscription.isDisposed()) {
            rongCheckSubscription.dispose();
            rongCheckSubscription = null;
        }
    }

    /**
     * Runs only when logged in and the IM client reports CONNECTED; the watchdog is armed before
     * the request so a callback that never arrives still ends in checkRongCallbackTimeout.
     */
    public final void checkRongStatus() {
        if (!UserSession.getInstance().isLoggedIn()) return;
        if (IMCenter.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        scheduleRongCheck();
        // 尝试获取历史消息，如果不能正常返回，说明融云出现问题，需要重启app
        RongIMClient.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, UserSession.getInstance().getUserId(), 0, 2, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                Timber.d("checkRongStatus onSuccess");
                cancelRongCheck();
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                // Cancelling first keeps the watchdog from firing a second restart path while this
                // error is handled.
                cancelRongCheck();
                Timber.e("checkRongStatus onError: %s", code.getValue());
                Timber.i("Check Net:%s", NetworkUtils.isConnected());
                // RC_NET_CHANNEL_INVALID is handled silently, with no toast and no crash report;
                // every other error code is both shown and reported.
                if (code != RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
                    ToastUtil.show("返回前台融云错误， ErrorCode:" + code.getValue());
                    CrashReport.postCatchedException(new Throwable("Back Foreground Rong Error, ErrorCode: " + code.getValue()));
                }
                // APP_NOT_CONNECT is answered with a disconnect and reconnect, PARAMETER_ERROR or
                // IPC_DISCONNECT with the restart dialog; any other code is only reported.
                if (code == RongIMClient.ErrorCode.APP_NOT_CONNECT) {
                    RongIMClient.getInstance().disconnect();
                    RongImManager.getInstance().connectRongCloud(null);
                } else if (code == RongIMClient.ErrorCode.PARAMETER_ERROR || code == RongIMClient.ErrorCode.IPC_DISCONNECT) {
                    showRestartDialog();
                }
            }
        });
    }

    /**
     * With a live top activity, shows a modal confirm that touch-outside and back cannot dismiss,
     * whose confirm restarts the app; with none, shows a toast-style notice and restarts at once
     * without waiting.
     */
    public final void showRestartDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isRequestFocus(true)
                    .isDarkTheme(SessionHelper.isDarkMode())
                    .asConfirm("温馨提示", "检测到连接聊天服务器异常，需重启恢复", null, "确定", () -> {
                        restartApp();
                    }, null, true).show();
        } else {
            DialogConfig config = new DialogConfig();
            config.message = "连接聊天服务器异常,正在进行重启...";
            config.mode = 1;
            config.gravity = 1;
            ToastUtil.showDialog(config);
            restartApp();
        }
    }

    /**
     * 获取在前台还是后台的监听
     */
    public Utils.OnAppStatusChangedListener appStatusListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            // Milliseconds spent in background, e.g. leaving at t and returning at t + 45000 gives
            // 45000, which passes the 40 s IM check below but not the 30-minute branch.
            long timeJian = System.currentTimeMillis() - backgroundTime;
            Timber.i("onForeground: " + timeJian + "ms");
            boolean isSplash = activity instanceof SplashActivity;
            // Server time, location, banner, web pages and real-name status refresh only when
            // returning to a non-splash screen.
            if (!isSplash) {
                ServerTimeSync.getInstance().syncServerTime(null);
                LocationRefresher.getInstance().refreshLocation(null);
                BannerRepository.getInstance().setVisible(false);
                WebPageCache.getInstance().fetchPages();
                if (UserSession.getInstance().isLoggedIn()) {
                    // 后台检查一下实名状态
                    RealNameAuthManager.getInstance().fetchAuthInfo(UserSession.getInstance().getUserId(), null);
                }
            }
            // Elapsed time is handed over on every return, splash included, so time-limited flags
            // can expire.
            TimedFlagStore.getInstance().setExpiry(timeJian);
            // 30 * 60 * 1000 = 1,800,000 ms; beyond this, cached timestamps, avatars, job details,
            // Glide's memory cache and the HOME_CHANGE_AREA flag are reset.
            if (timeJian > 30 * 60 * 1000) {
                OnlineStatusHelper.getInstance().resetLastRefreshTime();
                ConversationAvatarLoader.getInstance().refreshTimestamp();
                JobDetailBinder.getInstance().refresh();
                Glide.get(MainApp.this).clearMemory();
                KeyedFlagStore.getInstance().removeFromDefault("HOME_CHANGE_AREA");
                //重新检测暗号
                if (!isSplash) {
                    DangerTextChecker.getInstance().loadConfig();
                }
            }
            //超过40秒则需检测下融云状态
            if (timeJian > 40000) {
                // The 3 s delay gives the IM connection time to settle before checkRongStatus
                // tests whether it reports CONNECTED.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    checkRongStatus();
                }, 3000);
            }
        }

        @Override
        public void onBackground(Activity activity) {
            Timber.i("onBackground");
            // The stamp taken here is what the next onForeground subtracts from.
            backgroundTime = System.currentTimeMillis();
            //清除缓存
            LikeStateManager.getInstance().clear();
            LocalSaveCache.getInstance().save();
            NoSeeManager.getInstance().saveIfLoggedIn();
            CompanyNoSeeCache.getInstance().save();
            //标记切换到后台，用于前台判断是否30分钟
            TimedFlagStore.getInstance().markReady(MessageFragment.backgroundSwitchKey);
            //清除内存key
            KvStore.clearAll();
        }
    };

    /**
     * Reached only when the 3.5 s timer completes uncancelled; it acts only if the app is still in
     * foreground and logged in, so a check left pending while backgrounded does nothing.
     */
    public final void checkRongCallbackTimeout() {
        if (AppUtils.isAppForeground() && UserSession.getInstance().isLoggedIn()) {
            Timber.i("Check Net:%s", NetworkUtils.isConnected());
            CrashReport.postCatchedException(new Throwable("Back Foreground Rong Error, Not CallBack"));
            showRestartDialog();
        }
    }

    /**
     * Any pending timer is disposed before a new one replaces it, so at most one watchdog runs;
     * the timer waits off the main thread but its completion handler runs on the main thread,
     * where showing a dialog is allowed.
     */
    public final void scheduleRongCheck() {
        if (rongCheckSubscription != null && !rongCheckSubscription.isDisposed()) {
            rongCheckSubscription.dispose();
        }
        rongCheckSubscription = Observable.timer(3500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> checkRongCallbackTimeout())
                .subscribe();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else because initThirdPartySdks and the callbacks reach the app
        // through getInstance.
        instance = this;
        // Planted first so logs from every later step go through BuglyTree.
        initTimber();
        initDialogStyle();
        // The store must be ready before applyNightMode and isFirstLaunch read from it.
        KvStore.init(this);
        WebViewUtils.initDataDirectorySuffix(this);
        applyNightMode();

        // True only when the stored FIRST value is false; with nothing stored the default true
        // makes this false, and the else branch withdraws SDK consent.
        if (isFirstLaunch()) {
            //初始化SDK
            initThirdPartySdks();
        } else {
            // Consent is explicitly set to false for verification, collection, wakeup, map and
            // location, so none of these SDKs runs with consent until initThirdPartySdks is called
            // elsewhere.
            JVerificationInterface.setAuth(getApplicationContext(), false);
            JCollectionAuth.enableAutoWakeup(getApplicationContext(), false);
            JCollectionAuth.setAuth(getApplicationContext(), false);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), false);
            LocationClient.setAgreePrivacy(false);
        }

        // Secondary processes skip UI setup and the app-status listener, so foreground handling
        // runs only once per app.
        if (SystemUtils.isMainProcess(this)) {
            EdgeToEdgeManager.install(this);
            initRefreshStyle();
            XXPermissions.setPermissionInterceptor(PermissionRationaleInterceptor.class);
            XXPermissions.setPermissionDescription(PermissionRationaleHelper.class);
            XXPermissions.setCheckMode(false);
            AppUtils.registerAppStatusChangedListener(appStatusListener);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Mirrors the registration and disposes any pending watchdog so it cannot fire after
        // termination.
        AppUtils.unregisterAppStatusChangedListener(appStatusListener);
        cancelRongCheck();
    }

    public final void initBugly() {
        // The device is marked as non-development and its model is recorded before crash reporting
        // starts; the user id is attached right after.
        CrashReport.setIsDevelopmentDevice(this, false);
        CrashReport.setDeviceModel(this, android.os.Build.MODEL);
        CrashReport.initCrashReport(getApplicationContext(), SignUtils.getBuglyAppId(), false);
        updateCrashUserId();
    }

    public final void initJVerification() {
        JVerificationInterface.setAuth(getApplicationContext(), true);
        JVerificationInterface.setDebugMode(false);
        // All four device-identifier collections are switched off before init, so the SDK starts
        // with them disabled.
        JVerifyCollectControl collectControl = new JVerifyCollectControl.Builder()
                .imei(false) //imei码
                .mac(false) //mac地址
                .cell(false) //基站信息
                .imsi(false) //imsi码
                .build();
        JVerificationInterface.setCollectControl(getApplicationContext(), collectControl);
        JVerificationInterface.setSecureControl(getApplicationContext(), false);
        JCollectionAuth.enableAutoWakeup(getApplicationContext(), false);
        JCollectionAuth.setAuth(getApplicationContext(), true);
        // SDK 初始化
        JVerificationInterface.init(getApplicationContext(), (code, msg) -> onJVerifyInitResult(code, msg));
    }

    public final void initTimber() {
        Timber.plant(new BuglyTree());
    }

    public void applyNightMode() {
        // 1 forces night, 2 forces day, and 0 (the default) or any other value follows the system.
        int mode = KvStore.getInt(PrefKeys.themeMode, 0);
        if (mode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (mode == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // The popup primary and dim colors are chosen from the resolved dark state, not from the
        // stored mode.
        if (SessionHelper.isDarkMode()) {
            XPopup.setPrimaryColor(0xFFF5F5F5);
            XPopup.setShadowBgColor(0x7F000000);

        } else {
            XPopup.setPrimaryColor(0xFF121212);
            XPopup.setShadowBgColor(0xCC000000);
        }
    }

    public final void initDialogStyle() {
        ToastUtil.init(this);
        // Toast dialogs get a rounded background of 10 dp radius, an 18 dp margin and 12 dp
        // padding, converted with the display density, e.g. density 3 gives 30, 54 and 36 px.
        ToastUtil.setStyleProvider(new DialogStyleProvider() {
            @Override
            public Drawable createBackground(Context context) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(ContextCompat.getColor(context, R.color.Black_70));
                bg.setCornerRadius(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics()));
                return bg;
            }

            @Override
            public int getMarginPx(Context context) {
                return (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 18f, context.getResources().getDisplayMetrics());
            }

            @Override
            public int getPaddingPx(Context context) {
                return (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, context.getResources().getDisplayMetrics());
            }
        });
        ToastUtil.setOffset(Gravity.CENTER, 0, 20);
    }

    public final boolean isFirstLaunch() {
        return !KvStore.getBoolean("FIRST", true);
    }

    public final void onJVerifyInitResult(int code, String msg) {
        Timber.d("一键登录初始化结果:code = " + code + " msg = " + msg);
        prefetchOneKeyLogin();
    }

    public void initThirdPartySdks() {
        // Crash reporting, verification and IM start in every process that calls this; the map,
        // location and file-reader engines start only in the main process.
        initBugly();
        initJVerification();
        RongImManager.getInstance().init(MainApp.getInstance());
        if (SystemUtils.isMainProcess(this)) {
            try {
                SDKInitializer.setApiKey(SignUtils.getBaiduMapAK());
                SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
                LocationClient.setKey(SignUtils.getBaiduMapAK());
                LocationClient.setAgreePrivacy(true);
                SDKInitializer.initialize(getApplicationContext());
                SDKInitializer.setCoordType(CoordType.BD09LL);
            } catch (Exception e) {
                Timber.e("百度地图初始化崩溃：" + e.getMessage());
            }
            TbsFileInterfaceImpl.setLicenseKey(SignUtils.getTbsLicenseKey());
            TbsFileInterfaceImpl.initEngineAsync(getApplicationContext(), null);
        }
    }

    /**
     * 重启app
     */
    public final void restartApp() {
        Intent intent = new Intent(MainApp.getInstance(), SplashActivity.class);
        // A new task is required when starting from the application context; clearing the task
        // drops the old activity stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApp.getInstance().startActivity(intent);
        // Killing the current process after queuing the launch makes the splash screen start in a
        // fresh process with all SDKs reinitialized.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final void initRefreshStyle() {
        // Every refresh layout gets a 20 dp header and a 220 ms rebound by default.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) ->
                layout.setHeaderHeightPx(ConvertUtils.dp2px(20f)).setReboundDuration(220));
    }
}

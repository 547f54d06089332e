/*
 * Base for the app's activities. On creation it styles the status and navigation bars through
 * ImmersionBar, takes the shared UserSession, registers with the default EventBus and may hand off
 * to SplashActivity; on destruction it unregisters and closes its own loading popup. Subclasses
 * customise bar styling, slide-back and event handling by overriding small hook methods that the
 * base calls during onCreate and back handling. The loading helpers skip finishing activities and
 * move dialog work to the UI thread.
 */
package com.syravio.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.common.IntHolder;
import app.common.KvStore;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.login.SplashActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.widget.LoadingDialogHelper;

import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import ui.slideback.SlideBackUtils;
import ui.slideback.SlideDirection;

public class BaseActivity extends AppCompatActivity
        implements SlideBackUtils.SlideBackSupport, SlideBackUtils.SlideDirectionProvider, SlideBackUtils.SlideBackListener {


    /**
     * Set to this at the top of onCreate and null before that.
     */
    public BaseActivity mContext;

    protected UserSession mUserHelper;

    /**
     * Returned by slideBackDirection(); subclasses change it through setSwipeBackDirection.
     */
    protected SlideDirection swipeBackDirection = SlideDirection.RIGHT;

    /**
     * Runs inside onCreate right after super.onCreate, so the hooks it reads run before a
     * subclass's own code that follows its super.onCreate call and must not depend on fields set
     * there.
     */
    public final void initSystemBar() {
        if (customSystemBar()) {
            return;
        }
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        //判断是否需要透明状态栏与导航栏
        if (translucentFull()) {
            //透明状态栏与导航栏
            mImmersionBar.transparentBar();
        } else {
            //不透明时设置导航栏颜色
            mImmersionBar.navigationBarColor(navigationBarColor());
            // Compares resource ids, not colours: a subclass returning another id that also
            // resolves to white skips this. With the white bar, icons go dark in light mode and
            // light in dark mode.
            if (navigationBarColor() == R.color.white) {
                mImmersionBar.navigationBarDarkIcon(!isDarkThemeMode());
            }
        }
        mImmersionBar.statusBarDarkFont(statusBarDarkFont())
                .init();
    }

    @ColorRes
    public int navigationBarColor() {
        return R.color.white;
    }

    /**
     * 指定当前Activity是否使用透明的状态栏和导航栏
     *
     * @return 是否透明
     */
    public boolean translucentFull() {
        return false;
    }

    /**
     * 是否使用深色的状态栏字体
     *
     * @return 返回true则状态栏图标为深色；返回false则状态栏图标为浅色
     */
    public boolean statusBarDarkFont() {
        return !isDarkThemeMode();
    }

    /**
     * 是否由子类自行处理状态栏/导航栏
     *
     * @return 返回true 则跳过 initSystemBar() 中的设置
     */
    public boolean customSystemBar() {
        return false;
    }

    public void initToolBar(Toolbar toolbar) {
        initToolBar(toolbar, R.drawable.ic_back_icon);
    }

    @SuppressLint("RestrictedApi")
    public void initToolBar(Toolbar mToolbar, int backIcon) {

        ImmersionBar.setTitleBar(this, mToolbar);
        // Title and subtitle are cleared so the action bar shows no title text.
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");

        // A backIcon of 0 means no back arrow: the icon is left unset and home-as-up is turned off
        // below.
        if (backIcon != 0) mToolbar.setNavigationIcon(backIcon);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {

            if (backIcon != 0) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);          //显示返回键
                getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);          //隐藏返回键
            }
        }
    }

    public boolean isCompat35EdgeToEdgeStatusBar() {
        return false;
    }

    public boolean isCompat35EdgeToEdgeNavBar() {
        return true;
    }

    public boolean isDarkThemeMode() {
        // 1 forces dark and 2 forces light; any other stored value, including the default 0,
        // follows the system night bit, so 0 with the system in night mode gives true.
        int themeMode = KvStore.getInt(PrefKeys.themeMode, 0);
        if (themeMode == 1) return true;
        if (themeMode == 2) return false;
        // default: follow system
        return (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isFinish() {
        return isFinishing() || isDestroyed();
    }

    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    @NonNull
    public boolean isSupportSlideBack() {
        // With the default false, doOnBackPressed hands back presses to the system handler.
        return false;
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        doOnBackPressed();
    }

    /**
     * 支持滑动返回时回调 onSlideBackSuccess()，否则执行系统返回
     */
    public void doOnBackPressed() {
        // With slide-back on, the system handler is not called, so onSlideBackSuccess must close
        // the activity; the empty default leaves back doing nothing.
        if (this.isSupportSlideBack()) {
            onSlideBackSuccess();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.mContext = this;
        // Set to 1 first, so the -1 check below triggers only if code run in between
        // (super.onCreate, initSystemBar and its hooks, or EventBus registration) sets it to -1.
        IntHolder.getInstance().setValue(1);
        super.onCreate(savedInstanceState);
        this.initSystemBar();
        mUserHelper = UserSession.getInstance();

        // The guard avoids EventBus's exception on double registration; the empty @Subscribe
        // method below lets registration succeed for subclasses without their own subscribers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (IntHolder.getInstance().getValue() == -1) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            // finish() only requests the close; subclass onCreate code after its super.onCreate
            // call still runs.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only this activity's own loading popup is dismissed; one shown by another activity stays.
        if (LoadingDialogHelper.loadingPopup != null && LoadingDialogHelper.loadingPopup.getContext() == this) {
            LoadingDialogHelper.loadingPopup.dismiss();
            LoadingDialogHelper.loadingPopup = null;
        }
        super.onDestroy();
    }

    /**
     * 显示loading
     */
    public final void showLoadingDialog(String msg) {
        LoadingDialogHelper.showLoadingWithMessage(this, msg);
    }

    /**
     * 隐藏loading
     */
    public final void hideLoadingDialog() {
        LoadingDialogHelper.dismissLoading(this);
    }

    public void closeLoading() {
        if (isFinish()) {
            return;
        }
        if (isMainThread()) {//判断是否是ui线程
            hideLoadingDialog();
        } else {
            runOnUiThread(() -> hideLoadingDialog());
        }
    }

    public void setSwipeBackDirection(final SlideDirection swipeBackDirection) {
        this.swipeBackDirection = swipeBackDirection;
    }

    @Override
    public void onSlideBackSuccess() {
    }

    @Override
    @NonNull
    public SlideDirection slideBackDirection() {
        return swipeBackDirection;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home still falls through to super, so the returned value comes from the default
                // handling.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * toast提示
     */
    public void showToast(String msg) {
        ToastUtil.showText(msg);
    }

    public void showToast(@StringRes int res) {
        ToastUtil.showRes(res);

    }

    public <T> void showToastByResponseMsg(Response<T> response) {
        showToastByResponseMsg(response, null);
    }

    /**
     * Picks a non-empty getMsg() from a MessageTo body, else def, else shows nothing; an empty
     * body message with def "Failed" shows "Failed". Retrofit leaves body() null for unsuccessful
     * responses, so those fall back to def.
     */
    public <T> void showToastByResponseMsg(Response<T> response, String def) {
        String msg = "";

        if (response != null && response.body() != null) {
            if (response.body() instanceof MessageTo) {
                if (!TextUtils.isEmpty(((MessageTo) response.body()).getMsg())) {
                    msg = ((MessageTo) response.body()).getMsg();
                }
            }
        }

        if (TextUtils.isEmpty(msg) && !TextUtils.isEmpty(def)) {
            msg = def;
        }

        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="loading">

    /**
     * 显示loading
     */
    public void showLoading() {
        showLoading(null);
    }


    /**
     * 显示loading
     */
    public void showLoading(@StringRes int res) {
        showLoading(getString(res));
    }


    /**
     * 显示loading
     */
    public void showLoading(String msg) {
        if (isFinish()) {
            return;
        }
        // isFinish is checked on the calling thread, so the activity can still finish before a
        // posted call runs.
        if (isMainThread()) {//判断是否是ui线程
            showLoadingDialog(msg);
        } else {
            runOnUiThread(() -> showLoadingDialog(msg));
        }
    }
    //</editor-fold>
}

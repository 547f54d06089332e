/*
 * Base for the app's fragments, mirroring the activity base. It registers with the default
 * EventBus when its view is created, unregisters in onDestroy, tracks whether it sits between
 * onResume and onPause, and offers theme, toast and loading helpers. The loading helpers check
 * isFinish first, then use ThreadUtils to move dialog work to the main thread, passing the
 * fragment's context to LoadingDialogHelper.
 */
package com.syravio.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.config.PrefKeys;
import app.common.KvStore;
import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ThreadUtils;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.widget.LoadingDialogHelper;

import app.util.ToastUtil;

import retrofit2.Response;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    public Context mContext;

    /**
     * Starts false; true from onResume until onPause.
     */
    private boolean isVisibleToUser;

    protected UserSession mUserHelper;

    //<editor-fold defaultstate="collapsed" desc="fragment life cycle">

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration sits here rather than in onCreate; the isRegistered guard stops a recreated
        // view from registering twice, and the only unregister is in onDestroy. super returns the
        // layout given to the Fragment constructor, or null.
        mUserHelper = UserSession.getInstance();

        // Holds the host from the last view creation and is never cleared on detach.
        mContext = getActivity();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isVisibleToUser = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isVisibleToUser = true;
        super.onResume();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="EventBus">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {

    }
    //</editor-fold>

    /**
     * 显示loading
     */
    private void showLoadingDialog(String msg) {
        LoadingDialogHelper.showLoadingWithMessage(getContext(), msg);
    }

    /**
     * 隐藏loading
     */
    private void hideLoadingDialog() {
        LoadingDialogHelper.dismissLoading(getContext());
    }

    public void closeLoading() {
        if (isFinish()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {//判断是否是ui线程
            hideLoadingDialog();
        } else {
            ThreadUtils.runOnUiThread(() -> hideLoadingDialog());
        }
    }

    public boolean isDarkThemeMode() {
        int themeMode = KvStore.getInt(PrefKeys.themeMode, 0);
        if (themeMode == 1) return true;
        if (themeMode == 2) return false;
        // Fragment.getResources() throws when the fragment is not attached, so call this only
        // while it is attached.
        return (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isFinish() {
        // Order matters: getActivity() is null-checked before its finishing and destroyed state
        // are read.
        return this.isDetached() || this.isRemoving() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    /**
     * toast提示
     */
    public void showToast(String msg) {
        ToastUtil.showText(msg);
    }

    public <T> void showToastByResponseMsg(Response<T> response) {
        showToastByResponseMsg(response, null);
    }

    /**
     * Same priority as the activity version: MessageTo message, else def, else nothing.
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
        // getString runs before the isFinish check in showLoading(String), so this overload needs
        // an attached fragment even when the dialog would be skipped.
        showLoading(getString(res));
    }
    /**
     * 显示loading
     */
    public void showLoading(String msg) {
        if (isFinish()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {//判断是否是ui线程
            showLoadingDialog(msg);
        } else {
            ThreadUtils.runOnUiThread(() -> showLoadingDialog(msg));
        }
    }
    //</editor-fold>
}

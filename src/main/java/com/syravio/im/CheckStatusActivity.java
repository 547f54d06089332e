/*
 * A diagnostics screen whose buttons each run one check or action against the user session, the
 * RongCloud IM client or a server endpoint, and show the result in text fields or toasts. The
 * remote-history check pairs an asynchronous request with a 3.5-second timer held in statusTimer.
 * Whichever finishes first writes statusText, and each callback cancels the timer first so the
 * timeout text does not overwrite a real result. Other buttons reconnect, reinitialise the SDK,
 * rebind the IPC service, restart the app process, test the server, or step a progress value by
 * 10.
 */
package com.syravio.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.punch.UserSession;

import com.gz91.test.SignUtils;
import com.syravio.base.BaseActivity;
import com.syravio.base.MainApp;
import com.syravio.databinding.ActivityCheckStatusBinding;
import com.syravio.login.SplashActivity;
import com.syravio.module.common.MessageTo;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.MultiProcessServiceProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.disposables.Disposable;

import app.api.ApiClient;
import app.api.JobApiService;

public class CheckStatusActivity extends BaseActivity {

    public ActivityCheckStatusBinding binding;
    /**
     * Holds the pending timeout from startTimeout, and onDestroy disposes it.
     */
    public Disposable statusTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.title.setText("Check Status");

        // The binding's field names do not match the buttons; each button's id (btn_login_status,
        // btn_conn_status ...) names the check it runs.
        binding.centerButton.setOnClickListener(this::onLoginStatusClick);
        binding.cancelButton.setOnClickListener(this::onConnectionStatusClick);
        binding.leftButton.setOnClickListener(this::onHistoryClick);
        binding.confirmButton.setOnClickListener(this::onConnectClick);
        binding.backButton.setOnClickListener(this::onAppStartClick);
        binding.detailButton.setOnClickListener(this::onReinitClick);
        binding.refreshButton.setOnClickListener(this::onSwitchAppProcessClick);
        binding.retryButton.setOnClickListener(this::onRestartIpcClick);
        binding.rightButton.setOnClickListener(this::onServerTestClick);
        binding.add.setOnClickListener(this::onIncreaseClick);
        binding.submitButton.setOnClickListener(this::onDecreaseClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    /**
     * Also called from both history callbacks, before they write to statusText, which
     * showNoCallback also writes.
     */
    public final void cancelTimer() {
        if (statusTimer != null && !statusTimer.isDisposed()) {
            statusTimer.dispose();
            statusTimer = null;
        }
    }

    private void onLoginStatusClick(View v) {
        UserSession userSession = UserSession.getInstance();
        if (userSession.isLoggedIn()) {
            binding.noteText.setText("Login Success");
        } else {
            binding.noteText.setText("Not Login");
        }
    }

    private void onConnectionStatusClick(View v) {
        IMCenter imCenter = IMCenter.getInstance();
        // The SDK's own message for the current connection state is shown in descriptionText.
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = imCenter.getCurrentConnectionStatus();
        binding.descriptionText.setText(status.getMessage());
    }

    private void onHistoryClick(View v) {
        // The timer starts before the request, so if neither callback arrives, statusText reads
        // "Not CallBack" 3.5 seconds later.
        startTimeout();
        binding.statusText.setText("...");
        // Asks for remote history in the private conversation whose target is the current user's
        // own id.
        RongIMClient.getInstance().getRemoteHistoryMessages(
                Conversation.ConversationType.PRIVATE,
                UserSession.getInstance().getUserId(),
                0L, 2, new RongIMClient.ResultCallback<List<Message>>() {

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (binding != null) {
                            cancelTimer();
                            binding.statusText.setText("Remote Error:" + e.code);
                        }
                    }

                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (binding != null) {
                            cancelTimer();
                            binding.statusText.setText("Remote Success");
                        }
                    }
                }
        );
    }

    private void onConnectClick(View v) {
        // The "..." placeholder is not replaced by the callbacks, which report only through
        // toasts.
        binding.descriptionText.setText("...");
        RongImManager.getInstance().connectRongCloud(new RongImManager.ConnectCallback() {

            @Override
            public void onSuccess() {
                showToast("Reconnect Success");
            }

            @Override
            public void onError() {
                showToast("Reconnect Error");
            }
        });
    }

    private void onAppStartClick(View v) {
        RongIMClient.getInstance().appOnStart();
        showToast("AppOnStart Success");
    }

    private void onReinitClick(View v) {
        RongIM.init(MainApp.getInstance(), SignUtils.getRongCloudAppKey(), true);
        showToast("Reinitialize Success");
    }

    private void onSwitchAppProcessClick(View v) {
        Intent intent = new Intent(MainApp.getInstance(), SplashActivity.class);
        // NEW_TASK is needed when starting from the application context, and CLEAR_TASK drops the
        // existing task. The process is then killed, so the splash screen comes up in a fresh
        // process.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApp.getInstance().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void onRestartIpcClick(View v) {
        // A new provider is created and bound on every click.
        new MultiProcessServiceProvider().bindService();
        showToast("Restart IPC Service Finish");
    }

    private void onServerTestClick(View v) {
        testServer();
    }

    public final void onIncreaseClick(View v) {
        // Steps by 10 with no bounds in this code, e.g. 50 becomes 60. The new value is also shown
        // in titleText.
        float value = binding.progress.getValue() + 10;
        binding.progress.setValue(value);
        binding.titleText.setText(String.valueOf(value));
    }

    public final void onDecreaseClick(View v) {
        // The mirror of onIncreaseClick, so 50 becomes 40, again with no bounds in this code.
        float value = binding.progress.getValue() - 10;
        binding.progress.setValue(value);
        binding.titleText.setText(String.valueOf(value));
    }

    public final void showNoCallback() {
        binding.statusText.setText("Not CallBack");
    }

    public final void testServer() {
        JobApiService jobApiService = ApiClient.createService(JobApiService.class);
        jobApiService.testServer().enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) return;
                // Success needs an HTTP 2xx status and a non-null body. The reply's msg then goes
                // to timeText and a toast.
                if (response.isSuccessful() && response.body() != null) {
                    binding.timeText.setText(((MessageTo) response.body()).getMsg());
                    showToast(((MessageTo) response.body()).getMsg());
                } else {
                    showToast("Server Test Error");
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                if (isFinish()) return;
                showToast("Server Test Error");
            }
        });
    }

    public final void startTimeout() {
        // Disposing the previous timer lets only the latest click time out, so two clicks 1 second
        // apart show the text 3.5 seconds after the second.
        if (statusTimer != null && !statusTimer.isDisposed()) {
            statusTimer.dispose();
        }
        // The timer emits once and completes, and showNoCallback runs on completion on the main
        // thread.
        statusTimer = Observable.timer(3500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::showNoCallback)
                .subscribe();
    }
}

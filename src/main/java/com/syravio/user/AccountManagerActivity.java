/*
 * Shows the remembered accounts and lets the user add one, switch to one or remove one. onCreate
 * registers the current user with RecentAccounts before giving that list to the adapter, and the
 * adapter's callbacks come back to onAddClick, onItemClick and onItemDelete. Switching and
 * deleting both ask for confirmation in a popup first. A switch calls checkLogin with the stored
 * credentials, then fetches real-name info before finishing the login. Deleting the signed-in
 * account logs out on the server, clears the session and restarts at the login screen, while
 * deleting any other account only edits the local list.
 */
package com.syravio.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.JobApi;
import app.common.RecentAccounts;
import app.common.SessionHelper;
import app.punch.RealNameAuthManager;
import app.punch.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityAccountManagerBinding;
import com.syravio.im.UnreadCountManager;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.CodeLoginActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;
import com.syravio.user.adapter.AccountManagerAdapter;
import com.syravio.widget.dialog.JYConfirmPopupView;

/**
 * 账号管理
 */
public class AccountManagerActivity extends BaseActivity implements AccountManagerAdapter.AccountManagerListener {

    public ActivityAccountManagerBinding binding;
    public AccountManagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("账号管理");

        adapter = new AccountManagerAdapter(this);
        // Called before setItems, so whatever it adds is already in the list when the adapter
        // receives it.
        RecentAccounts.getInstance().addCurrentUser();
        // deleteLocalAccount later removes entries from this same RecentAccounts instance and then
        // calls notifyDataSetChanged on the adapter.
        adapter.setItems(RecentAccounts.getInstance());
        adapter.setListener(this);

        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_h_e3e3e3));
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAddClick() {
        CodeLoginActivity.start(this, new ToLoginParam(6));
    }

    @Override
    public void onItemClick(int position, final UserTo user) {
        // Tapping the account that is already signed in does nothing; any other account asks for
        // confirmation before loginAccount switches to it.
        if (!TextUtils.equals(user.getUser_id(), UserSession.getInstance().getUserId())) {
            new com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(new JYConfirmPopupView(this, "温馨提示", "是否确定登录【" + user.getNicname() + "】？",
                            "确定", () -> loginAccount(user)))
                    .show();
        }
    }

    @Override
    public void onItemDelete(int position, final UserTo user) {
        // The signed-in account goes through deleteAccount, which logs out on the server, so its
        // prompt warns of the logout; any other account is only dropped from the local list.
        if (TextUtils.equals(user.getUser_id(), UserSession.getInstance().getUserId())) {
            new com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(new JYConfirmPopupView(this, "温馨提示", "是否确定删除【" + user.getNicname() + "】账号，该账号正在登录中，删除将退出登录？",
                            "确定", this::deleteAccount))
                    .show();
        } else {
            //删除本地账号
            new com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(new JYConfirmPopupView(this, "温馨提示", "是否确定删除【" + user.getNicname() + "】账号？",
                            "确定", () -> deleteLocalAccount(user)))
                    .show();
        }
    }

    /**
     * Sends a server logout for the current user. Only a 200 code removes the account and clears
     * the session; any other code shows a retry toast and changes nothing. A network failure just
     * closes the loading view, with no message.
     */
    private void deleteAccount() {
        showLoading();
        JobApi api = ApiClient.createService(JobApi.class);
        api.logout(mUserHelper.getUserId(), "").enqueue(new Callback<MessageTo<Void>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<Void>> call, @NonNull Response<MessageTo<Void>> response) {
                // Drops all UI work if the activity is already finishing when the answer arrives;
                // each callback in this file repeats the same guard.
                if (isFinish()) {
                    return;
                }

                closeLoading();
                if (response.body() != null && response.body().getCode() == 200) {
                    // The user is read from mUserHelper here, before SessionHelper.logoutUser runs
                    // on the next lines.
                    RecentAccounts.getInstance().removeUser(mUserHelper.getUser());
                    showToast("删除成功");
                    SessionHelper.logoutUser();

                    // Every activity is finished before the login screen starts, so after logout
                    // no earlier screen remains beneath it.
                    ActivityUtils.finishAllActivities();
                    Intent intent = new Intent(AccountManagerActivity.this, AuthLoginActivity.class);
                    intent.putExtra("loginParam", new ToLoginParam(2));
                    startActivity(intent);
                    finish();

                } else {
                    showToast("删除失败，请重试！");
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<Void>> call, @NonNull Throwable t) {
                if (isFinish()) {
                    return;
                }

                closeLoading();
            }
        });
    }

    public final void loginAccount(UserTo user) {
        switchAccount(user);
    }

    /**
     * Only the locally remembered entry is removed, with no server call, and the whole list is
     * then redrawn.
     */
    public final void deleteLocalAccount(UserTo user) {
        RecentAccounts.getInstance().removeUser(user);
        adapter.notifyDataSetChanged();
        showToast("删除成功！");
    }

    /**
     * Logs in again with the stored user id and password, then looks up real-name info for the
     * returned user before completing the login. The loading view stays up across both calls and
     * is closed inside the fetchAuthInfo callback.
     */
    public final void switchAccount(UserTo user) {
        showLoading();
        ApiService api = ApiClient.createService(ApiService.class);
        // Joins the device model and OS release with " @ " and appends a fixed "@" version suffix;
        // for example, model M1 on release 12 gives "M1 @ 12@" followed by the suffix.
        String device_type = Build.MODEL + " @ " + Build.VERSION.RELEASE + "@2.7.6";
        api.checkLogin(user.getUser_id(), user.getPassword(), device_type).enqueue(new Callback<MessageTo<UserTo>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<UserTo>> call, @NonNull Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("切换失败，请重试！");
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<UserTo>> call, @NonNull Response<MessageTo<UserTo>> response) {
                if (isFinish()) {
                    return;
                }

                // A missing body or any code other than 200 ends the switch; the response and a
                // fallback text go to showToastByResponseMsg.
                if (response.body() == null || response.body().getCode() != 200) {
                    closeLoading();
                    showToastByResponseMsg(response, "切换失败，请重试！");
                    return;
                }

                UserTo u = response.body().getData();
                RealNameAuthManager.getInstance().fetchAuthInfo(u.getUser_id(), rzInfo -> {
                    closeLoading();

                    // A null rzInfo leaves tabname and comname as the login response set them; the
                    // login still completes.
                    if (rzInfo != null) {
                        u.setTabname(rzInfo.getTabname());
                        u.setComname(rzInfo.getComname());
                    }

                    showToast("切换成功！");
                    ToLoginParam param = new ToLoginParam(5);
                    SessionHelper.finishLogin(AccountManagerActivity.this, response.body().getData(), param);
                    // The unread count is refreshed 2000 ms later on the UI thread rather than at
                    // once.
                    ThreadUtils.runOnUiThreadDelayed(() -> UnreadCountManager.getInstance().refreshUnreadCount(), 2000L);
                });
            }
        });
    }
}

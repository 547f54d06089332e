/*
 * Settings screen for another user's profile or one of their dynamics, driven entirely by intent
 * extras. It shows a row that opens an admin web page only when the admin flag is "1", shows a
 * share row only when a dynamic id is present, and shows a blacklist switch. Turning the blacklist
 * on needs a confirmation popup, while turning it off sends the request directly; the switch is
 * disabled while the request runs and flips only after a 200 reply, which is also broadcast on
 * EventBus. When the target is the current user, the blacklist controls are hidden and the report
 * row becomes a delete row, which deletes the dynamic after confirmation, posts an event and
 * closes the screen.
 */
package com.syravio.home;

import com.lxj.xpopup.interfaces.OnCancelListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityComplaintItemBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.SyncDynamicBlack;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.ShareDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.common.ClickThrottle;
import app.common.ShareLinkRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

public class ComplaintItemActivity extends BaseActivity {
    public ActivityComplaintItemBinding binding;
    /**
     * Blacklist state as a numeric string: a value above 0 means blacklisted, while null, empty or
     * 0 mean not. updateBlacklist rewrites it after every reply.
     */
    public String blackState;
    /**
     * Dynamic id; when it is empty the share row is hidden. It is sent by deleteDynamic and used
     * to build the share links.
     */
    public String htId;
    /**
     * Only the exact value "1" shows the admin row and its divider.
     */
    public String isAdmin;

    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    /**
     * Created on the first share and reused after that.
     */
    public ShareDialog shareDialog;
    public String shareContent;
    public String userIdTS;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityComplaintItemBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.toolbar.title.setText("资料设置");
        initToolBar(this.binding.toolbar.toolbar);
        initView();
        // All three rows route to onStartClick, which tells them apart by view id; the switch gets
        // its own listener in initView.
        this.binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartClick(view);
            }
        });
        this.binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartClick(view);
            }
        });
        this.binding.fourthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartClick(view);
            }
        });
    }

    private void initView() {
        this.userIdTS = getIntent().getStringExtra("userid_ts");
        this.blackState = getIntent().getStringExtra("user_isblack");
        this.isAdmin = getIntent().getStringExtra("user_isadmin");
        this.htId = getIntent().getStringExtra("mHtId");
        this.shareContent = getIntent().getStringExtra("mHtShareContent");
        Timber.i("是否加入黑名称" + this.userIdTS + "====" + this.blackState + "===" + this.isAdmin);
        if (TextUtils.isEmpty(this.htId)) {
            this.binding.fourthText.setVisibility(View.GONE);
        } else {
            this.binding.fourthText.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.isAdmin) || !this.isAdmin.equals("1")) {
            this.binding.secondText.setVisibility(View.GONE);
            this.binding.bottomDivider.setVisibility(View.GONE);
        } else {
            this.binding.secondText.setVisibility(View.VISIBLE);
            this.binding.bottomDivider.setVisibility(View.VISIBLE);
        }
        // Example: "2" starts the switch on, while "0", null or empty start it off.
        if (TextUtils.isEmpty(this.blackState) || Integer.parseInt(this.blackState) <= 0) {
            this.binding.toggleButton.setToggleOff();
        } else {
            this.binding.toggleButton.setToggleOn();
        }
        // For the current user's own entry, this returns early, so the switch never gets a click
        // listener and the report row reads as delete.
        if (mUserHelper.getUserId().equals(this.userIdTS)) {
            this.binding.firstText.setVisibility(View.GONE);
            this.binding.toggleButton.setVisibility(View.GONE);
            this.binding.thirdText.setText("删除");
            return;
        }
        this.binding.firstText.setVisibility(View.VISIBLE);
        this.binding.toggleButton.setVisibility(View.VISIBLE);
        this.binding.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComplaintItemActivity.this.onBlacklistClick(view);
            }
        });
    }

    public final void onBlacklistClick(View view) {
        // The new target is the opposite of the current state: blackState "0" leads to
        // handleBlacklistToggle(true) and its confirmation popup, while "1" leads to false and an
        // immediate request.
        handleBlacklistToggle(!(!TextUtils.isEmpty(this.blackState) && Integer.parseInt(this.blackState) > 0));
    }

    /**
     * The same blacklistUser endpoint is called for both directions; addToBlack only decides which
     * state is stored after the reply. Disabling the switch stops further taps until a callback
     * re-enables it, and a network failure re-enables it with a failure toast but leaves
     * blackState unchanged.
     */
    public final void updateBlacklist(final boolean addToBlack) {
        this.binding.toggleButton.setEnabled(false);
        this.apiService.blacklistUser(mUserHelper.getUserId(), this.userIdTS).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable throwable) {
                if (!ComplaintItemActivity.this.isFinish()) {
                    ComplaintItemActivity.this.binding.toggleButton.setEnabled(true);
                    ComplaintItemActivity.this.showToast("设置失败");
                }
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                String state;
                String off = "0";
                // A non-200 reply keeps the state from before the request. The toggle is only
                // re-enabled, not flipped.
                if (response.body() == null || response.body().getCode() != 200) {
                    // Example: a failed attempt to add (addToBlack true) leaves blackState as "0".
                    ComplaintItemActivity.this.blackState = addToBlack ? off : "1";
                    if (!ComplaintItemActivity.this.isFinish()) {
                        ComplaintItemActivity.this.binding.toggleButton.setEnabled(true);
                        ComplaintItemActivity.this.showToastByResponseMsg(response);
                        return;
                    }
                    return;
                }
                if (addToBlack) {
                    state = "1";
                } else {
                    state = off;
                }
                // The state is stored even when the screen is finishing; the UI update and the
                // event are skipped in that case.
                ComplaintItemActivity.this.blackState = state;
                if (!ComplaintItemActivity.this.isFinish()) {
                    ComplaintItemActivity.this.binding.toggleButton.setEnabled(true);
                    // The switch is flipped only here, after the server accepts the change, and
                    // the event carries the target id with the new state.
                    ComplaintItemActivity.this.binding.toggleButton.toggle();
                    SyncDynamicBlack syncDynamicBlack = new SyncDynamicBlack(ComplaintItemActivity.this.userIdTS, ComplaintItemActivity.this.blackState);
                    // Broadcast the new blacklist state
                    EventBus.getDefault().post(new Event<>(EventCode.SYNC_DYNAMIC_BLACK, syncDynamicBlack));
                }
            }
        });
    }

    public final void handleBlacklistToggle(boolean addToBlack) {
        if (addToBlack) {
            // The popup can't be dismissed by touching outside or pressing back, so the user must
            // choose: confirm sends the add request, and cancel forces the switch off.
            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).isDestroyOnDismiss(true).asCustom(new JYConfirmPopupView(this, "温馨提示", "确定加入黑名单吗？加入后你将不再收到对方的消息",
                    () -> ComplaintItemActivity.this.confirmBlacklist(),
                    (OnCancelListener) () -> ComplaintItemActivity.this.cancelBlacklist())).show();
            return;
        }
        updateBlacklist(false);
    }

    public final void confirmBlacklist() {
        updateBlacklist(true);
    }

    public final void cancelBlacklist() {
        this.binding.toggleButton.setToggleOff();
    }

    /**
     * Taps are throttled through ClickThrottle, then split by view id. The admin row opens
     * WebViewActivity with a page built from the target id and the current user id. The report row
     * either confirms a delete for the user's own entry or opens ComplaintActivity with the
     * "userid_ts" extra that ComplaintActivity reads. The share row opens the share dialog.
     */
    public void onStartClick(View view) {
        if (!ClickThrottle.isRepeatClick(view)) {
            switch (view.getId()) {
                case R.id.text_my_administration:
                    String adminUrl = "https://app.portal.example/index/index/tourl/userid/" + this.userIdTS + "/user_id/" + mUserHelper.getUserId();
                    Timber.i("管理的URL" + adminUrl);
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("URL", adminUrl);
                    startActivity(intent);
                    return;
                case R.id.text_my_collection:
                    if (mUserHelper.getUserId().equals(this.userIdTS)) {
                        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new JYConfirmPopupView3(this, null, "\n确定删除该动态吗？\n", "确定",
                                () -> ComplaintItemActivity.this.deleteDynamic(), "取消", null, true)).show();
                        return;
                    }
                    Intent reportIntent = new Intent(this.mContext, ComplaintActivity.class);
                    reportIntent.putExtra("userid_ts", this.userIdTS);
                    startActivity(reportIntent);
                    return;
                case R.id.text_share_news:
                    shareDynamic();
                    return;
                default:
                    return;
            }
        }
    }

    public final void deleteDynamic() {
        // The request runs on the io scheduler and results arrive on the main thread; loading is
        // shown on subscribe and closed in doFinally, so it ends after both success and error.
        this.apiService.deleteDynamic(this.userIdTS, this.htId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> ComplaintItemActivity.this.onRequestStart(disposable))
                .doFinally(() -> ComplaintItemActivity.this.onRequestEnd())
                .subscribe(result -> ComplaintItemActivity.this.onDeleteResult(result),
                        error -> ComplaintItemActivity.this.onDeleteError(error));
    }

    public final void onRequestStart(Disposable disposable) {
        showLoading();
    }

    public final void onRequestEnd() {
        closeLoading();
    }

    /**
     * The server message is shown for any reply; only on success is the deletion broadcast with
     * htId and the screen closed.
     */
    public final void onDeleteResult(MessageTo messageTo) {
        if (!isFinish()) {
            showToast(messageTo.getMsg());
            if (messageTo.isSuccess()) {
                // Tell listeners this dynamic was deleted
                EventBus.getDefault().post(new Event<>(EventCode.DYNAMIC_DELETE, this.htId));
                finish();
            }
        }
    }

    public final void onDeleteError(Throwable throwable) {
        // Errors are logged, and a fixed retry toast is shown only while the screen is still open.
        Timber.e(throwable);
        if (!isFinish()) {
            showToast("操作失败，请重试");
        }
    }

    public final void shareDynamic() {
        if (this.shareDialog == null) {
            this.shareDialog = new ShareDialog(this, 14);
        }
        // The share payload carries a link from ShareLinkRouter and the share text as JSON, while
        // the WeChat fields get their own URL, title and description.
        ShareParamTo shareParamTo = new ShareParamTo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentUrl", ShareLinkRouter.buildDynamicShareLink(this.htId));
        jsonObject.addProperty("titleContent", this.shareContent);
        shareParamTo.setJsonValue(jsonObject.toString());
        shareParamTo.setWeChatUrl(String.format("https://app.portal.example/index/share/index/ht_id/%s", this.htId));
        shareParamTo.setWeChatTitle("示例平台");
        shareParamTo.setWeChatDescription(this.shareContent);
        this.shareDialog.show(shareParamTo);
    }
}

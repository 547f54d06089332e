/*
 * Shows the personal user's resume privacy settings as a list fetched from the server on every
 * resume. Tapping a row dispatches on the row's field string: some rows open other screens, and
 * three rows call a toggle endpoint and then reload the list. The greeting row instead flips a
 * flag kept per user in KvStore, and after every load that local flag overrides whatever the
 * server sent for that row. A failed or unsuccessful load closes the screen.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.KvStore;
import app.common.SessionHelper;
import app.config.PrefKeys;
import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumePrivacySetBinding;
import com.syravio.job.adapter.MyResumePrivacySetAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.MyResumePrivacyItemTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.user.PersonalAuthRealActivity;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.LocalWordsDialog;
import com.syravio.widget.dialog.MyResumePrivacyVerifyDialog;

import app.util.ToastUtil;

import java.util.List;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 隐私设置
 */
public class MyResumePrivacySetActivity extends BaseActivity {

    /**
     * A separate service instance is created for each activity instance, when the field is
     * initialised.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);

    public ActivityMyResumePrivacySetBinding binding;
    public MyResumePrivacySetAdapter adapter;
    public ResumeRegPerResultTo resumeReq;
    /**
     * Created on first need and then reused; its callback reloads the list after verification.
     */
    public MyResumePrivacyVerifyDialog verifyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumePrivacySetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Calling finish() inside onCreate makes Android skip onResume, so loadPrivacySettings
        // never runs with a null resumeReq or adapter.
        if (!UserSession.getInstance().isPersonal()) {
            showToast("未检测到简历，请先注册");
            finish();
            return;
        }
        resumeReq = new ResumeRegPerResultTo();
        resumeReq.setPerson_id(UserSession.getInstance().getPersonId());
        resumeReq.setTables_id(UserSession.getInstance().getTablesId());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("隐私设置");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this,
                R.color.statusbar_color));

        adapter = new MyResumePrivacySetAdapter();
        // Only views registered here raise child clicks; the greeting "more" icon opens the phrase
        // picker below.
        adapter.addChildClickViewIds(R.id.iv_greet_more);
        adapter.setOnItemChildClickListener((a, v, pos)->onChildClick(a, v, pos));
        adapter.setOnItemClickListener((a, v, pos)->onItemClick(a, v, pos));
        binding.recyclerView.setAdapter(adapter);
    }

    private void onChildClick(BaseQuickAdapter ada, View view, int pos) {
        // Throttles rapid repeat taps on the same view.
        if (ClickThrottle.isRepeatClick(view)) return;
        if (view.getId() == R.id.iv_greet_more) {
            // The chosen phrase is only stored locally under sendResumeComment; no request is sent
            // from here.
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asCustom(new LocalWordsDialog(this, LocalWordsDialog.WordType.GREEN,
                                    (type, text, dialog) -> {
                                        dialog.dismiss();
                                        KvStore.putString(PrefKeys.sendResumeComment, text);
                                        ToastUtil.show("修改成功，在下次沟通时生效！");
                                    }))
                    .show();
        }
    }

    public final void onItemClick(BaseQuickAdapter ada, View view, int pos) {
        if (ClickThrottle.isRepeatClick(view)) return;
        MyResumePrivacyItemTo item = adapter.getItem(pos);
        // Rows whose field matches none of these strings do nothing when tapped.
        if (TextUtils.equals("screen", item.getField())) {
            startActivity(new Intent(this, MyResumeBanActivity.class));
        } else if (TextUtils.equals("screen_com", item.getField())) {
            startActivity(new Intent(this, MyResumeNoSeeActivity.class));
        } else if (TextUtils.equals("p_show", item.getField())) {
            updateShowStatus(view, pos);
        } else if (TextUtils.equals("p_qq", item.getField())) {
            updateQqVisibility(view, pos);
        } else if (TextUtils.equals("up_table", item.getField())) {
            updateTableStatus(view, pos);
        } else if (TextUtils.equals("mobile_shenhe", item.getField())) {
            // The verify dialog opens only while the row is unchecked; tapping an already checked
            // row does nothing.
            if (item.getChecked() == 0) {
                showVerifyDialog();
            }
        } else if (TextUtils.equals("zhaohuyu", item.getField())) { //招呼语开关
            // Stores the inverse of the row's current state; for example, checked 1 stores false
            // and the row becomes 0. The key ends with the user id, so each account keeps its own
            // value, and no request is sent.
            boolean ck = item.getChecked() == 1;
            KvStore.putBoolean(PrefKeys.personalGreetEnable + UserSession.getInstance().getUserId(),
                    !ck);
            setZhaohuyuChecked(adapter.getData(), !ck);
        }else if (TextUtils.equals("shiming", item.getField())) { //实名认证
            // A positive getShiming() with non-empty text asks for confirmation first; otherwise
            // the auth screen opens directly. Both paths pass the same value as
            // "isPersonaRealAuth".
            if (item.getShiming() > 0 && !TextUtils.isEmpty(item.getShiming_txt())) {
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asCustom(new JYConfirmPopupView3(this, null, item.getShiming_txt(),
                                "确定", () -> {
                            openRealAuth(item);
                        }, "取消", null, true))
                        .show();
            }else {
                Intent intent = new Intent(this, PersonalAuthRealActivity.class);
                intent.putExtra("isPersonaRealAuth", item.getShiming());
                startActivity(intent);
            }
        }
    }

    public final void openRealAuth(MyResumePrivacyItemTo item) {
        Intent intent = new Intent(mContext, PersonalAuthRealActivity.class);
        intent.putExtra("isPersonaRealAuth", item.getShiming());
        startActivity(intent);
    }

    public final void showVerifyDialog() {
        if (verifyDialog == null) {
            verifyDialog = new MyResumePrivacyVerifyDialog(this, resumeReq,
                    () -> loadPrivacySettings());
        }
        verifyDialog.showDialog();
    }

    /**
     * Sets only the first row whose field is "zhaohuyu" and refreshes only that position. The list
     * index is used as the adapter position, so the list must be in the adapter's order.
     */
    public final void setZhaohuyuChecked(List<MyResumePrivacyItemTo> list, boolean value) {
        if (list == null || list.isEmpty()) return;
        for (int i = 0; i < list.size(); i++) {
            MyResumePrivacyItemTo item = list.get(i);
            if (TextUtils.equals("zhaohuyu", item.getField())) {
                item.setChecked(value ? 1 : 0);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up changes made on the screens that the rows open.
        loadPrivacySettings();
    }

    /**
     * 获取隐私列表
     */
    public final void loadPrivacySettings() {
        showLoading();
        api.getPrivacySettings(UserSession.getInstance().getUserId(), resumeReq.getPerson_id()
                , resumeReq.getTables_id()).enqueue(new Callback<MessageTo<List<MyResumePrivacyItemTo>>>() {
            @Override
            public void onFailure(Call<MessageTo<List<MyResumePrivacyItemTo>>> call,
                                  Throwable t) {
                if (isFinish()) return;
                closeLoading();
                showToast("获取隐私数据失败！");
                finish();
            }

            @Override
            public void onResponse(Call<MessageTo<List<MyResumePrivacyItemTo>>> call,
                                   Response<MessageTo<List<MyResumePrivacyItemTo>>> response) {
                if (isFinish()) return;
                closeLoading();
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    finish();
                    return;
                }
                adapter.setList(response.body().getData());
                // The server's state for the greeting row is replaced by the local flag, which is
                // true when nothing has been stored yet.
                setZhaohuyuChecked(response.body().getData(), readPrivacyFlag());

            }
        });
    }

    /**
     * Defaults to true, so the greeting is enabled until the user turns it off.
     */
    public final boolean readPrivacyFlag() {
        return KvStore.getBoolean(PrefKeys.personalGreetEnable + UserSession.getInstance().getUserId(),
                true);
    }

    /**
     * 更新Table 表示
     */
    public final void updateTableStatus(View view, int pos) {
        // Disabling the tapped row blocks a second request while this one is pending; it is
        // re-enabled on both failure and response.
        showLoading();
        view.setEnabled(false);
        SessionHelper.enqueueForActivity(this, api.setupTable(mUserHelper.getUserId(),
                resumeReq.getTables_id()), new Callback<MessageTo<Boolean>>() {
            @Override
            public void onFailure(Call<MessageTo<Boolean>> call, Throwable t) {
                closeLoading();
                showToast("修改失败,请重试！");
                view.setEnabled(true);
            }

            @Override
            public void onResponse(Call<MessageTo<Boolean>> call,
                                   Response<MessageTo<Boolean>> response) {
                closeLoading();
                view.setEnabled(true);
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                } else {
                    // On success the whole list is fetched again rather than patched locally, so
                    // the row shows the server's new state.
                    loadPrivacySettings();
                }
            }
        });
    }

    /**
     * 更新表示QQ
     */
    public final void updateQqVisibility(View view, int pos) {
        showLoading();
        view.setEnabled(false);
        // Sends the user, person and table ids to getMobileStatus; like the other toggles, it
        // reloads the list on success.
        SessionHelper.enqueueForActivity(this, api.getMobileStatus(mUserHelper.getUserId(),
                resumeReq.getPerson_id(), resumeReq.getTables_id()),
                new Callback<MessageTo<Boolean>>() {
            @Override
            public void onFailure(Call<MessageTo<Boolean>> call, Throwable t) {
                closeLoading();
                showToast("修改失败,请重试！");
                view.setEnabled(true);
            }

            @Override
            public void onResponse(Call<MessageTo<Boolean>> call,
                                   Response<MessageTo<Boolean>> response) {
                closeLoading();
                view.setEnabled(true);
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                } else {
                    loadPrivacySettings();
                }
            }
        });
    }

    /**
     * 更新表示
     */
    public final void updateShowStatus(View view, int pos) {
        showLoading();
        view.setEnabled(false);
        SessionHelper.enqueueForActivity(this, api.getShowTab(mUserHelper.getUserId(),
                resumeReq.getTables_id()), new Callback<MessageTo<Boolean>>() {
            @Override
            public void onFailure(Call<MessageTo<Boolean>> call, Throwable t) {
                closeLoading();
                showToast("修改失败,请重试！");
                view.setEnabled(true);
            }

            @Override
            public void onResponse(Call<MessageTo<Boolean>> call,
                                   Response<MessageTo<Boolean>> response) {
                closeLoading();
                // The server message is shown on every response, including a successful one.
                showToastByResponseMsg(response);
                view.setEnabled(true);
                // Success here is judged by code 200 rather than isSuccess(). A successful change
                // also posts SYNC_RESUME_MSG_TO_WEB on the default EventBus, in addition to
                // reloading.
                if (response.body() != null && response.body().getCode() == 200) {
                    loadPrivacySettings();
                    EventBus.getDefault().post(new Event(EventCode.SYNC_RESUME_MSG_TO_WEB));
                }
            }
        });
    }
    
    @Override
    public int navigationBarColor() {
        return R.color.statusbar_color;
    }
}

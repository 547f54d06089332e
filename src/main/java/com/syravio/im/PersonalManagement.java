/*
 * Settings screen for one private chat partner, whose id arrives as the "mtargetId" extra.
 * onCreate reads the extras, then initView either hides nearly all rows ("isOnlyShowBlack" mode)
 * or fills in name, portrait, company and remark from the IM kit's user cache and starts the
 * asynchronous loads of the notify and pin status; the blacklist status is loaded in both modes.
 * Each switch handler refuses to act while its status field is still -1, and each write disables
 * its switch until the callback arrives, then re-enables it and updates the shared status field
 * and switch. Callbacks skip view work once isFinish() reports the screen closing.
 */
package com.syravio.im;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.JsonObject;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPersonalManagementBinding;
import com.syravio.home.ComplaintActivity;
import com.syravio.home.FriendsListActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.ronyun.IsblackTo;
import com.syravio.module.ronyun.RongUserInfoEx;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.RongMarkEditDialog;
import com.syravio.widget.dialog.ShareDialog;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import app.common.JsonUtils;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;

import app.api.JobApiService;
import app.api.RongYunApi;
import app.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 设置页面
 */
public class PersonalManagement extends BaseActivity {
    /**
     * Read once in onCreate from the "mtargetId" extra and used as the key for every IM call,
     * server request and user-cache lookup below.
     */
    public String targetId;
    /**
     * Loaded from the cached user's extended info in initView and replaced by updateRemark;
     * whether it is empty decides how updateRemarkView renders it.
     */
    public String remark;
    public String userName;
    public String portraitUrl;
    public UserInfo userInfo;
    /**
     * When true, initView hides the profile, share, complaint, clear-history and remark views and
     * never loads notify or pin status.
     */
    public boolean onlyShowBlack;
    public ActivityPersonalManagementBinding binding;
    public ShareDialog shareDialog;
    /**
     * -1 until loadNotifyStatus succeeds; afterwards the SDK status value, where toggleNotify
     * treats 0 as do-not-disturb and anything else as notifying.
     */
    public int notifyStatus = -1;
    public RongYunApi apiService = ApiClient.createService(RongYunApi.class);
    public JobApiService userApi = ApiClient.createService(JobApiService.class);
    /**
     * -1 until loadTopStatus succeeds, then 1 for pinned and 0 for not pinned; setConversationTop
     * changes it only on success.
     */
    public int topStatus = -1;
    /**
     * -1 until checkBlack answers, then 1 for blacklisted. A network failure in loadBlackStatus
     * leaves it at -1, so the switch keeps answering with the waiting toast.
     */
    public int blackStatus = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPersonalManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.apmT.title.setText("设置");
        initToolBar(binding.apmT.toolbar);
        targetId = getIntent().getStringExtra("mtargetId");
        onlyShowBlack = getIntent().getBooleanExtra("isOnlyShowBlack", false);
        initView();

        // Every listener goes through onStartClick, which dispatches on the view id.
        binding.apmV10.setOnClickListener(this::onStartClick);
        binding.apmV11.setOnClickListener(this::onStartClick);
        binding.apmV19.setOnClickListener(this::onStartClick);
        binding.itemClearHistory.setOnClickListener(this::onStartClick);
        binding.itemProfile.setOnClickListener(this::onStartClick);
        binding.itemComplaint.setOnClickListener(this::onStartClick);
        binding.itemShare.setOnClickListener(this::onStartClick);
        binding.btnProfile.setOnClickListener(this::onStartClick);
        binding.tvRemark.setOnClickListener(this::onStartClick);
    }

    @SuppressLint("NonConstantResourceId")
    public void onStartClick(View v) {
        // Cases match on resource ids; a view whose id has no case falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_sure:
                Intent newIntent = new Intent(this, PersonalDetailActivity.class);
                newIntent.putExtra("user_id", targetId);
                newIntent.putExtra("isFormChat", true);
                //把私聊页面的用户id传进去
                startActivity(newIntent);
                break;

            case R.id.apm_v11:
                // A status still at -1 means its load has not succeeded yet, so the click only
                // shows a toast.
                if (notifyStatus == -1) {
                    showToast("正在获取免打扰状态，请稍后设置");
                    return;
                }
                toggleNotify();
                break;

            case R.id.apm_v10:
                if (topStatus == -1) {
                    showToast("正在获取置顶状态，请稍后设置");
                    return;
                }
                setConversationTop();
                break;

            case R.id.tvb_6:
                // 举报页面
                Intent intent = new Intent(mContext, ComplaintActivity.class);
                intent.putExtra("userid_ts", targetId);
                startActivity(intent);
                break;

            case R.id.tvb_7:
                // 查看资料
                newIntent = new Intent(mContext, PersonalDetailActivity.class);
                newIntent.putExtra("user_id", targetId);
                newIntent.putExtra("isFormChat", true);
                startActivity(newIntent);
                break;

            case R.id.clear_chat_history:
                // The history is cleared only when the confirm button runs clearChatHistory;
                // cancel does nothing.
                new com.lxj.xpopup.XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm("是否确定清空聊天记录？", null, "取消", "清空", this::clearChatHistory, null, false)
                        .show();
                break;

            case R.id.share_user:

                // Re-read from the user cache on every share, so a name or portrait changed since
                // the screen opened is used.
                this.userInfo = RongUserInfoManager.getInstance().getUserInfo(this.targetId);
                // Authenticated company users get the share dialog; everyone else picks a friend
                // in FriendsListActivity, which gets the same currentUrl/titleContent JSON under
                // "shareValue" with "formShare" set to 1.
                if (mUserHelper.getUser() != null && mUserHelper.getUser().isAuthCompany()) {
                    shareUser();
                } else {
                    // With no cached user, userName and portraitUrl keep their earlier values,
                    // which are null on a first share.
                    if (this.userInfo != null) {
                        this.userName = this.userInfo.getName();
                        if (this.userInfo.getPortraitUri() != null && this.userInfo.getPortraitUri() != Uri.EMPTY) {
                            this.portraitUrl = "http:" + this.userInfo.getPortraitUri().getSchemeSpecificPart();
                        }
                    }

                    Intent tmpIntent = new Intent(this, FriendsListActivity.class);
                    JsonObject shareJson = new JsonObject();
                    shareJson.addProperty("currentUrl", ShareLinkRouter.buildPersonLink(this.targetId, this.userName));
                    shareJson.addProperty("titleContent", this.portraitUrl);
                    tmpIntent.putExtra("formShare", 1);
                    tmpIntent.putExtra("shareValue", shareJson.toString());
                    startActivity(tmpIntent);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                }

                break;
            case R.id.apm_v19:
                if (blackStatus == -1) {
                    showToast("正在获取黑名单状态，请稍后设置");
                    return;
                }
                // Requests the opposite of the current state: 1 asks to remove, 0 asks to add.
                toggleBlacklist(blackStatus == 1 ? false : true);
                break;

            case R.id.tv_set_remark:
                // The dialog hands back the edited text, which updateRemark applies to this screen
                // and to the user cache.
                new com.lxj.xpopup.XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .isLightNavigationBar(SessionHelper.isDarkMode() ? false : true)
                        .autoFocusEditText(true)
                        .autoOpenSoftInput(true)
                        .asCustom(new RongMarkEditDialog(this, this.targetId, this.remark, (remark) -> {
                            this.updateRemark(remark);
                        })).show();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the private conversation's messages through IMCenter and reports the outcome only by
     * toast; nothing on this screen changes.
     */
    public final void clearChatHistory() {
        IMCenter.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, this.targetId, 0L, true, new RongIMClient.OperationCallback() {
            public void onError(RongIMClient.ErrorCode code) {
                PersonalManagement.this.showToast("清除失败");
            }

            public void onSuccess() {
                PersonalManagement.this.showToast("清除成功");
            }
        });
    }

    /**
     * Asks the server whether targetId is blacklisted and sets the switch to match; a response
     * without a body counts as not blacklisted (0).
     */
    public final void loadBlackStatus() {
        this.apiService.checkBlack(mUserHelper.getToken(), this.targetId).enqueue(new Callback<IsblackTo>() {
            @Override
            public void onResponse(Call<IsblackTo> call, Response<IsblackTo> response) {

                blackStatus = response.body() == null ? 0 : response.body().getIsblack();
                // The status is stored before this check so it stays current even while the screen
                // is closing.
                if (isFinish())
                    return;
                if (blackStatus == 1) {
                    binding.apmV19.toggleOn();
                } else {
                    binding.apmV19.toggleOff();
                }
            }

            @Override
            public void onFailure(Call<IsblackTo> call, Throwable t) {

            }
        });

    }

    /**
     * Sends the blacklist request and keeps blackStatus and the switch in line with the server's
     * answer. The switch is disabled meanwhile so a second tap cannot start an overlapping
     * request.
     */
    private void setBlacklisted(boolean blacklisted) {
        binding.apmV19.setEnabled(false);

        this.userApi.blacklistUser(this.mUserHelper.getToken(), this.targetId).enqueue(new Callback<MessageTo<Object>>() {

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // A missing body or any code other than 200 keeps the previous status and shows
                // the server's message. The switch is left as it was.
                if (response.body() == null || response.body().getCode() != 200) {
                    // Falls back to the state before the request: asking to add (true) leaves 0,
                    // asking to remove leaves 1.
                    blackStatus = blacklisted ? 0 : 1;
                    if (isFinish())
                        return;
                    binding.apmV19.setEnabled(true);
                    showToastByResponseMsg(response);
                } else {
                    blackStatus = blacklisted ? 1 : 0;
                    if (isFinish())
                        return;
                    binding.apmV19.setEnabled(true);
                    // The switch is flipped rather than set, so it moves from whatever position it
                    // shows to the other one.
                    binding.apmV19.toggle();

                    // Other listeners learn of the change through this event, which is posted only
                    // on success.
                    EventBus.getDefault().post(new Event<>(EventCode.CONVERSATION_BLACK_STATUS));
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                // A transport failure leaves blackStatus unchanged and only re-enables the switch.
                if (isFinish())
                    return;
                binding.apmV19.setEnabled(true);
                showToast("设置失败");
            }
        });
    }

    /**
     * Adding needs confirmation in a popup that ignores outside touches and back, so the user has
     * to pick confirm or cancel; removing goes straight to the server.
     */
    private void toggleBlacklist(boolean target) {

        if (target) {
            // 加入黑名单
            new com.lxj.xpopup.XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, "温馨提示", "确定加入黑名单吗？加入后你将不再收到对方的消息",
                            this::addToBlacklist, this::restoreBlackSwitch)).show();
        } else {

            // 移除黑名单
            setBlacklisted(false);
        }
    }

    private void addToBlacklist() {
        setBlacklisted(true);
    }

    /**
     * Cancel handler of the add-to-blacklist popup; turns the switch back off.
     */
    private void restoreBlackSwitch() {
        binding.apmV19.toggleOff();
    }

    public final void restoreNotifySwitch() {
        binding.apmV11.toggleOff();
    }

    /**
     * Shows the new remark at once, then writes it into the cached user's extra JSON and refreshes
     * the cache so listeners of UPDATE_RONG_MARK see it. If the cached info cannot be converted,
     * only this screen changes.
     */
    public final void updateRemark(final String targetRemark) {
        this.remark = targetRemark;
        this.updateRemarkView();

        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(this.targetId);
        RongUserInfoEx userInfoEx = RongUserInfoEx.convert(userInfo);
        if (userInfoEx != null) {
            userInfoEx.setBeizhu(targetRemark);
            userInfo.setExtra(JsonUtils.toJson(userInfoEx));
            RongImManager.getInstance().refreshUserCache(userInfo);
            EventBus.getDefault().post(new Event<>(EventCode.UPDATE_RONG_MARK));
        }
    }

    /**
     * With a remark, renders the label and, on a second line, the remark in color_F6405C at 12dp;
     * for "Ann" both spans cover offsets 5 to 8, after the five characters of label and newline.
     */
    public final void updateRemarkView() {
        if (!TextUtils.isEmpty(this.remark)) {
            SpannableStringBuilder builder = new SpannableStringBuilder("设置备注\n");
            int start = builder.length();
            builder.append(this.remark);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F6405C)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.binding.tvRemark.setText(builder);
        } else {
            this.binding.tvRemark.setText("设置备注");
        }
    }

    /**
     * Reached only for authenticated company users; takes name and portrait from userInfo, which
     * the share branch just reloaded, and reuses one ShareDialog per screen, created on first use.
     */
    public final void shareUser() {
        if (this.userInfo != null) {
            this.userName = this.userInfo.getName();
            if (this.userInfo.getPortraitUri() != null && this.userInfo.getPortraitUri() != Uri.EMPTY) {
                this.portraitUrl = "http:" + this.userInfo.getPortraitUri().getSchemeSpecificPart();
            }
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, 18);
        }
        ShareParamTo shareParam = new ShareParamTo();
        JsonObject shareJson = new JsonObject();
        shareJson.addProperty("currentUrl", ShareLinkRouter.buildPersonLink(this.targetId, this.userName));
        shareJson.addProperty("titleContent", this.portraitUrl);
        shareParam.setJsonValue(shareJson.toString());
        shareDialog.show(shareParam);
    }

    /**
     * Pins when topStatus is anything but 1, otherwise unpins. The switch is disabled until the
     * SDK answers; on error it is only re-enabled, so topStatus and the switch keep their previous
     * state.
     */
    private void setConversationTop() {
        this.binding.apmV10.setEnabled(false);
        final boolean toptarget = this.topStatus != 1;
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, this.targetId, toptarget, false, new RongIMClient.ResultCallback<Boolean>() {


            public void onSuccess(Boolean aBoolean) {
                Timber.i("消息置顶是否设置成功");
                topStatus = toptarget ? 1 : 0;
                if (isFinish())
                    return;

                binding.apmV10.setEnabled(true);
                if (toptarget) {
                    binding.apmV10.toggleOn();
                } else {
                    binding.apmV10.toggleOff();
                }
            }


            public void onError(RongIMClient.ErrorCode errorCode) {
                if (isFinish())
                    return;
                binding.apmV10.setEnabled(true);
            }
        });
    }

    /**
     * Reads the do-not-disturb status once; errors are ignored, leaving notifyStatus at -1 so the
     * switch keeps refusing clicks.
     */
    private void loadNotifyStatus() {
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, this.targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (isFinish())
                    return;
                if (binding.apmV11 != null) {
                    notifyStatus = conversationNotificationStatus.getValue();
                    // Value 1 shows the switch off and any other value on, so the switch reads as
                    // do-not-disturb.
                    if (conversationNotificationStatus.getValue() == 1)
                        binding.apmV11.toggleOff();
                    else
                        binding.apmV11.toggleOn();
                }

            }

            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Same pattern for pin status: only success sets topStatus, errors leave it at -1.
     */
    private void loadTopStatus() {
        RongCoreClient.getInstance().getConversationTopStatus(this.targetId, Conversation.ConversationType.PRIVATE, new IRongCoreCallback.ResultCallback<Boolean>() {
            public void onSuccess(Boolean aBoolean) {
                if (isFinish())
                    return;
                if (binding.apmV10 != null) {
                    topStatus = aBoolean ? 1 : 0;
                    if (aBoolean)
                        binding.apmV10.toggleOn();
                    else {
                        binding.apmV10.toggleOff();
                    }
                }
            }

            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }

        });
    }

    /**
     * True between a notify request and its callback; the delayed showSettingLoading checks it so
     * a fast answer never shows the loading view.
     */
    public boolean settingInProgress = false;

    private void showSettingLoading() {
        if (settingInProgress) {
            showLoading("设置中...");
        }
    }

    /**
     * Disables the switch, requests the opposite notify mode and schedules the loading view 500 ms
     * later. Example: notifyStatus 0 requests NOTIFY, 1 requests DO_NOT_DISTURB.
     */
    private void toggleNotify() {
        binding.apmV11.setEnabled(false);
        settingInProgress = true;

        final Conversation.ConversationNotificationStatus currentStatus;
        if (notifyStatus == 0) {  // 当前是免打扰模式
            // 切换回接收消息模式
            currentStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        } else {  // 当前是接收消息状态
            // 切换到免打扰模式
            currentStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }

        // 延迟0.5秒显示加载效果
        binding.apmV11.postDelayed(this::showSettingLoading, 500);

        // 调用免打扰设置
        RongIM.getInstance().setConversationNotificationStatus(
                Conversation.ConversationType.PRIVATE,
                this.targetId,
                currentStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Cleared before the isFinish check so the delayed task finds it false
                        // even when the screen is closing.
                        settingInProgress = false;
                        // Stored from the status the SDK returns, not from the one requested.
                        notifyStatus = status.getValue();

                        if (isFinish() || binding.apmV11 == null) {
                            return;
                        }

                        binding.apmV11.setEnabled(true);
                        closeLoading();

                        // 根据结果更新开关状态
                        if (status.getValue() == 1) {
                            binding.apmV11.toggleOff();
                        } else {
                            binding.apmV11.toggleOn();
                        }
                    }


                    // On error notifyStatus stays as it was and the switch is only re-enabled.
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        settingInProgress = false;
                        if (isFinish() || binding.apmV11 == null) {
                            return;
                        }

                        binding.apmV11.setEnabled(true);
                        closeLoading();

                        // 设置失败，保持原状态不变
                    }
                }
        );
    }

    /**
     * Called once from onCreate, before the click listeners are attached.
     */
    private void initView() {
        if (onlyShowBlack) {
            binding.itemProfile.setVisibility(View.GONE);
            binding.rowView6.setVisibility(View.GONE);
            binding.rowView7.setVisibility(View.GONE);
            binding.itemShare.setVisibility(View.GONE);
            binding.itemComplaint.setVisibility(View.GONE);
            binding.itemClearHistory.setVisibility(View.GONE);
            binding.rowView3.setVisibility(View.GONE);
            binding.rowView2.setVisibility(View.GONE);
            binding.rowView5.setVisibility(View.GONE);
            binding.rowView1.setVisibility(View.GONE);
            binding.rowView4.setVisibility(View.GONE);

            binding.btnProfile.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.GONE);
        } else {

            // 免打扰
            loadNotifyStatus();
            loadTopStatus();

            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(this.targetId);

            // Stays empty when no extended info exists; getRoleIconRes still receives it to choose
            // the placeholder.
            String sex = "";
            RongUserInfoEx userInfoEx = RongUserInfoEx.convert(userInfo);
            if (userInfoEx != null) {
                sex = userInfoEx.getSex();
                this.remark = userInfoEx.getBeizhu();
                binding.tvCompany.setText(userInfoEx.getComname());
            }

            int header = SessionHelper.getRoleIconRes(sex);
            if (userInfo != null) {
                // The role icon serves as placeholder and error image, so a missing or failing
                // portrait shows it.
                com.bumptech.glide.Glide.with(binding.apmRi1).load(userInfo.getPortraitUri()).placeholder(header).error(header).into(binding.apmRi1);
                binding.tvName.setText(userInfo.getName());
            } else {
                // Without cached info the raw id is shown as the name.
                binding.tvName.setText(this.targetId);
            }
            this.updateRemarkView();
        }

        // Blacklist status is loaded in both modes.
        loadBlackStatus();
    }
}

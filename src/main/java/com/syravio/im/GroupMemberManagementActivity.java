/*
 * Shows a group chat's settings screen and carries out its actions against two back ends. The
 * app's own group API, called through Retrofit, lists members and handles quitting and disbanding.
 * The Rong IM SDK handles mute, pin, history clearing and local conversation removal. onCreate
 * reads the group id and title from the intent, builds the views, starts the mute and pin status
 * loads and then the member load. Every request is asynchronous: callbacks write the shared fields
 * isAdmin, notifyStatus and topStatus, and click handling reads them, so a tap before a load
 * answers sees the defaults.
 */
package com.syravio.im;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityGroupDetailBinding;
import com.syravio.home.MainActivity;
import com.syravio.module.common.GroupCountTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.ronyun.GroupMember;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.ShareDialog;

import ui.members.GroupMemberAdapter;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import app.common.JsonUtils;
import app.common.ShareLinkRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.fasterxml.jackson.databind.node.ObjectNode;

import app.api.ApiClient;
import app.api.RongYunApi;

@SuppressLint("NonConstantResourceId")
public class GroupMemberManagementActivity extends BaseActivity {

    private ActivityGroupDetailBinding binding;

    /**
     * Set only by the member response (getQunzhu() == 1). It stays false until then, so an early
     * confirm offers quitting rather than disbanding.
     */
    private boolean isAdmin = false;
    private String groupId;
    private String groupTitle;
    private GroupMemberAdapter adapter;
    private ShareDialog shareDialog;
    // -1 表示状态尚未获取
    private int notifyStatus = -1;
    /**
     * Pin state: 1 pinned, 0 not pinned, -1 until loadTopStatus or toggleTop answers.
     */
    private int topStatus = -1;
    private RongYunApi groupApi = ApiClient.createService(RongYunApi.class);

    /**
     * True only from toggleNotify sending its request until either callback runs.
     * showSettingLoading reads it, so a request that ends within the 500 ms delay never shows the
     * loading dialog.
     */
    private boolean settingInProgress = false; // 设置进行中的标志

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.includedLayout.title.setText("群组信息");
        initToolBar(binding.includedLayout.toolbar);
        // groupId comes from the "mtargetId" extra, the same key this class passes on to
        // AllGroupMembersActivity.
        groupId = getIntent().getStringExtra("mtargetId");
        groupTitle = getIntent().getStringExtra("title");
        // A null or empty title keeps the layout's own text.
        if (groupTitle != null && !groupTitle.isEmpty())
            binding.tvGroupInfo.setText(groupTitle);
        // The label starts at the non-admin text to match isAdmin being false; loadMembers
        // replaces it once the role is known.
        binding.tvCreateTime.setText("删除并退出");
        // initView must run first because it creates the adapter that the member response hands
        // its list to through setMembers.
        initView();
        loadMembers(groupId);
    }

    private void shareGroup() {
        // The same link and title go into both the typed fields and the JSON string below.
        String currentGroupUrl = ShareLinkRouter.buildGroupChatLink(groupId, groupTitle);
        // The dialog is created on the first share and reused for later ones.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, 3);
        }
        ShareParamTo shareReq = new ShareParamTo();
        shareReq.setJyUrl(currentGroupUrl);
        shareReq.setJyTitle(groupTitle);
        // The JSON payload carries the link under "currentUrl" and the title under "titleContent",
        // serialized into jsonValue.
        ObjectNode shareJsonObjectBuilder = JsonUtils.defaultReader();
        shareJsonObjectBuilder.put("currentUrl", currentGroupUrl);
        shareJsonObjectBuilder.put("titleContent", groupTitle);
        shareReq.setJsonValue(shareJsonObjectBuilder.toString());
        shareDialog.show(shareReq);
    }

    private void initView() {
        adapter = new GroupMemberAdapter(this, 20);
        binding.noGridView.setAdapter(adapter);
        adapter.setOnItemClickedListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupMember groupMember) {

            }

            @Override
            public void onAddOrRemoveClick(boolean isAdd) {

            }
        });
        // Every listener routes to onStartClick, which branches on the view id.
        binding.tvChangeGroupName.setOnClickListener(this::onStartClick);
        binding.tvCheckGroup.setOnClickListener(this::onStartClick);
        binding.tvCreateTime.setOnClickListener(this::onStartClick);
        binding.rlListContainer.setOnClickListener(this::onStartClick);
        binding.toggleOpenDelFriend.setOnClickListener(this::onStartClick);
        binding.toggleOpenDisturb.setOnClickListener(this::onStartClick);
        binding.tvQuitGroup.setOnClickListener(this::onStartClick);

        // Both status loads start here, in parallel with the member load, so the two switches can
        // show the current state.
        loadNotifyStatus();
        loadTopStatus();

    }

    /**
     * Branches on the clicked view's id; an id matching no branch does nothing. Clearing history
     * and quitting or disbanding only run from a confirm popup's confirm button.
     */
    public void onStartClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_empty_chat_record) {
            new com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(true)
                    .isDarkTheme(isDarkThemeMode())
                    .asConfirm(null, "是否确定清空聊天记录？",
                            "取消", "确定", () -> clearHistory(), null, false)
                    .show();
        } else if (id == R.id.text_all_group_members) {
            Intent intent = new Intent(this, AllGroupMembersActivity.class);
            intent.putExtra("mtargetId", groupId);
            intent.putExtra("title", groupTitle);
            intent.putExtra("isGroupAdmin", isAdmin);
            startActivity(intent);
        } else if (id == R.id.tb_chat_at_the_top) {
            // Same retry pattern as the mute branch: an unknown state starts a reload instead of
            // toggling blindly.
            if (topStatus == -1) {
                showToast("正在获取置顶状态，请稍后设置");
                loadTopStatus();
                return;
            }
            toggleTop();
        } else if (id == R.id.tv_disbanded_group) {
            // For example, with isAdmin true the popup asks about disbanding and labels its button
            // for that. quitOrDisband reads isAdmin again when confirmed.
            String tip = isAdmin ? "确定要解散吗？" : "确定要退出吗？";
            String action = isAdmin ? "解散" : "退出";
            // Outside taps and the back key cannot close this popup; only its buttons can.
            new com.lxj.xpopup.XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, "温馨提示", tip, action, () -> quitOrDisband(), "取消", null))
                    .show();

        } else if (id == R.id.tb_dont_disturb) {
            // A -1 here means the status load failed or has not answered yet. Its error callback
            // leaves -1 in place, so a tap here requests the status again.
            if (notifyStatus == -1) {
                showToast("正在获取免打扰状态，请稍后设置");
                loadNotifyStatus();
                return;
            }
            toggleNotify();
        } else if (id == R.id.text_sharing_group) {
            shareGroup();
        }
    }

    /**
     * 加载免打扰状态
     */
    private void loadNotifyStatus() {
        // On error notifyStatus stays -1, so the next tap on the mute switch reloads.
        RongIMClient.getInstance().getConversationNotificationStatus(
                Conversation.ConversationType.GROUP,
                groupId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // The result may arrive after the screen has finished, when the views must
                        // not be touched.
                        if (isFinish() || binding == null)
                            return;
                        notifyStatus = status.getValue();
                        // A value of 1 shows the switch off and any other value shows it on. The
                        // stored raw value later decides what toggleNotify requests.
                        if (status.getValue() == 1) {
                            binding.toggleOpenDisturb.toggleOff();
                        } else {
                            binding.toggleOpenDisturb.toggleOn();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    private void toggleNotify() {
        // The switch stays disabled until a callback runs, so a second tap cannot start another
        // request.
        binding.toggleOpenDisturb.setEnabled(false);
        settingInProgress = true;
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        // A stored 0 requests NOTIFY; any other value, such as 1, requests DO_NOT_DISTURB.
        // onStartClick only calls this once notifyStatus is no longer -1.
        Conversation.ConversationNotificationStatus setStatus = notifyStatus == 0 ? Conversation.ConversationNotificationStatus.NOTIFY
                : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        // Loading is deferred 500 ms and shown only if the request is still running then.
        binding.toggleOpenDisturb.postDelayed(() -> showSettingLoading(), 500);
        // 设置免打扰
        RongIM.getInstance().setConversationNotificationStatus(conversationType, groupId, setStatus, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object conversationNotificationStatus) {
                // The flag is cleared before the finish check, so the pending runnable shows
                // nothing even when the screen is closing.
                settingInProgress = false;
                // The stored status comes from the SDK's result object, not from the requested
                // value.
                notifyStatus = ((Conversation.ConversationNotificationStatus) conversationNotificationStatus).getValue();
                if (isFinish() || binding.toggleOpenDisturb == null)
                    return;
                binding.toggleOpenDisturb.setEnabled(true);
                closeLoading();
                if (((Conversation.ConversationNotificationStatus) conversationNotificationStatus).getValue() == 1) {
                    binding.toggleOpenDisturb.toggleOff();
                } else {
                    binding.toggleOpenDisturb.toggleOn();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                settingInProgress = false;
                if (isFinish() || binding.toggleOpenDisturb == null)
                    return;
                binding.toggleOpenDisturb.setEnabled(true);
                closeLoading();
            }
        });
    }

    private void showSettingLoading() {
        if (settingInProgress) {
            showLoading("设置中...");
        }
    }

    private void toggleTop() {
        binding.toggleOpenDelFriend.setEnabled(false);
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        // Pins unless currently pinned: topStatus 0 gives true, 1 gives false.
        boolean toTop = (topStatus != 1) ? true : false;
        RongIM.getInstance().setConversationToTop(conversationType, groupId, toTop, false, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                Timber.i("消息置顶是否设置成功");
                // Records the requested state before the finish check and does not read the
                // returned Boolean.
                topStatus = toTop ? 1 : 0;
                if (isFinish())
                    return;
                binding.toggleOpenDelFriend.setEnabled(true);
                if (toTop) {
                    binding.toggleOpenDelFriend.toggleOn();
                } else {
                    binding.toggleOpenDelFriend.toggleOff();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // On error topStatus is unchanged and the switch is only re-enabled.
                if (isFinish())
                    return;
                binding.toggleOpenDelFriend.setEnabled(true);
            }
        });
    }

    private void loadTopStatus() {
        // On error topStatus stays -1, so a tap on the pin switch reloads it.
        RongCoreClient.getInstance().getConversationTopStatus(groupId, Conversation.ConversationType.GROUP, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isToTop) {
                if (isFinish() || binding == null)
                    return;
                topStatus = isToTop ? 1 : 0;
                if (isToTop) {
                    binding.toggleOpenDelFriend.toggleOn();
                } else {
                    binding.toggleOpenDelFriend.toggleOff();
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });


    }


    /**
     * 清除聊天记录
     */
    private void clearHistory() {
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        // The outcome is reported only by toast.
        IMCenter.getInstance().cleanHistoryMessages(conversationType, groupId, 0, true,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        showToast("清除成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        showToast("清除失败");
                    }
                });
    }

    private void setMembers(List<GroupMember> groupMembers) {
        adapter.setMembers(groupMembers);
    }

    /**
     * The loading dialog opened here is closed in both callbacks. The response path returns first
     * if the screen has finished.
     */
    private void loadMembers(String groupId) {
        showLoading();
        groupApi.getGroupUsers(mUserHelper.getUserId(), groupId, 0).enqueue(new Callback<GroupCountTo<List<GroupMember>>>() {
            @Override
            public void onResponse(Call<GroupCountTo<List<GroupMember>>> call, Response<GroupCountTo<List<GroupMember>>> response) {
                if (isFinish()) return;
                closeLoading();
                // Success needs a non-null body with code 200; anything else shows the server's
                // message.
                if (response.body() != null && response.body().getCode() == 200) {
                    List<GroupMember> members = response.body().getData();
                    // isAdmin is set only here and drives the label, the quit or disband choice,
                    // and the extra passed to the full member list.
                    isAdmin = (response.body().getQunzhu() == 1);
                    // For example, a member count of 12 gives "全部群成员(12)".
                    String countText = "全部群成员(" + response.body().getMembercount() + ")";
                    binding.tvChangeGroupName.setText(countText);
                    binding.tvCreateTime.setText(isAdmin ? "解散群" : "删除并退出");
                    setMembers(members);
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<GroupCountTo<List<GroupMember>>> call, Throwable t) {
                closeLoading();
            }
        });

    }

    private void quitOrDisband() {
        // Reads isAdmin at confirm time, so a member response that arrived while the popup was
        // open still counts.
        if (isAdmin) {
            disbandGroup();
        } else {
            quitGroup();
        }
    }

    //解散群聊
    private void disbandGroup() {
        groupApi.dismissGroup(groupId,
                mUserHelper.getUserId()).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // The server message is shown for every response, whether or not the call
                // succeeded.
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().getCode() == 200) {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    removeConversation(groupId, conversationType);
                    Intent intent = new Intent(GroupMemberManagementActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TOP brings an existing MainActivity forward and clears
                    // the activities above it, this one included.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // quitGroup sends the same extra value, 1.
                    intent.putExtra("disbanded_group", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                showToast("解散失败");
            }
        });
    }

    private void quitGroup() {
        // Same flow as disbandGroup, but with the quit endpoint and its own failure toast.
        groupApi.quitGroup(groupId, mUserHelper.getUserId()).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().getCode() == 200) {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    removeConversation(groupId, conversationType);
                    Intent intent = new Intent(GroupMemberManagementActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("disbanded_group", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                showToast("退出失败");
            }
        });
    }

    /**
     * Clears the local messages, then removes the conversation. The IM_QUIT_GROUP event carrying
     * targetId is posted only when removal succeeds; an error is ignored.
     */
    public void removeConversation(String targetId, Conversation.ConversationType conversationType) {
        RongIM.getInstance().clearMessages(conversationType, targetId, null);
        RongIMClient.getInstance().removeConversation(conversationType, targetId,
                new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean bool) {
                        EventBus.getDefault().post(new Event<String>(EventCode.IM_QUIT_GROUP, targetId));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }
}

/*
 * Joins the user to a chat group through RongYunApi and, on a code 200 reply, posts a refresh
 * event, updates the cached group info, opens the group chat and mutes the group. The static
 * joining flag is set before the request and cleared in both callbacks. It decides whether the
 * loading dialog, scheduled 500 ms later, still appears, so a reply within that time means no
 * dialog is shown. On failure replies only a non-empty server message is toasted.
 */
package app.punch;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.syravio.im.RongImManager;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.module.ronyun.JoinTheGroup;
import com.syravio.widget.LoadingDialogHelper;

import app.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.RongYunApi;

public abstract class GroupJoiner {
    /**
     * Shared by every call; true only between the start of a join and its reply or failure.
     */
    public static boolean joining;

    public static void setJoining(boolean joining) {
        GroupJoiner.joining = joining;
    }

    public static void joinGroup(String userId, String groupId, String groupName, Context context) {
        setJoining(true);
        // The delay keeps the dialog from flashing for fast replies; the flag check skips it once
        // a callback has cleared joining, and a null context skips it too.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (joining && context != null) {
                LoadingDialogHelper.showLoadingWithMessage(context, null);
            }
        }, 500L);
        ApiClient.createService(RongYunApi.class)
                .joinGroup(userId, groupId, groupName)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        GroupJoiner.setJoining(false);
                        // Network failure only closes the dialog; no message is shown to the user.
                        ThreadUtils.runOnUiThread(() -> LoadingDialogHelper.dismissLoading(context));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Dismissal is posted to the UI thread, and joining is cleared so a
                        // still-pending delayed show does nothing.
                        ThreadUtils.runOnUiThread(() -> LoadingDialogHelper.dismissLoading(context));
                        GroupJoiner.setJoining(false);
                        String msg = null;
                        // Success needs a non-null body with code 200; the event is posted before
                        // any cache or UI work.
                        if (response.body() != null && ((JoinTheGroup) response.body()).getCode() == 200) {
                            EventBus.getDefault().post(new Event<>(EventCode.REFRESH_THE_GROUP_IOINED));
                            JoinTheGroup group = (JoinTheGroup) response.body();
                            String joinedGroupId = group.getGroupId();
                            String joinedGroupName = group.getGroupName();
                            //刷新群资料
                            Uri face = TextUtils.isEmpty(group.getFace()) ? Uri.EMPTY : Uri.parse(group.getFace());
                            // The cache entry is keyed by the requested groupId but takes its name
                            // from the reply; the chat below opens with the requested id and name.
                            RongImManager.getInstance().refreshGroupCache(groupId, joinedGroupName, face);
                            //开局聊天界面
                            RongIM.getInstance().startGroupChat(context, groupId, groupName);
                            //群消息免打扰
                            muteGroup(joinedGroupId);
                        } else {
                            // msg stays null unless the body is present and its message non-empty,
                            // so an empty reply fails silently.
                            if (response.body() != null && !TextUtils.isEmpty(((JoinTheGroup) response.body()).getMsg())) {
                                msg = ((JoinTheGroup) response.body()).getMsg();
                            }

                            if (!TextUtils.isEmpty(msg)) {
                                // Copied into a local that is never reassigned because msg is
                                // reassigned above and cannot be captured by the lambda.
                                String toast = msg;
                                ThreadUtils.runOnUiThread(() -> ToastUtil.showToast(toast));
                            }
                        }
                    }
                });
    }

    /**
     * Sets the group conversation to DO_NOT_DISTURB with a null callback, so the outcome of the
     * change is not observed.
     */
    public static void muteGroup(String groupId) {
        RongIM.getInstance()
                .setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, null);
    }

}

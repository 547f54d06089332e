/*
 * Hosts one RongCloud private, group or system chat: it reads the target id and conversation type
 * from the launch intent, makes sure the IM connection is up, then attaches MyConversationFragment
 * and registers a message interceptor that gates outgoing messages of this conversation. Server
 * responses fill the shared state that the interceptor reads (chatMode, tipMessage, maxCount,
 * powerInfo, muteFlag, cancelled, filterWords) and also drive the tip banner and the permission
 * dialogs. The required order is initData, then initConfig and setupViews, then
 * checkConnectStatus, whose callback runs setupChat only once the connection is usable. Listeners,
 * the interceptor and the mute timer registered along the way are released in onDestroy.
 */
package com.syravio.im;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;

import anim.AnimationHelper;

import app.api.ApiClient;
import app.api.JobApiService;
import app.api.RongYunApi;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.base.MainApp;
import com.syravio.databinding.ActivityConversationBinding;
import com.syravio.home.ComplaintActivity;
import com.syravio.home.MainActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.home.fragment.MyConversationFragment;
import com.syravio.im.message.EditGreetMessage;
import com.syravio.im.message.StartChatMessage;
import com.syravio.module.common.ConversationTipClickTo;
import com.syravio.module.common.ConversationTipTo;
import com.syravio.module.common.GroupCountTo;
import com.syravio.module.common.GroupTipTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.TiPowerTo;
import com.syravio.module.ronyun.AddMapTo;
import com.syravio.module.ronyun.RongFilterWordTo;
import com.syravio.module.ronyun.RongUserInfo;
import com.syravio.module.ronyun.TextMessageExtraModel;
import com.syravio.utils.link.JYLinkify;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.WebBottomDialog;
import com.lxj.xpopup.core.BasePopupView;

import app.common.ConversationListTipCache;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.SessionHelper;
import app.common.SingletonStringList;

import app.config.PrefKeys;

import app.chat.plugin.CustomEmoticonTab;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.feature.location.LocationManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;

import onlinestatus.OnlineStatusHelper;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.punch.UserSession;

import timber.log.Timber;

public class ConversationActivity extends BaseActivity implements LocationManager.LocationProvider {
    /**
     * One Retrofit service per activity instance; every server call in this class goes through it,
     * except the contact record in recordImmediateContact.
     */
    public final RongYunApi apiService = ApiClient.createService(RongYunApi.class);

    /**
     * Callback to run once the IM connection is usable; onCreate passes setupChat as one through
     * checkConnectStatus.
     */
    public interface Finishable {
        void finish();
    }

    /**
     * Private-chat send mode from the permission response: -1 until loaded, 0 blocks every send
     * with tipMessage, 1 blocks only when powerInfo rank is 5, and 2 also caps sends at maxCount.
     * A message received from the peer switches it to 1.
     */
    public int chatMode = -1;
    /**
     * Starts from the isNotifyWechat launch extra. While true, notifyOnlineStatus does nothing, so
     * at most one notice lookup runs until onLoadCleared resets it.
     */
    public boolean notifyWechat = false;

    public ActivityConversationBinding binding;
    public String targetId;
    public String tipMessage;
    public Conversation.ConversationType conversationType;
    public MyConversationFragment conversationFragment;
    public RongFilterWordTo filterWords;
    /**
     * Counts sends to targetId that get past the deregistration and filter-word checks, even ones
     * that a later check still blocks; mode 2 compares it with maxCount.
     */
    public int sentCount;
    public int maxCount;
    public String chatHtId;
    /**
     * Tri-state: null until loadPrivateUserInfo answers. recordImmediateContact defers through
     * pendingRecord while it is null.
     */
    public Boolean companyFlag = null;
    /**
     * Null until the permission response arrives, then true when its iszhuxiao value is 1; true
     * blocks sending and opening the peer's pages.
     */
    public Boolean cancelled = null;
    /**
     * Set to an empty string when the extra is missing. The value "n" lets checkConnectStatus
     * proceed offline and keeps loadPowerState from running.
     */
    public String privateChatFlag;
    public TiPowerTo powerInfo;
    public String actionText;
    /**
     * Set by routeByRank for rank 1 and by the black-status event; onResume clears it and reloads
     * the tips.
     */
    public boolean needRefresh = false;
    /**
     * From the group tip response; 1 makes the interceptor block group sends and show muteText.
     */
    public int muteFlag;
    public String muteText;
    public String chatTitle;
    /**
     * Stored only while the connection is in CONNECTING, so that onConnectionStatus or
     * ReconnectCallback can run it later.
     */
    public Finishable finisher;
    /**
     * From the isRequestResume extra; recordImmediateContact consumes it once the fragment exists.
     */
    public boolean requestResume = false;
    public BasePopupView popupView;

    /**
     * Called after loadGroupTip turns video back on in the global media-selector config, so that
     * the fragment's plugin list reflects the change.
     */
    private void refreshFragment() {
        if (conversationFragment != null) {
            conversationFragment.addSightPlugin();
        }
    }

    /**
     * Created at most once by setupInterceptor and removed from MessageInterceptorHub in
     * onDestroy.
     */
    public MessageInterceptor messageInterceptor = null;

    /**
     * Held in a final field so that the same instance added in checkConnectStatus can be removed
     * in onDestroy.
     */
    public final RongIMClient.ConnectionStatusListener connectionListener = status -> onConnectionStatus(status);

    /**
     * Becomes true after the first successful greet-tip query, so deleteGreetMessages queries
     * history at most once after a success.
     */
    public boolean historyLoaded = false;

    /**
     * Set when recordImmediateContact runs before companyFlag is known; loadPrivateUserInfo
     * retries the record once the flag is set.
     */
    public boolean pendingRecord = false;

    public WebBottomDialog webDialog;
    /**
     * The pending unmute timer from scheduleTimeout; disposed on a new schedule and in onDestroy.
     */
    public io.reactivex.rxjava3.disposables.Disposable timerDisposable;

    /**
     * Same instance is added in setupViews and removed in onDestroy, for private chats only.
     */
    public final UnreadCountManager.UnreadChangeListener unreadListener = (count, threadCount) -> updateUnreadBadge(count, threadCount);

    @Override
    public boolean isCompat35EdgeToEdgeNavBar() {
        return false;
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
        // initData may already have called doOnBackPressed. The check below then returns before
        // inflating, so binding stays null, and methods that guard on a null binding rely on that.
        initData();
        if (TextUtils.isEmpty(targetId) || conversationType == null) {
            return;
        }
        initConfig();
        binding = ActivityConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        // Only company users in private chats report the visit; the call is fire-and-forget.
        if (UserSession.getInstance().isCompany() && conversationType == Conversation.ConversationType.PRIVATE) {
            recordVisit();
        }
        // setupChat runs right away when already connected, or later after a connect or reconnect
        // succeeds.
        checkConnectStatus(this::setupChat);
    }

    /**
     * Turns off video in the global RongCloud media selector for groups. loadGroupTip can turn it
     * on again for permitted users, and onDestroy restores it to true.
     */
    public final void initConfig() {
        if (conversationType == Conversation.ConversationType.GROUP) {
            RongConfigCenter.conversationConfig().rc_media_selector_contain_video = false;
        }
    }

    public final void setupViews() {
        ImmersionBar.setTitleBar(this, binding.headerDivider);
        binding.imageFirst.setOnClickListener(this::onBackClick);

        // Without a title extra, the title falls back to the RongCloud user or group cache and
        // stays null when nothing is cached; network loads later replace the header text.
        if (TextUtils.isEmpty(chatTitle)) {
            if (conversationType == Conversation.ConversationType.GROUP) {
                Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                if (group != null) {
                    chatTitle = group.getName();
                }
            } else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                if (userInfo != null) chatTitle = userInfo.getName();
            }
        }

        // The unread badge counts other conversations, so it is only wired for private chats;
        // onDestroy removes it under the same condition.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            UnreadCountManager.getInstance().addListener(unreadListener);
        }

        if (conversationType == Conversation.ConversationType.GROUP) {
            binding.imageSecond.setImageResource(R.mipmap.ic_conversation_group);
            binding.imageSecond.setVisibility(View.VISIBLE);
        } else if (conversationType == Conversation.ConversationType.SYSTEM) {
            // INVISIBLE rather than GONE keeps the header layout identical to the other types.
            binding.imageSecond.setVisibility(View.INVISIBLE);
            binding.subtitleText.setText(chatTitle);
        } else {
            binding.imageSecond.setImageResource(R.mipmap.ic_conversation_more);
            binding.imageSecond.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(chatTitle);
        }

        // Starts network loads whose callbacks fill the header asynchronously.
        loadOnlineStatus();

        binding.imageSecond.setOnClickListener(this::onStartClick);

        // All of these route to onStartClick, which dispatches on the view id; an id it does not
        // handle is ignored.
        binding.messageText.setOnClickListener(this::onStartClick);
        binding.contentLayout.setOnClickListener(this::onStartClick);
        binding.imageView.setOnClickListener(this::onStartClick);
        binding.separator.setOnClickListener(this::onStartClick);
    }

    /**
     * Logs the launch intent, resolves the target, then reads the optional extras. On a missing
     * target or type it shows an error toast and leaves before reading anything else.
     */
    private void initData() {
        if (getIntent() != null) {
            if (getIntent().getData() == null) {
                Timber.d("rong conversation intent data is null");
            } else {
                Timber.d("rong conversation intent data: %s", getIntent().getData().toString());
            }
            if (getIntent().getExtras() == null) {
                Timber.d("rong conversation intent extras is null");
            } else {
                StringBuilder sb = new StringBuilder();
                for (String key : getIntent().getExtras().keySet()) {
                    sb.append(key).append("=").append(getIntent().getExtras().get(key)).append(", ");
                }
                Timber.d("rong conversation intent extras: %s", sb.toString());
            }
        }
        // Must run first: it sets targetId and conversationType, and for deep links it copies URI
        // values into the extras that are read below.
        resolveIntentTarget();
        if (TextUtils.isEmpty(targetId) || conversationType == null) {
            showToast("参数错误");
            doOnBackPressed();
            return;
        }
        // For a deep link these extras already hold the values copied from the URI, so a title
        // given in the link is picked up here like a normal extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            privateChatFlag = bundle.getString("siliao");
            if (TextUtils.isEmpty(privateChatFlag)) {
                privateChatFlag = "";
            }
            chatHtId = bundle.getString("chat_ht_Id");
            chatTitle = bundle.getString("title");
            notifyWechat = bundle.getBoolean("isNotifyWechat");
            this.requestResume = bundle.getBoolean("isRequestResume");
        }
        // May be null, in which case containsFilterWord always returns false and nothing is
        // filtered.
        filterWords = KvStore.getObject(PrefKeys.rongFilterMatch, RongFilterWordTo.class);
    }

    /**
     * Resolves the target from three sources in priority order: a parcelled
     * ConversationIdentifier, then ConversationType plus targetId extras, then the data URI. The
     * fields stay untouched when no source matches.
     */
    public final void resolveIntentTarget() {
        if (getIntent() == null) {
            showToast("参数错误");
            finish();
            return;
        }
        Intent intent = getIntent();
        ConversationIdentifier conversationIdentifier = null;
        if (intent.hasExtra("ConversationIdentifier")) {
            conversationIdentifier = intent.getParcelableExtra("ConversationIdentifier");
        }
        if (conversationIdentifier == null) {
            String typeString = intent.getStringExtra("ConversationType");
            // The type name is upper-cased before valueOf, so "private" maps to PRIVATE; an empty
            // string maps to NONE, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            Conversation.ConversationType type = !TextUtils.isEmpty(typeString)
                    ? Conversation.ConversationType.valueOf(typeString.toUpperCase(Locale.US))
                    : Conversation.ConversationType.NONE;
            String targetId = intent.getStringExtra("targetId");
            if (!TextUtils.isEmpty(targetId)) {
                conversationIdentifier = ConversationIdentifier.obtain(type, targetId, "");
            }
        }
        // For example, a URI whose last path segment is private and whose targetId query is 42
        // resolves to PRIVATE/42. A last segment of conversationlist, or a missing targetId, is
        // skipped.
        if (conversationIdentifier == null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String targetId = uri.getQueryParameter("targetId");
            String typeString = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(typeString) && !TextUtils.equals(typeString, "conversationlist")) {
                String title = uri.getQueryParameter("title");
                boolean isFromPush = uri.getBooleanQueryParameter("isFromPush", false);
                // Writes the URI values back as extras so that initData and later readers see the
                // same keys as an ordinary launch.
                intent.putExtra("ConversationType", typeString);
                intent.putExtra("targetId", targetId);
                intent.putExtra("title", title);
                intent.putExtra("isFromPush", isFromPush);
                Timber.d("rong conversation set extras params by uri :targetId=%s, type=%s, title=%s, isFromPush=%b", targetId, typeString, title, isFromPush);
                Conversation.ConversationType finalType = !TextUtils.isEmpty(typeString)
                        ? Conversation.ConversationType.valueOf(typeString.toUpperCase(Locale.US))
                        : Conversation.ConversationType.NONE;
                conversationIdentifier = ConversationIdentifier.obtain(finalType, targetId, "");
            }
        }
        if (conversationIdentifier != null) {
            this.targetId = conversationIdentifier.getTargetId();
            this.conversationType = conversationIdentifier.getType();
        }
    }

    /**
     * Runs finisher only once IM is usable. It leaves for a logged-out or blocked user. Offline,
     * it proceeds only for the "n" flag, otherwise it shows a dialog whose confirm leaves. While
     * connecting it waits on the listener, and for any other status it connects first.
     */
    public final void checkConnectStatus(Finishable finisher) {
        if (!UserSession.getInstance().isLoggedIn()) {
            showToast("未登录，请先登录！");
            doOnBackPressed();
            return;
        }
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = IMCenter.getInstance().getCurrentConnectionStatus();
        Timber.d("initCheckConnectStatus status = %s", status);
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
            showToast("你已被管理员拉黑，如有疑问请反馈");
            doOnBackPressed();
        } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            Timber.i("initCheckConnectStatus NETWORK_UNAVAILABLE");
            // The "n" flag lets the chat open without network; the finisher is simply run.
            if (TextUtils.equals("n", privateChatFlag)) {
                if (finisher != null)
                    finisher.finish();
            } else {
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new JYConfirmPopupView(this, "温馨提示", "当前网络不可用，请检查网络设置", this::doOnBackPressed))
                        .show();
            }
        } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (finisher != null)
                finisher.finish();
        } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            // Stored because onConnectionStatus runs it when the status later reaches CONNECTED.
            this.finisher = finisher;
            showLoading("连接中...");
            IMCenter.getInstance().addConnectionStatusListener(connectionListener);
        } else {
            Timber.i("initCheckConnectStatus toConnectIM");
            showLoading();
            // Both callbacks check isFinish first, because the activity may already be closing
            // when the connect attempt completes.
            RongImManager.getInstance().connectRongCloud(new RongImManager.ConnectCallback() {
                @Override
                public void onSuccess() {
                    if (isFinish()) {
                        return;
                    }
                    closeLoading();
                    if (finisher != null)
                        finisher.finish();
                }

                @Override
                public void onError() {
                    if (isFinish()) {
                        return;
                    }
                    closeLoading();
                    showToast("未连接到聊天服务器,请稍后重试!");
                    doOnBackPressed();
                }
            });
        }
    }

    /**
     * firstSetup is captured before attachFragment creates the fragment. A later run of this
     * method, such as after a reconnect, then skips inserting the launch tips again, while
     * attachFragment and setupInterceptor return early on their own.
     */
    private void setupChat() {
        boolean firstSetup = conversationFragment == null;
        attachFragment();
        setupInterceptor();
        loadChatTips();
        if (firstSetup) {
            insertIntentTips();
        }
    }

    // 把启动参数里带来的提示插入到会话中
    public final void insertIntentTips() {
        // Both tips are inserted only locally into the fragment's conversation; nothing is sent.
        String unlockTips = getIntent().getStringExtra("unlockTips");
        if (!TextUtils.isEmpty(unlockTips)) {
            if (conversationFragment != null) {
                conversationFragment.insertLocalMessage(InformationNotificationMessage.obtain(unlockTips), conversationType, targetId);
            }
        }
        if (getIntent().getBooleanExtra("showCommonWords", false)) {
            if (conversationFragment != null) {
                conversationFragment.insertLocalMessage(EditGreetMessage.obtainCommonWords(), conversationType, targetId);
            }
        }
    }

    /**
     * Registers a single interceptor per activity; the early return keeps repeated setupChat calls
     * from stacking interceptors on the hub.
     */
    public final void setupInterceptor() {
        if (messageInterceptor != null) {
            return;
        }
        messageInterceptor = new MessageInterceptor() {

            @Override
            public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent messageContent, long sendTime) {
                // Local inserts are never blocked, so the notices and auto-reply entries inserted
                // by this activity always appear.
                return false;
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent messageContent, long sendTime) {
                return false;
            }

            @Override
            public boolean interceptOnSendMessage(Message message) {
                if (!isCurrentConversation(message)) {
                    return false;
                }
                if (cancelled != null && cancelled && targetId.equals(message.getTargetId())) {
                    showToast("该用户已注销账号，无法发送消息");
                    return true;
                }
                if (message.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    // A matching text is not sent: insertAutoReplyMessages shows it locally as
                    // failed, adds a notice and mutes the user.
                    if (containsFilterWord(textMessage.getContent())) {
                        insertAutoReplyMessages(textMessage);
                        return true;
                    }
                }
                // Counting happens before the mute and mode checks, so a send blocked further down
                // still increments sentCount.
                if (ConversationActivity.this.targetId.equals(message.getTargetId())) {
                    sentCount++;
                }
                if (conversationType == Conversation.ConversationType.GROUP && muteFlag == 1) {
                    showToast(muteText);
                    return true;
                }
                if (conversationType == Conversation.ConversationType.GROUP) {
                    if (message.getContent() instanceof TextMessage || message.getContent() instanceof ReferenceMessage) {
                        // Verified company users have their group text or quote messages tagged
                        // with a serialized TextMessageExtraModel, replacing any earlier extra.
                        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().isVerifyAuthCompany()) {
                            TextMessageExtraModel textMessageExtraModel = new TextMessageExtraModel("1");
                            message.getContent().setExtra(JsonUtils.toJson(textMessageExtraModel));
                        }
                    }
                }
                // 获取回复配置
                JsonNode replyConfig = null;
                if (conversationFragment != null) {
                    // When the fragment reports a pending question, a company-type user's private
                    // text is marked as its answer through both the extra JSON and an autoReply
                    // expansion.
                    replyConfig = conversationFragment.getLastQuestionExtra();
                }
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    if (message.getContent() instanceof TextMessage) {
                        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isCompanyType()) {
                            if (replyConfig != null) {
                                String questionId = replyConfig.get("question_id").asText();
                                String jobsId = replyConfig.get("jobs_id").asText();
                                String extraJson = JsonUtils.defaultReader()
                                        .put("question_id", questionId)
                                        .put("jobs_id", jobsId)
                                        .put("answer", "1")
                                        .toString();
                                message.getContent().setExtra(extraJson);
                                message.setCanIncludeExpansion(true);
                                HashMap<String, String> expansion = new HashMap<>();
                                expansion.put("autoReply", "1");
                                message.setExpansion(expansion);
                            }
                        }
                    }
                }
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    // Example for mode 2 with maxCount 3: the third send makes sentCount equal 3,
                    // so the tip notice is inserted and that send still goes out; the fourth makes
                    // it 4, which is greater than 3, so it is blocked with a toast.
                    if (chatMode == 0) {
                        showToast(tipMessage);
                        return true;
                    } else if (chatMode == 1) {
                        if (powerInfo != null && powerInfo.getRank() == 5) {
                            showToast(powerInfo.getTips());
                            return true;
                        }
                    } else if (chatMode == 2) {
                        if (powerInfo != null && powerInfo.getRank() == 5) {
                            showToast(powerInfo.getTips());
                            return true;
                        }
                        if (sentCount == maxCount) {
                            InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain(tipMessage);
                            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, RongIM.getInstance().getCurrentUserId(), new Message.ReceivedStatus(8), informationNotificationMessage, null);
                        }
                        if (sentCount > maxCount) {
                            showToast(tipMessage);
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {
                if (!isCurrentConversation(message)) {
                    return false;
                }
                Message.MessageConfig messageConfig = message.getMessageConfig();
                if (messageConfig != null && messageConfig.isDisableNotification()) {
                    return false;
                }
                AiAutoReplyManager.getInstance().onMessageSent(message);
                notifyOnlineStatus(message);
                return false;
            }

            @Override
            public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
                if (!isCurrentConversation(message)) {
                    return false;
                }
                if (message != null && message.getConversationType() == Conversation.ConversationType.PRIVATE && message.getSenderUserId().equals(targetId)) {
                    chatMode = 1;
                    deleteGreetMessages();
                    if (!SessionHelper.isFragmentGone(conversationFragment) && message.getContent() instanceof StartChatMessage)
                        conversationFragment.handleStartChatMessage(message);
                }
                if (!message.isOffline() && message.getConversationType() == Conversation.ConversationType.PRIVATE && message.getContent() instanceof CommandMessage) {
                    CommandMessage commandMessage = (CommandMessage) message.getContent();
                    AIProxyManager.getInstance().handleAiEvent(message.getTargetId(), commandMessage.getName());
                }
                return false;
            }
        };
        // The hub dispatches to all registered interceptors; onDestroy removes this one.
        MessageInterceptorHub.getInstance().addInterceptor(messageInterceptor);
    }

    /**
     * commitAllowingStateLoss avoids an exception when the state is already saved. The commit is
     * asynchronous, so the fragment is not attached yet when this returns.
     */
    public final void attachFragment() {
        if (conversationFragment != null) {
            return;
        }

        conversationFragment = new MyConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(com.syravio.R.id.container, conversationFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Deletes the locally shown copies of tipMessage once the peer has replied. It does nothing
     * after a successful run or when tipMessage is empty.
     */
    public final void deleteGreetMessages() {
        if (historyLoaded || TextUtils.isEmpty(tipMessage)) {
            return;
        }
        // RC:InfoNtf is the object name of InformationNotificationMessage, which makes the cast
        // below hold. A start id of -1 reads from the newest message, and only the latest 10 are
        // checked.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, "RC:InfoNtf", -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                historyLoaded = true;
                ArrayList<Integer> messageIds = new ArrayList<>();
                for (Message message : messages) {
                    InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) message.getContent();
                    // A message with null content ends the callback early, so no deletion happens
                    // in that run, although historyLoaded is already true.
                    if (informationNotificationMessage == null)
                        return;
                    if (tipMessage.equals(informationNotificationMessage.getMessage())){
                        messageIds.add(message.getMessageId());
                    }
                }
                if (!messageIds.isEmpty()) {
                    IMCenter.getInstance().deleteMessages(conversationType, targetId, ArrayUtils.toPrimitive(messageIds.toArray(new Integer[0])), null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Shows the blocked text locally as failed, followed by a notice carrying get_tips with
     * send_tips in its extra, then locks the input and asks the server to mute the user for
     * getMins minutes.
     */
    public final void insertAutoReplyMessages(TextMessage textMessage) {
        if (filterWords == null)
            return;
        IMCenter.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.FAILED, textMessage, null);
        MessageContent autoReplyMessage = InformationNotificationMessage.obtain(filterWords.getGet_tips());
        autoReplyMessage.setExtra(JsonUtils.defaultReader().put("sendText", filterWords.getSend_tips()).toString());
        IMCenter.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENT, autoReplyMessage, null);
        if (conversationFragment != null) {
            conversationFragment.updateBannedState(true);
        }
        String userId = UserSession.getInstance().getUserId();
        int min = filterWords.getMins();
        apiService.muteUser(userId, min).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                // Only a successful mute reloads the tips and starts the local unmute timer; a
                // failed response leaves the input locked until something else resets it.
                MessageTo body = (MessageTo) response.body();
                if (body != null && body.isSuccess()) {
                    loadChatTips();
                    scheduleTimeout(min);
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }

    /**
     * The view, text and rect are ignored: the tip's target string goes to handleToolAction, and
     * true is always returned.
     */
    public final boolean handleTipClick(ConversationTipClickTo conversationTipClickTo, View view, String tipText, Rect rect) {
        // 处理点击事件
        String to = conversationTipClickTo.getTo();
        handleToolAction(to);
        return true;
    }

    /**
     * Returns false for a null body or empty text. Otherwise it links every occurrence of each tip
     * title in the text, shows it and returns true, since a non-empty text gives a non-empty
     * builder.
     */
    public final boolean applyTipView(ConversationTipTo body) {
        if (body != null) {
            if (TextUtils.isEmpty(body.getStr())) {
                return false;
            }
            SpannableStringBuilder sb = new SpannableStringBuilder(body.getStr());
            if (body.getTip() != null) {
                // 添加点击工具
                if (body.getTip().size() > 0) {
                    for (ConversationTipClickTo item : (List<ConversationTipClickTo>) body.getTip()) {
                        if (TextUtils.isEmpty(item.getTitle())) {
                            continue;
                        }
                        // Pattern.quote matches a title literally, so a title containing regex
                        // characters such as a dot or a bracket is still found. Example: the text
                        // "tap report now" with the title "report" links characters 4 to 10.
                        Pattern pattern = Pattern.compile(Pattern.quote(item.getTitle()));
                        Matcher matcher = pattern.matcher(body.getStr());
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            JYLinkify.addLinkSpan(item.getTitle(), start, end, sb, ContextCompat.getColorStateList(this, R.color.select_link_chat_tip), null, (view, s, rect) -> handleTipClick(item, view, s, rect));
                        }
                    }
                }
                // With exactly one tip, its target is also stored as a tag, so that a tap on the
                // whole text view in onStartClick follows it.
                if (body.getTip().size() == 1) {
                    binding.messageText.setTag(R.id.msg_client_event, ((ConversationTipClickTo) body.getTip().get(0)).getTo());
                }
            }
            binding.messageText.setText(sb);
            binding.messageText.enableLinkClick();
            if (sb.length() > 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * After the first message sent in this private chat that has a non-empty summary, checks the
     * peer's online status and calls sendChatNotice when the peer is not online.
     */
    public final void notifyOnlineStatus(Message message) {
        if (message == null || notifyWechat) {
            return;
        }
        if (TextUtils.equals(message.getTargetId(), targetId) && message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            Object messageSummary = RongConfigCenter.conversationConfig().getMessageSummary(this, message.getContent());
            final String summary = messageSummary.toString();
            if (!TextUtils.isEmpty(summary)) {
                // Set before the asynchronous lookup, so that later sends do not start another
                // lookup while one is pending or has been done.
                notifyWechat = true;
                OnlineStatusHelper.getInstance().loadOnlineStatusInto(MainApp.getInstance(), message.getTargetId(), new CustomTarget() {
                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                        OnlineResultTo statusResult = (OnlineResultTo) resource;
                        // A null result counts as offline and also triggers the notice.
                        if (statusResult == null || !TextUtils.equals("在线", statusResult.getStatus())) {
                            sendChatNotice(message.getTargetId(), summary);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                        // Only a cleared load re-enables the notice check for later messages.
                        notifyWechat = false;
                    }
                });
            }
        }
    }

    /**
     * Fire-and-forget: both callbacks ignore the result.
     */
    public final void sendChatNotice(String targetId, String summary) {
        apiService.sendWeixinMessage(UserSession.getInstance().getUserId(), targetId, UserSession.getInstance().getRoleKey(), summary).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        });
    }


    /**
     * Outgoing messages match on target id; incoming messages must have targetId as their sender.
     * In both cases the conversation type must also match.
     */
    public final boolean isCurrentConversation(Message message) {
        if (message == null)
            return false;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            return TextUtils.equals(message.getTargetId(), targetId) && message.getConversationType() == conversationType;
        } else {
            return TextUtils.equals(message.getSenderUserId(), targetId) && message.getConversationType() == conversationType;
        }
    }

    /**
     * Plain substring match against each keyword, skipping null ones. Example: the keywords abc
     * and xyz with the message "1abc2" give true on the first keyword.
     */
    public final boolean containsFilterWord(String msgContent) {
        if (filterWords == null || filterWords.getContent() == null || filterWords.getContent().length == 0 || TextUtils.isEmpty(msgContent))
            return false;
        for (String keyword : filterWords.getContent()) {
            if (keyword != null && msgContent.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * CONNECTED runs the stored finisher. The recoverable statuses listed try a new connection
     * through ReconnectCallback, and any other status closes the chat with a toast.
     */
    public final void onConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            closeLoading();
            if (finisher != null)
                finisher.finish();
        } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
                || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND
                || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT
                || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTION_STATUS_PROXY_UNAVAILABLE) {
            RongImManager.getInstance().connectRongCloud(new ReconnectCallback(this));
        } else {
            closeLoading();
            showToast("未连接到聊天服务器,请稍后重试!");
            doOnBackPressed();
        }
    }

    /**
     * threadCount is not used. Counts above 99 show as 99, so 150 displays 99, and 0 hides the
     * badge.
     */
    public final void updateUnreadBadge(int count, int threadCount) {
        if (binding == null)
            return;
        int totalUnreadCount = count;
        binding.badgeText.setVisibility(totalUnreadCount > 0 ? View.VISIBLE : View.GONE);
        binding.badgeText.setText(totalUnreadCount > 99 ? "99" : String.valueOf(totalUnreadCount));
    }

    public final void onBackClick(View view) {
        doOnBackPressed();
    }

    /**
     * Reads the IME visibility from the window insets of the header; returns true only when it
     * actually hid a visible keyboard.
     */
    public boolean dismissKeyboard() {
        if (binding == null) return false;
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(binding.headerDivider);
        if (windowInsets == null) return false;
        if (!windowInsets.isVisible(WindowInsetsCompat.Type.ime()))
            return false;
        KeyboardUtils.hideSoftInput(this);
        return true;
    }

    @Override
    public void doOnBackPressed() {
        // Back is consumed step by step: first the keyboard, then the fragment's extension panel,
        // and only then the activity closes.
        if (dismissKeyboard()) {
            return;
        }
        if (conversationFragment != null && conversationFragment.getRongExtension() != null) {
            if (conversationFragment.onBackPressed()) {
                return;
            }
        }

        super.doOnBackPressed();
        // When the chat was opened without MainActivity underneath, as from a deep link, closing
        // it starts MainActivity so the user does not leave the app.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * jubao opens the complaint screen for the peer, black opens PersonalManagement limited to its
     * blacklist option, and any other value, including null, does nothing.
     */
    public final void handleToolAction(String toolAction) {
        if (TextUtils.equals("jubao", toolAction)) {
            Intent reportIntent = new Intent(mContext, ComplaintActivity.class);
            reportIntent.putExtra("userid_ts", targetId);
            startActivity(reportIntent);
            return;
        }

        if (TextUtils.equals("black", toolAction)) {
            Intent intent = new Intent(this, PersonalManagement.class);
            intent.putExtra("mtargetId", targetId);
            intent.putExtra("isOnlyShowBlack", true);
            startActivity(intent);
        }
    }

    /**
     * Other conversation types, such as SYSTEM, load no tips.
     */
    public final void loadChatTips() {
        if (conversationType == Conversation.ConversationType.GROUP) {
            loadGroupTip();
        } else if (conversationType == Conversation.ConversationType.PRIVATE) {
            loadConversationTips(true);
        }
    }

    /**
     * Applies the group mute state, video permission and map locations, then shows the promo
     * banner only when its text exists and the last close is more than seven days old.
     */
    public final void loadGroupTip() {
        Timber.i("走了群聊天私聊提示");
        apiService.getGroupTip(mUserHelper.getUserId(), mUserHelper.getRoleKey()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                GroupTipTo body = (GroupTipTo) response.body();
                if (body != null && body.getCode() == 200) {
                    Timber.i("是否禁止发送群消息-----" + body.getJinyan());
                    muteFlag = body.getJinyan();
                    muteText = body.getJinyan_str();

                    // Re-enables video in the global config that initConfig turned off for groups.
                    if (body.canSendVideo()) {
                        //群聊天支持部分用户可发送视频
                        RongConfigCenter.conversationConfig().rc_media_selector_contain_video = true;
                        refreshFragment();
                    }

                    if (body.getData() != null && conversationFragment != null) {
                        conversationFragment.applyMapLocations((AddMapTo) body.getData(), null);
                    }

                    // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms. Closing the banner in
                    // onStartClick stores the current time, which restarts this wait.
                    if (System.currentTimeMillis() - KvStore.getLong(PrefKeys.groupPromptCountdown) > 7 * 24 * 60 * 60 * 1000L && !TextUtils.isEmpty(body.getStr2())) {
                        String htmlText = body.getStr2();
                        String fixedText = body.getTip();
                        SpannableString spannable = new SpannableString(htmlText);
                        // Only the first occurrence is colored; a missing or empty fixed text
                        // leaves the banner uncolored.
                        int start = TextUtils.isEmpty(fixedText) ? -1 : htmlText.indexOf(fixedText);
                        if (start >= 0) {
                            // The span covers the first occurrence of fixedText. Example: htmlText
                            // "abc XYZ" and fixedText "XYZ" give start 4, span 4 to 7.
                            int end = start + fixedText.length();
                            spannable.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (binding != null) {
                            // A transparent highlight hides the press flash when links in the
                            // banner are tapped.
                            binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.messageText.setHighlightColor(Color.TRANSPARENT);
                            binding.messageText.setText(spannable);
                            binding.contentLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (binding != null) {
                            binding.contentLayout.setVisibility(View.GONE);
                            Timber.i("倒计时未结束");
                        }
                    }
                } else {
                    if (binding != null) {
                        binding.contentLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {

            }
        });
    }

    /**
     * For private chats it loads the peer's profile and shows the online indicator only on an
     * online result; for groups it loads the member count.
     */
    public final void loadOnlineStatus() {
        if (conversationType == Conversation.ConversationType.GROUP) {
            loadGroupCount();
        } else if (conversationType == Conversation.ConversationType.PRIVATE) {
            loadPrivateUserInfo();
            OnlineStatusHelper.getInstance().loadOnlineStatusInto(this, targetId, new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    OnlineResultTo statusResult = (OnlineResultTo) resource;
                    if (statusResult == null) {
                        return;
                    }
                    // The indicator is only ever shown here, never hidden again.
                    if (!TextUtils.equals("在线", statusResult.getStatus())) {
                        return;
                    }
                    if (binding != null) {
                        binding.nameText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadCleared(Drawable drawable) {
                }
            });
        }
    }

    public final void loadGroupCount() {
        if (conversationType != Conversation.ConversationType.GROUP) {
            return;
        }
        apiService.getGroupUserCount(targetId).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                GroupCountTo body = (GroupCountTo) response.body();
                if (body == null || body.getCode() != 200) {
                    return;
                }
                int count = body.getMembercount();
                ConversationActivity.this.chatTitle = body.getGroupName();
                // Example: group name Team with 12 members shows "Team(12)".
                binding.subtitleText.setText(ConversationActivity.this.chatTitle + "(" + count + ")");
            }
        });
    }

    /**
     * Fills the header from the server profile, refreshes the RongCloud user cache, sets
     * companyFlag and then finishes a deferred contact record, and passes the AI proxy parameters
     * to the fragment.
     */
    private void loadPrivateUserInfo() {
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            return;
        }
        apiService.getUserInfoForReport(targetId, UserSession.getInstance().getUserId(), 0, UserSession.getInstance().getRoleKey()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                MessageTo body = (MessageTo) response.body();
                if (body == null || body.getCode() != 200) {
                    return;
                }
                RongUserInfo rongUserInfo = (RongUserInfo) body.getData();
                RongImManager.getInstance().refreshUserCache(rongUserInfo.toRongUserInfo(targetId));
                binding.subtitleText.setText(rongUserInfo.getNicname());
                if (!TextUtils.isEmpty(rongUserInfo.getComname())) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(rongUserInfo.getComname());
                    if (rongUserInfo.getHangye() != null && !TextUtils.isEmpty(rongUserInfo.getHangye().getTxt())) {
                        // 设置文本
                        binding.timeText.setText(rongUserInfo.getHangye().getTxt());
                        // 设置背景颜色
                        if (TextUtils.isEmpty(rongUserInfo.getHangye().getBg_color())) {
                            // An empty color removes any tint, so the tag keeps its default
                            // background.
                            androidx.core.view.ViewCompat.setBackgroundTintList(binding.timeText, null);
                        } else {
                            androidx.core.view.ViewCompat.setBackgroundTintList(
                                    binding.timeText,
                                    ColorStateList.valueOf(Color.parseColor(rongUserInfo.getHangye().getBg_color()))
                            );
                        }
                        binding.timeText.setVisibility(View.VISIBLE);
                    } else {
                        binding.timeText.setVisibility(View.GONE);
                    }
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
                // Must be set before the pendingRecord check, because recordImmediateContact
                // returns early again while this flag is null.
                companyFlag = rongUserInfo.isCompany();
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    binding.avatarImage.setVisibility(View.VISIBLE);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                            .load(rongUserInfo.getFace())
                            .circleCrop())
                            .error(SessionHelper.getRoleIconRes(rongUserInfo.getSex())))
                            .placeholder(SessionHelper.getRoleIconRes(rongUserInfo.getSex())))
                            .into(binding.avatarImage);
                } else {
                    binding.avatarImage.setVisibility(View.GONE);
                }
                if (pendingRecord) {
                    recordImmediateContact();
                }
                AIProxyManager.getInstance().setTableParams(targetId, rongUserInfo.getJob7733_id(), rongUserInfo.getTables_id(), rongUserInfo.getAidaili());
                if (conversationFragment != null) {
                    conversationFragment.refreshAiProxyStatus();
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        });
    }

    /**
     * Dispatches by view id: ig_close hides the banner, iv_more opens group or personal
     * management, the title placeholder opens the peer's profile, and tv_tips follows the stored
     * tip target.
     */
    public void onStartClick(View view) {
        if (view.getId() == R.id.ig_close) {
            binding.contentLayout.setVisibility(View.GONE);
            if (conversationType == Conversation.ConversationType.GROUP) {
                // For groups, the close time starts the seven-day wait checked in loadGroupTip.
                KvStore.putLong(PrefKeys.groupPromptCountdown, System.currentTimeMillis());
            }
        } else if (view.getId() == R.id.iv_more) {
            if (conversationType == Conversation.ConversationType.GROUP) {
                Intent intent = new Intent(this, GroupMemberManagementActivity.class);
                intent.putExtra("mtargetId", targetId);
                intent.putExtra("title", chatTitle);
                startActivity(intent);
            } else if (conversationType == Conversation.ConversationType.PRIVATE) {
                if (cancelled != null && cancelled) {
                    showToast("该用户已注销");
                    return;
                }
                Intent intent = new Intent(this, PersonalManagement.class);
                intent.putExtra("mtargetId", targetId);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.title_click_placeholder) {
            if (conversationType == Conversation.ConversationType.PRIVATE && !TextUtils.isEmpty(targetId)) {
                //该用户已注销
                if (cancelled != null && cancelled) {
                    showToast("该用户已注销");
                    return;
                }
                Intent intent = new Intent(mContext, PersonalDetailActivity.class);
                intent.putExtra("user_id", targetId);
                intent.putExtra("isFormChat", true);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_tips) {
            // The tag is set by applyTipView only when there is a single tip; otherwise it is
            // null, and handleToolAction ignores it.
            handleToolAction((String) view.getTag(R.id.msg_client_event));
        }

    }

    /**
     * Loads the private-chat permission. With isActive true it also updates the send-mode fields
     * and follows up by mode. With false, used after an identity change, it only refreshes the
     * fragment tip, the list cache and the banner.
     */
    public final void loadConversationTips(boolean isActive) {
        apiService.getSiliaoPermission(mUserHelper.getUserId(), targetId, mUserHelper.getRoleKey()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                ConversationTipTo body = (ConversationTipTo) response.body();
                if (body != null && isActive) {
                    chatMode = body.getGetmsg();
                    tipMessage = body.getMessage();
                    maxCount = body.getMsg_n();
                    cancelled = body.getIszhuxiao() == 1;

                    // Mode 0 shows the blocking reason as a local notice, while mode 1 removes old
                    // greet tips because sending is open.
                    if (chatMode == 0) {
                        if (conversationFragment != null && !TextUtils.isEmpty(tipMessage)) {
                            conversationFragment.addLocalMessage(InformationNotificationMessage.obtain(tipMessage));
                        }
                    } else if (chatMode == 1) {
                        deleteGreetMessages();
                    }

                    // Modes 1 and 2 need the point or rank check, unless the "n" flag was given.
                    if (chatMode == 1 || chatMode == 2) {
                        if (!TextUtils.equals("n", privateChatFlag)) {
                            Timber.i("请求了用户点数");
                            loadPowerState();
                        }
                    }
                }
                if (body != null && conversationFragment != null) {
                    conversationFragment.updateConversationTip(body);
                    if (cancelled != null && cancelled)
                        conversationFragment.updateClosedState();
                }
                if (body != null) {
                    // Stores the list tip for this target so that the conversation list can read
                    // it.
                    ConversationListTipCache.put(targetId, body.getList_tip());
                }
                if (body != null && body.getCode() == 200) {
                    // An empty tip text hides the banner and skips the style handling below.
                    if (!applyTipView(body)) {
                        binding.contentLayout.setVisibility(View.GONE);
                        return;
                    }
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    // strong "1" draws attention with an animation, "2" switches to a muted style
                    // without the icons, and any other value keeps the default look.
                    if (body.getStrong().equals("1")) {
                        AnimationHelper.createHintAnimator(binding.contentLayout).start();
                    } else if (body.getStrong().equals("2")) {
                        binding.imageView.setVisibility(View.GONE);
                        binding.imageThird.setVisibility(View.GONE);
                        binding.messageText.setTextColor(0xFFA0A5AB);
                        binding.contentLayout.setBackgroundColor(0xFFF5F5F5);
                    }
                } else {
                    if (binding != null) {
                        binding.contentLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {

            }
        });
    }

    /**
     * Asks the server whether this user may chat. Rank 0 records the contact, rank 2 first opens
     * the recharge web dialog, and the other ranks show a blocking dialog whose left button calls
     * routeByRank and whose right button closes the chat.
     */
    public final void loadPowerState() {
        Timber.i("用户的点数1=" + mUserHelper.getUserId() + "===" + targetId + "私聊" + privateChatFlag);
        apiService.getSiliaoPower(mUserHelper.getUserId(), targetId, privateChatFlag, chatHtId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                // Ends the loading shown by showWebDialog's dismiss callback before the rank is
                // evaluated.
                closeLoading();
                MessageTo body = (MessageTo) response.body();
                if (body == null || body.getCode() != 200 || body.getData() == null) {
                    return;
                }
                powerInfo = (TiPowerTo) body.getData();
                if (powerInfo.getRank() == 0) {
                    recordImmediateContact();
                    return;
                }
                String contentText = powerInfo.getTips();

                if (powerInfo.getRank() == 1) {
                    actionText = "认证";
                } else if (powerInfo.getRank() == 2) {
                    actionText = "购买点数";
                } else if (powerInfo.getRank() == 3) {
                    actionText = "确定";
                } else if (powerInfo.getRank() == 4) {
                    actionText = "确定";
                } else if (powerInfo.getRank() == 5) {
                    actionText = null;
                }
                // Only the first rank 2 result opens the web dialog. When the recheck after it
                // closes still gives rank 2, webDialog already exists, so the confirm dialog is
                // shown instead.
                if (powerInfo.getRank() == 2) {
                    // 使用弹窗显示
                    if (webDialog == null) {
                        showWebDialog();
                        return;
                    }
                }
                // With actionText present it is the left label and the return label moves right.
                // For rank 5, actionText is null, so the left label falls back to the return text
                // and rightText is null.
                String rightText = TextUtils.isEmpty(actionText) ? null : "返回";
                String leftText = !TextUtils.isEmpty(actionText) ? actionText : "返回";

                JYConfirmPopupView dialog = new JYConfirmPopupView(
                        ConversationActivity.this,
                        "温馨提示",
                        contentText,
                        leftText,
                        ConversationActivity.this::routeByRank,
                        rightText,
                        ConversationActivity.this::finishActivity
                );
                popupView = new XPopup.Builder(ConversationActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(dialog);
                popupView.show();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // A network failure of the permission check closes the chat.
                finish();
                closeLoading();
            }
        });
    }

    /**
     * Acts on the current powerInfo rank: 1 opens the certification page and refreshes tips on
     * return, 2 reopens the recharge dialog, 3 and 4 deduct powerInfo's point count, without and
     * with a resume flag; other ranks do nothing.
     */
    private void routeByRank() {
        if (powerInfo.getRank() == 1) {
            String url = "https://app.jobsite.example/index/comeca?"
                    + "mobile=" + mUserHelper.getMobile()
                    + "&nicname=" + (TextUtils.isEmpty(mUserHelper.getNickname()) ? "" : URLEncoder.encode(mUserHelper.getNickname()));
            Intent intent = new Intent(ConversationActivity.this, WebViewActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("isFullScreen", true);
            startActivity(intent);
            needRefresh = true;
        } else if (powerInfo.getRank() == 2) {
            showWebDialog();
        } else if (powerInfo.getRank() == 3) {
            actionText = "确定";
            deductPoints("", powerInfo.getN());
        } else if (powerInfo.getRank() == 4) {
            actionText = "确定";
            deductPoints("1", powerInfo.getN());
        }
    }

    /**
     * Named target for the dialog's method reference.
     */
    private void finishActivity() {
        finish();
    }

    /**
     * First hands a pending resume request to the fragment once. Then, for company-type users with
     * a job id, it records the contact with a non-company peer at most once per target in this
     * process.
     */
    public final void recordImmediateContact() {
        if (requestResume) {
            if (conversationFragment != null) {
                conversationFragment.clickRequestResume();
                requestResume = false;
            }
        }
        String companyJobId = UserSession.getInstance().getCompanyJobId();
        if (!UserSession.getInstance().isCompanyType() || TextUtils.isEmpty(companyJobId)) {
            return;
        }

        // The in-memory list holds targets already recorded, so a second chat with the same peer
        // does not record again.
        if (SingletonStringList.getInstance().containsTag(targetId)) {
            return;
        }
        if (companyFlag == null) {
            pendingRecord = true;
            return;
        }
        if (companyFlag == true) {
            return;
        }
        JobApiService jobApiService = ApiClient.createService(JobApiService.class);
        jobApiService.sendTabMsg(UserSession.getInstance().getUserId(), targetId, companyJobId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                MessageTo body = (MessageTo) response.body();
                if (body != null && body.isSuccess()) {
                    Timber.i("立即沟通记录成功！");
                } else {
                    Timber.e("立即沟通记录失败！");
                }
                // The target is marked even when the body reports failure; only a network failure
                // leaves it unmarked, so the record can be retried later.
                SingletonStringList.getInstance().add(targetId);
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }

    /**
     * On success it records the contact and closes the permission dialog; failures leave the
     * dialog open.
     */
    public final void deductPoints(String resumeAttached, int points) {
        // 实现扣点逻辑
        apiService.sendSiliaoAct(mUserHelper.getUserId(), targetId, resumeAttached, points).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                MessageTo body = (MessageTo) response.body();
                if (body != null && body.getCode() == 200) {
                    Timber.i("是否扣除点数成功");
                    recordImmediateContact();
                    if (popupView != null && popupView.isShow()) {
                        popupView.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        });
    }

    /**
     * Only one timer runs at a time: the previous one is disposed. Example: min 30 calls onTimeout
     * on the main thread 30 minutes later.
     */
    public final void scheduleTimeout(int min) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = io.reactivex.rxjava3.core.Observable.timer(min, TimeUnit.MINUTES).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(this::onTimeout).subscribe();
    }

    /**
     * Reloads the tips and unlocks the input that insertAutoReplyMessages locked; it is skipped
     * when the activity is finishing or has no fragment.
     */
    public final void onTimeout() {
        if (isFinish()) {
            return;
        }
        if (conversationFragment != null) {
            loadChatTips();
            conversationFragment.updateBannedState(false);
        }
    }

    /**
     * Fire-and-forget: both callbacks ignore the result.
     */
    public final void recordVisit() {
        apiService.updateJobLastDate(UserSession.getInstance().getUserId(), targetId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        });
    }

    /**
     * Releases everything registered earlier: the connection listener, interceptor, unread
     * listener and timer. The removals also run when onCreate returned early and nothing was
     * added.
     */
    @Override
    public void onDestroy() {
        if (webDialog != null) {
            webDialog.onDestroy();
        }
        IMCenter.getInstance().removeConnectionStatusListener(connectionListener);
        MessageInterceptorHub.getInstance().removeInterceptor(messageInterceptor);
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            UnreadCountManager.getInstance().removeListener(unreadListener);
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();

        // Restores the global video setting that initConfig turned off, so other group chats open
        // from the default again.
        if (conversationType == Conversation.ConversationType.GROUP) {
            RongConfigCenter.conversationConfig().rc_media_selector_contain_video = true;
        }
    }

    /**
     * Reuses one dialog per activity; the page URL is signed with the company job id.
     */
    public final void showWebDialog() {
        if (webDialog == null) {
            webDialog = new WebBottomDialog(this);
        }
        String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", UserSession.getInstance().getCompanyJobId()) + "/tourl/zxcz.html";
        // Closing the page re-runs the permission check with a loading indicator, which
        // loadPowerState closes.
        webDialog.showWebPopup(url, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                showLoading();
                loadPowerState();
            }
        });
    }

    /**
     * Each case guards on the fragment, because events can arrive before setupChat or while
     * finishing; the base handler still receives every event afterwards.
     */
    @Override
    public void onEventMainThread(Event event) {
        switch (event.getCode()) {
            case EventCode.REFRESH_ADD_CUSTOM_EMOJI: {
                if (!isFinish() && conversationFragment != null && conversationFragment.getRongExtension() != null) {
                    // Only tabs of the custom extension module that are CustomEmoticonTab are
                    // refreshed.
                    List<IEmoticonTab> emoticonTabs = conversationFragment.getRongExtension().getEmoticonBoard().getTabList("customExtensionModule");
                    if (emoticonTabs != null && emoticonTabs.size() > 0) {
                        for (IEmoticonTab iEmoticonTab : emoticonTabs) {
                            if (iEmoticonTab instanceof CustomEmoticonTab) {
                                ((CustomEmoticonTab) iEmoticonTab).refresh();
                            }
                        }
                    }
                }
                break;
            }
            case EventCode.HIDE_TIPS: {
                animateBanner();
                break;
            }
            // After an identity change, the send-resume entry is updated and the private tips
            // reload without changing the send mode.
            case EventCode.CHANGE_SHEN_FEN: {
                MyConversationFragment conversationFragment = this.conversationFragment;
                if (conversationFragment != null) {
                    conversationFragment.updateSendResumeVisibility();
                    if (conversationType == Conversation.ConversationType.PRIVATE) {
                        loadConversationTips(false);
                    }
                }
                break;
            }
            case EventCode.SYNC_ADD_COMMON_WORDS_DIALOG: {
                if (!isFinish() && conversationFragment != null) {
                    String content = (String) event.getData();
                    conversationFragment.refreshLocalWords(content);
                }
                break;
            }
            case EventCode.CLICK_COMMON_WORDS: {
                MyConversationFragment conversationFragment = this.conversationFragment;
                if (conversationFragment != null) {
                    conversationFragment.showLocalWords();
                }
                break;
            }
            case EventCode.APPLY_RESUME: {
                MyConversationFragment conversationFragment = this.conversationFragment;
                if (conversationFragment != null) {
                    conversationFragment.clickRequestResume();
                }
                break;
            }
            case EventCode.CONVERSATION_SEND_RESUME: {
                MyConversationFragment conversationFragment = this.conversationFragment;
                if (conversationFragment != null) {
                    conversationFragment.showSendResume();
                }
                break;
            }
            // Deferred to onResume, so the tips reload when the user returns from the management
            // screen.
            case EventCode.CONVERSATION_BLACK_STATUS: {
                needRefresh = true;
                break;
            }
            case EventCode.UPDATE_RONG_MARK: {
                MyConversationFragment conversationFragment = this.conversationFragment;
                if (conversationFragment != null) {
                    conversationFragment.refreshAdapter();
                }
                break;
            }
            default:
                break;
        }
        super.onEventMainThread(event);
    }

    /**
     * Collapses the banner over 250 ms; a pivot of 0 makes it shrink toward its top edge.
     */
    public final void animateBanner() {
        binding.contentLayout.setPivotY(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            updateBannerAlpha(animation);
        });
        animator.setDuration(250);
        animator.start();
    }

    /**
     * Scale and alpha both run 1 minus the fraction, so 0.4 gives 0.6. At 1.0 the banner is hidden
     * and both values reset to 1, so it appears at full size when shown again.
     */
    public final void updateBannerAlpha(ValueAnimator animation) {
        float animationFraction = animation.getAnimatedFraction();
        ActivityConversationBinding binding = this.binding;
        if (binding != null) {
            binding.contentLayout.setScaleY(1.0f - animationFraction);
            binding.contentLayout.setAlpha(1.0f - animationFraction);
            if (animationFraction == 1.0f) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.contentLayout.setScaleY(1.0f);
                binding.contentLayout.setAlpha(1.0f);
            }
        }
    }

    /**
     * Picks up changes made on screens opened from here, such as certification or blacklist
     * changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadChatTips();
        }
    }
}

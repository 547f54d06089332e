/*
 * Wires the RongIM chat SDK into the app and gives the rest of the code static helpers for sending
 * messages. init must run once with the Application before anything else. It stores the
 * application context, then installs push and notification handling, a permission-request bridge,
 * SDK init and activity routes, user and group info providers, custom message types and item
 * renderers, extensions, read receipts, conversation and list UI behaviour, and connection and
 * receive listeners, in that order. The info providers return null at once and fetch from the
 * server in the background; results reach the SDK cache through the refresh methods on the
 * singleton. connectRongCloud gets a token, connects, and loads or clears the do-not-disturb list
 * depending on the outcome. Link taps and system pushes are routed to the app's own screens.
 */
package com.syravio.im;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.punch.PunchInHelper;
import app.punch.RongYunTokenManager;
import app.punch.UserSession;

import app.api.ApiClient;
import app.api.RongYunApi;

import com.bumptech.glide.Glide;
import com.gz91.test.SignUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.base.MainApp;
import com.syravio.home.MainActivity;
import com.syravio.home.MapActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.PhotoEditorActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.message.ChatroomSharePerson;
import com.syravio.im.message.EditGreetMessage;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.LiveCmdMessage;
import com.syravio.im.message.LocalTempCompleteResumeMessage;
import com.syravio.im.message.LocalTempPostMessage;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.SingleResumeYN;
import com.syravio.im.message.StartChatMessage;
import com.syravio.login.AuthLoginActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareLinkTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.ronyun.CreategroupTo;
import com.syravio.module.ronyun.MessageItemPackage;
import com.syravio.module.ronyun.RongSystemPushExtra;
import com.syravio.module.ronyun.RongUserInfo;
import com.syravio.module.ronyun.RongUserInfoEx;
import com.syravio.module.user.ToLoginParam;
import com.syravio.user.DynamicDetailsActivity;
import com.syravio.widget.dialog.GlobalNotificationDialog;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.LocalWordsDialog;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.bugly.crashreport.CrashReport;

import app.common.CommonWords;
import common.ConversationFilter;
import app.common.DangerTextChecker;
import app.common.EmojiRegistry;
import app.common.ImagePreviewHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.PermissionTexts;
import app.common.CommonWordCache;
import app.common.PhoneCopyHelper;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;

import app.config.PrefKeys;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.processor.ConversationProcessorFactory;
import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GIFMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.feature.reference.ReferenceMessageItemProvider;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imkit.notification.NotificationUtil;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.RongPushPlugin;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.sight.SightExtensionModule;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.chat.plugin.ChatExtensionConfig;

import app.im.provider.CompleteResumeMessageProvider;
import app.im.provider.FileMessageProvider;
import app.im.provider.GifMessageProvider;
import app.im.provider.GreetMessageProvider;
import app.im.provider.GroupConversationProvider;
import app.im.provider.HQVoiceMessageProvider;
import app.im.provider.ImageMessageProvider;
import app.im.provider.InfoNotificationMessageProvider;
import app.im.provider.LinkMessageProvider;
import app.im.provider.LinkTextProvider;
import app.im.provider.LiveCmdMessageProvider;
import app.im.provider.PersonCardProvider;
import app.im.provider.PositionMessageProvider;
import app.im.provider.PrivateConversationTipProvider;
import app.im.provider.ResumeMessageItemProvider;
import app.im.provider.ResumeRequestProvider;
import app.im.provider.StartChatMessageProvider;

import app.im.provider.ReferenceMessageProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.util.ToastUtil;

/**
 * 融云集成管理类
 * 负责融云SDK初始化及自定义Provider注册
 */
public class RongImManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile RongImManager instance;
    /**
     * Application context set by init. createNotificationChannels returns early while it is null,
     * and push-click routing and RongPushPlugin.init start activities or the plugin with it, so
     * init has to run before any push arrives.
     */
    private Context context;

    /**
     * Built lazily by the first fetch*FromServer call and reused by later calls.
     */
    private RongYunApi apiService;
    // 用户相关
    private UserSession userSession;

    /**
     * Completion hook for connectRongCloud. onSuccess also fires when the SDK reports that a
     * connection already exists. onError fires when the token cannot be obtained or the connect
     * call fails for any other reason.
     */
    public interface ConnectCallback {
        void onError();

        void onSuccess();
    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check, made under
     * the class lock, stops two threads that both saw null from each building an instance.
     */
    public static RongImManager getInstance() {
        if (instance == null) {
            synchronized (RongImManager.class) {
                if (instance == null) {
                    instance = new RongImManager();
                }
            }
        }
        return instance;
    }

    private RongImManager() {
    }

    /**
     * 发送私聊消息，不触发通知
     */
    public static void sendPrivateMessageSilently(MessageContent content, String targetId) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        MessageConfig messageConfig = message.getMessageConfig();
        // A freshly obtained Message may have no MessageConfig. In that case a new one is built
        // with notifications disabled; otherwise the existing config is changed in place so its
        // other settings are kept. The receiving side checks this flag in showOfflineNotification
        // and skips its own notification.
        if (messageConfig == null) {
            messageConfig = new MessageConfig.Builder().setDisableNotification(true).build();
        } else {
            messageConfig.setDisableNotification(true);
        }
        message.setMessageConfig(messageConfig);
        // Goes through sendMessage so the push text and resume expansion rules still apply to
        // silent sends.
        sendMessage(message);
    }

    public static void sendGroupMessage(MessageContent content, String targetId) {
        // Group messages never get the expansion fields, because sendMessage adds them only for
        // PRIVATE conversations.
        sendMessage(Message.obtain(targetId, Conversation.ConversationType.GROUP, content));
    }

    public static void sendMessage(Message message) {
        // Fallback push text, used when the message or its content is null or when the SDK summary
        // for the content is empty.
        String pushContent = "收到新的消息";
        if (message != null && message.getContent() != null) {
            // The SDK's conversation-list summary of the content becomes the push text. For
            // example, a text message would push its own text, not the generic fallback.
            String summary = RongConfigCenter.conversationConfig().getMessageSummary(MainApp.getInstance(), message.getContent()).toString();
            if (!TextUtils.isEmpty(summary)) {
                pushContent = summary;
            }
            // Expansion fields are attached only to private messages. setCanIncludeExpansion(true)
            // is set with each map so the SDK allows the map to travel with the message.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                // 简历相关消息附带扩展字段
                if (message.getContent() instanceof SingleResume) {
                    HashMap<String, String> expansion = new HashMap<>();
                    // A SingleResume is tagged with localRed = "1".
                    expansion.put("localRed", "1");
                    message.setCanIncludeExpansion(true);
                    message.setExpansion(expansion);
                } else if (message.getContent() instanceof SingleResumeYN) {
                    HashMap<String, String> expansion = new HashMap<>();
                    // A SingleResumeYN starts with option = "0".
                    expansion.put("option", "0");
                    message.setCanIncludeExpansion(true);
                    message.setExpansion(expansion);
                } else if (message.getContent() instanceof JYLinkMessage) {
                    // A link message gets localRed = "1" only when ShareLinkRouter recognises its
                    // URL as one of the three resume share types listed. An unparsable link (null)
                    // or any other type is sent without expansion.
                    ShareLinkTo shareLink = ShareLinkRouter.parseLink(((JYLinkMessage) message.getContent()).getUrl());
                    if (shareLink != null && (TextUtils.equals("JYWeb_Resume_Interview", shareLink.getType())
                            || TextUtils.equals("JYWeb_Resume", shareLink.getType())
                            || TextUtils.equals("JYWeb_Resume_Hire", shareLink.getType()))) {
                        HashMap<String, String> expansion = new HashMap<>();
                        expansion.put("localRed", "1");
                        message.setCanIncludeExpansion(true);
                        message.setExpansion(expansion);
                    }
                }
            }
        }
        // Sent with the chosen push text, no push data and no callback, so the caller is not told
        // whether delivery succeeded.
        RongIM.getInstance().sendMessage(message, pushContent, null, null);
    }

    public static void sendMessageTo(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        // Shorthand for any conversation type; expansion rules still depend on the type passed in.
        sendMessage(Message.obtain(targetId, conversationType, content));
    }

    public static void sendPrivateMessage(MessageContent content, String targetId) {
        // Same path as sendMessage with the type fixed to PRIVATE, so resume-related content gets
        // its expansion.
        sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content));
    }

    /**
     * 延迟后按400毫秒间隔依次发送消息
     */
    public static void sendMessageListDelayed(String targetId, long delay, List list) {
        // An empty target id, a null list or an empty list sends nothing.
        if (!TextUtils.isEmpty(targetId) && list != null && list.size() > 0) {
            // intervalRange emits the indexes 0 to size-1, the first after delay ms and then one
            // every 400 ms. For example, three items with delay 1000 go out at about 1000, 1400
            // and 1800 ms. Each raw list element is cast to MessageItemPackage, and any error is
            // only logged.
            io.reactivex.rxjava3.core.Observable.intervalRange(0L, list.size(), delay, 400L, TimeUnit.MILLISECONDS)
                    .subscribe(index -> sendMessageItem(targetId, (MessageItemPackage) list.get(index.intValue())),
                            throwable -> Timber.e(throwable));
        }
    }

    /**
     * 延迟后按400毫秒间隔依次发送消息
     */
    public static void sendMessagesDelayed(String targetId, long delay, MessageItemPackage... items) {
        // Varargs form of sendMessageListDelayed with the same guard and the same 400 ms pacing; a
        // null or empty array sends nothing.
        if (!TextUtils.isEmpty(targetId) && items != null && items.length > 0) {
            // Index i of the emission picks items[i], so items are sent in argument order.
            io.reactivex.rxjava3.core.Observable.intervalRange(0L, items.length, delay, 400L, TimeUnit.MILLISECONDS)
                    .subscribe(index -> sendMessageItem(targetId, items[index.intValue()]),
                            throwable -> Timber.e(throwable));
        }
    }

    public static void sendMessageItem(String targetId, MessageItemPackage item) {
        // Insert-outgoing wins over the silent flag. Such an item is only written to the local
        // PRIVATE conversation as already SENT and is not sent over the network.
        if (item.isInsertOutgoing()) {
            IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId,
                    Message.SentStatus.SENT, item.getMessageContent(), null);
            return;
        }
        // A silent item is sent without a push notification. Any other item falls through to a
        // normal private send.
        if (item.isDisableNotification()) {
            sendPrivateMessageSilently(item.getMessageContent(), targetId);
            return;
        }
        sendPrivateMessage(item.getMessageContent(), targetId);
    }

    /**
     * 初始化融云SDK
     *
     * @param application Application实例
     */
    public void init(Application application) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.context = application.getApplicationContext();

        // Runs first so that userSession and the token manager are ready before the listeners and
        // connectRongCloud use them.
        initSdks(application);

        // The push listener, notification interceptor and permission bridge are installed before
        // initRongIm calls RongIM.init. The steps after it configure RongIM.getInstance() and
        // RongConfigCenter on an initialised SDK.
        setupPushAndNotification();
        setupPermissionRequest();
        initRongIm(application);
        // Providers are registered right after SDK init, before any conversation UI can ask for
        // names or avatars.
        registerGroupAndUserProviders();
        registerMessageTypes();
        setupExtensions(application);
        setReadReceiptTypes();
        setupConversationConfig();

        // Sets list providers, image loading, click routing and the list data filter.
        setupConversationList();
        registerConnectionListener();
        registerMessageReceiver();
        // The message interceptor hub registers last, after every other listener.
        MessageInterceptorHub.getInstance().registerInterceptor();
    }

    private void registerConnectionListener() {
        // Uses the field, so the same listener object is added each time this runs.
        IMCenter.getInstance().addConnectionStatusListener(connectionStatusListener);
    }

    private void setupConversationConfig() {
        // 启用新消息角标和未读消息角标
        RongIM.getInstance().enableNewComingMessageIcon(true);
        // Shows the unread-count badge alongside the new-message badge enabled above.
        RongIM.getInstance().enableUnreadMessageIcon(true);
        // Attaches the sender's user info to outgoing messages. showOfflineNotification reads
        // content.getUserInfo() first for the notification title.
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        // Three long-press actions are added in this order: forward, save image, add phrase. Each
        // one's showFilter decides per message whether it appears.
        MessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(createForwardAction());
        MessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(createSaveImageAction());
        MessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(createAddPhraseAction());
        //双端撤回
        RongConfigCenter.conversationConfig().setNeedDeleteRemoteMessage(true);
        //文件后缀配置
        Map<String, Integer> fileSuffixTypes = new HashMap<>();
        // Maps file extensions to list icons. The "default" key supplies the icon for any
        // extension not listed, and png uses a mipmap while the rest use drawables.
        fileSuffixTypes.put("jpg", R.drawable.rc_icon_picture);
        fileSuffixTypes.put("jpeg", R.drawable.rc_icon_picture);
        fileSuffixTypes.put("png", R.mipmap.ic_file_png);
        fileSuffixTypes.put("pdf", R.drawable.rc_icon_pdf);
        fileSuffixTypes.put("doc", R.drawable.rc_icon_word);
        fileSuffixTypes.put("docx", R.drawable.rc_icon_word);
        fileSuffixTypes.put("xls", R.drawable.rc_icon_excel);
        fileSuffixTypes.put("xlsx", R.drawable.rc_icon_excel);
        fileSuffixTypes.put("ppt", R.drawable.rc_icon_ppt);
        fileSuffixTypes.put("pptx", R.drawable.rc_icon_ppt);
        fileSuffixTypes.put("default", R.drawable.rc_icon_file);

        // Registered once at init; changing an icon later means changing this map.
        RongConfigCenter.conversationConfig().registerFileSuffixTypes(fileSuffixTypes);



        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // In any conversation type except SYSTEM, a portrait tap opens the user's detail
                // page with the user id and a flag saying it came from chat. Returning true stops
                // the SDK's default. For SYSTEM, false leaves the default behaviour.
                if (conversationType != Conversation.ConversationType.SYSTEM) {
                    Intent intent = new Intent(context, PersonalDetailActivity.class);
                    intent.putExtra("user_id", userInfo.getUserId());
                    intent.putExtra("isFormChat", true);
                    context.startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Short-video messages are previewed from the bubble's rc_img view. The method
                // returns true even when media operation is not permitted, so the SDK's own player
                // never opens for them.
                if (message != null && message.getContent() instanceof SightMessage) {
                    if (RongOperationPermissionUtils.isMediaOperationPermit(context)) {
                        ImageView imageView = view.findViewById(R.id.rc_img);
                        ImagePreviewHelper.previewRongSight(context, imageView, message);
                    }
                    return true;
                }
                // Every other message type keeps the SDK's default click behaviour.
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                // isSend is true only for messages this user sent. handleLinkClick opens those
                // links directly and routes received links through a tips page.
                boolean isSend = message != null && message.getMessageDirection().equals(Message.MessageDirection.SEND);
                return handleLinkClick(context, s, isSend);
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                // Long-press is left to the SDK so the registered long-click actions appear.
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
    }

    private void setupConversationList() {
        //一次请求获取聊天消息个数
        RongConfigCenter.conversationConfig().setConversationHistoryMessageCount(50);
        // The list's provider manager is where conversation rows get their views.
        ProviderManager<BaseUiConversation> providerManager = RongConfigCenter.conversationListConfig().getProviderManager();
        // Private rows are drawn by PrivateConversationTipProvider instead of the stock provider,
        // and a group provider is added next to it.
        providerManager.replaceProvider(PrivateConversationProvider.class,  new PrivateConversationTipProvider());
        providerManager.addProvider(new GroupConversationProvider());


        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation model) {
                // Nothing is loaded without a context and a target view.
                if (context == null || imageView == null) {
                    return;
                }
                int defaultImageRes;
                // Groups always fall back to the group header icon. Other conversations pick a
                // role icon from the cached sex of the conversation's sender user id, and a user
                // not in the cache passes null to getRoleIconRes.
                if (model.getConversationType() == Conversation.ConversationType.GROUP) {
                    defaultImageRes = R.drawable.ic_group_header;
                } else {
                    RongUserInfoEx cacheUser = RongUserInfoEx.convert(RongUserInfoManager.getInstance().getUserInfo(model.getSenderUserId()));
                    defaultImageRes = SessionHelper.getRoleIconRes(cacheUser == null ? null : cacheUser.getSex());
                }
                // The default icon is both the placeholder and the error image, so a null or
                // broken URL shows the role or group icon, cropped to a circle.
                Glide.with(context)
                        .load(url)
                        .circleCrop()
                        .error(defaultImageRes)
                        .placeholder(defaultImageRes)
                        .into(imageView);
            }

            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                // In-chat portraits use the message sender's cached user for the default icon in
                // the same way.
                RongUserInfoEx cacheUser = RongUserInfoEx.convert(RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId()));
                int defaultImageRes = SessionHelper.getRoleIconRes(cacheUser == null ? null : cacheUser.getSex());
                Glide.with(context)
                        .load(url)
                        .circleCrop()
                        .error(defaultImageRes)
                        .placeholder(defaultImageRes)
                        .into(imageView);
            }
        });


        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {

                // The type name is compared in upper and lower case. A private row opens the chat
                // with the latest sender's name as title and "siliao" set to "n". Every other type
                // opens with an empty title.
                if ("PRIVATE".equals(baseUiConversation.mCore.getConversationType().getName()) || "private".equals(baseUiConversation.mCore.getConversationType().getName())) {
                    //私聊
                    String conversationTitle = baseUiConversation.mCore.getSenderUserName();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", conversationTitle);
                    bundle.putString("siliao", "n");
                    RongIM.getInstance().startConversation(context, baseUiConversation.mCore.getConversationType(), baseUiConversation.mCore.getTargetId(), bundle);
                } else {
                    //群
                    RongIM.getInstance().startConversation(context, baseUiConversation.mCore.getConversationType(), String.valueOf(baseUiConversation.mCore.getTargetId()), "");
                }
                // Returning true means the SDK does not also open its default conversation screen.
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
                // Only logged; returning false lets the SDK show its default long-press menu.
                Timber.i("用户点击了消息的item列表212");
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                // For PRIVATE, the title comes from the cached user info and is an empty string
                // when that user is not cached yet.
                if (Conversation.ConversationType.PRIVATE == conversationType) {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(s);
                    String conversationTitle = "";
                    if (userInfo != null) {
                        conversationTitle = userInfo.getName();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", conversationTitle);
                    bundle.putString("siliao", "n");
                    RongIM.getInstance().startConversation(context, conversationType, s, bundle);
                } else {
                    //群
                    RongIM.getInstance().startConversation(context, conversationType, String.valueOf(s), "");
                }
                // Consumed so the SDK's default portrait handling does not also run.
                return true;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                Timber.i("用户点击了消息的item列表3232");
                // Only logged; the SDK default runs.
                return false;
            }
        });

        RongConfigCenter.conversationListConfig().setDataProcessor(new BaseDataProcessor() {
            @Override
            public boolean isGathered(Conversation.ConversationType conversationType) {
                // No conversation type is gathered into a folded row; every conversation is listed
                // on its own.
                return false;
            }

            @Override
            public List filtered(List conversationList) {
                // Every list update passes through ConversationFilter, which decides what the user
                // sees.
                return ConversationFilter.getInstance().filter(conversationList);
            }

            @Override
            public Conversation.ConversationType[] supportedTypes() {
                // Only these five conversation types are loaded into the list.
                return new Conversation.ConversationType[]{
                        Conversation.ConversationType.GROUP,
                        Conversation.ConversationType.PRIVATE,
                        Conversation.ConversationType.SYSTEM,
                        Conversation.ConversationType.APP_PUBLIC_SERVICE,
                        Conversation.ConversationType.PUBLIC_SERVICE
                };
            }
        });
        // SYSTEM conversations use PrivateUnreadProcessor for their message list.
        ConversationProcessorFactory.getInstance().setProcessor(Conversation.ConversationType.SYSTEM, new PrivateUnreadProcessor());
        // Read status synced from another device is handled by syncReadStatusListener.
        IMCenter.getInstance().addSyncConversationReadStatusListener(syncReadStatusListener);
    }

    private void setupExtensions(Context context) {
        // Adds the short-video extension module, then the app's own extension config for the input
        // bar plugins.
        RongExtensionManager.getInstance().registerExtensionModule(new SightExtensionModule());
        RongExtensionManager.getInstance().setExtensionConfig(new ChatExtensionConfig());
    }

    /**
     * 初始化其他SDK
     */
    private void initSdks(Application app) {
        // Cached here; refreshCurrentUserCache does nothing before init has set it.
        userSession = UserSession.getInstance();
        // Gets the token manager ready before connectRongCloud asks it for a token.
        RongYunTokenManager.getInstance().loadToken();
        // Emoji data is set up with the application before any chat screen opens.
        EmojiRegistry.initialize(app);
    }

    /**
     * 设置群组和用户信息提供器
     */
    private void registerGroupAndUserProviders() {
        // 动态获取群组信息
        RongIM.setGroupInfoProvider(groupId -> fetchGroupInfo(groupId), true);

        // 动态获取用户信息
        RongIM.setUserInfoProvider(userId -> fetchUserInfo(userId), true);

        // 动态获取群组用户信息
        RongIM.setGroupUserInfoProvider((groupId, userId) -> fetchGroupUserInfo(groupId, userId), true);
    }

    private void registerMessageTypes() {
        // 注册自定义消息类型
        List<Class<? extends MessageContent>> myMessages = new ArrayList<>();
        myMessages.add(SingleResume.class);
        myMessages.add(SingleResumeYN.class);
        myMessages.add(JYLinkMessage.class);
        myMessages.add(StartChatMessage.class);
        myMessages.add(LocalTempPostMessage.class);
        myMessages.add(LocalTempCompleteResumeMessage.class);
        myMessages.add(EditGreetMessage.class);
        myMessages.add(ChatroomSharePerson.class);
        myMessages.add(LiveCmdMessage.class);
        // The custom content classes must be registered before the SDK can decode incoming
        // messages of these types.
        RongIMClient.registerMessageType(myMessages);
        // Each custom type gets a template provider that renders its bubble.
        RongIM.registerMessageTemplate(new LinkMessageProvider());
        RongIM.registerMessageTemplate(new ResumeMessageItemProvider());
        RongIM.registerMessageTemplate(new ResumeRequestProvider());
        RongIM.registerMessageTemplate(new StartChatMessageProvider());
        RongIM.registerMessageTemplate(new PersonCardProvider());
        RongIM.registerMessageTemplate(new LiveCmdMessageProvider());
        RongIM.registerMessageTemplate(new PositionMessageProvider());
        RongIM.registerMessageTemplate(new CompleteResumeMessageProvider());
        RongIM.registerMessageTemplate(new GreetMessageProvider());
        // Built-in item providers for quotes, text, GIFs, info notices, images, files and HD voice
        // are swapped for the app's own ones; other built-in types keep the stock renderers.
        RongConfigCenter.conversationConfig().replaceMessageProvider(ReferenceMessageItemProvider.class,new ReferenceMessageProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class, new LinkTextProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(GIFMessageItemProvider.class, new GifMessageProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(InformationNotificationMessageItemProvider.class, new InfoNotificationMessageProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(ImageMessageItemProvider.class, new ImageMessageProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(FileMessageItemProvider.class, new FileMessageProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(HQVoiceMessageItemProvider.class, new HQVoiceMessageProvider());

    }

    private void createNotificationChannels(List<PushType> pushTypes) {
        // Nothing is created before init has set the context or when the push type list is null or
        // empty.
        if (context == null || pushTypes == null || pushTypes.isEmpty()) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Which channels are created depends on the preferred push types the SDK reports:
        // PushType.OPPO, PushType.HUAWEI or PushType.XIAOMI.
        boolean needOppoChannel = pushTypes.contains(PushType.OPPO);
        boolean needHuaweiChannel = pushTypes.contains(PushType.HUAWEI);
        boolean needXiaomiChannel = pushTypes.contains(PushType.XIAOMI);
        // The new-message channel with this id is created only for PushType.OPPO.
        if (needOppoChannel) {
            NotificationChannel newMessageChannel = new NotificationChannel("oppo_new_message", "新消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(newMessageChannel);
        }
        // The six comment, reply, post-comment, interview, resume and punch-in channels are
        // created for PushType.OPPO or PushType.HUAWEI. All channels here use high importance.
        if (needOppoChannel || needHuaweiChannel) {
            NotificationChannel commentChannel = new NotificationChannel("dynamic_comment_message", "动态留言通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel replyChannel = new NotificationChannel("dynamic_reply_message", "动态回复通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel postCommentChannel = new NotificationChannel("post_comment_message", "职位留言通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel interviewChannel = new NotificationChannel("invite_message", "面试通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel resumeChannel = new NotificationChannel("resume_message", "简历通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel punchInChannel = new NotificationChannel("punchin_message", "打卡通知", NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel that already exists with the same values does nothing on Android,
            // so calling this again on a later report does not duplicate channels.
            notificationManager.createNotificationChannel(commentChannel);
            notificationManager.createNotificationChannel(replyChannel);
            notificationManager.createNotificationChannel(postCommentChannel);
            notificationManager.createNotificationChannel(interviewChannel);
            notificationManager.createNotificationChannel(resumeChannel);
            notificationManager.createNotificationChannel(punchInChannel);
        }
        // For PushType.XIAOMI, four channels are created under numeric string ids, with the ids
        // used exactly as given.
        if (needXiaomiChannel) {
            NotificationChannel xmPunchChannel = new NotificationChannel("106432", "打卡通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel xmResumeChannel = new NotificationChannel("106430", "简历通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel xmInviteChannel = new NotificationChannel("106429", "面试通知", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel xmFromMsgChannel = new NotificationChannel("106425", "新消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(xmPunchChannel);
            notificationManager.createNotificationChannel(xmResumeChannel);
            notificationManager.createNotificationChannel(xmInviteChannel);
            notificationManager.createNotificationChannel(xmFromMsgChannel);
        }
    }

    private void registerMessageReceiver() {
        // Every received message is passed to receiveMessageListener.
        IMCenter.getInstance().addOnReceiveMessageListener(receiveMessageListener);
    }

    private boolean isQunSend(String extra) {
        // An empty extra returns false without parsing.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // getString coerces the value to text, so both {"qunsend":"1"} and {"qunsend":1}
                // give true. A missing key or invalid JSON throws and falls through to false.
                return TextUtils.equals(jsonObject.getString("qunsend"), "1");
            } catch (Exception ignored) {

            }
        }
        return false;
    }

    private boolean isQunSendMessage(Message message) {
        // True only when the extra carries the "qunsend" marker and the current user is the
        // sender.
        return message != null
                && message.getContent() != null
                && isQunSend(message.getContent().getExtra())
                && TextUtils.equals(message.getSenderUserId(), UserSession.getInstance().getUserId());
    }

    private boolean isSelfSent(Message message) {
        // Compares the sender id with the logged-in user id; a null message gives false.
        return message != null
                && TextUtils.equals(message.getSenderUserId(), UserSession.getInstance().getUserId());
    }

    private void setupPushAndNotification() {
        RongPushClient.setPushEventListener(new PushEventListener() {

            @Override
            public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
                Timber.i("PushEventListener preNotificationMessageArrived");
                // Returning false lets the SDK show the vendor push notification as usual.
                return false;
            }

            @Override
            public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
                Timber.i("PushEventListener afterNotificationMessageArrived");
            }

            @Override
            public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
                // 消息被点击，由应用处理系统推送的点击
                Timber.i("PushEventListener onNotificationMessageClicked");
                // Returning true tells the SDK the click was handled and stops its default
                // routing.
                return handleSystemPushClick(pushNotificationMessage);
            }

            @Override
            public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
                Timber.i("PushEventListener onThirdPartyPushState");
            }

            @Override
            public void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken) {
                Timber.i("PushEventListener onTokenReportResult");
            }

            @Override
            public void onTokenReceived(PushType pushType, String token) {
                Timber.i("PushEventListener onTokenReceived");
            }

            @Override
            public void onPreferPushType(List<PushType> list) {
                // 根据集成的三方推送创建通知渠道
                Timber.i("PushEventListener onPreferPushType");
                // The preferred push type list decides which notification channels are created.
                createNotificationChannels(list);
            }
        });
        RongConfigCenter.notificationConfig().setInterceptor(new DefaultInterceptor() {
            @Override
            public boolean isNotificationIntercepted(Message message) {
                // 判断是否为自己发送的消息
                if (isSelfSent(message)) {
                    // No notification is shown for the user's own messages, including ones synced
                    // from another device.
                    return true;
                }
                // 判断是否为群发消息
                if (isQunSendMessage(message)) {
                    // Messages that carry the "qunsend" marker and were sent by the current user
                    // are suppressed too.
                    return true;
                }
                //自定义系统通知
                if (showOfflineNotification(message)) {
                    // When showOfflineNotification posted its own notification or started auto
                    // punch-in, the SDK notification is suppressed.
                    return true;
                }

                // Everything else gets the SDK's default decision.
                return super.isNotificationIntercepted(message);
            }
        });
        // The push plugin starts after the listener and interceptor are set, with the application
        // context saved by init.
        RongPushPlugin.init(context);
    }

    private void setReadReceiptTypes() {
        // Read receipts are turned on for PRIVATE, GROUP and ENCRYPTED conversations only.
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[3];
        conversationTypes[0] = Conversation.ConversationType.PRIVATE;
        conversationTypes[1] = Conversation.ConversationType.GROUP;
        conversationTypes[2] = Conversation.ConversationType.ENCRYPTED;
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
    }

    /**
     * 初始化融云SDK
     */
    private void initRongIm(Application app) {
        // The app key comes from SignUtils. The voice and sample-rate settings below apply to this
        // SDK instance after init.
        RongIM.init(app, SignUtils.getRongCloudAppKey(), true);
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality);
        // Voice messages use high quality, recorded at 8000 Hz.
        RongIM.getInstance().setSamplingRate(AudioRecordManager.SamplingRate.RC_SAMPLE_RATE_8000);
        // These four routes make the SDK open the app's own list, chat, forward-select and
        // file-preview screens instead of its stock ones.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MainActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ForwardSelectConversationActivity, CustomForwardSelectConversationActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.FilePreviewActivity, CustomFilePreviewActivity.class);
    }

    /**
     * 设置自定义权限请求监听器
     */
    private void setupPermissionRequest() {
        PermissionCheckUtil.setRequestPermissionListListener((requestContext, permissionNames, callback) -> {
            // The SDK's permission names are mapped to XXPermissions permissions.
            List<IPermission> permissions = PermissionTexts.permissionsFromNames(permissionNames);
            if (permissions == null || permissions.isEmpty()) {
                // When no name maps to a known permission, the request is confirmed at once
                // without asking.
                callback.confirmed();
                return;
            }
            // 使用 XXPermissions 库发起权限请求，支持同时请求多个权限
            XXPermissions.with(requestContext)
                    .interceptor(new PermissionRationaleInterceptor())
                    .description(new PermissionRationaleHelper())
                    // 设置要申请的权限权限列表
                    .permissions(permissions)
                    // 发起权限请求
                    .request((granted, denied) -> {
                        // 权限结果回调
                        if (denied.isEmpty()) {
                            // 所有权限都已授予
                            callback.confirmed();
                        } else {
                            // 有权限未授予，调用取消回调
                            callback.cancelled();
                        }
                    });
        });
    }

    private boolean addPhraseFromMessage(Context context, UiMessage message) {
        // Returns false for a null context, UI message or message, so the action does nothing.
        if (context == null || message == null || message.getMessage() == null) {
            return false;
        }
        MessageContent content = message.getMessage().getContent();
        // Only text messages can become phrases; other content returns false.
        if (!(content instanceof TextMessage)) {
            return false;
        }
        addCommonPhrase(context, ((TextMessage) content).getContent());
        return true;
    }

    /**
     * 将文本添加到常用语
     */
    private void addCommonPhrase(Context context, String phrase) {
        // A null context or phrase is ignored.
        if (context == null || phrase == null) {
            return;
        }
        List phrases = new ArrayList<>();
        // Company users keep phrases in CommonWords, other users in CommonWordCache. An empty
        // store is seeded with the matching default list, so the first added phrase is saved
        // alongside the defaults.
        if (UserSession.getInstance().isCompany()) {
            phrases.addAll(CommonWords.getInstance(context));
            if (phrases.size() <= 0) {
                phrases.addAll(com.blankj.utilcode.util.ArrayUtils.asList(LocalWordsDialog.DEFAULT_REMOTE_WORDS));
            }
        } else {
            phrases.addAll(CommonWordCache.getInstance(context));
            if (phrases.size() <= 0) {
                phrases.addAll(com.blankj.utilcode.util.ArrayUtils.asList(LocalWordsDialog.DEFAULT_COMMON_WORDS));
            }
        }
        // The cap is 20. With 20 phrases stored the add is refused; with 19 the new one makes 20.
        if (phrases.size() >= 20) {
            ToastUtil.show("常用语最多添加20条!");
            return;
        }
        // A phrase equal to an existing one is refused, so duplicates never reach the store.
        if (phrases.contains(phrase)) {
            ToastUtil.show("当前常用语已存在!");
            return;
        }
        phrases.add(phrase);
        // Company phrases are saved locally and then uploaded as a JSON list with the user id and
        // company job id. The upload callbacks do nothing, so the local save stands whatever the
        // server returns.
        if (UserSession.getInstance().isCompany()) {
            CommonWords.getInstance(context).saveWords(phrases);
            ApiClient.createService(RongYunApi.class)
                    .saveMsgWord(UserSession.getInstance().getUserId(), UserSession.getInstance().getCompanyJobId(), JsonUtils.toJson(phrases))
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                        }
                    });
        } else {
            CommonWordCache.getInstance(context).saveWords(phrases);
        }
        // The event is posted only when the given context is registered on the default EventBus,
        // so only a listening screen can add the phrase to its open dialog.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(context)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new Event<>(EventCode.SYNC_ADD_COMMON_WORDS_DIALOG, phrase));
        }
        ToastUtil.show("添加成功!");
    }

    private MessageItemLongClickAction createForwardAction() {
        return new MessageItemLongClickAction.Builder()
                .titleResId(R.string.forward)
                .actionListener((context, uiMessage) -> {
                    // Returns false when the context, UI message or message is missing.
                    if (context == null || uiMessage == null || uiMessage.getMessage() == null) {
                        return false;
                    }
                    Message message = uiMessage.getMessage();
                    List<Message> messageList = new ArrayList<>();
                    messageList.add(message);
                    List<Integer> messageIds = new ArrayList<>();
                    messageIds.add(message.getMessageId());
                    Intent intent = new Intent(context, CustomForwardSelectConversationActivity.class);
                    // The picker gets forwardType -1 plus parallel lists of one message id and one
                    // message. The casts hold because both lists are built as ArrayList.
                    intent.putExtra("forwardType", -1);
                    intent.putIntegerArrayListExtra("messageIds", (ArrayList<Integer>) messageIds);
                    intent.putParcelableArrayListExtra("messages", (ArrayList<? extends android.os.Parcelable>) messageList);
                    context.startActivity(intent);
                    return true;
                })
                .showFilter(uiMessage -> {
                    Message message = uiMessage.getMessage();
                    // Forward shows only for PRIVATE or GROUP messages that are not sending,
                    // failed or canceled, whose content exists and is not self-destructing, and
                    // that are not call-end or ChatroomSharePerson content.
                    boolean supportedType = Conversation.ConversationType.PRIVATE.equals(message.getConversationType())
                            || Conversation.ConversationType.GROUP.equals(message.getConversationType());
                    boolean sentSuccess = message.getSentStatus() != Message.SentStatus.SENDING
                            && message.getSentStatus() != Message.SentStatus.FAILED
                            && message.getSentStatus() != Message.SentStatus.CANCELED;
                    boolean ableForward = message.getContent() != null && !message.getContent().isDestruct();
                    boolean hideType = !(message.getContent() instanceof CallSTerminateMessage)
                            && !(message.getContent() instanceof ChatroomSharePerson);
                    return supportedType && sentSuccess && ableForward && hideType;
                })
                .build();
    }

    private MessageItemLongClickAction createSaveImageAction() {
        return new MessageItemLongClickAction.Builder()
                .titleResId(R.string.rc_save)
                .actionListener((context, uiMessage) -> {
                    if (context == null || uiMessage == null || uiMessage.getMessage() == null) {
                        return false;
                    }
                    MessageContent content = uiMessage.getMessage().getContent();
                    if (!(content instanceof ImageMessage)) {
                        return false;
                    }
                    // The remote URI of the image is opened in PhotoEditorActivity together with
                    // the conversation target and type.
                    String imageUrl = ((ImageMessage) content).getRemoteUri().toString();
                    PhotoEditorActivity.launchForConversation(context, uiMessage.getTargetId(), uiMessage.getConversationType(), imageUrl);
                    return true;
                })
                .showFilter(uiMessage -> {
                    Message message = uiMessage.getMessage();
                    // Save shows under the same type, status and non-destruct checks as forward,
                    // and only for image messages.
                    boolean supportedType = Conversation.ConversationType.PRIVATE.equals(message.getConversationType())
                            || Conversation.ConversationType.GROUP.equals(message.getConversationType());
                    boolean sentSuccess = message.getSentStatus() != Message.SentStatus.SENDING
                            && message.getSentStatus() != Message.SentStatus.FAILED
                            && message.getSentStatus() != Message.SentStatus.CANCELED;
                    boolean ableForward = message.getContent() != null && !message.getContent().isDestruct();
                    boolean isImageMessage = message.getContent() instanceof ImageMessage;
                    return supportedType && sentSuccess && ableForward && isImageMessage;
                })
                .build();
    }

    private MessageItemLongClickAction createAddPhraseAction() {
        return new MessageItemLongClickAction.Builder()
                .titleResId(R.string.add_phrase)
                .actionListener(this::addPhraseFromMessage)
                .showFilter(uiMessage -> {
                    Message message = uiMessage.getMessage();
                    // Add phrase shows for non-destructing text in PRIVATE or GROUP conversations.
                    // Sent status is not checked, so unsent text qualifies too.
                    boolean supportedType = Conversation.ConversationType.PRIVATE.equals(message.getConversationType())
                            || Conversation.ConversationType.GROUP.equals(message.getConversationType());
                    boolean ableCopy = message.getContent() != null && !message.getContent().isDestruct();
                    boolean isTextMessage = message.getContent() instanceof TextMessage;
                    return supportedType && ableCopy && isTextMessage;
                })
                .build();
    }


    private Group fetchGroupInfo(String groupId) {
        // Returns null at once; the group arrives later through refreshGroupCache once the request
        // succeeds.
        fetchGroupInfoFromServer(groupId);
        return null;
    }

    private UserInfo fetchUserInfo(String userId) {
        // Returns null at once; the user arrives later through refreshUserCache.
        fetchUserInfoFromServer(userId);
        return null;
    }

    private GroupUserInfo fetchGroupUserInfo(String groupId, String userId) {
        // Returns null at once; both the user and the group nickname are refreshed when the
        // request succeeds.
        fetchGroupUserInfoFromServer(groupId, userId);
        return null;
    }

    private final RongIMClient.SyncConversationReadStatusListener syncReadStatusListener = (conversationType, targetId) -> {
        // Only this one target id has its SYSTEM unread status cleared when a read sync arrives;
        // every other target is left unchanged.
        if (TextUtils.equals(targetId, "1202683558")) {
            //同步已读时清除该系统会话的未读数
            IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, targetId, null);
        }
    };

    /**
     * A method reference held in a field, so the listener added in registerConnectionListener is a
     * single object.
     */
    private final RongIMClient.ConnectionStatusListener connectionStatusListener = this::onConnectionStatusChanged;

    private void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        Timber.d("ConnectionStatus onChanged = %s", status.getMessage());
        //通知用户别的设备登录
        if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            showKickedDialog("账号已在其他设备登录");
        } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
            showKickedDialog("账号异常，请重新登录");
        }
    }

    private final RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // Each incoming message, with its remaining count and offline flags, goes to
            // GlobalNotificationDialog, and false is returned.
            GlobalNotificationDialog.showNotificationWithOptions(message, left, hasPackage, offline);
            return false;
        }
    };

    /**
     * 处理来自系统层面的融云推送
     *
     * @param message 消息
     */
    private boolean handleSystemPushClick(PushNotificationMessage message) {
        // Only SYSTEM-conversation pushes are handled. A push whose data cannot be parsed returns
        // false so the SDK handles it.
        if (message.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
            //解析推送中自定义的数据
            RongSystemPushExtra extra = RongSystemPushExtra.parseJson(message.getPushData());
            if (extra == null) {
                return false;
            }
            // Each handled type starts MainActivity first and then the target screen, both with
            // NEW_TASK, so the target opens on top of the main screen.
            if (extra.getTypes() == 1) {
                Intent mainintent = new Intent(context, MainActivity.class);
                mainintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainintent);
                Intent intent = new Intent(context, DynamicDetailsActivity.class);
                intent.putExtra("rlitem", extra.getHt_id());
                intent.putExtra("hfid", extra.getHf_id());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Timber.i("dealPushNotificationClick 点击了融云推送-动态评论");
                return true;
            } else if (extra.getTypes() == 2) {
                Intent mainintent = new Intent(context, MainActivity.class);
                mainintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainintent);
                if (!TextUtils.isEmpty(extra.getTourl())) {
                    Intent intent = new Intent(MainApp.getInstance(), WebViewActivity.class);
                    intent.putExtra("URL", extra.getTourl());
                    intent.putExtra("isFullScreen", true);
                    intent.putExtra("customUA", " mypagecenter_withoutnav_samplecom_anzhuo_2.7.6");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                Timber.i("dealPushNotificationClick 点击了融云推送-网页");
                return true;
            } else if (extra.getTypes() == 3) {
                Intent mainintent = new Intent(context, MainActivity.class);
                mainintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainintent);
                Intent machineIntent = new Intent(context, PunchInActivity.class);
                machineIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(machineIntent);
                Timber.i("dealPushNotificationClick 点击了融云推送-打卡");
                return true;
            }
        }
        return false;
    }

    public boolean handleLinkClick(Context context, String linkIn, boolean isSend) {
        // Prefixes are checked in order: tel, wechat:, map, then http. An empty link returns
        // false.
        if (TextUtils.isEmpty(linkIn)) {
            return false;
        }
        if (linkIn.startsWith("tel")) {
            // showCallDialog drops the first four characters, so "tel:10086" shows "10086".
            showCallDialog(context, linkIn);
            return true;
        }
        if (linkIn.startsWith("wechat:")) {
            // showCopyWechatDialog copies the link without its "wechat:" prefix.
            showCopyWechatDialog(context, linkIn);
            return true;
        }
        if (linkIn.startsWith("map")) {
            // The four characters "map" plus one separator are dropped, and the rest must be
            // address,lng,lat. For example, "map:Park,116.4,39.9" gives three parts and opens the
            // map with route planning. Any other number of parts returns false.
            String last = linkIn.substring(4);
            String[] parameters = last.split(",");
            if (parameters.length == 3) {
                Intent jumpIntent = new Intent(context, MapActivity.class);
                jumpIntent.putExtra("address", parameters[0]);
                jumpIntent.putExtra("lng", parameters[1]);
                jumpIntent.putExtra("lat", parameters[2]);
                jumpIntent.putExtra("isShowRoutePlanMode", true);
                context.startActivity(jumpIntent);
                return true;
            }
        } else if (linkIn.startsWith("http") || linkIn.startsWith("https")) {
            String out = linkIn;
            // A link this user sent opens as is. A received link is URL-encoded into the url
            // parameter of a tips page, with tips from DangerTextChecker added when there are any.
            if (!isSend) {
                // 收到的链接经提示页中转打开
                Map<String, Object> params = new HashMap<>(16);
                params.put("url", URLEncoder.encode(out));
                String windowTips = DangerTextChecker.getInstance().getWindowTips();
                if (!TextUtils.isEmpty(windowTips)) {
                    params.put("tips", URLEncoder.encode(windowTips));
                }
                out = SessionHelper.buildQueryUrl("https://m.jobs.example/index/tourlapp", params);
            }
            // Both cases open full screen in WebViewActivity.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("URL", out);
            intent.putExtra("isFullScreen", true);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 显示被踢下线弹窗
     */
    private void showKickedDialog(String tip) {
        // 清除本地数据
        SessionHelper.logoutUser();

        // The session is cleared before this point, so logout happens even when no live top
        // activity can show the dialog.
        Activity topAct = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // The dialog cannot be dismissed by tapping outside or by back. Its confirm action opens
        // the login screen with CLEAR_TOP and ToLoginParam(3).
        if (!SessionHelper.isActivityGone(topAct)) {
            new com.lxj.xpopup.XPopup.Builder(topAct)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(topAct, "温馨提示",
                            tip, () -> {
                        Intent intent = new Intent(topAct, AuthLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("loginParam", new ToLoginParam(3));
                        topAct.startActivity(intent);
                    }))
                    .show();
        }

    }

    private void showCopyWechatDialog(Context context, String linkIn) {
        // The confirm dialog follows the app's dark-mode setting.
        boolean darkMode = SessionHelper.isDarkMode();
        new com.lxj.xpopup.XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isDarkTheme(darkMode)
                .asConfirm("是否复制内容？", null, "取消"
                        , "复制", () -> {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // replaceFirst removes only the first "wechat:", so "wechat:abc"
                            // copies "abc".
                            ClipData clip = ClipData.newPlainText(null, linkIn.replaceFirst("wechat:", ""));
                            clipboard.setPrimaryClip(clip);
                            ToastUtil.show("已复制到粘贴板");
                        }, null, false).show();
    }

    private void showCallDialog(Context context, String temp) {
        // The number is the link minus its first four characters.
        String phoneNumberCache = temp.substring(4);
        // The confirm button dials through PhoneCopyHelper and the cancel-side button, labelled
        // copy, puts the number on the clipboard.
        ConfirmPopupView cpview = new com.lxj.xpopup.XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isDarkTheme(SessionHelper.isDarkMode())
                .asConfirm("复制或拨打电话", phoneNumberCache, "复制"
                        , "拨打电话", () -> PhoneCopyHelper.dialIfPresent(phoneNumberCache, context)
                        , () -> {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(null, phoneNumberCache);
                            clipboard.setPrimaryClip(clip);
                            ToastUtil.show("已复制到粘贴板");
                        }, false);
        // Both buttons get the main colour after the dialog is built and before it is shown.
        cpview.getConfirmTextView().setTextColor(ContextCompat.getColor(context, R.color.main));
        cpview.getCancelTextView().setTextColor(ContextCompat.getColor(context, R.color.main));
        cpview.show();
    }

    private boolean showOfflineNotification(Message message) {
        // A custom notification is made only when the app is in the background, the conversation
        // is SYSTEM, the sender did not disable notifications, and the content has a non-empty
        // extra.
        boolean disableNotification = message.getMessageConfig() != null && message.getMessageConfig().isDisableNotification();
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()
                && message.getConversationType() == Conversation.ConversationType.SYSTEM
                && !disableNotification
                && message.getContent() != null
                && !TextUtils.isEmpty(message.getContent().getExtra())) {
            //解析消息中自定义的数据
            RongSystemPushExtra extra = RongSystemPushExtra.parseJson(message.getContent().getExtra());
            // An extra that cannot be parsed returns false, so the SDK's default notification
            // decision applies.
            if (extra == null) {
                return false;
            }
            if (extra.getTypes() == 1) {
                // The title is the name from the content's user info, then from the user cache,
                // and finally the raw target id.
                UserInfo userInfo = message.getContent().getUserInfo();
                if (userInfo == null) {
                    userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                }
                String title = userInfo == null ? message.getTargetId() : userInfo.getName();
                String tips;
                // A recalled message shows the recall string instead of a summary.
                if (message.getContent() instanceof RecallNotificationMessage) {
                    tips = IMCenter.getInstance().getContext().getString(R.string.conversation_list_msg_recall);
                } else {
                    tips = RongConfigCenter.conversationConfig().getMessageSummary(MainApp.getInstance(), message.getContent()).toString();
                }
                Intent intent = new Intent(MainApp.getInstance(), DynamicDetailsActivity.class);
                intent.putExtra("rlitem", extra.getHt_id());
                intent.putExtra("hfid", extra.getHf_id());
                // The message id is both the PendingIntent request code and the notification id,
                // so each message gets its own pending intent and notification slot.
                // FLAG_IMMUTABLE keeps the intent unchangeable by the receiving side.
                PendingIntent pendingIntent = PendingIntent.getActivity(MainApp.getInstance(), message.getMessageId(), intent, PendingIntent.FLAG_IMMUTABLE);
                NotificationUtil.getInstance().showNotification(MainApp.getInstance(), title, tips, pendingIntent, message.getMessageId());
                return true;
            } else if (extra.getTypes() == 2) {
                UserInfo userInfo = message.getContent().getUserInfo();
                if (userInfo == null) {
                    userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                }
                String title = userInfo == null ? message.getTargetId() : userInfo.getName();
                String tips;
                if (message.getContent() instanceof RecallNotificationMessage) {
                    tips = IMCenter.getInstance().getContext().getString(R.string.conversation_list_msg_recall);
                } else {
                    tips = RongConfigCenter.conversationConfig().getMessageSummary(MainApp.getInstance(), message.getContent()).toString();
                }
                // Type 2 notifications open the tourl page full screen in WebViewActivity.
                Intent intent = new Intent(MainApp.getInstance(), WebViewActivity.class);
                intent.putExtra("URL", extra.getTourl());
                intent.putExtra("isFullScreen", true);
                intent.putExtra("customUA", " mypagecenter_withoutnav_samplecom_anzhuo_2.7.6");
                PendingIntent pendingIntent = PendingIntent.getActivity(MainApp.getInstance(), message.getMessageId(), intent, PendingIntent.FLAG_IMMUTABLE);
                NotificationUtil.getInstance().showNotification(MainApp.getInstance(), title, tips, pendingIntent, message.getMessageId());
                return true;
            } else if (extra.getTypes() == 3) {
                // The auto punch-in switch defaults to off. Punch-in starts silently only when the
                // extra's auto value is 1 and the switch is on; otherwise a notification opens the
                // punch-in screen.
                boolean autoOk = KvStore.getBoolean(PrefKeys.autoPunchInSwitch, false);
                if (extra.getAuto() == 1 && autoOk) {
                    // 开始自动打卡
                    PunchInHelper punchInHelper = PunchInHelper.getInstance();
                    punchInHelper.startAutoPunch();

                } else {
                    UserInfo userInfo = message.getContent().getUserInfo();
                    if (userInfo == null) {
                        userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                    }
                    String title = userInfo == null ? message.getTargetId() : userInfo.getName();
                    String tips;
                    if (message.getContent() instanceof RecallNotificationMessage) {
                        tips = IMCenter.getInstance().getContext().getString(R.string.conversation_list_msg_recall);
                    } else {
                        tips = RongConfigCenter.conversationConfig().getMessageSummary(MainApp.getInstance(), message.getContent()).toString();
                    }
                    Intent intent = new Intent(MainApp.getInstance(), PunchInActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(MainApp.getInstance(), message.getMessageId(), intent, PendingIntent.FLAG_IMMUTABLE);
                    NotificationUtil.getInstance().showNotification(MainApp.getInstance(), title, tips, pendingIntent, message.getMessageId());
                }
                // Type 3 returns true on both paths, so the SDK notification is suppressed even
                // when punch-in ran silently.
                return true;
            }
        }
        // Other types, or messages that fail the entry checks, return false.
        return false;
    }

    /**
     * 动态获取群组信息 - 通过调用接口获取并刷新缓存
     */
    private void fetchGroupInfoFromServer(String groupId) {
        // Shares the lazily created API service with the other fetch methods.
        if (apiService == null) {
            apiService = ApiClient.createService(RongYunApi.class);
        }
        apiService.getGroupInfo(groupId).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // 处理失败
                Timber.e(t, "获取群信息失败了");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a non-null body with code 200 updates the cache; other responses are
                // ignored.
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    CreategroupTo dataTo = (CreategroupTo) ((MessageTo) response.body()).getData();
                    Uri uri;
                    // An empty face becomes Uri.EMPTY, so the Group is never built with a null
                    // portrait.
                    if (TextUtils.isEmpty(dataTo.getFace())) {
                        uri = Uri.EMPTY;
                    } else {
                        uri = Uri.parse(dataTo.getFace());
                    }
                    RongImManager.getInstance().refreshGroupCache(dataTo.getGroupId(), dataTo.getGroupName(), uri);
                }

            }
        });
    }

    /**
     * 动态获取群组用户信息 - 通过调用接口获取并刷新缓存
     */
    private void fetchGroupUserInfoFromServer(String groupId, String userId) {
        if (apiService == null) {
            apiService = ApiClient.createService(RongYunApi.class);
        }
        // Uses the same user endpoint as fetchUserInfoFromServer, passing the target user, the
        // current user id, 0 and the current role key.
        apiService.getUserInfoForReport(userId, UserSession.getInstance().getUserId(), 0, UserSession.getInstance().getRoleKey()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // 处理失败
                Timber.e(t, "获取融云用户信息失败了");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    RongUserInfo dataTo = (RongUserInfo) ((MessageTo) response.body()).getData();
                    // A success updates both the user cache and the group nickname, which is taken
                    // from getNicname.
                    RongImManager.getInstance().refreshUserCache(dataTo.toRongUserInfo(userId));
                    RongImManager.getInstance().refreshGroupUserCache(groupId, userId, dataTo.getNicname());
                }
            }
        });
    }

    /**
     * 动态获取用户信息 - 通过调用接口获取并刷新缓存
     */
    public void fetchUserInfoFromServer(String userId) {
        if (apiService == null) {
            apiService = ApiClient.createService(RongYunApi.class);
        }
        apiService.getUserInfoForReport(userId, UserSession.getInstance().getUserId(), 0, UserSession.getInstance().getRoleKey()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // 处理 失败
                Timber.e(t, "获取融云用户信息失败了");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A success caches the user built from the response for this userId.
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    RongUserInfo dataTo = (RongUserInfo) ((MessageTo) response.body()).getData();
                    RongImManager.getInstance().refreshUserCache(dataTo.toRongUserInfo(userId));
                }
            }

        });
    }



    /**
     * 刷新群组信息缓存
     *
     * @param groupId 群组ID
     */
    public void refreshGroupCache(String groupId, String groupName, Uri uri) {
        // A null uri becomes Uri.EMPTY before the Group is built.
        if (uri == null) {
            uri = Uri.EMPTY;
        }
        Group group = new Group(groupId, groupName, uri);
        RongIM.getInstance().refreshGroupInfoCache(group);
    }

    /**
     * 刷新群组用户信息缓存
     *
     * @param groupId 群组ID
     * @param userId  用户ID
     * @param showNn  群组用户名称
     */
    public void refreshGroupUserCache(String groupId, String userId, String showNn) {
        // A null group or user id is only logged and nothing is cached.
        if (groupId == null || userId == null) {
            Timber.d("param error: groupId:" + groupId + " userId:" + userId);
            return;
        }
        // A null nickname is cached as an empty string.
        if (showNn == null) {
            showNn = "";
        }
        GroupUserInfo groupUserInfo = new GroupUserInfo(groupId, userId, showNn);
        RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
    }

    /**
     * 刷新当前用户信息缓存
     */
    public void refreshCurrentUserCache() {
        // Does nothing before init has set userSession or while no user is logged in.
        if (userSession != null && userSession.isLoggedIn()) {
            refreshUserCache(userSession.getUser().toRongUserInfo());
        }
    }

    /**
     * 刷新用户信息缓存
     *
     * @param userInfo 用户信息
     */
    public void refreshUserCache(UserInfo userInfo) {
        // A null user is ignored so the SDK cache is never handed null.
        if (userInfo == null) {
            return;
        }
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * 连接融云服务器
     */
    public void connectRongCloud(ConnectCallback connectCallback) {

        // The token is fetched first; the SDK connect call runs only inside its success callback.
        RongYunTokenManager.getInstance().getToken(new RongYunTokenManager.TokenCallback() {
            @Override
            public void onSuccess(String token) {
                RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                        Timber.d("RongIMClient.connect onDatabaseOpened:%s", databaseOpenStatus.name());
                    }

                    @Override
                    public void onSuccess(String userid) {
                        Timber.d("RongIMClient.connect onSuccess:%s", userid);
                        // The caller is told about success before the user database and the
                        // do-not-disturb list are loaded. A logged-out user gets the
                        // do-not-disturb list cleared instead.
                        if (connectCallback != null) {
                            connectCallback.onSuccess();
                        }
                        if (UserSession.getInstance().isLoggedIn()) {
                            RongUserInfoManager.getInstance().initAndUpdateUserDataBase(MainApp.getInstance());
                            DoNotDisturbManager.getInstance().loadBlockedConversations();
                        } else {
                            DoNotDisturbManager.getInstance().clear();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                        Timber.e("RongIMClient.connect onError:%s", errorCode.name());
                        // An existing connection counts as success, but the do-not-disturb reload
                        // done on a fresh connect does not run.
                        if (errorCode.getValue() == RongIMClient.ErrorCode.RC_CONNECTION_EXIST.getValue()) {
                            if (connectCallback != null) {
                                connectCallback.onSuccess();
                            }
                            return;
                        }
                        // A blocked user gets no toast and no crash report. Every other error is
                        // both shown and reported to the crash reporter.
                        if (errorCode.getValue() != RongIMClient.ErrorCode.RC_CONN_USER_BLOCKED.getValue()) {
                            ToastUtil.showError("Rong Connect Error:" + errorCode.name() + " Code:" + errorCode.getValue());
                            String cause = "Rong Connect Error: " + errorCode.name() + " Code:" + errorCode.getValue();
                            CrashReport.postCatchedException(new Throwable(cause));
                        }
                        if (connectCallback != null) {
                            connectCallback.onError();
                        }
                        // After any real connect error the do-not-disturb list is cleared.
                        DoNotDisturbManager.getInstance().clear();

                    }
                });
            }

            @Override
            public void onError() {
                // A failed token fetch reports an error and clears the do-not-disturb list without
                // trying to connect.
                if (connectCallback != null) {
                    connectCallback.onError();
                }
                DoNotDisturbManager.getInstance().clear();
            }

        });
    }
}

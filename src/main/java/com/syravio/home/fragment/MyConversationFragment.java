/*
 * Builds the chat screen of a recruitment app on top of the Rong IM kit's ConversationFragment,
 * adding a toolbar of actions such as interview invites, hire offers, resume and job cards, AI
 * proxy chat, group announcements, locations and price quotes. onViewCreated resolves the
 * conversation from the message view model or from the activity's intent Uri, binds the views,
 * then reads intent extras for floating job cards and quoted content, loads the first history card
 * and sets button visibility from the session and the peer's user extra. The shared state that the
 * flows read is targetId, conversationType and the conversationTip pushed in through
 * updateConversationTip. Server calls use Retrofit callbacks that return early once the fragment
 * is gone, and their results go out as IM messages through RongImManager, IMCenter or RongIM.
 * Listeners added at setup are removed in onDestroyView and in the extension watcher's onDestroy.
 */
package com.syravio.home.fragment;

import com.blankj.utilcode.util.BarUtils;
import app.util.ToastUtil;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import app.api.ApiClient;
import app.api.JobApiService;
import app.api.RongYunApi;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import chat.ChatJobPreloadProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.syravio.R;
import com.syravio.databinding.RcExtExtensionBarBinding;
import com.syravio.databinding.RcHistoryChatPostViewBinding;
import com.syravio.home.adapter.CustomMessageListAdapter;
import com.syravio.im.AIProxyManager;
import com.syravio.im.ChatRemoteClient;
import com.syravio.im.EmojiSpanHelper;
import com.syravio.im.MarkedViewPool;
import com.syravio.im.RongImManager;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.LocalTempPostMessage;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.SingleResumeYN;
import com.syravio.im.message.StartChatMessage;
import com.syravio.im.reference.DynamicReferenceView;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.DepartmentEditActivity;
import com.syravio.job.HireDetailActivity;
import com.syravio.job.JobManagerActivity;
import com.syravio.job.PostJobActivity;
import com.syravio.module.common.ConversationTipTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareLinkTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.HireDetailTo;
import com.syravio.module.job.InterviewComInfoTo;
import com.syravio.module.job.InterviewJobInfoTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.module.ronyun.AIProxyStartResultTo;
import com.syravio.module.ronyun.AIReplyHistoryMsgTo;
import com.syravio.module.ronyun.AIRongJobItemTo;
import com.syravio.module.ronyun.AddMapTo;
import com.syravio.module.ronyun.ChatLocationSelectItemBean;
import com.syravio.module.ronyun.ChatRequestResumeStatusTo;
import com.syravio.module.ronyun.ConversationAIInfoTo;
import com.syravio.module.ronyun.ConversationListTipTo;
import com.syravio.module.ronyun.GroupAddMapTo;
import com.syravio.module.ronyun.GroupAnnouncementTo;
import com.syravio.module.ronyun.InterviewTxtAddressExtraTo;
import com.syravio.module.ronyun.LocationMessageExtra;
import com.syravio.module.ronyun.MessageItemPackage;
import com.syravio.module.ronyun.RongUserInfoEx;
import com.syravio.module.ronyun.ToWantJobResultTo;
import com.syravio.module.search.ApiResumeHireResultTo;
import com.syravio.module.search.ResumeHireOptTo;
import com.syravio.module.search.ResumeInviteOptTo;
import com.syravio.module.search.ResumeInviteResultTo;
import com.syravio.module.user.OutperTablesTo;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.ResumeSendTo;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.WebJsListener;
import com.syravio.widget.InterviewSignDialogFragment;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.RongFloatAuthTipView;
import com.syravio.widget.RongFloatPostView;
import com.syravio.widget.dialog.ChatAIProxyStartDialog;
import com.syravio.widget.dialog.ChatGroupMapDialog;
import com.syravio.widget.dialog.ChatInviteErrorTipDialog;
import com.syravio.widget.dialog.ChatRequestResumeDialog;
import com.syravio.widget.dialog.ChatSendJobDialog;
import com.syravio.widget.dialog.ChatSendResumeDialog;
import com.syravio.widget.dialog.ChatSendWechatDialog;
import com.syravio.widget.dialog.EditGroupAnnouncementDialog;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.LocalWordsDialog;
import com.syravio.widget.dialog.ResumeHireDialog;
import com.syravio.widget.dialog.ResumeInviteDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.syravio.widget.dialog.ShowGroupAnnouncementDialog;
import com.syravio.widget.dialog.ViceSpeechDialog;
import com.syravio.widget.dialog.VoiceInputConfirmDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.syravio.widget.shadow.ShadowLayoutFix;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.bugly.crashreport.CrashReport;

import app.common.ClickThrottle;
import app.common.ConversationListTipCache;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.PhoneCopyHelper;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.RecentMediaFinder;
import app.common.RecentSearchHistory;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;
import app.common.ShareMessageHelper;
import app.common.SpeechRecognizer;

import app.config.PrefKeys;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.extension.InputMode;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.feature.reference.ReferenceManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationType;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;
import io.rong.sight.SightPlugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import com.fasterxml.jackson.databind.JsonNode;

import app.chat.plugin.MembershipQuotePlugin;
import app.chat.plugin.PointsQuotePlugin;

import com.lxj.xpopup.XPopup;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements IExtensionEventWatcher because bindClickListeners registers this fragment with
 * RongExtensionManager. Of the watcher callbacks, only onSendToggleClick and onDestroy(type, id)
 * have bodies here; the delete-key and text-change callbacks are empty.
 */
public class MyConversationFragment extends ConversationFragment implements IExtensionEventWatcher {
    /**
     * Created on the first showLocalWords call and reused after that. refreshLocalWords inserts a
     * word into it only once it exists.
     */
    public LocalWordsDialog localWordsDialog;
    /**
     * Built once by openGroupMap from the groupAddMaps of that moment, then reused.
     */
    public ChatGroupMapDialog groupMapDialog;
    /**
     * Comes from the intent's "dynamic" extra. It is stored as the extra of the quoted reference
     * message, and onSendToggleClick compares a sent message's extra against it to recognise that
     * the quote was sent.
     */
    public String dynamicContent;
    /**
     * Replaced by a new inflation on every showStartChatPost call. While it is null,
     * updateNotificationView does nothing, so the floating card bar only reacts to scrolling after
     * a start-chat card has been found.
     */
    public RcHistoryChatPostViewBinding historyPostBinding;
    /**
     * Kept so that onEditGroupResult can pass a group edited in another activity back into the
     * open invite dialog.
     */
    public ResumeInviteDialog resumeInviteDialog;
    public ResumeHireDialog resumeHireDialog;
    /**
     * A null value makes the next showSendResume fetch resumes again through openAttachDialog. The
     * dialog listener's onDestroy and the attachment-refresh result both reset it to null.
     */
    public ChatSendResumeDialog sendResumeDialog;
    public WebBottomDialog webBottomDialog;
    /**
     * Assigned in initConversationFromIntent. isAccountEnabled, saveGroupAnnouncement,
     * loadGroupAnnouncement and openAttachDialog dereference it, so they rely on that method
     * having run first.
     */
    public UserSession accountManager;
    /**
     * Peer user id or group id of the open conversation. Every send, lookup and API call here keys
     * on it, and it stays null when no conversation identifier could be resolved.
     */
    public String targetId;
    /**
     * Bound only when the layout contains layout_rong_ext_bar, so every method that touches
     * toolbar buttons checks it for null first.
     */
    public RcExtExtensionBarBinding extensionBarBinding;
    public RongFloatPostView floatPostView;
    public RongFloatAuthTipView floatAuthTipView;
    public ShadowLayoutFix shadowLayout;
    public TextView tipTextView;
    /**
     * Set by applyMapLocations and read by showLocalWords when it first builds the common-words
     * dialog.
     */
    public AddMapTo addMap;
    /**
     * Raw list of GroupAddMapTo items from the tip. showLocalWords tests it for emptiness, and
     * openGroupMap hands it to the map dialog.
     */
    public List groupAddMaps;
    /**
     * Plain address text. showLocalWords turns it into an address-only AddMapTo when no map data
     * has been set.
     */
    public String addressText;
    /**
     * Null until the first updateConversationTip call. That first non-null tip triggers the
     * one-time plugin and bubble setup, and the interview and hire flows read its getMianshi and
     * getLuyong parts.
     */
    public ConversationTipTo conversationTip;
    /**
     * Registered in onViewCreated. Its results are routed to onEditGroupResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * True while a performRefresh is posted and not yet run. It stops refreshIfNeeded from queuing
     * a second one.
     */
    public boolean refreshPending;
    public ShareDialog shareDialog;
    /**
     * Built once with the announcement text of the first call. Later calls to
     * showEditGroupAnnouncement show the same popup again.
     */
    public BasePopupView groupAnnouncementPopup;
    /**
     * Built once by showSendJobDialog, hidden by dismissPopup and destroyed in onDestroy.
     */
    public BasePopupView chatJobPopup;
    /**
     * Stays NONE until initConversationFromIntent resolves an identifier. Several branches treat
     * every type other than GROUP or PRIVATE like the private path.
     */
    public Conversation.ConversationType conversationType = Conversation.ConversationType.NONE;
    /**
     * Retrofit service for chat-side endpoints such as AI info, job lists, announcements and
     * resumes.
     */
    public RongYunApi chatApi = ApiClient.createService(RongYunApi.class);
    /**
     * Retrofit service for hiring endpoints such as invites, offers, map thumbnails and sign-in.
     */
    public JobApiService imApi = ApiClient.createService(JobApiService.class);
    /**
     * If onDestroy(type, id) finds this list non-empty, it deletes those local message ids. Each
     * element must unbox as an Integer.
     */
    public List messageIds = null;
    /**
     * Re-checks the floating card bar when scrolling stops or a drag begins. SCROLL_STATE_SETTLING
     * is ignored, so a fling updates the bar only once it comes to rest.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    updateNotificationView();
                    break;
            }
        }
    };
    /**
     * Reacts only to user profile updates, passing reGet true so toolbar visibility is recomputed.
     * The group and group-member callbacks are left empty.
     */
    public RongUserInfoManager.UserDataObserver userDataObserver =
            new RongUserInfoManager.UserDataObserver() {
                @Override
                public void onUserUpdate(UserInfo userInfo) {
                    updateUserVisibility(userInfo, true);
                }

                @Override
                public void onGroupUpdate(Group group) {
                }

                @Override
                public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
                }
            };
    /**
     * Gates refreshIfNeeded. It is cleared when a refresh is started and set again in onPageEvent
     * when a RefreshEvent arrives, so only one pull of remote history runs at a time.
     */
    public boolean refreshEnabled = true;
    /**
     * Cache of the adapter view type used for StartChatMessage rows. It stays -1 until
     * updateNotificationView first sees such a row on screen.
     */
    public int startChatViewType = -1;

    /**
     * Resolves targetId and conversationType. The message view model's identifier is used when it
     * has one; otherwise, if the activity was opened with a data Uri, the conversation is rebuilt
     * from that Uri and the kit is initialised with it.
     */
    private void initConversationFromIntent() {
        accountManager = UserSession.getInstance();
        ConversationIdentifier conversationIdentifier =
                null != mMessageViewModel ? mMessageViewModel.getConversationIdentifier() : null;
        if (conversationIdentifier == null
                && null != getActivity()
                && null != getActivity().getIntent()
                && getActivity().getIntent().getData() != null) {
            Uri uri = getActivity().getIntent().getData();
            // For a Uri whose last segment is "private" with the query targetId=42, tag is
            // "private" and targetId is "42". A last segment of "conversationlist" is skipped, so
            // no identifier is built.
            String targetId = uri.getQueryParameter("targetId");
            String tag = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(targetId)
                    && !TextUtils.isEmpty(tag)
                    && !TextUtils.equals(tag, "conversationlist")) {
                String title = uri.getQueryParameter("title");
                boolean isFromPush = uri.getBooleanQueryParameter("isFromPush", false);
                // Writes the Uri values back into the intent as extras. onViewCreated later reads
                // "isFromPush" from those extras.
                getActivity().getIntent().putExtra("ConversationType", tag);
                getActivity().getIntent().putExtra("targetId", targetId);
                getActivity().getIntent().putExtra("title", title);
                getActivity().getIntent().putExtra("isFromPush", isFromPush);
                // tag.toUpperCase(Locale.US) turns "private" into "PRIVATE" for
                // ConversationType.valueOf. A segment that names no enum constant makes valueOf
                // throw IllegalArgumentException.
                conversationIdentifier =
                        ConversationIdentifier.obtain(
                                TextUtils.isEmpty(tag)
                                        ? Conversation.ConversationType.NONE
                                        : Conversation.ConversationType.valueOf(tag.toUpperCase(Locale.US)),
                                targetId,
                                "");
            }
            if (null != conversationIdentifier) {
                this.initConversation(
                        conversationIdentifier.getTargetId(),
                        conversationIdentifier.getType(),
                        getActivity().getIntent().getExtras());
                // Reports a caught throwable to the crash reporter each time the identifier had to
                // be rebuilt from the Uri. The screen still opens normally.
                CrashReport.postCatchedException(
                        new Throwable(
                                "Rong ConversationFragment initIntentExtra() error (Fixed Record)"));
            }
        }

        // Copies the resolved identifier into the fields that the rest of the fragment reads. With
        // no identifier both fields keep their previous values.
        if (null != conversationIdentifier) {
            this.targetId = conversationIdentifier.getTargetId();
            conversationType = conversationIdentifier.getType();
        }
    }

    /**
     * Fire-and-forget server call made after an interview invite succeeds. The response is ignored
     * and only a failure is logged. It needs conversationTip and its getMianshi part to be
     * non-null.
     */
    private void sendWxInterview(
            ResumeInviteOptTo.ResumeInviteJob data,
            ResumeInviteOptTo.ResumeInviteDate date,
            String addr) {
        String comId = UserSession.getInstance().getCompanyJobId();
        imApi.sendWxInterview(comId, data.getJobs_id(), conversationTip.getMianshi().getPerson_id(), date.getVal(), addr, conversationTip.getMianshi().getMobile(), targetId, UserSession.getInstance().getUserId()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * Looks up the toolbar, float and tip views, installs the image preloader, applies the cached
     * blur flag and wires the listeners. It must run after initConversationFromIntent because it
     * reads targetId.
     */
    private void initViews(View view) {
        // Without an identifier the method toasts and returns before bindClickListeners. In that
        // case the toolbar buttons and the scroll listener are never wired.
        if (null == mMessageViewModel || mMessageViewModel.getConversationIdentifier() == null) {
            ToastUtil.showToast("界面异常，请退出重试或联系客服");
            return;
        }
        floatPostView = view.findViewById(R.id.fv_rong_float_post);
        floatAuthTipView = view.findViewById(R.id.fv_rong_float_auth_view);
        View contentView = view.findViewById(R.id.layout_rong_ext_bar);
        if (contentView != null) {
            extensionBarBinding = RcExtExtensionBarBinding.bind(contentView);
        }
        // The shadow overlay and its tip text live inside mRongExtension. updateBannedState and
        // updateClosedState show the overlay to block the input bar.
        shadowLayout = mRongExtension.findViewById(R.id.view_rong_fix_bottom_layout);
        tipTextView = mRongExtension.findViewById(R.id.tv_rong_main_tip);

        // On one ROM family detected by RomUtils, the input text size is forced to 16.
        if (RomUtils.isXiaomi() && null != mRongExtension && null != mRongExtension.getInputEditText()) {
            mRongExtension.getInputEditText().setTextSize(16);
        }
        // Glide preloads images for up to 5 rows ahead of the scroll position.
        // ChatJobPreloadProvider reads the adapter's data list, and a fixed 1×1 size is requested.
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(1, 1);
        ChatJobPreloadProvider provider =
                new ChatJobPreloadProvider(getContext(), mAdapter.getData());
        RecyclerViewPreloader preloader = new RecyclerViewPreloader(Glide.with(this), provider, sizeProvider, 5);
        mList.addOnScrollListener(preloader);
        // A cached list tip for this target can switch on blurring of received messages before any
        // conversation tip arrives. updateConversationTip later overwrites the flag.
        ConversationListTipTo cache = ConversationListTipCache.get(targetId);

        if (cache != null && cache.needBlackMsg()) {
            if (mAdapter instanceof CustomMessageListAdapter) {
                ((CustomMessageListAdapter) mAdapter).setBlurReceived(true);
            }
        }
        bindClickListeners();
    }

    /**
     * Sends the hire offer with action "save". On success it marks the offer as sent in both the
     * tip and the button, sends the notice card and then the follow-up call. Any non-empty server
     * message is toasted, whether or not the call succeeded.
     */
    private void submitResumeRecord(ResumeHireOptTo.ResumeHireJob data, String addr) {
        String comId = UserSession.getInstance().getCompanyJobId();
        imApi.sendHireOffer(comId, conversationTip.getLuyong().getTables_id(), conversationTip.getLuyong().getPerson_id(), "save", addr, data.getJobs_id(), UserSession.getInstance().getUserId()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The callback can arrive after the fragment is gone. Returning here keeps toasts
                // and view updates off a dead screen.
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                ApiResumeHireResultTo body = (ApiResumeHireResultTo) response.body();
                String msg = body != null ? body.getMsg() : null;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
                if (body != null && body.isSuccess()) {
                    if (conversationTip != null && conversationTip.getLuyong() != null) {
                        // The tip is updated as well as the button, so a later updateBindingText
                        // shows the same sent state.
                        conversationTip.getLuyong().setStr_luyong("已发录用");
                    }
                    extensionBarBinding.btnHire.setText("已发录用");
                    // sendHireNotice returns without sending anything when the body has no
                    // msg_url. The follow-up sendWxHire call goes out either way, and its result
                    // is ignored.
                    sendHireNotice(data, addr, body);
                    imApi.sendWxHire(comId, conversationTip.getLuyong().getPerson_id(), addr, data.getJobs_id(), targetId, UserSession.getInstance().getUserId()).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {

                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                ToastUtil.showToast("处理失败，请重试！");
            }
        });
    }

    /**
     * Posts the interview invite. On success it renames the button, marks the tip as invited,
     * sends the three chat messages built by sendInviteMessages and makes the follow-up
     * sendWxInterview call.
     */
    private void sendInterviewInvite(
            ResumeInviteOptTo.ResumeInviteJob job,
            ResumeInviteOptTo.ResumeInviteDate date,
            String addr,
            PostJobGroupTo group) {
        String comId = UserSession.getInstance().getCompanyJobId();
        imApi.sendInterviewInvite(comId, job.getJobs_id(), conversationTip.getMianshi().getPerson_id(), conversationTip.getMianshi().getTables_id(), null, "save", addr, date.getVal(), conversationTip.getMianshi().getWantjob_id(), job.getTxt(), UserSession.getInstance().getUserId()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                MessageTo body = (MessageTo) response.body();
                String msg = body != null ? body.getMsg() : null;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
                if (body != null && body.isSuccess()) {
                    extensionBarBinding.btnInterview.setText("已发面试");
                    // Setting is_mianshi to 1 makes a later onInterviewClick toast that the invite
                    // was already sent instead of requesting the job list again.
                    conversationTip.getMianshi().setIs_mianshi(1);
                    sendInviteMessages(job, date, addr, group, (ResumeInviteResultTo) body.getData());
                    sendWxInterview(job, date, addr);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                ToastUtil.showToast("邀请失败，请重试！");
            }
        });
    }

    /**
     * Loads the invite options for this person. A success with a non-empty job list opens the
     * invite dialog, a success with an empty or missing list toasts, and a failure body toasts its
     * message if it has one.
     */
    private void requestJobList() {
        String comId = UserSession.getInstance().getCompanyJobId();
        imApi.getInviteOpt(comId, conversationTip.getMianshi().getPerson_id())
                .enqueue(
                        new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                                    return;
                                }
                                MessageTo body = (MessageTo) response.body();
                                if (body != null && body.isSuccess()) {
                                    ResumeInviteOptTo listTo = (ResumeInviteOptTo) body.getData();
                                    if (listTo == null) {
                                        ToastUtil.showToast("数据错误，请重试！");
                                        return;
                                    }
                                    if (listTo.getJoblist() != null && listTo.getJoblist().size() > 0) {
                                        showResumeInviteDialog((ResumeInviteOptTo) body.getData());
                                    } else {
                                        ToastUtil.showToast("当前没有在招的职位！");
                                    }
                                    return;
                                }
                                String msg = body != null ? body.getMsg() : null;
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.showToast(msg);
                                }
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                Timber.e(t);
                                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                                    return;
                                }
                                ToastUtil.showToast("获取操作数据失败，请重试！");
                            }
                        });
    }

    /**
     * Sends a share-card message that links to the hire notice URL returned by the server. Nothing
     * is sent when the body, the job, targetId or msg_url is missing.
     */
    private void sendHireNotice(
            ResumeHireOptTo.ResumeHireJob data, String addr, ApiResumeHireResultTo body) {
        if (body == null || data == null || TextUtils.isEmpty(targetId) || TextUtils.isEmpty(body.getMsg_url()))
            return;
        ObjectNode json = JsonUtils.defaultReader();
        json.put("currentUrl", body.getMsg_url());
        json.put("titleContent", "录用通知 - 立即查看");
        MessageContent message = ShareMessageHelper.buildShareMessage(json.toString());
        RongImManager.sendPrivateMessage(message, targetId);
    }

    // 发送面试邀请相关消息
    private void sendInviteMessages(
            ResumeInviteOptTo.ResumeInviteJob job,
            ResumeInviteOptTo.ResumeInviteDate date,
            String addr,
            PostJobGroupTo group,
            ResumeInviteResultTo result) {
        // Needs the server result, the job, the date and a target. Missing any of them sends
        // nothing, even though the invite itself already succeeded.
        if (result == null || job == null || date == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        StartChatMessage start = new StartChatMessage();
        start.setUrl(result.getJob_url());
        start.setTitle(job.getApply_post());
        start.setContent(UserSession.getInstance().getUser().getComname());
        start.setMoney(job.getJob_salary());
        start.setDetail(job.getJob_groupname());
        MessageItemPackage startPack = new MessageItemPackage(start, true);

        // The text message carries the interview address. When the chosen group has valid address
        // data, that data is attached as a JSON extra.
        MessageContent message = TextMessage.obtain(addr);
        if (group != null) {
            InterviewTxtAddressExtraTo addressExtra =
                    new InterviewTxtAddressExtraTo(
                            group.getGroup_add(), group.getGroup_zbx(), group.getGroup_zby());
            if (addressExtra.verify()) {
                message.setExtra(JsonUtils.toJson(addressExtra));
            }
        }
        MessageItemPackage msgPack = new MessageItemPackage(message, true);

        // Example: interview_id 12 and tables_id 34 with group address "A B" and coordinates 113.2
        // and 23.1 give ".../id/12/tables_id/34/address/A%20B/longitude/113.2/latitude/23.1". A
        // missing longitude, or a longitude of "0", drops the coordinate part.
        String linkUrl =
                "https://m.recruit.example/toudi/interview/id/"
                        + result.getInterview_id()
                        + "/tables_id/"
                        + conversationTip.getMianshi().getTables_id();
        if (group != null && !TextUtils.isEmpty(group.getGroup_add())) {
            linkUrl += "/address/" + Uri.encode(group.getGroup_add());
            if (!TextUtils.isEmpty(group.getGroup_zbx()) && !TextUtils.equals("0", group.getGroup_zbx())) {
                linkUrl += "/longitude/" + group.getGroup_zbx() + "/latitude/" + group.getGroup_zby();
            }
        }
        ObjectNode json = JsonUtils.defaultReader();
        json.put("currentUrl", linkUrl);
        json.put("titleContent", "邀请面试 - 立即查看");
        MessageContent link = ShareMessageHelper.buildShareMessage(json.toString());
        // The three packages are handed over in a fixed order with a zero delay: job card, address
        // text, then the invite link.
        MessageItemPackage linkPack = new MessageItemPackage(link);
        // 发送消息
        RongImManager.sendMessagesDelayed(targetId, 0L, new MessageItemPackage[]{startPack, msgPack, linkPack});
    }

    /**
     * Shares the current chat as a link. The name comes from the locally cached group or user
     * info, so it is null when that info has not been loaded yet.
     */
    private void showShareDialog() {
        String name = null;
        if (conversationType == Conversation.ConversationType.GROUP) {
            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (groupInfo != null) {
                name = groupInfo.getName();
            }
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null) {
                name = userInfo.getName();
            }
        }
        String url = conversationType == Conversation.ConversationType.GROUP
                ? ShareLinkRouter.buildGroupChatLink(targetId, name) : ShareLinkRouter.buildPersonLink(targetId, name);
        // The share dialog is created on the first share and reused for later ones.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), 3);
        }
        ShareParamTo param = new ShareParamTo();
        param.setJyUrl(url);
        param.setJyTitle(name);
        JsonObject json = new JsonObject();
        json.addProperty("currentUrl", url);
        json.addProperty("titleContent", name);
        param.setJsonValue(json.toString());
        shareDialog.show(param);
    }

    /**
     * Builds a new hire dialog on each call. Submitting sends the offer, and saving opens a
     * preview of the notice in HireDetailActivity.
     */
    private void showResumeHireDialog(ResumeHireOptTo opt) {
        resumeHireDialog = new ResumeHireDialog(getContext(), conversationTip.getLuyong().getJobs_id(), opt, new ResumeHireDialog.OnHireListener() {
            @Override
            public void onSubmit(ResumeHireOptTo.ResumeHireJob job, String text) {
                submitResumeRecord(job, text);
            }

            @Override
            public void onSave(ResumeHireOptTo.ResumeHireJob job, String text) {
                // A preview needs the tip's getLuyong part and the server's getYulan_info. Without
                // them the method toasts instead.
                if (conversationTip != null && conversationTip.getLuyong() != null && opt.getYulan_info() != null) {
                    String comId = UserSession.getInstance().getCompanyJobId();
                    HireDetailTo detail = new HireDetailTo();
                    InterviewComInfoTo comInfo = new InterviewComInfoTo();
                    comInfo.setFace(UserSession.getInstance().getAvatar());
                    comInfo.setUser_id(UserSession.getInstance().getUserId());
                    comInfo.setNicname(UserSession.getInstance().getNickname());
                    comInfo.setJob7733_id(comId);
                    comInfo.setLogo_url(opt.getYulan_info().getLogo_url());
                    comInfo.setTxtmem_name(opt.getYulan_info().getCom_name());
                    detail.setCom_info(comInfo);
                    InterviewJobInfoTo jobInfo = new InterviewJobInfoTo();
                    jobInfo.setJobs_id(job.getJobs_id());
                    jobInfo.setJob7733_id(comId);
                    jobInfo.setApply_post(job.getApply_post());
                    detail.setJob_info(jobInfo);
                    // The preview data is put together locally from the session, the option data
                    // and the chosen job. Receive is set to "0" and the send date is today.
                    detail.setReceive("0");
                    detail.setTellword(text);
                    detail.setTitle(opt.getYulan_info().getTitle());
                    // The date is formatted as four-digit year, then month and day separated by
                    // dots.
                    detail.setSend_date(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd"));
                    Intent intent = new Intent(getContext(), HireDetailActivity.class);
                    intent.putExtra("preview_data", detail);
                    intent.putExtra("tablesId", conversationTip.getLuyong().getTables_id());
                    startActivity(intent);
                    return;
                }
                ToastUtil.showToast("数据错误，无法预览！");
            }
        });
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .hasShadowBg(Boolean.FALSE)
                .isDestroyOnDismiss(false)
                .asCustom(resumeHireDialog)
                .show();
    }

    /**
     * Builds a new invite dialog on each call. Confirming sends the invite, and the group-edit
     * callback opens an editor whose result is returned through resultLauncher.
     */
    private void showResumeInviteDialog(ResumeInviteOptTo opt) {
        String comId = UserSession.getInstance().getCompanyJobId();
        CompanyEditResultTo userInfo = new CompanyEditResultTo(comId, UserSession.getInstance().getUserId());
        resumeInviteDialog = new ResumeInviteDialog(getContext(), conversationTip.getMianshi().getPname(), conversationTip.getMianshi().getJobs_id(), opt, userInfo,
                new ResumeInviteDialog.ResumeInviteListener() {
                    @Override
                    public void onInviteConfirmed(ResumeInviteOptTo.ResumeInviteJob job, ResumeInviteOptTo.ResumeInviteDate date, String text,
                            PostJobGroupTo group) {
                        sendInterviewInvite(job, date, text, group);
                    }

                    @Override
                    public void onGroupUpdated(PostJobGroupTo group) {
                        Intent intent;
                        // A group with is_main 1 is edited in CompanyRegActivity with edit flags.
                        // Any other group, or no group at all, goes to DepartmentEditActivity
                        // along with the work address list as JSON.
                        if (group != null && group.getIs_main() == 1) {
                            intent = new Intent(getContext(), CompanyRegActivity.class);
                            intent.putExtra("isEdit", true);
                            intent.putExtra("companyGroupInfo", group);
                            intent.putExtra("isNeedCompanyGroupInfo", true);
                        } else {
                            intent = new Intent(getContext(), DepartmentEditActivity.class);
                            if (group != null) {
                                intent.putExtra("edit", group);
                            }
                            intent.putExtra("listJson", JsonUtils.toJson(opt.getWork_address()));
                        }
                        intent.putExtra("user_info", userInfo);
                        // The result comes back to onEditGroupResult, which passes the edited
                        // group to resumeInviteDialog.
                        resultLauncher.launch(intent);
                    }
                });
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .hasShadowBg(Boolean.FALSE)
                .isDestroyOnDismiss(false)
                .asCustom(resumeInviteDialog)
                .show();
    }

    /**
     * Opens voice input only after SpeechRecognizer.checkAndPrepare agrees. The popup is lifted by
     * 20dp plus the navigation bar height, and recognised text goes to showVoiceInput for
     * confirmation.
     */
    private void showVoiceSpeechDialog() {
        if (!SpeechRecognizer.getInstance().checkAndPrepare(this)) {
            return;
        }
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .moveUpToKeyboard(true)
                .offsetY(-ConvertUtils.dp2px(20.0F) - BarUtils.getNavBarHeight())
                .asCustom(new ViceSpeechDialog(getContext(), text -> showVoiceInput(text), false))
                .show();
    }

    /**
     * Sends plain text to the current conversation using its own type, so it works in both private
     * and group chats.
     */
    public final void sendText(String text) {
        TextMessage message = TextMessage.obtain(text);
        RongImManager.sendMessageTo(targetId, conversationType, message);
    }

    /**
     * Stops the AI session for this target. The callback goes to onAiAlert, which hides the AI
     * bar.
     */
    public final void cancelAiProxy() {
        AIProxyManager.getInstance().stopAiSession(targetId, status -> onAiAlert(status));
    }

    /**
     * For every type except "kefu", when AIProxyManager says a job list is needed, the list is
     * fetched first and the dialog opens only if it is non-empty. Otherwise the dialog opens at
     * once with a null list.
     */
    public final void onAiInfoLoaded(String type, ConversationAIInfoTo aiInfo) {
        if (!TextUtils.equals("kefu", type) && AIProxyManager.getInstance().needJobList(targetId)) {
            String userId = UserSession.getInstance().getUserId();
            String comId = UserSession.getInstance().getCompanyJobId();
            chatApi.getJobList(userId, comId).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                        return;
                    }
                    MessageTo body = (MessageTo) response.body();
                    if (body != null && body.isSuccess() && body.getData() != null
                            && !((List) body.getData()).isEmpty()) {
                        // The string passed as type arrives as the status parameter of
                        // showAiProxyDialog. From there it is forwarded to startAiSession.
                        showAiProxyDialog(getContext(), (List) body.getData(), type, aiInfo);
                        return;
                    }
                    ToastUtil.showToast(body != null && !TextUtils.isEmpty(body.getMsg())
                            ? body.getMsg() : "操作失败，请重试");
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    ToastUtil.showToast("操作失败，请重试");
                }
            });
            return;
        }
        showAiProxyDialog(getContext(), null, type, aiInfo);
    }

    /**
     * Asks for confirmation before the AI proxy is cancelled. Confirming calls cancelAiProxy.
     */
    public final void showCancelAiConfirm(View view) {
        new XPopup.Builder(view.getContext())
                .dismissOnBackPressed(true)
                .asCustom(new JYConfirmPopupView(view.getContext(), "温馨提示", "是否确定取消AI代聊？", "确定",
                        () -> cancelAiProxy(), "取消", null).setCancelColor(Color.BLACK).setConfirmColor(Color.BLACK))
                .show();
    }

    /**
     * The popup keeps the content it was first built with, because later calls reuse the cached
     * instance.
     */
    public final void showEditGroupAnnouncement(String content) {
        if (groupAnnouncementPopup == null) {
            groupAnnouncementPopup = new XPopup.Builder(getContext())
                    .hasShadowBg(Boolean.FALSE)
                    .isDestroyOnDismiss(false)
                    .asCustom(new EditGroupAnnouncementDialog(getContext(), content, text -> saveGroupAnnouncement(text)));
        }
        groupAnnouncementPopup.show();
    }

    /**
     * When the intent carries "content", "dynamic" or "UserID", this shows a quote preview above
     * the input, switches to text input and prepares a ReferenceMessage that wraps the content,
     * with dynamicContent as its extra.
     */
    public final void showAttachPreviewFromIntent() {
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            Bundle extras = getActivity().getIntent().getExtras();
            String content = extras.getString("content");
            dynamicContent = extras.getString("dynamic");
            String userId = extras.getString("UserID");
            if (content != null || dynamicContent != null || userId != null) {
                DynamicReferenceView referenceView = new DynamicReferenceView(getContext(),
                        mRongExtension.getContainer(RongExtension.ContainerType.ATTACH), dynamicContent, content);
                mRongExtension.setAttachedInfo(referenceView.getReferenceView());
                mRongExtensionViewModel.getInputModeLiveData().postValue(InputMode.TextInput);
                MessageContent referenceMessage = ReferenceMessage.obtainMessage(userId, TextMessage.obtain(content));
                referenceMessage.setExtra(dynamicContent);
                // 通过反射把引用消息写入 ReferenceManager
                try {
                    // If the kit no longer has the mReferenceMessage field, the exception is
                    // printed and skipped. The preview still shows, but no reference message is
                    // stored.
                    ReferenceManager instance = ReferenceManager.getInstance();
                    Field declaredField = instance.getClass().getDeclaredField("mReferenceMessage");
                    declaredField.setAccessible(true);
                    declaredField.set(instance, referenceMessage);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Cancelling the preview hides it through ReferenceManager.
                referenceView.setCancelListener(() -> ReferenceManager.getInstance().hideReferenceView());
            }
        }
    }

    /**
     * Saves the announcement text. Only a code of 200 with a live activity toasts and dismisses
     * the edit popup, and a failure is silent.
     */
    public final void saveGroupAnnouncement(String text) {
        chatApi.editGroupAnnouncement(targetId, accountManager.getUserId(), text).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                MessageTo body = (MessageTo) response.body();
                if (getActivity() != null
                        && !getActivity().isFinishing()
                        && !getActivity().isDestroyed() && body != null
                        && body.getCode() == 200) {
                    String msg = body != null && !TextUtils.isEmpty(body.getMsg()) ? body.getMsg() : null;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                    groupAnnouncementPopup.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    /**
     * Shows the auth tip float only when the intent's "float_auth_tip" extra is non-empty.
     */
    public final void showFloatAuthTip() {
        if (floatAuthTipView != null && getActivity() != null && getActivity().getIntent() != null
                && getActivity().getIntent().getExtras() != null) {
            String tip = getActivity().getIntent().getExtras().getString("float_auth_tip");
            if (!TextUtils.isEmpty(tip)) {
                floatAuthTipView.setParams(targetId, tip);
            }
        }
    }

    public final void showGroupAnnouncement(String content) {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .asCustom(new ShowGroupAnnouncementDialog(getContext(), content))
                .show();
    }

    /**
     * Adds a local, unsent job card built from the intent's "float_job_json". The JSON must
     * contain url, title, content, money and detail, because get() returns null for a missing key.
     * The list scrolls to the end after 250 ms.
     */
    public final void addFloatJobMessage() {
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            String json = getActivity().getIntent().getExtras().getString("float_job_json");
            if (!TextUtils.isEmpty(json)) {
                JsonNode node = JsonUtils.parseTree(json);
                if (node != null) {
                    LocalTempPostMessage message = new LocalTempPostMessage();
                    message.setUrl(node.get("url").asText());
                    message.setTitle(node.get("title").asText());
                    message.setContent(node.get("content").asText());
                    message.setMoney(node.get("money").asText());
                    message.setDetail(node.get("detail").asText());
                    addLocalMessage(message);
                    if (mList != null) {
                        mList.postDelayed(() -> scrollListToEnd(), 250L);
                    }
                }
            }
        }
    }

    /**
     * Returns the parsed extra of the newest list item only when that item is a text message whose
     * extra has "question" equal to "1". path() makes a missing key read as empty text, so such an
     * extra returns null rather than throwing.
     */
    public JsonNode getLastQuestionExtra() {
        if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
            UiMessage message = mAdapter.getData().get(mAdapter.getData().size() - 1);
            if (message != null && message.getMessage() != null
                    && message.getMessage().getContent() instanceof TextMessage
                    && !TextUtils.isEmpty(message.getContent().getExtra())) {
                JsonNode node = JsonUtils.parseTree(message.getContent().getExtra());
                if (TextUtils.equals("1", node == null ? null : node.path("question").asText())) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Reads the intent's "float_post_json". isopen 1 inserts a local job card and scrolls to it,
     * isopen 2 hands the raw JSON to floatPostView, and any other value does nothing.
     */
    public final void sendFloatPost() {
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            String json = getActivity().getIntent().getExtras().getString("float_post_json");
            if (!TextUtils.isEmpty(json)) {
                JsonNode node = JsonUtils.parseTree(json);
                if (node != null) {
                    int isOpen = node.get("isopen").asInt();
                    if (isOpen == 1) {
                        String comName = node.get("txtmem_name").asText();
                        String applyPost = node.get("apply_post").asText();
                        String comUrl = node.get("comurl").asText();
                        String content = node.get("content").asText();
                        String money = node.get("money").asText();
                        String groupName = node.get("job_groupname").asText();
                        LocalTempPostMessage message = new LocalTempPostMessage();
                        message.setUrl(comUrl);
                        // apply_post falls back to the company name when it is empty or "null".
                        // The "null" check covers a JSON null, whose asText gives that text.
                        if (!applyPost.equals("") && !"null".equals(applyPost)) {
                            message.setTitle(applyPost);
                        } else {
                            message.setTitle(comName);
                        }
                        message.setContent(content);
                        message.setMoney(money);
                        message.setDetail(groupName);
                        addLocalMessage(message);
                        if (mList != null) {
                            mList.postDelayed(() -> scrollToBottom(), 250L);
                            return;
                        }
                    } else if (isOpen == 2) {
                        floatPostView.setParams(targetId, json, mAdapter);
                    }
                }
            }
        }
    }

    /**
     * Loads AI info for the given type ("com", "per" or "kefu") together with the job id
     * remembered for this target. A success continues in onAiInfoLoaded.
     */
    public final void loadAiInfo(String type) {
        String userId = UserSession.getInstance().getUserId();
        String jobsId = AIProxyManager.getInstance().getJobsId(targetId);
        chatApi.getAiMsgInfo(userId, targetId, type, jobsId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                MessageTo body = (MessageTo) response.body();
                if (body != null && body.isSuccess()) {
                    ConversationAIInfoTo data = (ConversationAIInfoTo) body.getData();
                    onAiInfoLoaded(type, data);
                    return;
                }
                String msg = body != null ? body.getMsg() : null;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                ToastUtil.showToast("操作失败，请重试！");
            }
        });
    }

    /**
     * Private chats only. It asks for at most one message of the object name
     * "JY:Single:ChatFromWebSiliao". A StartChatMessage result becomes the floating card bar, and
     * anything else falls back to the intent's float job card.
     */
    public final void loadHistoryMessages() {
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, "JY:Single:ChatFromWebSiliao", -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                            return;
                        }
                        String jobsId = "";
                        if (list != null && list.size() > 0 && list.get(0).getContent() instanceof StartChatMessage) {
                            showStartChatPost(list.get(0));
                            mList.postDelayed(() -> updateNotificationView(), 500L);
                            // The jobs_id query value of the card URL becomes the job id for the
                            // AI proxy. It stays an empty string when the card has none, or when
                            // no card was found.
                            String id = ShareLinkRouter.getUrlQueryValue(((StartChatMessage) list.get(0).getContent()).getUrl(), "jobs_id");
                            if (!TextUtils.isEmpty(id)) {
                                jobsId = id;
                            }
                        } else {
                            addFloatJobMessage();
                        }
                        AIProxyManager.getInstance().setJobsId(targetId, jobsId);
                        // Proxy info is fetched only after the job id is stored. On the error path
                        // neither step runs.
                        AIProxyManager.getInstance().fetchProxyInfo(targetId, status -> updateNotificationBar(status));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        Timber.e("getHistoryMessages onError：%s", code.code);
                        addFloatJobMessage();
                    }
                });
    }

    /**
     * Re-reads the proxy status and updates the AI bar.
     */
    public void refreshAiProxyStatus() {
        AIProxyManager.getInstance().fetchProxyInfo(targetId, this::updateNotificationBar);
    }

    /**
     * Wires the scroll listener, page events, the extension watcher and every toolbar button. The
     * scroll listener is removed in onDestroyView, and the watcher is removed in onDestroy(type,
     * id).
     */
    public final void bindClickListeners() {
        mList.addOnScrollListener(scrollListener);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // RefreshEvent values reaching onPageEvent re-enable refreshIfNeeded.
        mMessageViewModel.getPageEventLiveData().observe(getViewLifecycleOwner(), this::onPageEvent);
        RongExtensionManager.getInstance().addExtensionEventWatcher(this);
        if (extensionBarBinding != null) {
            extensionBarBinding.btnAiProxy.setOnClickListener(this::onAiProxyClick);
            extensionBarBinding.btnAiKefu.setOnClickListener(this::onAiKefuClick);
            extensionBarBinding.btnAiKefuCom.setOnClickListener(this::onAiKefuComClick);
            extensionBarBinding.btnSendWechat.setOnClickListener(this::onSendWechatClick);
            extensionBarBinding.btnShare.setOnClickListener(this::onShareClick);
            extensionBarBinding.btnGroupNotice.setOnClickListener(this::onGroupNoticeClick);
            extensionBarBinding.btnSendResume.setOnClickListener(this::onSendResumeClick);
            extensionBarBinding.btnSendJob.setOnClickListener(this::onSendJobClick);
            extensionBarBinding.btnCommonWords.setOnClickListener(this::onCommonWordsClick);
            extensionBarBinding.btnInterview.setOnClickListener(this::onInterviewClick);
            extensionBarBinding.btnHire.setOnClickListener(this::onHireClick);
            extensionBarBinding.btnInterviewSign.setOnClickListener(this::onInterviewSignClick);
            extensionBarBinding.btnRequestResume.setOnClickListener(this::onRequestResumeClick);
            extensionBarBinding.btnVoice.setOnClickListener(this::onVoiceClick);
            extensionBarBinding.btnPostJob.setOnClickListener(this::onPostJobClick);
            extensionBarBinding.btnJobManager.setOnClickListener(this::onJobManagerClick);
            extensionBarBinding.btnRefreshJobs.setOnClickListener(this::onRefreshJobsClick);
            extensionBarBinding.btnPointsQuote.setOnClickListener(this::onPointsQuoteClick);
            extensionBarBinding.btnMemberQuote.setOnClickListener(this::onMemberQuoteClick);
            extensionBarBinding.btnPointsPay.setOnClickListener(this::onPointsPayClick);
            extensionBarBinding.btnMemberPay.setOnClickListener(this::onMemberPayClick);
        }
        // 拦截点击，避免穿透到下方的输入栏
        shadowLayout.setOnClickListener(v -> {});
    }

    /**
     * Hides the floating card bar while a start-chat card row is completely visible, and shows it
     * otherwise. Nothing happens when no row is completely visible.
     */
    public final void updateNotificationView() {
        if (mList != null && mAdapter != null && historyPostBinding != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
            if (layoutManager != null) {
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                int last = layoutManager.findLastCompletelyVisibleItemPosition();
                // Only completely visible rows count. The scan covers positions from first up to
                // and including last, so with first 3 and last 7 it checks 3 to 7; when first
                // equals last that single row is checked.
                if (first != -1 && last != -1 && last >= first) {
                    for (int position = first; position <= last; position++) {
                        // The first time a StartChatMessage row is found, its view type is cached.
                        // Later passes compare only view types, so any row of that type counts as
                        // the card.
                        if (startChatViewType == -1) {
                            UiMessage item = mAdapter.getItem(position);
                            if (item == null || item.getMessage() == null
                                    || !(item.getMessage().getContent() instanceof StartChatMessage)) {
                                continue;
                            }
                            startChatViewType = mAdapter.getItemViewType(position);
                        } else if (mAdapter.getItemViewType(position) != startChatViewType) {
                            continue;
                        }
                        // 职位卡片已在屏幕内，隐藏顶部悬浮条
                        hideNotificationView(historyPostBinding.getRoot());
                        return;
                    }
                    // No visible row matched, so the bar is shown.
                    showNotificationView(historyPostBinding.getRoot());
                }
            }
        }
    }

    /**
     * True for accounts that are not the company type. It dereferences accountManager, which is
     * set in initConversationFromIntent.
     */
    public final boolean isAccountEnabled() {
        return !accountManager.isCompanyType();
    }

    /**
     * Shows the send-resume button only for accounts that isAccountEnabled accepts.
     * updateButtonVisibility applies the same rule, and also hides the button when getUserRole is
     * above 0.
     */
    public void updateSendResumeVisibility() {
        if (extensionBarBinding == null) {
            return;
        }
        if (isAccountEnabled()) {
            extensionBarBinding.btnSendResume.setVisibility(View.VISIBLE);
            return;
        }
        extensionBarBinding.btnSendResume.setVisibility(View.GONE);
    }

    // 1：当前用户是客服且对方有企业 id；2：企业用户与客服聊天；其余为 0
    public final int getUserRole() {
        // The peer's role flags come from the JSON extra of its cached UserInfo. A missing user or
        // extra reads as false for both flags. When both conditions hold, 1 is returned because
        // kefuCompany is checked first.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        RongUserInfoEx item = JsonUtils.parseObject(userInfo != null ? userInfo.getExtra() : null, RongUserInfoEx.class);
        boolean hasCompanyId = item != null && item.checkCompanyId();
        boolean isKefu = item != null && item.isKeFu();
        boolean isCompanyType = UserSession.getInstance().isCompanyType();
        boolean kefuCompany = UserSession.getInstance().isKefu() && hasCompanyId;
        if (!kefuCompany && !(isCompanyType && isKefu)) {
            return 0;
        }
        if (kefuCompany) {
            return 1;
        }
        return 2;
    }

    /**
     * Requests the location permissions with a rationale interceptor. The outcome goes to
     * onLocationPermissionResult.
     */
    public final void requestLocationPermission() {
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.locationPermissions)
                .request((permissions, denied) -> onLocationPermissionResult(permissions, denied));
    }

    /**
     * Opens the card URL. The message direction and target are passed along so the router can tell
     * sent cards from received ones.
     */
    public final void openStartChatLink(StartChatMessage content, Message message, View view) {
        ShareLinkRouter.openUrlWithDirection(getContext(), content.getUrl(), message.getMessageDirection(), message.getTargetId());
    }

    /**
     * performClick runs the same listener as a real tap, onRequestResumeClick. Nothing happens
     * while the toolbar binding is missing.
     */
    public void clickRequestResume() {
        if (extensionBarBinding != null) {
            extensionBarBinding.btnRequestResume.performClick();
        }
    }

    /**
     * Sends the chosen contact text. When askWechat is set, it also sends a SingleResumeYN request
     * with code "3". Both go out through sendPrivateMessage whatever the conversation type is.
     */
    public final void sendContactText(String text, boolean askWechat) {
        RongImManager.sendPrivateMessage(TextMessage.obtain(text), targetId);
        if (askWechat) {
            RongImManager.sendPrivateMessage(SingleResumeYN.obtain("3", "我想要你的微信，是否同意？"), targetId);
        }
    }

    /**
     * isDefault is true when the stored phone or WeChat text is missing or equals just its label.
     * Which of the two is checked depends on the chatSendDefaultPhone preference. That flag sets
     * both the shadow background and destroy-on-dismiss for the dialog.
     */
    public final void onSendWechatClick(View view) {
        boolean isDefault;
        if (KvStore.getBoolean(PrefKeys.chatSendDefaultPhone, false)) {
            isDefault = TextUtils.equals("我的电话：", KvStore.getStringOr(PrefKeys.sendMobileNumber, "我的电话："));
        } else {
            isDefault = TextUtils.equals("我的微信：", KvStore.getStringOr(PrefKeys.microsignaling, "我的微信："));
        }
        ChatSendWechatDialog dialog = new ChatSendWechatDialog(view.getContext(), targetId, true,
                (text, askWechat) -> sendContactText(text, askWechat));
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .hasShadowBg(isDefault)
                .isDestroyOnDismiss(isDefault)
                .asCustom(dialog)
                .show();
    }

    /**
     * Runs only when the tip has a getLuyong part that passes checkNull. The three outcomes mirror
     * requestJobList: open the dialog, toast that there are no jobs, or toast the server message.
     */
    public final void requestHireOptions() {
        if (conversationTip != null && conversationTip.getLuyong() != null && !conversationTip.getLuyong().checkNull()) {
            String comId = UserSession.getInstance().getCompanyJobId();
            imApi.getHireOpt(comId, conversationTip.getLuyong().getTables_id(), conversationTip.getLuyong().getPerson_id()).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                        return;
                    }
                    MessageTo body = (MessageTo) response.body();
                    if (body != null && body.isSuccess()) {
                        ResumeHireOptTo data = (ResumeHireOptTo) body.getData();
                        if (data == null) {
                            ToastUtil.showToast("数据错误，请重试！");
                            return;
                        }
                        if (data.getJoblist() != null && data.getJoblist().size() > 0) {
                            showResumeHireDialog((ResumeHireOptTo) body.getData());
                            return;
                        }
                        ToastUtil.showToast("当前没有在招的职位！");
                        return;
                    }
                    String msg = body != null ? body.getMsg() : null;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Timber.e(t);
                    if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                        return;
                    }
                    ToastUtil.showToast("获取数据失败，请重试！");
                }
            });
        }
    }

    public final void onShareClick(View view) {
        showShareDialog();
    }

    public final void onGroupNoticeClick(View view) {
        loadGroupAnnouncement();
    }

    public final void onSendResumeClick(View view) {
        showSendResume();
    }

    /**
     * Loads the group announcement. The author, matched by user id, gets the editable popup and
     * everyone else gets the read-only one. Anything other than code 200, and any failure, is
     * silent. data is dereferenced without a null check, so a 200 reply must carry data.
     */
    public final void loadGroupAnnouncement() {
        chatApi.getGroupAnnouncement(targetId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                MessageTo body = (MessageTo) response.body();
                if (getActivity() != null
                        && !getActivity().isFinishing()
                        && !getActivity().isDestroyed() && body != null
                        && body.getCode() == 200) {
                    GroupAnnouncementTo data = (GroupAnnouncementTo) body.getData();
                    if (TextUtils.equals(accountManager.getUserId(), data.getUserId())) {
                        showEditGroupAnnouncement(data.getGonggao());
                        return;
                    }
                    showGroupAnnouncement(data.getGonggao());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    public final void onSendJobClick(View view) {
        showSendJobDialog();
    }

    public final void onCommonWordsClick(View view) {
        showLocalWords();
    }

    /**
     * checkTableId shows its own dialog and returns true when the peer lacks a table id. Otherwise
     * a non-empty getIs_look text is toasted, an invite already sent is reported, and a fresh case
     * loads the job list.
     */
    public final void onInterviewClick(View view) {
        if (checkTableId()) {
            return;
        }
        if (conversationTip != null && conversationTip.getMianshi() != null && !conversationTip.getMianshi().checkNull()) {
            if (!TextUtils.isEmpty(conversationTip.getMianshi().getIs_look())) {
                ToastUtil.showToast(conversationTip.getMianshi().getIs_look());
                return;
            }
            if (conversationTip.getMianshi().getIs_mianshi() == 1) {
                ToastUtil.showToast("已邀请面试！");
                return;
            }
            requestJobList();
            return;
        }
        ToastUtil.showToast("参数错误！");
    }

    /**
     * Sends one resume item as a card. The server first links it to this chat, and the returned
     * ids are appended to the item URL. The loading dialog is dismissed in both callbacks, but
     * only while the fragment is alive.
     */
    public final void sendOutperResume(OutperTablesTo item) {
        LoadingDialogHelper.showLoading(getContext());
        chatApi.toWantJob(item.getPerson_id(), item.getTables_id(), item.getJob7733_id(), targetId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                LoadingDialogHelper.dismissLoading(getContext());
                ToWantJobResultTo body = (ToWantJobResultTo) response.body();
                if (body != null && body.isSuccess()) {
                    String url = item.getPerurl();
                    ToWantJobResultTo data = body;
                    // Example: perurl ".../p/9" with wantjob_id 5 and jobs_id 7 becomes
                    // ".../p/9/wantjob_id/5/jobs_id/7". An empty id leaves its segment out.
                    if (data != null && !TextUtils.isEmpty(data.getWantjob_id())) {
                        url += "/wantjob_id/" + data.getWantjob_id();
                    }
                    if (data != null && !TextUtils.isEmpty(data.getJobs_id())) {
                        url += "/jobs_id/" + data.getJobs_id();
                    }
                    SingleResume message = new SingleResume();
                    message.setUrl(url);
                    message.setTitle(item.getP_name());
                    message.setTips(item.getTips());
                    message.setPhoto(item.getPhoto());
                    RongImManager.sendPrivateMessage(message, targetId);
                } else {
                    String msg =
                            body != null && !TextUtils.isEmpty(body.getMsg())
                                    ? body.getMsg()
                                    : null;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                LoadingDialogHelper.dismissLoading(getContext());
                ToastUtil.showToast("发送失败，请重试！");
            }
        });
    }

    /**
     * Same table-id gate as onInterviewClick. It then loads the hire options when the getLuyong
     * part passes checkNull.
     */
    public final void onHireClick(View view) {
        if (checkTableId()) {
            return;
        }
        if (conversationTip != null && conversationTip.getLuyong() != null && !conversationTip.getLuyong().checkNull()) {
            requestHireOptions();
            return;
        }
        ToastUtil.showToast("参数错误！");
    }

    /**
     * The cast holds because onResolveAdapter always returns a CustomMessageListAdapter.
     */
    public void applyBlurReceived(boolean blurReceived) {
        ((CustomMessageListAdapter) mAdapter).setBlurReceived(blurReceived);
    }

    /**
     * Opens the system location settings with LocationQueryUtil.gpsRequestCode.
     * openLocationSettings does the same.
     */
    public final void openGpsSettings() {
        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), LocationQueryUtil.gpsRequestCode);
    }

    /**
     * Stores the address text and groups, then converts each group that has coordinates into a
     * selectable location marked "byServer". The JSON goes onto mRongExtension's tag only when at
     * least one group qualified, so an empty result leaves an earlier tag in place.
     */
    public void applyLocationList(String addr, List groups) {
        this.addressText = addr;
        this.groupAddMaps = groups;
        List<ChatLocationSelectItemBean> maps = new ArrayList<>();
        if (groups != null && !groups.isEmpty()) {
            for (GroupAddMapTo item : (List<GroupAddMapTo>) groups) {
                if (item.isNullLatLng()) {
                    continue;
                }
                ChatLocationSelectItemBean bean = new ChatLocationSelectItemBean();
                bean.setAddrName(item.getGroup_name());
                bean.setAddrDetail(item.getGroup_add());
                bean.setLatitude(item.getGroup_zby());
                bean.setLongitude(item.getGroup_zbx());
                bean.setUid("byServer");
                bean.setCity("");
                maps.add(bean);
            }
        }
        if (null != mRongExtension && !maps.isEmpty()) {
            mRongExtension.setTag(R.id.sight_patch_locations, JsonUtils.toJson(maps));
        }
    }

    /**
     * Opens the sign dialog when SessionHelper reports the location permission as granted. If
     * XXPermissions finds permissions missing, it requests them. If GPS is off, it offers the
     * settings screen.
     */
    public final void onInterviewSignClick(View view) {
        if (SessionHelper.isLocationPermissionGranted(getContext())) {
            showSignDialog();
            return;
        }
        if (!XXPermissions.isGrantedPermissions(getContext(), LocationQueryUtil.locationPermissions)) {
            requestLocationPermission();
            return;
        }
        if (!SessionHelper.isGpsEnabled(getContext())) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .asCustom(new JYConfirmPopupView(getContext(), "温馨提示", "当前未打开GPS定位，无法获取位置信息，去打开？", () -> openGpsSettings(), null))
                    .show();
        }
    }

    /**
     * Same conversion as applyLocationList, but the company map location comes first. Example: a
     * valid map and two groups, one without coordinates, give a list of 2 entries.
     */
    public void applyMapLocations(AddMapTo addMapTo, List groupList) {
        addMap = addMapTo;
        groupAddMaps = groupList;
        List<ChatLocationSelectItemBean> list = new ArrayList<>();
        if (addMapTo != null && !addMapTo.isNull()) {
            ChatLocationSelectItemBean bean = new ChatLocationSelectItemBean();
            bean.setAddrName(addMapTo.getComname());
            bean.setAddrDetail(addMapTo.getAddress());
            bean.setLatitude(addMapTo.getZby());
            bean.setLongitude(addMapTo.getZbx());
            bean.setUid("byServer");
            bean.setCity("");
            list.add(bean);
        }
        if (groupList != null && !groupList.isEmpty()) {
            for (GroupAddMapTo item : (List<GroupAddMapTo>) groupList) {
                if (item.isNullLatLng()) {
                    continue;
                }
                ChatLocationSelectItemBean bean = new ChatLocationSelectItemBean();
                bean.setAddrName(item.getGroup_name());
                bean.setAddrDetail(item.getGroup_add());
                bean.setLatitude(item.getGroup_zby());
                bean.setLongitude(item.getGroup_zbx());
                bean.setUid("byServer");
                bean.setCity("");
                list.add(bean);
            }
        }
        if (null != mRongExtension && !list.isEmpty()) {
            mRongExtension.setTag(R.id.sight_patch_locations, JsonUtils.toJson(list));
        }
    }

    /**
     * Passes the tip's look tab, table id and person id to the request-resume dialog. The status
     * is null while no tip has arrived.
     */
    public final void onRequestResumeClick(View view) {
        ChatRequestResumeStatusTo status = conversationTip != null
                ? new ChatRequestResumeStatusTo(conversationTip.getLook_tab(), conversationTip.getTables_id(), conversationTip.getPerson_id())
                : null;
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .asCustom(new ChatRequestResumeDialog(getContext(), targetId, status))
                .show();
    }

    /**
     * The bubble flag takes effect at once only when the list is idle and not laying out.
     * Otherwise only the inherited onScrollStopRefreshList flag is raised, and the list data is
     * not reset here.
     */
    public void updateBubbleEnabledFromTip(boolean enabled) {
        if (mAdapter instanceof CustomMessageListAdapter) {
            ((CustomMessageListAdapter) mAdapter).setBubbleEnabled(enabled);
            if (!mList.isComputingLayout() && mList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                mAdapter.setDataCollection(mMessageViewModel.getUiMessageLiveData().getValue());
                return;
            }
            onScrollStopRefreshList = true;
        }
    }

    /**
     * ClickThrottle drops repeated taps on the same view. The same guard appears on the other
     * toolbar handlers.
     */
    public final void onVoiceClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        showVoiceSpeechDialog();
    }

    /**
     * Replaces the client-wide expansion listener. Updates for messages of a live fragment are
     * applied to the matching list item, and onDestroy(type, id) clears the listener.
     */
    public final void registerMessageExpansionListener() {
        RongIMClient.getInstance().setMessageExpansionListener(new RongIMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionUpdate(Map<String, String> expansion, Message message) {
                if (MyConversationFragment.this.getContext() != null && message != null
                        && !SessionHelper.isFragmentGone(MyConversationFragment.this)
                        && mMessageViewModel != null) {
                    updateMessageExpansionItem(expansion, message);
                }
            }

            @Override
            public void onMessageExpansionRemove(List<String> keyArray, Message message) {
                if (MyConversationFragment.this.getContext() != null && message != null
                        && !SessionHelper.isFragmentGone(MyConversationFragment.this)
                        && mMessageViewModel != null) {
                    // On removal, the message's remaining expansion map is applied, so the removed
                    // keys disappear from the item.
                    updateMessageExpansionItem(message.getExpansion(), message);
                }
            }
        });
    }

    /**
     * The company id comes from the tag that updateUserVisibility set on this button. When the tag
     * is missing, the method toasts and returns.
     */
    public final void onPostJobClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        String companyId = view.getTag(R.id.sight_patch_locations) != null
                ? String.valueOf(view.getTag(R.id.sight_patch_locations)) : null;
        if (TextUtils.isEmpty(companyId)) {
            ToastUtil.showToast("参数错误！");
            return;
        }
        Intent intent = new Intent(getContext(), PostJobActivity.class);
        intent.putExtra("user_info", new CompanyEditResultTo(companyId, targetId));
        startActivity(intent);
    }

    /**
     * A null tip is ignored. The first tip adds the quote plugins when allowed and sets the bubble
     * flag; every tip refreshes the blur flag, the button texts and the location list. A map with
     * data is preferred over the plain address.
     */
    public void updateConversationTip(ConversationTipTo tip) {
        if (tip == null) {
            return;
        }
        boolean notInit = this.conversationTip == null;
        this.conversationTip = tip;
        if (notInit && this.conversationTip.canSendQuotation()) {
            addChatPlugins();
        }
        if (notInit) {
            updateBubbleEnabledFromTip(this.conversationTip.needAddCompleteResume());
        }
        applyBlurReceived(
                this.conversationTip.getList_tip() != null
                        && this.conversationTip.getList_tip().needBlackMsg());
        updateBindingText();
        if (tip.getMap() != null && !tip.getMap().isNull()) {
            applyMapLocations(tip.getMap(), tip.getJob_group());
        } else {
            applyLocationList(tip.getAddress(), tip.getJob_group());
        }
    }

    /**
     * Same tag lookup as onPostJobClick, opening JobManagerActivity instead.
     */
    public final void onJobManagerClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        String companyId = view.getTag(R.id.sight_patch_locations) != null
                ? String.valueOf(view.getTag(R.id.sight_patch_locations)) : null;
        if (TextUtils.isEmpty(companyId)) {
            ToastUtil.showToast("参数错误！");
            return;
        }
        Intent intent = new Intent(getContext(), JobManagerActivity.class);
        intent.putExtra("user_info", new CompanyEditResultTo(companyId, targetId));
        startActivity(intent);
    }

    /**
     * Banned: collapses the extension, hides the toolbar and shows the overlay with a notice.
     * Unbanned: shows the toolbar and hides the overlay. tipTextView and shadowLayout are used
     * without a null check, so initViews must have bound them.
     */
    public void updateBannedState(boolean isBanned) {
        if (isBanned) {
            if (mRongExtension != null) {
                mRongExtension.collapseExtension();
                View contentView = mRongExtension.getInputPanel().getRootView().findViewById(R.id.layout_rong_ext_bar);
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
            }
            tipTextView.setText("您已被禁言，无法发送消息");
            shadowLayout.setVisibility(View.VISIBLE);
        } else {
            if (mRongExtension != null) {
                View contentView = mRongExtension.getInputPanel().getRootView().findViewById(R.id.layout_rong_ext_bar);
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
            }
            shadowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the job refresh page for the company id stored in this button's tag.
     */
    public final void onRefreshJobsClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        String companyId = view.getTag(R.id.sight_patch_locations) != null
                ? String.valueOf(view.getTag(R.id.sight_patch_locations)) : null;
        if (TextUtils.isEmpty(companyId)) {
            ToastUtil.showToast("参数错误！");
            return;
        }
        String url = "https://m.recruit.example/customer/flushjoblist/job7733_id/" + companyId;
        ShareLinkRouter.openUrl(getContext(), url);
    }

    /**
     * 账号关闭状态
     */
    public void updateClosedState() {
        // Unlike updateBannedState, nothing happens at all while mRongExtension is null, including
        // the overlay and its tip.
        if (mRongExtension != null) {
            mRongExtension.collapseExtension();
            View contentView = mRongExtension.getInputPanel().getRootView().findViewById(R.id.layout_rong_ext_bar);
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            tipTextView.setText("该用户已注销账号，无法发送消息");
            shadowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a points price card through IMCenter to the current conversation type, so it also
     * works in a group. Unlike the other company buttons, it does not read the company-id tag.
     */
    public final void onPointsQuoteClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        ObjectNode json = JsonUtils.defaultReader();
        json.put("currentUrl", "https://mvip.recruit.example/account/flushpay.html");
        json.put("titleContent", "点数报价 - 点击查看");
        MessageContent content = ShareMessageHelper.buildShareMessage(json.toString());
        Message message = Message.obtain(targetId, conversationType, content);
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    public final void onMemberQuoteClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        ObjectNode json = JsonUtils.defaultReader();
        json.put("currentUrl", "https://mvip.recruit.example/account/onlinepay.html");
        json.put("titleContent", "会员报价 - 点击查看");
        MessageContent content = ShareMessageHelper.buildShareMessage(json.toString());
        Message message = Message.obtain(targetId, conversationType, content);
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    /**
     * Builds the common-words dialog once, using the address state of that moment. An address with
     * no coordinates is sent as text, one with coordinates is sent as a map location, and a delete
     * action opens the group map picker.
     */
    public void showLocalWords() {
        if (localWordsDialog == null) {
            AddMapTo map = addMap;
            // With no map data but a known address text, an address-only AddMapTo is built, so the
            // dialog can still offer the address.
            if (map == null) {
                if (!TextUtils.isEmpty(addressText)) {
                    map = new AddMapTo();
                    map.setAddress(addressText);
                }
            }

            boolean hasGroup = groupAddMaps != null && !groupAddMaps.isEmpty();
            localWordsDialog = new LocalWordsDialog(getContext(), LocalWordsDialog.WordType.COMMON_WORD, map, hasGroup, new LocalWordsDialog.AddressWordListener() {
                @Override
                public void onAddressClick(int pos, AddMapTo data, LocalWordsDialog dialog) {
                    if (data == null) {
                        return;
                    }
                    if (data.isNull()) {
                        // 只有地址
                        sendText("面试地址：" + data.getAddress());
                    } else {
                        sendMapLocation(data.getZbx(), data.getZby(), data.getComname(), data.getAddress());
                    }
                    dialog.dismiss();
                }

                @Override
                public void onWordClick(int pos, String content, LocalWordsDialog dialog) {
                    sendText(content);
                    dialog.dismiss();
                }

                @Override
                public void onAddressDelete(int pos, LocalWordsDialog dialog) {
                    dialog.dismiss();
                    openGroupMap();
                }
            });
        }
        localWordsDialog.showPopup();
    }

    /**
     * Opens the fixed points payment page in the app's URL router.
     */
    public final void onPointsPayClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        ShareLinkRouter.openUrl(getContext(), "https://mvip.recruit.example/account/flushpay.html");
    }

    /**
     * Builds the map picker once from groupAddMaps. A pick goes to onGroupMapItemSelected.
     */
    public final void openGroupMap() {
        if (groupMapDialog == null) {
            groupMapDialog =
                    new ChatGroupMapDialog(
                            getContext(),
                            groupAddMaps,
                            (pos, selected, dialog) -> onGroupMapItemSelected(pos, selected, dialog));
        }
        groupMapDialog.showMapPopup();
    }

    public final void onMemberPayClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        ShareLinkRouter.openUrl(getContext(), "https://mvip.recruit.example/account/onlinepay.html");
    }

    /**
     * Adds the sign dialog through a transaction. commitAllowingStateLoss lets the commit go
     * through even after the state has been saved. A completed sign-in goes to
     * sendInterviewSignLocation.
     */
    public final void showSignDialog() {
        InterviewSignDialogFragment dialogFragment = InterviewSignDialogFragment.newInstance();
        dialogFragment.setSignListener(
                (signInfo, address, addName, longitude, latitude, base64) -> {
                    sendInterviewSignLocation(signInfo, address, addName, longitude, latitude, base64);
                });
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.add(dialogFragment, "dialog_interview_sign");
        ft.commitAllowingStateLoss();
    }

    /**
     * Re-enables refreshIfNeeded once the kit reports that a refresh has finished.
     */
    public final void onPageEvent(@NonNull PageEvent pageEvent) {
        if (pageEvent instanceof Event.RefreshEvent) {
            refreshEnabled = true;
        }
    }

    /**
     * An empty URL only toasts. The bottom web dialog is created once and reused.
     */
    public final void openPayLink(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("购买链接错误，请联系客服！");
            return;
        }
        if (webBottomDialog == null) {
            webBottomDialog = new WebBottomDialog(getActivity());
        }
        webBottomDialog.showPop(url);
    }

    /**
     * A non-empty block tip from AIProxyManager is toasted instead of starting. Otherwise a
     * company account loads "com" AI info and any other account loads "per".
     */
    public final void onAiProxyClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        String tip = AIProxyManager.getInstance().getBlockTip(targetId);
        if (!TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
            return;
        }
        loadAiInfo(UserSession.getInstance().isCompanyType() ? "com" : "per");
    }

    /**
     * Loads "kefu" AI info, which onAiInfoLoaded turns into the dialog without fetching a job
     * list.
     */
    public final void onAiKefuClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        loadAiInfo("kefu");
    }

    /**
     * The job popup is built once with autoDismiss off, so it closes only through dismissPopup.
     * Its onJobsToHt callback sends the chosen location with sendLocationFromJson.
     */
    public final void showSendJobDialog() {
        if (chatJobPopup == null) {
            chatJobPopup = new XPopup.Builder(getContext())
                    .hasShadowBg(Boolean.FALSE)
                    .autoDismiss(Boolean.FALSE)
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.dialogBackground))
                    .asCustom(new ChatSendJobDialog(targetId, this, new WebJsListener() {
                        @Override
                        public void onAction() {
                            dismissPopup();
                        }

                        @Override
                        public void onChangyongyu(String result) {
                        }

                        @Override
                        public void onJobsToHt(String location) {
                            sendLocationFromJson(location);
                        }
                    }));
        }
        chatJobPopup.show();
    }

    public final void onAiKefuComClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        loadAiInfo("kefu");
    }

    /**
     * Reuses a loaded resume dialog. When there is none, openAttachDialog fetches the data and
     * opens it.
     */
    public void showSendResume() {
        ChatSendResumeDialog dialog = sendResumeDialog;
        if (dialog == null) {
            openAttachDialog();
            return;
        }
        dialog.showAttachPopup();
    }

    /**
     * Runs the refresh that refreshIfNeeded posted while the list was laying out. It clears the
     * pending flag and keeps refreshes disabled until the next RefreshEvent.
     */
    public final void performRefresh() {
        refreshPending = false;
        refreshEnabled = false;

        mMessageViewModel.onRefresh();
    }

    /**
     * The status parameter holds the type string from onAiInfoLoaded. Paying opens the purchase
     * link, and sending starts an AI session with the job data and recent chat history.
     */
    public final void showAiProxyDialog(Context context, List list, String status, ConversationAIInfoTo aiInfo) {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .hasShadowBg(Boolean.TRUE)
                .isDestroyOnDismiss(true)
                .asCustom(new ChatAIProxyStartDialog(context, aiInfo, list, new ChatAIProxyStartDialog.OnConfirmListener() {
                    @Override
                    public void onPay(String url) {
                        openPayLink(url);
                    }

                    @Override
                    public void onSend(String type, AIRongJobItemTo jobItem) {
                        // The job details default to the AI info. A selected job item replaces all
                        // of them, the job id included.
                        String history = getRecentAiHistory();
                        String jobId = AIProxyManager.getInstance().getJobsId(targetId);
                        String jobName = "";
                        String address = aiInfo != null ? aiInfo.getAddress() : "";
                        String longitude = aiInfo != null ? aiInfo.getZbx() : "";
                        String latitude = aiInfo != null ? aiInfo.getZby() : "";
                        String link = aiInfo != null ? aiInfo.getLinktxt() : "";
                        if (jobItem != null) {
                            jobId = jobItem.getJobs_id();
                            jobName = jobItem.getApply_post();
                            address = jobItem.getAddress();
                            longitude = jobItem.getZbx();
                            latitude = jobItem.getZby();
                            link = jobItem.getLinktxt();
                        }
                        // This copy exists because jobId is reassigned above, and the inner
                        // callbacks can capture only effectively final locals.
                        String selectedJobId = jobId;
                        AIProxyManager.getInstance().startAiSession(targetId, status, type, jobName, selectedJobId, address, longitude, latitude, link, history, new AIProxyManager.StartResultCallback() {
                            @Override
                            public void onStatus(int status) {
                                updateNotificationBar(status);
                            }

                            @Override
                            public void onStartResult(AIProxyStartResultTo result) {
                                if (result != null) {
                                    // A code of 500 asks the user to confirm. Only on confirm is
                                    // the server's message text dispatched; any other result just
                                    // toasts its message.
                                    if (result.getCode() == 500) {
                                        // 需要弹出确认框
                                        new XPopup.Builder(context)
                                                .dismissOnBackPressed(true)
                                                .asCustom(new JYConfirmPopupView(context, "温馨提示", result.getMsg(), "确定",
                                                        () -> dispatchProxyMessage(result, selectedJobId, type),
                                                        "取消", null).setCancelColor(Color.BLACK).setConfirmColor(Color.BLACK))
                                                .show();
                                        return;
                                    }
                                    String msg = result.getMsg();
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.showToast(msg);
                                    }
                                }
                            }

                            // A value of "per" sends the text as an ordinary IM message, "com"
                            // posts it through ChatRemoteClient, and any other value sends
                            // nothing.
                            private void dispatchProxyMessage(AIProxyStartResultTo result, String jobId, String type) {
                                if (TextUtils.equals("per", result.getIs_aidaili())) {
                                    RongImManager.sendMessageTo(targetId, conversationType,
                                            TextMessage.obtain(result.getMessage_txt()));
                                    return;
                                }
                                if (TextUtils.equals("com", result.getIs_aidaili())) {
                                    ChatRemoteClient.getInstance().postBasic(targetId, "com", jobId, result.getMessage_txt(), type);
                                }
                            }
                        });
                    }
                }))
                .show();
    }

    /**
     * Called by the adapter listener. It starts a remote history refresh only when none is pending
     * or running, the refresh layout is idle and remote loading has not finished. While the list
     * is computing layout, the call is posted instead.
     */
    public final void refreshIfNeeded() {
        if (!refreshPending && refreshEnabled && mMessageViewModel != null) {
            if (mRefreshLayout != null && mList != null && mRefreshLayout.getState() == RefreshState.None
                    && !mMessageViewModel.isRemoteMessageLoadFinish()) {
                if (mList.isComputingLayout()) {
                    refreshPending = true;
                    mList.post(() -> performRefresh());
                    return;
                }
                refreshEnabled = false;
                mMessageViewModel.onRefresh();
            }
        }
    }

    /**
     * Only a RESULT_OK with isEditGroup set passes the edited group back to the open invite
     * dialog.
     */
    public final void onEditGroupResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null && result.getData().getBooleanExtra("isEditGroup", false)) {
                if (this.resumeInviteDialog != null) {
                    PostJobGroupTo group =
                            (PostJobGroupTo) result.getData().getSerializableExtra("result");
                    this.resumeInviteDialog.onGroupEdited(group);
                }
            }
        }
    }

    /**
     * Adds a new word to the common-words dialog when it exists. Otherwise the word is dropped
     * here.
     */
    public void refreshLocalWords(String word) {
        if (localWordsDialog != null) {
            localWordsDialog.insertWord(word);
        }
    }

    /**
     * Adds the two quote plugins to the extension board. updateConversationTip calls this only for
     * the first tip that allows quotations.
     */
    public void addChatPlugins() {
        if (null != mRongExtension) {
            mRongExtension.getPluginBoard().addPlugin(new PointsQuotePlugin());
            mRongExtension.getPluginBoard().addPlugin(new MembershipQuotePlugin());
        }
    }

    /**
     * Shows the recent-media balloon only while the input is in plugin mode, anchored to the
     * extension layout.
     */
    public final void showMediaPreview(LocalMedia media) {
        if (mRongExtensionViewModel.getInputModeLiveData().getValue() == InputMode.PluginMode) {
            View anchor = mRongExtension.getInputPanel().getRootView().findViewById(R.id.rc_extension_layout);
            PhoneCopyHelper.showMediaBalloon(getContext(), this.getViewLifecycleOwner(), anchor, targetId, conversationType, media);
        }
    }

    /**
     * A status above 0 shows the AI bar with a cancel button, and 0 or less hides it. Status 2
     * selects one background and every other value the other. The empty click listener keeps taps
     * on the bar from reaching the views underneath.
     */
    public void updateNotificationBar(int status) {
        if (null != mRongExtension) {
            View tipView =
                    mRongExtension.getInputPanel().getRootView().findViewById(R.id.ai_chat_bar);
            if (tipView != null) {
                tipView.setOnClickListener(v -> {});
                tipView.setVisibility(status > 0 ? View.VISIBLE : View.GONE);
                tipView.setBackgroundResource(
                        status == 2
                                ? R.drawable.confirm_cancel_bg
                                : R.drawable.loading_cancel_bg);
                if (status > 0) {
                    View btn = tipView.findViewById(R.id.tv_notice_cancel_send);
                    if (btn != null) {
                        btn.setOnClickListener(v -> showCancelAiConfirm(v));
                    }
                }
            }
        }
    }

    /**
     * The web file chooser consumes its own results first. For request code 120 with RESULT_OK, a
     * refresh flag reloads the resume dialog from the server; otherwise the returned attachment is
     * added to the open dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (FileChooserHelper.getInstance().onActivityResult(requestCode, resultCode, data)) {
            Timber.d("网页选择文件回调");
            return;
        }
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("isRefreshAttach", false)) {
                    // 刷新附件
                    if (this.sendResumeDialog != null) {
                        this.sendResumeDialog.dismiss();
                        this.sendResumeDialog = null;
                    }
                    openAttachDialog();
                } else {
                    ResumeAttachTo attach = (ResumeAttachTo) data.getSerializableExtra("atttach");
                    if (attach != null) {
                        if (sendResumeDialog != null) {
                            sendResumeDialog.addAttach(attach);
                        }
                    }
                }
            }
        }
    }

    /**
     * While audio is recording, back closes the recorder and is consumed. Otherwise the kit's
     * handling applies.
     */
    @Override
    public boolean onBackPressed() {
        if (!AudioRecordManager.getInstance().isClosed()) {
            // 停止录音
            AudioRecordManager.getInstance().doClose();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Required by IExtensionEventWatcher and left empty.
     */
    @Override
    public void onDeleteClick(
            Conversation.ConversationType conversationType,
            String targetId,
            EditText editText,
            int keyCode) {
    }

    /**
     * Watcher teardown: it removes this watcher and the client-wide expansion listener, deletes
     * any recorded local message ids and unregisters the soft-input listener before calling the
     * fragment's onDestroy.
     */
    @Override
    public void onDestroy(Conversation.ConversationType conversationType, String targetId) {
        RongExtensionManager.getInstance().removeExtensionEventWatcher(this);
        RongIMClient.getInstance().setMessageExpansionListener(null);
        if (messageIds != null && !messageIds.isEmpty()) {
            int[] msgIds = new int[messageIds.size()];
            for (int i = 0; i < messageIds.size(); i++) {
                msgIds[i] = (Integer) messageIds.get(i);
            }
            IMCenter.getInstance().deleteMessages(conversationType, this.targetId, msgIds, null);
        }
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        super.onDestroy();
    }

    /**
     * Undoes the view-scoped setup from onViewCreated and bindClickListeners: the scroll listener,
     * the user data observer and the view pool that was prewarmed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mList.removeOnScrollListener(scrollListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
        MarkedViewPool.destroyAll();
    }

    /**
     * Supplies the custom adapter. Its listener lets the adapter trigger refreshIfNeeded, and
     * every cast of mAdapter to CustomMessageListAdapter in this class relies on this.
     */
    @Override
    public MessageListAdapter onResolveAdapter() {
        CustomMessageListAdapter adapter = new CustomMessageListAdapter(this);
        adapter.setListener(() -> refreshIfNeeded());
        return adapter;
    }

    /**
     * Each time the screen resumes in a private chat, the AI proxy status is reloaded so the bar
     * matches the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            AIProxyManager.getInstance().fetchProxyInfo(targetId, this::updateNotificationBar);
        }
    }

    /**
     * When the sent message's extra equals dynamicContent and the intent has extras, the intent's
     * "ht_id" is pushed to the recent history and saved.
     */
    @Override
    public void onSendToggleClick(Message message) {
        if (message != null
                && message.getContent() != null
                && TextUtils.equals(dynamicContent, message.getContent().getExtra())
                && null != getActivity()
                && null != getActivity().getIntent()
                && null != getActivity().getIntent().getExtras()) {
            String id = getActivity().getIntent().getExtras().getString("ht_id");
            RecentSearchHistory.getInstance().push(id);
            RecentSearchHistory.getInstance().save();
        }
    }

    /**
     * Required by IExtensionEventWatcher and left empty.
     */
    @Override
    public void onTextChanged(
            Context context,
            Conversation.ConversationType conversationType,
            String targetId,
            int cursorPos,
            int count,
            String text) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MarkedViewPool.prewarm(requireContext());
        // Registered before the fragment passes CREATED, as AndroidX requires for
        // registerForActivityResult.
        resultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> onEditGroupResult(result));
        // Order matters: targetId and conversationType must be resolved before initViews and the
        // intent-driven steps below read them.
        initConversationFromIntent();
        initViews(view);
        if (mRongExtensionViewModel != null && mRongExtensionViewModel.getEditTextWidget() != null) {
            mRongExtensionViewModel
                    .getEditTextWidget()
                    .addTextChangedListener(
                            new EmojiSpanHelper.EmojiTextWatcher(
                                    mRongExtensionViewModel.getEditTextWidget()));
        }
        // For a chat opened from a push, the unread new-message count is reset to 0.
        if (getActivity().getIntent().getBooleanExtra("isFromPush", false)) {
            mMessageViewModel.getNewMessageUnreadLiveData().postValue(0);
        }
        sendFloatPost();
        showFloatAuthTip();
        showAttachPreviewFromIntent();
        loadHistoryMessages();
        registerMessageExpansionListener();
        updateButtonVisibility();
        // Applies the current profile once without reGet, because updateButtonVisibility follows
        // just above. The observer then handles later profile changes.
        updateUserVisibility(RongUserInfoManager.getInstance().getUserInfo(targetId), false);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
        // Plugin mode triggers the recent-media lookup in onInputModeChanged.
        mRongExtensionViewModel
                .getInputModeLiveData()
                .observe(getViewLifecycleOwner(), this::onInputModeChanged);
    }

    /**
     * Adds the short-video plugin to the extension board when the extension exists.
     */
    public void addSightPlugin() {
        if (mRongExtension != null) {
            mRongExtension.getPluginBoard().addPlugin(new SightPlugin());
        }
    }

    /**
     * Ignored once the fragment or its views are gone. A positive delay defers the preview by that
     * many milliseconds through the list; otherwise the plugin-mode check and balloon run at once.
     */
    public final void onMediaSelected(LocalMedia media, long delay) {
        if (SessionHelper.isFragmentGone(this) || mList == null) {
            return;
        }
        if (mRongExtension == null || mRongExtension.getInputPanel() == null) {
            return;
        }
        if (delay > 0) {
            mList.postDelayed(() -> {
                        showMediaPreview(media);
                    },
                    delay);
        } else {
            if (mRongExtensionViewModel.getInputModeLiveData().getValue() == InputMode.PluginMode) {
                View anchor = mRongExtension.getInputPanel().getRootView().findViewById(R.id.rc_extension_layout);
                PhoneCopyHelper.showMediaBalloon(getContext(), this.getViewLifecycleOwner(), anchor, targetId,
                        conversationType, media);
            }
        }
    }

    /**
     * Private chats only. Non-empty server texts for the interview and hire states replace the
     * button labels.
     */
    public final void updateBindingText() {
        if (conversationTip != null && conversationType == Conversation.ConversationType.PRIVATE) {
            if (extensionBarBinding == null) {
                return;
            }
            if (conversationTip.getMianshi() != null && !TextUtils.isEmpty(conversationTip.getMianshi().getStr())) {
                extensionBarBinding.btnInterview.setText(conversationTip.getMianshi().getStr());
            }
            if (conversationTip.getLuyong() != null && !TextUtils.isEmpty(conversationTip.getLuyong().getStr_luyong())) {
                extensionBarBinding.btnHire.setText(conversationTip.getLuyong().getStr_luyong());
            }
        }
    }

    /**
     * Shows a local message marked SENT through the custom adapter's pending list, using the
     * current target and type. Nothing is shown with any other adapter or a null message.
     */
    public void addLocalMessage(MessageContent message) {
        if (mAdapter instanceof CustomMessageListAdapter) {
            if (null == message) {
                return;
            }
            Message tmp = Message.obtain(targetId, conversationType, message);
            tmp.setSentStatus(Message.SentStatus.SENT);
            ((CustomMessageListAdapter) mAdapter).addPendingMessage(tmp);
        }
    }

    /**
     * Entering plugin mode looks up recent media, and any result goes to onMediaSelected with its
     * delay.
     */
    public final void onInputModeChanged(InputMode mode) {
        if (mode == InputMode.PluginMode) {
            RecentMediaFinder.getInstance()
                    .findRecentMedia(
                            (media, time) -> {
                                onMediaSelected(media, time);
                            });
        }
    }

    /**
     * Groups get a fixed set of buttons. Private chats hide or show buttons by getUserRole, the
     * session account type and the peer's personal or company flags.
     */
    public final void updateButtonVisibility() {
        if (extensionBarBinding == null) {
            return;
        }
        if (this.conversationType == Conversation.ConversationType.GROUP) {
            extensionBarBinding.btnAiProxy.setVisibility(View.GONE);
            extensionBarBinding.btnShare.setVisibility(View.VISIBLE);
            extensionBarBinding.btnGroupNotice.setVisibility(View.VISIBLE);
            extensionBarBinding.btnCommonWords.setVisibility(View.GONE);
            extensionBarBinding.btnSendWechat.setVisibility(View.GONE);
            extensionBarBinding.btnSendJob.setVisibility(View.VISIBLE);
            return;
        }

        // Any role above 0 hides the common-words, contact and send-job buttons, along with every
        // button that checks role <= 0 below.
        int role = getUserRole();
        int visibility = role > 0 ? View.GONE : View.VISIBLE;
        extensionBarBinding.btnShare.setVisibility(View.GONE);
        extensionBarBinding.btnGroupNotice.setVisibility(View.GONE);
        extensionBarBinding.btnCommonWords.setVisibility(visibility);
        extensionBarBinding.btnSendWechat.setVisibility(visibility);
        extensionBarBinding.btnSendJob.setVisibility(visibility);

        if (isAccountEnabled() && role <= 0) {
            extensionBarBinding.btnSendResume.setVisibility(View.VISIBLE);
        } else {
            extensionBarBinding.btnSendResume.setVisibility(View.GONE);
        }
        if (UserSession.getInstance().canShowAiProxy() && role <= 0) {
            extensionBarBinding.btnAiProxy.setVisibility(View.VISIBLE);
        } else {
            extensionBarBinding.btnAiProxy.setVisibility(View.GONE);
        }
        if (UserSession.getInstance().canShowAiCustomer()
                && UserSession.getInstance().isKefu()
                && role <= 0) {
            extensionBarBinding.btnAiKefu.setVisibility(View.VISIBLE);
        } else {
            extensionBarBinding.btnAiKefu.setVisibility(View.GONE);
        }

        UserInfo currentChatUser = RongUserInfoManager.getInstance().getUserInfo(this.targetId);
        String extra = currentChatUser != null ? currentChatUser.getExtra() : null;

        RongUserInfoEx item = JsonUtils.parseObject(extra, RongUserInfoEx.class);

        boolean isPer = item != null && item.isPersonal();
        boolean isCom = item != null && item.isCompany();
        boolean isUserCom = UserSession.getInstance().isCompanyType() && UserSession.getInstance().isCompany();
        boolean isUserPer = UserSession.getInstance().isCompanyType();

        // Example: a personal peer, a session that is both company type and company, and role 0
        // show the interview and hire buttons. A role of 1 or 2 hides them.
        if (isPer && isUserCom && role <= 0) {
            extensionBarBinding.btnInterview.setVisibility(View.VISIBLE);
            extensionBarBinding.btnHire.setVisibility(View.VISIBLE);
        } else {
            extensionBarBinding.btnInterview.setVisibility(View.GONE);
            extensionBarBinding.btnHire.setVisibility(View.GONE);
        }
        // The interview sign button needs role 0 or less, a company peer and a session that is not
        // company type.
        boolean jobPublish = role <= 0 && isCom && !isUserPer;
        extensionBarBinding.btnInterviewSign.setVisibility(jobPublish ? View.VISIBLE : View.GONE);
        boolean resumeInvite = role <= 0 && isPer && isUserCom;
        extensionBarBinding.btnRequestResume.setVisibility(resumeInvite ? View.VISIBLE : View.GONE);
    }

    /**
     * Like addLocalMessage, but for an explicit target and type, and through the adapter's
     * insertMessage. All arguments must be non-null.
     */
    public void insertLocalMessage(MessageContent message, Conversation.ConversationType type, String id) {
        if (mAdapter instanceof CustomMessageListAdapter && message != null && type != null && id != null) {
            Message tmp = Message.obtain(id, type, message);
            tmp.setSentStatus(Message.SentStatus.SENT);
            ((CustomMessageListAdapter) mAdapter).insertMessage(tmp);
        }
    }

    /**
     * Smooth-scrolls to the last adapter position, itemCount - 1.
     */
    public final void scrollListToEnd() {
        if (mList != null) {
            mList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Acts only for a private chat whose target matches this user. The company buttons and their
     * company-id tags follow kefuCompany, and the pay buttons follow payVisible.
     */
    public final void updateUserVisibility(UserInfo userInfo, boolean reGet) {
        if (extensionBarBinding != null
                && userInfo != null
                && Conversation.ConversationType.PRIVATE == conversationType
                && TextUtils.equals(targetId, userInfo.getUserId())) {
            RongUserInfoEx item = JsonUtils.parseObject(userInfo.getExtra(), RongUserInfoEx.class);

            boolean hasCompanyId = item != null && item.checkCompanyId();
            boolean isKefu = item != null && item.isKeFu();
            boolean isCompanyType = UserSession.getInstance().isCompanyType();
            boolean kefuCompany = UserSession.getInstance().isKefu() && hasCompanyId;
            boolean payVisible = isCompanyType && isKefu;

            if (kefuCompany) {
                extensionBarBinding.btnPostJob.setVisibility(View.VISIBLE);
                extensionBarBinding.btnJobManager.setVisibility(View.VISIBLE);
                extensionBarBinding.btnRefreshJobs.setVisibility(View.VISIBLE);
                extensionBarBinding.btnPointsQuote.setVisibility(View.VISIBLE);
                extensionBarBinding.btnMemberQuote.setVisibility(View.VISIBLE);
                extensionBarBinding.btnAiKefuCom.setVisibility(View.VISIBLE);
                // The job7733 id is stored under the sight_patch_locations tag key on each button.
                // The click handlers read it back from the clicked view, while the location JSON
                // uses the same key on mRongExtension, a different view.
                extensionBarBinding.btnPostJob.setTag(R.id.sight_patch_locations, item.getJob7733_id());
                extensionBarBinding.btnJobManager.setTag(R.id.sight_patch_locations, item.getJob7733_id());
                extensionBarBinding.btnRefreshJobs.setTag(R.id.sight_patch_locations, item.getJob7733_id());
                extensionBarBinding.btnPointsQuote.setTag(R.id.sight_patch_locations, item.getJob7733_id());
                extensionBarBinding.btnMemberQuote.setTag(R.id.sight_patch_locations, item.getJob7733_id());
            } else {
                extensionBarBinding.btnPostJob.setVisibility(View.GONE);
                extensionBarBinding.btnJobManager.setVisibility(View.GONE);
                extensionBarBinding.btnRefreshJobs.setVisibility(View.GONE);
                extensionBarBinding.btnPointsQuote.setVisibility(View.GONE);
                extensionBarBinding.btnMemberQuote.setVisibility(View.GONE);
                extensionBarBinding.btnAiKefuCom.setVisibility(View.GONE);
            }

            if (payVisible) {
                extensionBarBinding.btnPointsPay.setVisibility(View.VISIBLE);
                extensionBarBinding.btnMemberPay.setVisibility(View.VISIBLE);
            } else {
                extensionBarBinding.btnPointsPay.setVisibility(View.GONE);
                extensionBarBinding.btnMemberPay.setVisibility(View.GONE);
            }
            // The toolbar visibility rules read the same user extra, so a changed profile
            // recomputes them as well.
            if (reGet) {
                // 通知刷新界面
                updateButtonVisibility();
            }
        }
    }

    /**
     * Builds the AI history JSON from the newest messages. It scans at most the last 50 list items
     * and keeps up to 10 text, job-card or job-link entries, then returns them oldest first. It
     * returns null when nothing qualified.
     */
    public String getRecentAiHistory() {
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return null;
        }
        List<AIReplyHistoryMsgTo> his = new ArrayList<>();
        int num = 50;
        num = Math.min(num, mAdapter.getData().size());
        // Example: with 80 items, num is 50 and i runs from 79 down to 30. With 30 items, num is
        // 30 and i runs from 29 down to 0.
        for (int i = mAdapter.getData().size() - 1; i >= mAdapter.getData().size() - num; i--) {
            UiMessage message = mAdapter.getData().get(i);
            if (message == null || message.getMessage() == null || message.getMessage().getContent() == null) {
                continue;
            }
            MessageContent content = message.getMessage().getContent();
            if (content instanceof TextMessage) {
                // 文字消息
                AIReplyHistoryMsgTo item = new AIReplyHistoryMsgTo();
                item.setTxt(((TextMessage) content).getContent());
                item.setReceive(message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 0);
                his.add(item);
            } else if (content instanceof StartChatMessage) {
                // 职位卡片消息
                AIReplyHistoryMsgTo item = new AIReplyHistoryMsgTo();
                item.setTxt(((StartChatMessage) content).getTitle());
                item.setReceive(message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 0);
                his.add(item);
            } else if (content instanceof JYLinkMessage) {
                String url = ((JYLinkMessage) content).getUrl();
                ShareLinkTo share = ShareLinkRouter.parseLink(url);
                // Only links whose parsed type is "JYWeb_Job" count. Their text is the jobname
                // query value of the first parameter.
                if (share != null && Objects.equals(share.getType(), "JYWeb_Job")) {
                    // 职位分享消息
                    AIReplyHistoryMsgTo item = new AIReplyHistoryMsgTo();
                    String title = ShareLinkRouter.getQueryValue(ShareLinkRouter.parseUri(share.getParam1()), "jobname");
                    item.setTxt(title);
                    item.setReceive(message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE ? 1 : 0);
                    his.add(item);
                }
            }
            // The loop stops as soon as 10 entries have been collected, even if older messages
            // remain in the window.
            if (his.size() >= 10) {
                break;
            }
        }
        if (his.isEmpty()) {
            return null;
        }
        // The list was filled newest first, so it is reversed to put the oldest message first.
        Collections.reverse(his);
        return JsonUtils.toJson(his);
    }

    /**
     * Same scroll as scrollListToEnd, to position itemCount - 1.
     */
    public final void scrollToBottom() {
        if (mList != null) {
            mList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Hides the current card bar before showStartChatPost builds a new binding for this message.
     */
    public void handleStartChatMessage(Message message) {
        if (historyPostBinding != null) {
            hideNotificationView(historyPostBinding.getRoot());
        }
        // 显示职位详情信息
        showStartChatPost(message);
    }

    /**
     * The message content must be a StartChatMessage, or the cast throws. Each call inflates a new
     * bar with the title, the salary when present, and a tap that opens the card link.
     */
    public final void showStartChatPost(Message message) {
        if (getContext() == null || message == null || SessionHelper.isFragmentGone(this)) {
            return;
        }
        StartChatMessage startChat = (StartChatMessage) message.getContent();

        historyPostBinding = RcHistoryChatPostViewBinding.inflate(getLayoutInflater());
        historyPostBinding.tvTitle.setText(startChat.getTitle());
        if (!TextUtils.isEmpty(startChat.getMoney())) {
            historyPostBinding.tvMoney.setText(startChat.getMoney());
        }
        historyPostBinding
                .getRoot()
                .setOnClickListener(v -> openStartChatLink(startChat, message, v));
    }

    /**
     * Opens the system location settings with gpsRequestCode. It is the confirm action of the GPS
     * prompt in onLocationPermissionResult.
     */
    public final void openLocationSettings() {
        Intent localIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivityForResult(localIntent, LocationQueryUtil.gpsRequestCode);
    }

    /**
     * Rebinds every row, for changes that affect the whole list.
     */
    public void refreshAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true, after showing the error dialog, when the peer's user extra has no valid table
     * id. Callers must stop on true.
     */
    public final boolean checkTableId() {
        UserInfo currentChatUser = RongUserInfoManager.getInstance().getUserInfo(this.targetId);
        String extra = currentChatUser != null ? currentChatUser.getExtra() : null;
        RongUserInfoEx item = JsonUtils.parseObject(extra, RongUserInfoEx.class);
        if (item != null && item.checkTableId()) {
            return false;
        }
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .asCustom(new ChatInviteErrorTipDialog(getContext(), targetId))
                .show();
        return true;
    }

    /**
     * Acts only when every permission was granted. GPS on opens the sign dialog, GPS off offers
     * the settings screen, and any denial does nothing here.
     */
    public final void onLocationPermissionResult(List permissions, List noPermissions) {
        if (noPermissions.isEmpty()) {
            if (SessionHelper.isGpsEnabled(getContext())) {
                // 权限已获取，且GPS已打开
                showSignDialog();
                return;
            }
            // 请求打开GPS
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .asCustom(new JYConfirmPopupView(getContext(), "温馨提示", "当前未打开GPS定位，无法获取位置信息，去打开？", this::openLocationSettings, null))
                    .show();
        }
    }

    /**
     * Dismisses the job popup only when it exists and is showing.
     */
    public final void dismissPopup() {
        if (chatJobPopup != null && chatJobPopup.isShow()) {
            chatJobPopup.dismiss();
        }
    }

    /**
     * A group without coordinates is sent as an address text. Otherwise a map location is sent,
     * with the group name as title and its address as subtitle.
     */
    public final void onGroupMapItemSelected(
            int pos, GroupAddMapTo item, ChatGroupMapDialog dialog) {
        if (item == null) {
            return;
        }
        if (item.isNullLatLng()) {
            // 只有地址
            sendText("面试地址：" + item.getGroup_add());
        } else {
            sendMapLocation(
                    item.getGroup_zbx(),
                    item.getGroup_zby(),
                    item.getGroup_name(),
                    item.getGroup_add());
        }
        dialog.dismiss();
    }

    /**
     * Fetches the resumes that can be sent, using the account's mobile and user id. On code 200 a
     * new dialog is built and shown, and any other body toasts its message.
     */
    public final void openAttachDialog() {
        LoadingDialogHelper.showLoading(getContext());
        chatApi.getOutResumes(accountManager.getMobile(), targetId, accountManager.getUserId()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                LoadingDialogHelper.dismissLoading(getContext());
                ResumeSendTo body = (ResumeSendTo) response.body();
                if (body != null && body.getCode() == 200) {
                    sendResumeDialog = new ChatSendResumeDialog(MyConversationFragment.this, targetId, body,
                            new ChatSendResumeDialog.ResumeDialogListener() {
                                @Override
                                public void onResumeSelected(OutperTablesTo item) {
                                    sendOutperResume(item);
                                }

                                // Clearing the field here makes the next showSendResume fetch
                                // fresh data.
                                @Override
                                public void onDestroy() {
                                    if (sendResumeDialog != null) {
                                        sendResumeDialog.dismiss();
                                        sendResumeDialog = null;
                                    }
                                }
                            });
                    sendResumeDialog.showAttachPopup();
                    return;
                }
                String msg = body != null && !TextUtils.isEmpty(body.getMsg()) ? body.getMsg() : null;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.i("获取简历失败" + t.getMessage());
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                LoadingDialogHelper.dismissLoading(getContext());
                ToastUtil.showToast("发送失败，请重试！");
            }
        });
    }

    /**
     * Sends the location card first, then the sign-in request. The sign-in result is not shown;
     * a failure is only logged.
     */
    public final void sendInterviewSignLocation(
            String signInfo, String address, String addName, String longitude, String latitude, String base64) {
        // 构造定位消息
        LocationMessage message =
                LocationMessage.obtain(
                        Double.parseDouble(latitude),
                        Double.parseDouble(longitude),
                        address,
                        null,
                        RealTimeLocationType.BD09);
        // latitude and longitude must parse as doubles, or Double.parseDouble throws before
        // anything is sent. The extra always carries signInfo and adds the place name only when it
        // is present.
        LocationMessageExtra extra =
                new LocationMessageExtra(1, signInfo);
        if (!TextUtils.isEmpty(addName)) {
            extra.setAddName(addName);
        }
        message.setExtra(JsonUtils.toJson(extra));
        message.setBase64(base64);

        // 发送定位消息
        RongIM.getInstance()
                .sendLocationMessage(
                        Message.obtain(targetId, conversationType, message), null, null, null);
        // 发送签到请求
        imApi.signIn(null, UserSession.getInstance().getTablesId(), targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {}, t -> Timber.e(t));
    }

    /**
     * Applies an expansion change to the item with the same message id. A null map clears the
     * expansion, a HashMap replaces it, and any other Map type leaves it unchanged, though the
     * item is still refreshed.
     */
    public final void updateMessageExpansionItem(Map expansion, Message mMessage) {
        int position =
                mMessageViewModel.findPositionByMessageId(mMessage.getMessageId());
        if (position < 0 || position >= mMessageViewModel.getUiMessages().size()) {
            // 消息不在当前列表中
            return;
        }
        UiMessage uiMessage = mMessageViewModel.getUiMessages().get(position);

        if (null == expansion) {
            // 清空
            uiMessage.getMessage().setExpansion(null);
        } else if (expansion instanceof HashMap) {
            uiMessage.getMessage().setExpansion((HashMap) expansion);
        }
        mMessageViewModel.refreshSingleMessage(uiMessage);
    }

    /**
     * Blank recognised text only shows a long toast. Otherwise it is sent as a normal text
     * message.
     */
    public final void sendVoiceText(String voiceText) {
        if (TextUtils.isEmpty(voiceText)) {
            ToastUtil.showToastLong("内容为空");
            return;
        }
        TextMessage message = TextMessage.obtain(voiceText);
        RongImManager.sendMessageTo(targetId, conversationType, message);
    }

    /**
     * Expects zby, zbx and cname keys. A JSON value with an empty coordinate sends only the name
     * as text; otherwise a map location is sent with the name as subtitle and no title.
     */
    public final void sendLocationFromJson(String locationStr) {
        JsonNode node = JsonUtils.parseTree(locationStr);
        if (node == null) {
            return;
        }
        String latitude = node.get("zby").asText();
        String longitude = node.get("zbx").asText();
        String addName = node.get("cname").asText();
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            sendText(addName);
        } else {
            sendMapLocation(longitude, latitude, null, addName);
        }
    }

    /**
     * Shows the recognised text in a confirm dialog that back and outside taps cannot close.
     * Confirming sends the possibly edited text.
     */
    public final void showVoiceInput(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new VoiceInputConfirmDialog(getContext(), result, voice -> {
                    sendVoiceText(voice);
                })).show();
    }

    // 发送地图位置消息
    public final void sendMapLocation(String longitude, String latitude, String title, String subTitle) {
        // Requests a map thumbnail for the coordinates, with fixed numeric arguments and a marker
        // string. The location message is built and sent only when that call succeeds, and the
        // coordinates must parse as doubles.
        imApi.getMapImage(longitude, latitude, 17, 408, 240, "-1,https://app.recruit.example/index/images/ic_bd_marker2.png").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    LocationMessage message = LocationMessage.obtain(
                            Double.parseDouble(latitude),
                            Double.parseDouble(longitude), subTitle, null, RealTimeLocationType.BD09);
                    // 缩略图
                    message.setBase64((String) ((MessageTo) response.body()).getData());
                    // The place name goes into the extra only when it is non-empty and differs
                    // from the subtitle address.
                    if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, subTitle)) {
                        LocationMessageExtra extra = new LocationMessageExtra();
                        extra.setAddName(title);
                        message.setExtra(JsonUtils.toJson(extra));
                    }
                    Message msg = Message.obtain(targetId, conversationType, message);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("showAlert", "1");
                    msg.setCanIncludeExpansion(true); // 设置消息可带自定义字段
                    msg.setExpansion(map);
                    RongIM.getInstance().sendLocationMessage(msg, null, null, null);
                } else {
                    ToastUtil.showToast("获取缩略图失败，请重试！");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (SessionHelper.isFragmentGone(MyConversationFragment.this)) {
                    return;
                }
                ToastUtil.showToast("获取缩略图失败，请重试！");
            }
        });
    }

    /**
     * Ignores the status it receives and hides the AI bar.
     */
    public final void onAiAlert(int status) {
        updateNotificationBar(0);
    }

    /**
     * Releases the cached web dialog and job popup, and stops any recording still running, before
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (null != webBottomDialog) {
            webBottomDialog.onDestroy();
        }
        if (null != chatJobPopup) {
            chatJobPopup.onDestroy();
        }

        if (!AudioRecordManager.getInstance().isClosed()) {
            // 停止录音
            AudioRecordManager.getInstance().doClose();
        }
        super.onDestroy();
    }
}

/*
 * Runs the message screen: a tab bar over a ViewPager2 of conversation pages, a blocked-account
 * banner and header buttons. An IM connection listener drives the state. A blocked status hides
 * the pager, shows a tip fetched from the server and starts a 5-second reconnect timer. A
 * connected status undoes that, and token or timeout errors reconnect and push a notice to each
 * child page. Tab titles live in one static list that refreshTabTitles rewrites when login or
 * AI-proxy eligibility changes, then initTabs rebuilds the navigator and pager; onViewCreated must
 * set these up before the resume and event hooks use them.
 */
package com.syravio.home.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.punch.UserSession;
import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.ClickThrottle;
import app.common.JsonUtils;
import app.common.SessionHelper;
import app.common.TimedFlagStore;
import app.pager.TextPagerTitleAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.FragmentMessageBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.home.adapter.MessageTabPagerAdapter;
import com.syravio.im.RongImManager;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.ronyun.BlockTipTo;
import com.syravio.utils.SizeTransitionPagerTitleView;
import com.syravio.widget.FixCommonNavigator;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.NoticeContent;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import com.syravio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MessageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept in a field so the same listener instance added in onViewCreated can be removed in
     * onDestroy.
     */
    public RongIMClient.ConnectionStatusListener connectionStatusListener = connectionStatus -> onConnectionStatusChanged(connectionStatus);
    public FragmentMessageBinding binding;
    public RongYunApi userService = ApiClient.createService(RongYunApi.class);
    /**
     * Static and shared by every instance; refreshTabTitles clears and refills this same list in
     * place, so it starts with two titles and a third is appended only when the AI proxy tab is
     * allowed.
     */
    public static final List tabTitles = new ArrayList(){{ add("消息"); add("未读"); }};
    public TextPagerTitleAdapter titleAdapter;
    public MessageTabPagerAdapter pagerAdapter;
    /**
     * Null whenever no timer runs: startReconnectTimer only builds one when this is null, and
     * cancelReconnectTimer sets it back to null so a later block can start a new timer.
     */
    public Disposable reconnectTimer;
    /**
     * Holds the staggered mark-read chain from markConversationsRead so onDestroy can dispose it.
     */
    public Disposable readSubscription;
    /**
     * Forwards every ViewPager2 callback to the indicator so the tab highlight tracks both swipes
     * and programmatic setCurrentItem calls; registered once, in setupNavigator.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            binding.indicator.onPageScrollStateChanged(state);
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.indicator.onPageSelected(position);
            refreshPageFragment(position); //tab切换会走这里
        }
    };

    /**
     * Runs on resume. When a tab other than the first is showing, it jumps back to tab 0 if that
     * page has nothing to list (unread adapter or AI proxy adapter empty) or if the background
     * switch flag is set. Example: on tab 1 with getUnreadCount() returning 0, reset is true and
     * the pager animates to tab 0. On tab 0 it returns early and the flag is not queried.
     */
    public final void resetTabIfNoUnread() {
        if (pagerAdapter == null || pagerAdapter.getItemCount() < 2 || binding == null
                || binding.viewPager.getCurrentItem() == 0) {
            return;
        }
        int pos = binding.viewPager.getCurrentItem();
        // ViewPager2 以 "f" + itemId 作为子 Fragment 的 tag
        Fragment f = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(pos));
        boolean reset = false;
        if (f != null && !f.isDetached()) {
            if (f instanceof UnReadMessageFragment) {
                reset = ((UnReadMessageFragment) f).getUnreadCount() <= 0;
            } else if (f instanceof AIProxyMessageFragment) {
                reset = ((AIProxyMessageFragment) f).getAdapterItemCount() <= 0;
            }
        }
        // Queried even when reset is already true, so the flag is taken in the same pass as the
        // emptiness check.
        boolean backgroundFlag = TimedFlagStore.getInstance().consume(backgroundSwitchKey);
        if (reset || backgroundFlag) {
            binding.viewPager.setCurrentItem(0, true);
        }
    }
    public static String backgroundSwitchKey = "im_back_foreground_switch_home";

    /**
     * Callbacks from the IM and HTTP clients use this to test for a view before touching it.
     */
    public static FragmentMessageBinding getBinding(MessageFragment fragment) {
        return fragment.binding;
    }

    /**
     * Hands a non-empty unread list to markConversationsRead; the loading dialog stays open until
     * that chain completes or fails.
     */
    public static void onUnreadListLoaded(MessageFragment fragment, List<Conversation> conversations) {
        fragment.markConversationsRead(conversations);
    }

    /**
     * Shows loading and asks RongCore for unread group, private and system conversations. An empty
     * or null list and an error each close loading with a toast. A non-empty list moves on to
     * marking, whose completion or error closes loading.
     */
    public final void loadUnreadConversations() {
        showLoading();
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM};
        RongCoreClient.getInstance().getUnreadConversationList(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (getBinding(MessageFragment.this) != null) {
                    if (conversationList == null || conversationList.size() <= 0) {
                        closeLoading();
                        showToast("没有未读消息!");
                    } else {
                        onUnreadListLoaded(MessageFragment.this, conversationList);
                    }
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (getBinding(MessageFragment.this) != null) {
                    closeLoading();
                    showToast("获取未读消息失败，请重试！");
                }
            }
        }, conversationTypes);
    }

    /**
     * Acts only when logged in. Any status other than connected or connecting starts a connect; a
     * blocked status, which also takes that branch, additionally starts the reconnect timer and
     * loads the tip text.
     */
    public final void checkConnectionStatus() {
        IMCenter imCenter = IMCenter.getInstance();
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = imCenter.getCurrentConnectionStatus();
        if (UserSession.getInstance().isLoggedIn()) {
            if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                    && status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                Timber.i("checkConnectStatus toConnectIM");
                RongImManager.getInstance().connectRongCloud(null);
            }
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
                startReconnectTimer();
                loadBlockTip();
            }
        }
    }

    /**
     * Safe to call repeatedly; nulling the field is what lets startReconnectTimer create a fresh
     * timer later.
     */
    public final void cancelReconnectTimer() {
        if (reconnectTimer != null && !reconnectTimer.isDisposed()) {
            reconnectTimer.dispose();
        }
        reconnectTimer = null;
    }

    /**
     * Zip pairs each conversation with one tick of a 250 ms interval, so conversations are handled
     * one per tick; for 4 conversations the last is handled about 1 second after start. Zip
     * completes when the list runs out, which triggers onAllMarkedRead. Each entry is cleared
     * locally, then private and encrypted ones get a read receipt, system ones are synced under
     * the private type, and others are synced under their own type. A null entry is skipped but
     * still uses a tick.
     */
    public final void markConversationsRead(List<Conversation> conversations) {
        readSubscription = Observable.zip(Observable.fromIterable(conversations), Observable.interval(250, TimeUnit.MILLISECONDS),
                (conversation, delay) -> {
                    if (conversation != null) {
                        IMCenter.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), null);
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE
                                || conversation.getConversationType() == Conversation.ConversationType.ENCRYPTED) {
                            IMCenter.getInstance().sendReadReceiptMessage(conversation.getConversationType(), conversation.getTargetId(), conversation.getSentTime(), null);
                        } else if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
                            IMCenter.getInstance().syncConversationReadStatus(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), conversation.getSentTime(), null);
                        } else {
                            IMCenter.getInstance().syncConversationReadStatus(conversation.getConversationType(), conversation.getTargetId(), conversation.getSentTime(), null);
                        }
                    }
                    // Returned only because the zip combiner needs a value; the subscriber ignores
                    // every item.
                    return conversation;
                }).doOnError(throwable -> onMarkReadError(throwable)).doOnComplete(() -> onAllMarkedRead()).subscribe(item -> { }, throwable -> Timber.e(throwable));
    }

    /**
     * startIndex only positions the indicator; the pager itself is set to page 0, and user swiping
     * is switched off.
     */
    public final void initTabs(int startIndex) {
        setupNavigator(startIndex);
        // The adapter is made once and reused; later calls only hand it the current title list.
        if (pagerAdapter == null) {
            pagerAdapter = new MessageTabPagerAdapter(MessageFragment.this);
            binding.viewPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.setDataCollection(tabTitles);
        binding.viewPager.setCurrentItem(0, true);
        binding.viewPager.setUserInputEnabled(false);
    }

    /**
     * The first call builds the title adapter and navigator, attaches them and registers the page
     * callback; later calls skip that and only refresh titles. The value passed in is used as a
     * tab index to select and scroll the indicator.
     */
    public final void setupNavigator(int positionOffsetPixels) {
        FixCommonNavigator navigator;
        if (titleAdapter == null) {
            titleAdapter = new TextPagerTitleAdapter(binding.viewPager);
            navigator = new FixCommonNavigator(getContext());
            navigator.setAdapter(titleAdapter);
            binding.indicator.setNavigator(navigator);
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
            // Posted so the title height is read after layout, when getHeight no longer returns 0.
            binding.indicator.post(() -> adjustTitleHeight(navigator));
        }
        binding.indicator.getNavigator().notifyDataSetChanged();
        titleAdapter.setItems(tabTitles);
        binding.indicator.onPageSelected(positionOffsetPixels);
        binding.indicator.onPageScrolled(positionOffsetPixels, 0.0F, 0);
    }

    public final void onMarkReadError(Throwable throwable) {
        closeLoading();
        showToast("标记失败，请重试！");
    }

    public final void onAllMarkedRead() {
        closeLoading();
        showToast("已全部标记已读！");
    }

    /**
     * Copies the first tab title's height onto the two header text views so they line up with the
     * tab row; nothing happens unless that title is a SizeTransitionPagerTitleView.
     */
    public final void adjustTitleHeight(FixCommonNavigator navigator) {
        IPagerTitleView titleView = navigator.getPagerTitleView(0);
        if (titleView instanceof SizeTransitionPagerTitleView) {
            int height = ((SizeTransitionPagerTitleView) titleView).getHeight();
            setViewHeight(binding.tabText, height);
            setViewHeight(binding.subtitleText, height);
        }
    }

    /**
     * Blocked shows the banner and starts the timer; connected hides it and cancels the timer.
     * Token-incorrect or timeout while logged in reconnects and sends a no-connection notice to
     * the child pages. Every other status is ignored.
     */
    public final void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
            setBlockedState(true);
            startReconnectTimer();
        } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            setBlockedState(false);
            cancelReconnectTimer();
        } else if ((status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT)
                && UserSession.getInstance().isLoggedIn()) {
            RongImManager.getInstance().connectRongCloud(null);
            NoticeContent noticeContent = new NoticeContent();
            noticeContent.setShowNotice(true);
            noticeContent.setIconResId(R.drawable.rc_status_bar_no_wifi_icon);
            noticeContent.setContent("未连接到服务器，正在连接中...");
            dispatchNotice(noticeContent);
        }
    }

    /**
     * Filter for the reconnect timer; the tick value is not used, only visibility decides.
     */
    public final boolean isPageVisible(Long tick) {
        return isVisibleToUser();
    }

    /**
     * Returns early when isFinish reports true. Blocked hides the pager and subtitle and shows the
     * title and badge; unblocked reverses each of the four.
     */
    public final void setBlockedState(boolean isBlocked) {
        if (isFinish()){
            return;
        }
        binding.viewPager.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(isBlocked ? View.VISIBLE : View.GONE);
        binding.badgeText.setVisibility(isBlocked ? View.VISIBLE : View.GONE);
        binding.subtitleText.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
    }

    /**
     * Called on every page selection. A page ViewPager2 has not created yet, or one that is
     * detached, is skipped; otherwise the page reloads by its type.
     */
    public void refreshPageFragment(int index) {
        if (pagerAdapter == null || pagerAdapter.getItemCount() <= 0) return;
        Fragment f = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(index));
        if (f == null || f.isDetached()) return;
        if (f instanceof UnReadMessageFragment) {
            ((UnReadMessageFragment) f).reloadConversations();
        } else if (f instanceof AllUnReadMessageFragment) {
            ((AllUnReadMessageFragment) f).reloadConversations();
        } else if (f instanceof AIProxyMessageFragment) {
            ((AIProxyMessageFragment) f).refreshConversationList();
        }
    }

    /**
     * Failures are ignored. The banner text is replaced only for a successful response whose body
     * reports success and carries a non-empty string; otherwise the previous text stays.
     */
    public final void loadBlockTip() {
        userService.getBlockTip(UserSession.getInstance().getUserId()).enqueue(new Callback<MessageTo<BlockTipTo>>() {
            @Override
            public void onFailure(Call<MessageTo<BlockTipTo>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<MessageTo<BlockTipTo>> call, Response<MessageTo<BlockTipTo>> response) {
                if (getBinding(MessageFragment.this) != null && response.isSuccessful()
                        && response.body().isSuccess() && response.body().getData() != null) {
                    BlockTipTo blockTipTo = response.body().getData();
                    if (!TextUtils.isEmpty(blockTipTo.getStr())) {
                        getBinding(MessageFragment.this).titleText.setText(blockTipTo.getStr());
                    }
                }
            }
        });
    }

    /**
     * Writes only a positive height that differs from the current one, so a 0 height read before
     * layout never collapses the view and an equal value causes no relayout.
     */
    public final void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && height > 0 && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * At most one timer exists at a time. The visibility filter runs on the interval's scheduler
     * and the connect call on the main thread.
     */
    public final void startReconnectTimer() {
        if (reconnectTimer == null) {
            //每5秒检查一次，页面可见且已登录时重连IM
            reconnectTimer = Observable.interval(5, TimeUnit.SECONDS)
                    .filter(this::isPageVisible)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(each -> {
                        if (UserSession.getInstance().isLoggedIn()) {
                            RongImManager.getInstance().connectRongCloud(null);
                        }
                    });
        }
    }

    /**
     * Builds the wanted titles: the two base tabs, plus a third when the AI proxy is allowed and
     * the user is logged in, labelled by company type. Change is detected by comparing JSON
     * strings of the two lists. Only on a change is the current index kept, or reset to 0 if it is
     * past the last index of the existing list, before the tabs are rebuilt.
     */
    public final void refreshTabTitles() {
        if (binding != null) {
            List newTitles = new ArrayList<>();
            newTitles.add("消息");
            newTitles.add("未读");
            if (UserSession.getInstance().canShowAiProxy() && UserSession.getInstance().isLoggedIn()) {
                newTitles.add(UserSession.getInstance().isCompanyType() ? "AI摇人" : "AI代聊");
            }
            List currentTitles = tabTitles;
            if (!TextUtils.equals(JsonUtils.toJson(currentTitles), JsonUtils.toJson(newTitles))) {
                int currentIndex = binding.viewPager.getCurrentItem();
                if (currentIndex > currentTitles.size() - 1) {
                    currentIndex = 0;
                }
                // Refilled in place rather than replaced, so adapters holding this same list
                // instance see the new titles.
                currentTitles.clear();
                currentTitles.addAll(newTitles);
                initTabs(currentIndex);
                // Whether the AI tab exists decides the header button visibility, so it is
                // recomputed after a change.
                updateAiButtonVisibility();
            }
        }
    }

    /**
     * Taps on the same view within 1000 ms are only logged. Group send and clear both require
     * login first; group send marks all unread conversations read, and the other two open web
     * pages.
     */
    @Override
    public void onClick(View view) {
        if (ClickThrottle.isRepeatClickWithin(view, 1000)) {
            Timber.i("是否重复点击了");
        } else {
            int id = view.getId();
            if (id == R.id.tv_feedback) {
                Intent profileIntent = new Intent(getContext(), WebViewActivity.class);
                profileIntent.putExtra("URL", "https://m.jobs.example/fromapp/feedback/m/" + mUserHelper.getMobile());
                startActivity(profileIntent);
            } else if (id == R.id.tv_group_send) {
                if (SessionHelper.requireLoginFragment(this)) {
                    loadUnreadConversations();
                }
            } else if (id == R.id.iv_clear) {
                if (SessionHelper.requireLoginFragment(this)) {
                    String jobId = UserSession.getInstance().getCompanyJobId();
                    String urlString = "https://m.jobs.example/appcomred/index/";
                    // The signed URL carries the job id as pid; the extra path segments are
                    // appended after signing.
                    String jobUrl = SessionHelper.buildSignedSinglePathUrl(urlString, "pid", jobId);
                    jobUrl = jobUrl
                            + "/apptitle/摇人"
                            + "/user_id/" + UserSession.getInstance().getUserId()
                            + "/tourl/qfzw.html";
                    Intent webIntent = new Intent(getContext(), WebViewActivity.class);
                    webIntent.putExtra("URL", jobUrl);
                    webIntent.putExtra("isFullScreen", true);
                    startActivity(webIntent);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent; the returned root is attached by the fragment manager.
        binding = FragmentMessageBinding.inflate(inflater);
        this.mContext = getActivity();
        return binding.getRoot();
    }

    /**
     * Removes the listener and stops both the reconnect timer and the mark-read chain, so neither
     * keeps running for a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IMCenter.getInstance().removeConnectionStatusListener(connectionStatusListener);
        cancelReconnectTimer();
        if (readSubscription != null && !readSubscription.isDisposed()) {
            readSubscription.dispose();
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        int eventCode = event.getCode();
        if (eventCode == EventCode.SET_MESSAGEBLOCK) {
            // Event data "1" means blocked; any other value unblocks.
            setBlockedState(TextUtils.equals("1", (String) event.getData()));
        } else if (eventCode == EventCode.GET_AUTH_MSG) {
            refreshTabTitles();
        }
    }

    /**
     * On each resume: styles the status bar, rechecks the IM connection (restarting the timer if
     * still blocked), may return to the first tab and updates the header button.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(!isDarkThemeMode()).navigationBarColor(R.color.colorWhite).titleBar(R.id.ll_nav_title).init();
        checkConnectionStatus();
        resetTabIfNoUnread();
        updateAiButtonVisibility();
    }

    /**
     * The timer is stopped whenever the screen stops; onResume restarts it through
     * checkConnectionStatus if the account is still blocked.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelReconnectTimer();
    }

    /**
     * initTabs runs before the connection listener is added, because status changes dispatch
     * notices through pagerAdapter, and before refreshTabTitles, which compares against the titles
     * already set up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.badgeText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.tabText.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tabText.setOnClickListener(this);
        initTabs(0);
        IMCenter.getInstance().addConnectionStatusListener(connectionStatusListener);
        checkConnectionStatus();
        refreshTabTitles();
    }

    /**
     * tabText shows only for a company-type company user when the AI tab is not available; every
     * other case hides it.
     */
    public final void updateAiButtonVisibility() {
        if (binding == null) {
            return;
        }
        boolean canShowAi = UserSession.getInstance().canShowAiProxy() && UserSession.getInstance().isLoggedIn();
        boolean canShowJobPost = UserSession.getInstance().isCompanyType() && UserSession.getInstance().isCompany();
        if (!canShowAi && canShowJobPost) {
            binding.tabText.setVisibility(View.VISIBLE);
        } else {
            binding.tabText.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the notice to each created child page by its type; pages ViewPager2 has not created
     * yet give null and fail every instanceof check.
     */
    public void dispatchNotice(NoticeContent noticeContent) {
        if (pagerAdapter != null && pagerAdapter.getItemCount() > 0) {
            for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(i));
                if (fragment instanceof UnReadMessageFragment) {
                    ((UnReadMessageFragment) fragment).showNotice(noticeContent);
                } else if (fragment instanceof ConversationListNewFragment) {
                    ((ConversationListNewFragment) fragment).refreshNotice(noticeContent);
                } else if (fragment instanceof AIProxyMessageFragment) {
                    ((AIProxyMessageFragment) fragment).updateNotice(noticeContent);
                }
            }
        }
    }
}

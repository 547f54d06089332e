/*
 * Drives a resume search screen in which a keyword plus filter values held in one shared
 * ResumeSearchParamModel are sent to the search API, and the results are shown in a list or a
 * two-column card grid. Any change to the keyword, sex, expand or other filters writes into
 * paramModel, scrolls to the top and triggers the refresh layout; its listener resets the page to
 * 1 and calls requestList. Later pages carry a cursor taken from the last item of the previous
 * page. Filter options are fetched lazily and cached in filterTo before any filter dialog is
 * built. Tapping an item opens the detail screen with a swipe listener that walks forward through
 * the loaded data and pre-fetches more pages.
 */
package com.syravio.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.punch.UserSession;

import app.api.ApiClient;
import app.api.JobApiService;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.FragmentResumeSearchBinding;
import com.syravio.home.MainActivity;
import com.syravio.job.AISearchActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.SearchValKeyParamItemTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.ResumeSwipeItemTo;
import com.syravio.module.post.ResumeSearchParamModel;
import com.syravio.module.search.ResumeSearchFilterTo;
import com.syravio.module.search.ResumeSearchItemTo;
import com.syravio.module.search.ResumeSearchTo;
import com.syravio.search.ResumeDetailActivity;
import com.syravio.search.adapter.QuickResumeSearchAdapter;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.FixRecyclerViewPreloader;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.dialog.PersonalSearchKeyRecommDialog;
import com.syravio.widget.dialog.ResumeSearchFilterAllDialog;
import com.syravio.widget.dialog.ResumeSearchFilterCommonDialog;
import com.syravio.widget.dialog.ResumeSearchFilterExpandDialog;
import com.syravio.widget.dialog.SearchKeyRecommendDialog;
import com.syravio.widget.dialog.ViceSpeechDialog;
import com.lxj.xpopup.core.BasePopupView;

import app.common.ClickThrottle;
import app.common.CompanyNoSeeCache;
import app.common.JsonUtils;
import app.common.KeyedFlagStore;
import app.common.KvStore;
import app.common.LocationRefresher;
import app.common.SpeechRecognizer;
import app.common.SearchHistory;
import app.common.SwipeListenerHolder;
import app.common.TimedFlagStore;

import app.config.PrefKeys;

import exposure.ItemExposureTracker;
import exposure.ResumePreloadProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import timber.log.Timber;

/**
 * 简历搜索
 */
public class ResumeSearchFragment extends BaseFragment implements View.OnClickListener, QuickResumeSearchAdapter.OnItemClickListener {
    /**
     * Interval handed to TimedFlagStore for the background refresh flag: 1000 × 60 × 60 × 2 =
     * 7,200,000 ms, that is two hours.
     */
    public static long refreshIntervalMs = 1000 * 60 * 60 * 2;
    /**
     * TimedFlagStore key whose flag onResume consumes to decide on a background refresh while
     * hosted in MainActivity.
     */
    public static String backgroundRefreshKey = "background_refresh_post_search";
    /**
     * Kept across view recreation; onCreateView checks it for null to decide between a full
     * first-time setup and reusing the existing view tree.
     */
    public FragmentResumeSearchBinding binding;
    public QuickResumeSearchAdapter adapter;
    public SearchKeyRecommendDialog keyRecommendDialog;
    public PersonalSearchKeyRecommDialog personalKeyRecommDialog;
    public SearchHistory searchHistory;
    public JobApiService searchApi = ApiClient.createService(JobApiService.class);
    /**
     * Filter options returned by the filter API; null until the first successful fetch, and the
     * sex dialog reads its option list from it, so checkFilters fills it before any dialog is
     * opened.
     */
    public ResumeSearchFilterTo filterTo;
    /**
     * Single request model shared by every filter handler, the adapter (via setSearchParam) and
     * requestList, which serialises it field by field into query parameters.
     */
    public ResumeSearchParamModel paramModel = new ResumeSearchParamModel(1);

    public ResumeSearchFilterCommonDialog commonFilterDialog;
    public ResumeSearchFilterExpandDialog expandFilterDialog;
    public ResumeSearchFilterAllDialog allFilterDialog;
    /**
     * Cursor value of the last item in the most recent non-empty page; sent as cc for every page
     * after the first.
     */
    public String lastCc;
    /**
     * Latest soft keyboard height from the keyboard listener; updateBottomPanel treats any value
     * above 0 as the keyboard being shown.
     */
    public int keyboardHeight;
    /**
     * Data index of the next resume the detail screen's swipe will return; -1 until an item is
     * clicked, then advanced by each onSwipeNext.
     */
    public int selectedPosition = -1;
    public boolean showMainFilter = true;
    /**
     * Set when applySearchState runs before the view exists, so onViewCreated can apply the
     * keyword and labels and refresh once the binding is ready.
     */
    public boolean pendingRefresh = false;
    /**
     * Mirrors the last setGridMode call so a reused view can reinstall the two-column layout
     * manager.
     */
    public boolean gridMode = false;
    /**
     * True while a list request is in flight; loadMoreIfNeeded reads it to avoid stacking a second
     * page request during swipes.
     */
    private boolean listRequesting = false;
    /**
     * Set from each successful response when the page came back shorter than the page size or
     * without a list; stops swipe-driven page loads.
     */
    private boolean listEnd = false;

    public ResumeSearchFragment(boolean showMainFilter) {
        // The no-argument constructor leaves showMainFilter at its default of true.
        this.showMainFilter = showMainFilter;
    }

    public ResumeSearchFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // First creation only: later calls reuse the existing binding, adapter and dialogs instead
        // of rebuilding them.
        if (binding == null) {
            binding = FragmentResumeSearchBinding.inflate(inflater, container, false);
            searchHistory = SearchHistory.getInstance(getContext());
            // User id and company job id are set before initView because the adapter receives this
            // same paramModel instance there.
            paramModel.setUserId(UserSession.getInstance().getUserId());
            String job7733_id = UserSession.getInstance().getCompanyJobId();
            paramModel.setJob7733_id(job7733_id);
            initView();
            // A null callback makes this a silent prefetch: no loading indicator, and a failure
            // leaves filterTo null for checkFilters to retry later.
            requestPostFilters(null);
            TimedFlagStore.getInstance().setExpiry(backgroundRefreshKey, refreshIntervalMs);
        } else {
            // 恢复瀑布流布局
            if (gridMode) {
                // On a reused view only the grid layout manager is reapplied here; the linear mode
                // keeps whatever manager is already set.
                StaggeredGridLayoutManager staggedlayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                staggedlayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                binding.recyclerView.setLayoutManager(staggedlayoutManager);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 延迟刷新：如果 applySearchState 在 onCreateView 之前被调用
        if (pendingRefresh) {
            // Deferred half of applySearchState: the keyword was stored in paramModel earlier, but
            // the edit text and filter tabs could not be touched until now.
            binding.searchEditText.setText(paramModel.getWd());
            updateFilterLabels();
            pendingRefresh = false;
            binding.refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        // Guards against running setup before inflation; every step below dereferences binding.
        if (binding == null){
            return;
        }
        // Dialogs are created before bindListeners because the text watcher and focus listener it
        // installs call methods on keyRecommendDialog.
        initDialogs();
        bindListeners();

        adapter = new QuickResumeSearchAdapter();
        adapter.setSearchParam(paramModel);
        adapter.listener = ResumeSearchFragment.this;
        binding.recyclerView.setAdapter(adapter);

        // ---- 自适应布局模式 ----
        boolean cardMode = KvStore.getBoolean(PrefKeys.searchResumeCardMode, false);
        // Must run after the adapter exists, since setGridMode calls adapter.setCardMode; the
        // stored preference defaults to list mode when absent.
        setGridMode(cardMode);

        FixedPreloadSizeProvider spacingDecoration = new FixedPreloadSizeProvider(1, 1);

        // ---- 图片预加载 ----
        ResumePreloadProvider providerModelResume = new ResumePreloadProvider(getContext(), adapter);
        // Preloads images for the next 5 items while scrolling; the 1×1 fixed size provider is
        // passed as the preload size.
        FixRecyclerViewPreloader preloaderResume = new FixRecyclerViewPreloader<>(Glide.with(this), providerModelResume, spacingDecoration, 5);
        binding.recyclerView.addOnScrollListener(preloaderResume);

        // ---- 下拉 / 加载更多 ----
        binding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        // Paging is handled by the adapter's load-more module, so the refresh layout's own
        // load-more is switched off and it only does pull-to-refresh.
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        // With a preload number of 2, the load-more listener fires while two items remain before
        // the end of the list.
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        // ---- 筛选 Tab 点击 ----
        binding.tab4.setOnClickListener(this);
        // All six views share onClick, which tells them apart by view id and drops repeat taps
        // within 800 ms.
        binding.headImage.setOnClickListener(this);
        binding.tab2.setOnClickListener(this);
        binding.tab3.setOnClickListener(this);
        binding.tab5.setOnClickListener(this);
        binding.tab1.setOnClickListener(this);

        // ---- 键盘高度监听 ----
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this::onKeyboardHeightChanged);

        // ---- 键盘上方语音按钮 ----
        binding.headTitle.setOnClickListener(this::onFilterClick);
    }

    // ==================== 事件方法 ====================

    private void onRefresh(@NonNull RefreshLayout refreshListener) {
        // Clears recorded item exposures so they are tracked afresh for the new first page, then
        // resets paging before requesting.
        ItemExposureTracker.getInstance().reset();
        paramModel.setPage(1);
        requestList();
    }

    /** 加载更多 */
    private void onLoadMore() {
        // Page is bumped before the request; requestList's failure paths step it back down so a
        // retry asks for the same page.
        paramModel.setPage(paramModel.getPage() + 1);
        requestList();
    }

    /** 键盘高度变化回调 */
    private void onKeyboardHeightChanged(int height) {
        // Stores the height first because updateBottomPanel reads the field, not a parameter.
        keyboardHeight = height;
        updateBottomPanel();
    }

    /** 键盘上方语音按钮点击 */
    private void onFilterClick(View view) {
        // Throttles repeat taps on the above-keyboard voice button before opening the speech
        // dialog.
        if (ClickThrottle.isRepeatClick(view)) return;
        startVoice();
    }

    /** 扩展筛选确认 */
    private void onExpandClick() {
        // Any open filter dialog is closed first so only one filter panel is showing at a time;
        // the same applies to the all and common variants below.
        dismissFilterDialogs();
        showExpandFilter();
    }

    /** 全部筛选确认 */
    private void onAllClick() {
        dismissFilterDialogs();
        showAllFilter();
    }

    /** 通用筛选确认（性别等） */
    public final void onCommonClick() {
        dismissFilterDialogs();
        showCommonFilter();
    }

    /** 语音识别结果回调 */
    private void onVoiceResult(String text) {
        // Empty recognition results are dropped so a blank keyword never replaces the current
        // search.
        if (TextUtils.isEmpty(text)) return;
        searchByKeyword(text);
    }

    // ==================== 私有辅助方法 ====================

    /** 执行搜索：收起键盘、写入搜索框、加入历史、刷新列表 */
    private void searchByKeyword(String keyword) {
        // The show tag is cleared before the edit text is set below; the focus listener returns
        // early while it is false.
        binding.tab6.setVisibility(View.GONE);
        keyRecommendDialog.setShowTag(false);
        dismissPopups();
        KeyboardUtils.hideSoftInput(binding.searchEditText);
        binding.searchEditText.clearFocus();
        binding.searchEditText.setText(keyword);
        // Empty keywords still run the search (clearing the keyword filter) but are not added to
        // history.
        if (!TextUtils.isEmpty(keyword)) {
            searchHistory.addToTop(keyword);
            searchHistory.persist();
        }
        paramModel.setWd(keyword);
        // Scrolling to 0 before autoRefresh makes the new results start from the top rather than
        // at the old scroll offset.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Closes whichever keyword suggestion popup is currently showing; safe to call when either
     * dialog is missing or hidden.
     */
    private void dismissPopups() {
        if (null != keyRecommendDialog && keyRecommendDialog.isShow()) {
            keyRecommendDialog.dismiss();
        }
        if (null != personalKeyRecommDialog && personalKeyRecommDialog.isShow()) {
            personalKeyRecommDialog.dismiss();
        }
    }

    /** 在键盘可见时调整底部按钮位置 */
    private void updateBottomPanel() {
        // Panels are placed above the keyboard only when it is up and the search box has focus;
        // otherwise the voice button and bottom bars are hidden.
        if (keyboardHeight > 0 && binding.searchEditText.hasFocus()) {
            if (null != keyRecommendDialog && keyRecommendDialog.isShow()) {
                // Popup offsets add the navigation bar height to the keyboard height, e.g. a 800
                // px keyboard and 120 px bar give 920 px.
                int navigation = com.lxj.xpopup.util.XPopupUtils.getNavBarHeight(getActivity().getWindow());
                keyRecommendDialog.updateVoiceMargin(keyboardHeight + navigation);
            }
            if (null != personalKeyRecommDialog && personalKeyRecommDialog.isShow()) {
                int navigation = com.lxj.xpopup.util.XPopupUtils.getNavBarHeight(getActivity().getWindow());
                personalKeyRecommDialog.showBottomBar(keyboardHeight + navigation);
            }
            ViewGroup.LayoutParams params = binding.headTitle.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) params;
                // The voice button sits 10 dp above the keyboard: bottom margin = keyboardHeight +
                // dp2px(10).
                int dp10 = com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F);
                p.setMargins(0, 0, 0, keyboardHeight + dp10);
                binding.headTitle.setLayoutParams(p);
            }
            binding.headTitle.setVisibility(View.VISIBLE);
        } else {
            if (null != keyRecommendDialog && keyRecommendDialog.isShow()) {
                keyRecommendDialog.hideVoiceButton();
            }
            if (null != personalKeyRecommDialog && personalKeyRecommDialog.isShow()) {
                personalKeyRecommDialog.hideBottomBar();
            }
            binding.headTitle.setVisibility(View.GONE);
        }
    }

    /** 关闭所有打开的筛选弹窗 */
    private void dismissFilterDialogs() {
        // Checks isDismiss rather than isShow so dialogs still animating in or out are closed too.
        if (null != commonFilterDialog && !commonFilterDialog.isDismiss()) {
            commonFilterDialog.dismiss();
        }
        if (null != expandFilterDialog && !expandFilterDialog.isDismiss()) {
            expandFilterDialog.dismiss();
        }
        if (null != allFilterDialog && !allFilterDialog.isDismiss()) {
            allFilterDialog.dismiss();
        }
    }

    /** 更新筛选标签文字和颜色 */
    private void updateFilterLabels() {
        // Rebuilds all three tab labels from paramModel, used after state is applied from outside
        // rather than through a dialog.
        if (paramModel == null) return;

        // 性别标签
        if (TextUtils.equals("2", paramModel.getP_sex())) {
            // Sex value "2" shows the label 男 and "1" shows 女; anything else, including null,
            // falls back to the unselected 性别 label.
            updateFilterText(binding.tab4, "男", true);
        } else if (TextUtils.equals("1", paramModel.getP_sex())) {
            updateFilterText(binding.tab4, "女", true);
        } else {
            updateFilterText(binding.tab4, "性别", false);
        }

        // A null text keeps the tab's current label and only recolours it.
        updateFilterText(binding.tab2, null, hasActiveFilter());
        updateFilterText(binding.tab3, null, paramModel.getKuozhan() == 1);
    }

    /**
     * True when any of the ten fields set by the all-filters dialog is non-empty; sex and kuozhan
     * are excluded because they have their own tabs.
     */
    public final boolean hasActiveFilter() {
        return !TextUtils.isEmpty(paramModel.getBigdata()) ||
                !TextUtils.isEmpty(paramModel.getToarea()) ||
                !TextUtils.isEmpty(paramModel.getP_edu()) ||
                !TextUtils.isEmpty(paramModel.getP_mar()) ||
                !TextUtils.isEmpty(paramModel.getP_drive()) ||
                !TextUtils.isEmpty(paramModel.getP_age()) ||
                !TextUtils.isEmpty(paramModel.getP_shg()) ||
                !TextUtils.isEmpty(paramModel.getGjrc()) ||
                !TextUtils.isEmpty(paramModel.getP_photo()) ||
                !TextUtils.isEmpty(paramModel.getIsgraduate());
    }

    /**
     * Selected tabs use app_text_color6 and unselected ones app_text_color1, applied to both the
     * text and its compound drawable tint; it does nothing once detached from a context.
     */
    private void updateFilterText(AppCompatTextView view, String text, boolean isSelect) {
        if (view == null || getContext() == null) return;
        if (text != null) {
            view.setText(text);
        }
        if (isSelect) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_color6));
            TextViewCompat.setCompoundDrawableTintList(view,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.app_text_color6)));
        } else {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_color1));
            TextViewCompat.setCompoundDrawableTintList(view,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.app_text_color1)));
        }
    }

    /**
     * Only request code 16 with RESULT_OK and data carries a "KeyWord" extra; a missing extra
     * gives a null keyword, which searchByKeyword treats as an empty search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == Activity.RESULT_OK && data != null) {
            String wd = data.getStringExtra("KeyWord");
            searchByKeyword(wd);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeat taps within 800 ms on the same view are ignored, guarding the dialog toggles
        // below against double opening.
        if (ClickThrottle.isRepeatClickWithin(v, 800L)) {
            Timber.i("是否重复点击了");
            return;
        }
        switch (v.getId()) {
            // Each filter entry toggles: a showing dialog is dismissed, otherwise checkFilters
            // makes sure filterTo is loaded before the dialog is built and shown.
            case R.id.tv_filter_sex:
                if (null != commonFilterDialog && commonFilterDialog.isShow()) {
                    commonFilterDialog.dismiss();
                } else {
                    checkFilters(this::onCommonClick);
                }
                break;
            case R.id.tv_filter_all:
                if (null != allFilterDialog && allFilterDialog.isShow()) {
                    allFilterDialog.dismiss();
                } else {
                    checkFilters(this::onAllClick);
                }
                break;
            case R.id.tv_filter_expand:
                if (null != expandFilterDialog && expandFilterDialog.isShow()) {
                    expandFilterDialog.dismiss();
                } else {
                    checkFilters(this::onExpandClick);
                }
                break;
            // resetFilters clears the filter fields but keeps the keyword.
            case R.id.tv_reset_filter:
                //重置条件
                resetFilters();
                break;
            case R.id.iv_show_mode:
                //一览模式
                dismissFilterDialogs();
                // Closing dialogs first avoids leaving a panel anchored over a list whose layout
                // manager is being replaced.
                setGridMode(!gridMode);
                break;
            case R.id.tv_ai_search:
                // Hands the current keyword, possibly null, to the AI search screen.
                Intent intent = new Intent(getContext(), AISearchActivity.class);
                intent.putExtra("keyword", paramModel.getWd());
                startActivity(intent);
                break;
        }
    }

    public void setFilterTo(ResumeSearchFilterTo filterTo) {
        this.filterTo = filterTo;
    }

    private void requestList() {
        // Captured once at request time so the callback decides between replace and append by the
        // page that was asked for, even if paramModel changes meanwhile.
        boolean isFirstPage = paramModel.getPage() == 1;
        listRequesting = true;
        //首页才刷新定位
        if (isFirstPage) {
            //定位
            LocationRefresher.getInstance().refreshIfNeeded();
        }
        // Cursor paging: the first page sends an empty cc, later pages send the cc of the last
        // item received, e.g. page 1 ending with cc "x" makes page 2 send cc "x".
        String cc = isFirstPage ? "" : lastCc;
        //分页参数
        paramModel.setCc(cc);
        // paramModel is round-tripped through JSON into a string map, so every serialised field
        // becomes a query parameter under its JSON name.
        Map<String, String> params = JsonUtils.parseMap(JsonUtils.toJson(paramModel), String.class);
        searchApi.searchResume(params).enqueue(new Callback<MessageTo<ResumeSearchTo>>() {
            @Override
            public void onFailure(Call<MessageTo<ResumeSearchTo>> call, Throwable t) {
                // Failure rolls back a page increment so the next load-more retries the same page;
                // page 1 is never decremented.
                Timber.e(t);
                listRequesting = false;
                if (paramModel.getPage() > 1) {
                    paramModel.setPage(paramModel.getPage() - 1);
                }
                // Page state is fixed before this check so paramModel stays consistent even if the
                // view has been destroyed.
                if (binding == null) return;
                binding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Call<MessageTo<ResumeSearchTo>> call, Response<MessageTo<ResumeSearchTo>> response) {
                listRequesting = false;
                if (binding == null) return;
                binding.refreshLayout.finishRefresh();
                // Only HTTP bodies with code 200 count as success; anything else, including a null
                // body, takes the failure branch below.
                if (response.body() != null && response.body().getCode() == 200) {
                    List<ResumeSearchItemTo> tablist = response.body().getData().getTablist();
                    // End is reached when no list came back or fewer items than psize did, e.g.
                    // psize 20 with 15 items.
                    boolean isEnd = tablist == null || response.body().getData().getPsize() > tablist.size();
                    listEnd = isEnd;
                    if (tablist == null) {
                        tablist = new ArrayList<>();
                    }
                    // lastCc is taken from the unfiltered list, before hidden companies are
                    // removed, so the cursor still matches what the server returned.
                    if (tablist.size() > 0) {
                        lastCc = tablist.get(tablist.size() - 1).getCc();
                    }
                    // Resumes from companies the user has chosen not to see are removed locally
                    // before display.
                    CompanyNoSeeCache.getInstance().filterResumes(tablist);
                    if (isFirstPage) {
                        // Checks the server's raw first item rather than the filtered list, then
                        // clears the selection and the swipe-viewed flags before replacing the
                        // data.
                        checkFirstResult(response.body().getData().getTablist());
                        adapter.clearSelection();
                        KeyedFlagStore.getInstance().removeGroup("resume_search");
                        adapter.setList(tablist);
                    } else {
                        adapter.addData(tablist);
                    }
                    if (isEnd) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // The adapter shows its retry state, the page increment is undone, and any
                    // server message is shown as a toast.
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (paramModel.getPage() > 1) {
                        paramModel.setPage(paramModel.getPage() - 1);
                    }
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                }
                // The two tabs are shown only when the list is empty and the main filter bar is
                // enabled; with showMainFilter false they stay hidden even on an empty list.
                int emptyVisibility = adapter.getData().size() > 0 || !showMainFilter ? View.GONE : View.VISIBLE;
                binding.tab5.setVisibility(emptyVisibility);
                binding.tab1.setVisibility(emptyVisibility);
            }
        });
    }

    /**
     * 提交简历搜索关键字
     * 非首页进入时上报搜索词
     */
    public final void submitResumeKeyword(String keyword) {
        // Keywords are only reported outside MainActivity, for a logged-in user, and when the
        // keyword is non-empty.
        if (getActivity() instanceof MainActivity) return;
        if (!UserSession.getInstance().isLoggedIn() || TextUtils.isEmpty(keyword)) return;
        searchApi.countKeywordVip(UserSession.getInstance().getUserId(), keyword)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The result is only logged; nothing else depends on this report.
                        if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                            Timber.i("成功提交搜索简历关键字");
                        }
                    }
                });
    }

    /**
     * Result hook for requestPostFilters: onFiltersLoaded receives the fetched options, onFail
     * covers both network errors and non-200 responses.
     */
    public interface FilterCallback {
        void onFiltersLoaded(ResumeSearchFilterTo resumeSearchFilterTo);

        void onFail();
    }

    /**
     * With a callback a loading indicator is shown and closed on every outcome; with null the
     * fetch runs silently and only updates filterTo.
     */
    private void requestPostFilters(FilterCallback callback) {
        if (null != callback) {
            showLoading();
        }
        searchApi.getResumeSearchFilter().enqueue(new Callback<MessageTo<ResumeSearchFilterTo>>() {
            @Override
            public void onFailure(Call<MessageTo<ResumeSearchFilterTo>> call, Throwable t) {
                // Results arriving after the fragment is finishing are ignored entirely, including
                // the loading indicator and callback.
                if (isFinish()) return;
                Timber.e(t);
                if (null != callback) {
                    closeLoading();
                    callback.onFail();
                }
            }

            @Override
            public void onResponse(Call<MessageTo<ResumeSearchFilterTo>> call, Response<MessageTo<ResumeSearchFilterTo>> response) {
                if (isFinish()) return;
                if (null != callback) {
                    closeLoading();
                }
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                    // filterTo is stored here as well as handed to the callback, so both the
                    // silent and the interactive fetch fill the cache.
                    filterTo = response.body().getData();
                    if (null != callback) {
                        callback.onFiltersLoaded(filterTo);
                    }
                } else {
                    if (null != callback) {
                        callback.onFail();
                    }
                }
            }
        });
    }

    /**
     * 检验第一条是否符合关键字(当关键字不一致时,上传搜索关键字)
     */
    public final void checkFirstResult(List<ResumeSearchItemTo> tablist) {
        // Reports the keyword when it is set and the first result's p_name does not contain it,
        // e.g. keyword "driver" with first name "cook"; an empty list or empty name reports
        // nothing.
        if (null != tablist && tablist.size() > 0) {
            ResumeSearchItemTo first = tablist.get(0);
            if (!TextUtils.isEmpty(paramModel.getWd()) && !TextUtils.isEmpty(first.getP_name())
                    && !first.getP_name().contains(paramModel.getWd())) {
                //检验上传
                submitResumeKeyword(paramModel.getWd());
            }
        }
    }

    /**
     * 弹出扩展筛选弹窗
     */
    public final void showExpandFilter() {
        // Built once and reused; resetFilters nulls it so the next open starts from the reset
        // kuozhan value.
        if (null == expandFilterDialog) {
            expandFilterDialog = new ResumeSearchFilterExpandDialog(getContext(), binding.mContent, paramModel.getKuozhan());
            expandFilterDialog.setShowListener(new ResumeSearchFilterExpandDialog.ShowStateListener() {
                @Override
                public void onShow() {
                    updateFilterText(binding.tab3, null, true);
                }

                @Override
                public void onDismiss() {
                    boolean isSelect = paramModel.getKuozhan() == 1;
                    updateFilterText(binding.tab3, null, isSelect);
                }
            });
            expandFilterDialog.setOnItemClickListen(this::onExpandSelected);
        }
        // The current kuozhan value is passed on every show so the dialog's selection matches
        // paramModel.
        expandFilterDialog.showPopup(paramModel.getKuozhan());
    }

    /**
     * 扩展筛选项选择回调
     */
    public final void onExpandSelected(int kuozhan) {
        // kuozhan == 1 is the only value treated as selected for the expand tab colour.
        paramModel.setKuozhan(kuozhan);
        updateFilterText(binding.tab3, "扩展", kuozhan == 1);
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 弹出全部筛选弹窗
     */
    public final void showAllFilter() {
        // Created with the filterTo in place at first open; later updates to filterTo reach this
        // dialog only after resetFilters drops it.
        if (null == allFilterDialog) {
            allFilterDialog = new ResumeSearchFilterAllDialog(getContext(), binding.mContent, filterTo);
            allFilterDialog.setShowListener(new ResumeSearchFilterAllDialog.ShowStateListener() {
                @Override
                public void onShow() {
                    updateFilterText(binding.tab2, null, true);
                }

                @Override
                public void onDismiss() {
                    updateFilterText(binding.tab2, null, hasActiveFilter());
                }
            });
            allFilterDialog.setOnItemClickListen(this::onAllFilterSelected);
        }
        allFilterDialog.showPopup();
    }

    /**
     * 弹出通用筛选弹窗（性别）
     */
    public final void showCommonFilter() {
        if (null == commonFilterDialog) {
            // Requires filterTo to be non-null, which checkFilters guarantees before onCommonClick
            // runs.
            commonFilterDialog = new ResumeSearchFilterCommonDialog(getContext(), binding.mContent, filterTo.getSex());
            commonFilterDialog.setShowListener(new ResumeSearchFilterCommonDialog.ShowStateListener() {
                @Override
                public void onShow() {
                    updateFilterText(binding.tab4, null, true);
                }

                @Override
                public void onDismiss() {
                    // Selection on close is read from the tab label: anything other than 性别 means
                    // a sex value is active.
                    boolean isSelect = !TextUtils.equals("性别", binding.tab4.getText().toString());
                    updateFilterText(binding.tab4, null, isSelect);
                }
            });
            commonFilterDialog.setOnItemClickListen(this::onSexSelected);
        }
        // Finds the option whose val equals the current p_sex so the dialog opens with it
        // highlighted, or -1 when none.
        int selectIndex = indexOfFilterValue(paramModel.getP_sex(), filterTo.getSex());
        commonFilterDialog.showPopup(selectIndex);
    }

    /**
     * 在筛选项列表中查找指定值的索引
     */
    public final int indexOfFilterValue(String value, List<ResumeSearchFilterTo.FilterKeyVal> list) {
        // Returns -1 for an empty value, a null or empty list, or no matching val; otherwise the
        // first index whose val equals value.
        if (TextUtils.isEmpty(value) || list == null || list.size() <= 0) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(value, list.get(i).getVal())) return i;
        }
        return -1;
    }

    /**
     * 性别筛选项选择回调
     */
    public final void onSexSelected(ResumeSearchFilterTo.FilterKeyVal item) {
        // The option named 不限 clears the sex filter and restores the default label; any other
        // option stores its val and shows its name.
        if (TextUtils.equals("不限", item.getName())) {
            paramModel.setP_sex(null);
            updateFilterText(binding.tab4, "性别", false);
        } else {
            paramModel.setP_sex(item.getVal());
            updateFilterText(binding.tab4, item.getName(), true);
        }
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Copies only the ten all-filter fields; keyword, sex and kuozhan in paramModel are left
     * untouched.
     */
    public final void applyParamModel(ResumeSearchParamModel model) {
        paramModel.setBigdata(model.getBigdata());
        paramModel.setGjrc(model.getGjrc());
        paramModel.setToarea(model.getToarea());
        paramModel.setP_photo(model.getP_photo());
        paramModel.setP_edu(model.getP_edu());
        paramModel.setP_mar(model.getP_mar());
        paramModel.setP_drive(model.getP_drive());
        paramModel.setP_age(model.getP_age());
        paramModel.setP_shg(model.getP_shg());
        paramModel.setIsgraduate(model.getIsgraduate());
        updateFilterText(binding.tab2, null, hasActiveFilter());
    }

    @Override
    public void onItemClick(int position, ResumeSearchItemTo itemTo) {
        // The previous and new selection rows are both redrawn with a payload so only their
        // background state changes.
        int oldSelected = adapter.getSelectedPosition();
        adapter.setSelectedPosition(position);
        itemTo.setIslook("y");
        if (oldSelected != -1) {
            adapter.notifyItemChanged(oldSelected, "payload_click_bg");
        }
        adapter.notifyItemChanged(position, "payload_click_bg");
        // Points at the data index after the clicked one, so the first swipe in the detail screen
        // returns the next resume; with no header, clicking 3 sets 4.
        selectedPosition = position + 1 - adapter.getHeaderLayoutCount();

        // The holder keeps this listener so the detail screen can pull further items from this
        // fragment's adapter while swiping.
        SwipeListenerHolder.getInstance().setSwipeListener(new SwipeListenerHolder.SwipeListener() {
            @Override
            public boolean isSwipeEnd() {
                // Swiping ends once selectedPosition falls outside the loaded data, e.g. 20 items
                // and selectedPosition 20.
                int position = selectedPosition;
                if (position < 0 || adapter == null || position >= adapter.getData().size()) {
                    return true;
                }
                return false;
            }

            @Override
            public ResumeSwipeItemTo onSwipeNext() {
                // Returns null at the end; otherwise marks the item viewed, records its tables_id
                // in the "resume_search" group, redraws its row and then advances.
                if (selectedPosition < 0 || adapter == null || selectedPosition >= adapter.getData().size())
                    return null;
                ResumeSearchItemTo item = adapter.getItem(selectedPosition);
                item.setIslook("y");
                ResumeSwipeItemTo result = new ResumeSwipeItemTo();
                result.setPerson_id(item.getPerson_id());
                result.setTables_id(item.getTables_id());

                // These flags are cleared in requestList when a new first page is loaded.
                KeyedFlagStore.getInstance().put("resume_search", item.getTables_id());
                adapter.notifyItemChanged(selectedPosition + adapter.getHeaderLayoutCount(), "payload_click_bg");

                if (item.getTgid() > 0) {
                    reportTgid(item.getTgid());
                }
                // Runs before the increment so the check uses the index of the item just returned.
                loadMoreIfNeeded();
                selectedPosition++;
                return result;
            }
        });

        Intent intent = new Intent(getContext(), ResumeDetailActivity.class);
        intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, itemTo.getPerson_id());
        intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, itemTo.getTables_id());
        intent.putExtra(ResumeDetailActivity.EXTRA_SWIPE_ENABLE, true);
        getContext().startActivity(intent);

        if (itemTo.getTgid() > 0) {
            reportTgid(itemTo.getTgid());
        }
    }

    /** 接近列表底部时主动加载更多，为左右滑动提供更多数据源 */
    private void loadMoreIfNeeded() {
        // Skips when nothing is selected or the adapter has no load-more view.
        if (selectedPosition < 0 || adapter == null || !adapter.getLoadMoreModule().hasLoadMoreView()) return;
        // Loads the next page when within the last two items and no request is running, e.g. 20
        // items and selectedPosition 18 gives 18 > 17.
        if (!listRequesting && !listEnd && selectedPosition > adapter.getData().size() - 3) {
            paramModel.setPage(paramModel.getPage() + 1);
            requestList();
        }
    }

    /**
     * Fire-and-forget report for items with a positive tgid; the response is not inspected.
     */
    private void reportTgid(int tgid) {
        searchApi.topTable(tgid).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(Call call, Response response) {

            }
        });
    }

    /**
     * 保存搜索词和筛选栏显示状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the keyword and the filter-bar flag are saved; filter fields and the list are not
        // restored from this bundle.
        super.onSaveInstanceState(outState);
        outState.putString("wd", paramModel.getWd());
        outState.putBoolean("isShowMainFilter", showMainFilter);
    }

    /**
     * Restores the keyword and filter-bar flag written by onSaveInstanceState; a null bundle
     * changes nothing.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            paramModel.setWd(savedInstanceState.getString("wd"));
            showMainFilter = savedInstanceState.getBoolean("isShowMainFilter");
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case EventCode.LOGIN_SUCCESSFUL_REFRESH:
                // Refreshes only when the signed-in user actually changed; visible pages refresh
                // now, hidden ones set a page flag that onResume consumes.
                if (!TextUtils.equals(UserSession.getInstance().getUserId(), paramModel.getUserId())) {
                    paramModel.setUserId(UserSession.getInstance().getUserId());
                    if (isVisibleToUser()) {
                        if (binding != null) {
                            binding.recyclerView.scrollToPosition(0);
                            binding.refreshLayout.autoRefresh();
                        }
                    } else {
                        TimedFlagStore.getInstance().markReady(getPageName());
                    }
                }
                break;
            case EventCode.GET_AUTH_MSG:
                String job7733Id = UserSession.getInstance().getCompanyJobId();
                // Same pattern for the company job id: refresh only on a real change, immediately
                // if visible, otherwise deferred via the page flag.
                if (!TextUtils.equals(job7733Id, paramModel.getJob7733_id())) {
                    paramModel.setJob7733_id(job7733Id);
                    if (isVisibleToUser()) {
                        if (binding != null) {
                            binding.recyclerView.scrollToPosition(0);
                            binding.refreshLayout.autoRefresh();
                        }
                    } else {
                        TimedFlagStore.getInstance().markReady(getPageName());
                    }
                    return;
                }
                break;
        }
    }

    /**
     * Key under which deferred-refresh flags for this page are set and consumed.
     */
    public String getPageName() {
        return "RESUME_SEARCH";
    }

    @Override
    public void onResume() {
        super.onResume();

        // 首页 tab 无数据时刷新
        boolean forceRefresh = false;
        // Inside MainActivity an empty or missing list forces a refresh every time the page
        // resumes.
        if (getActivity() instanceof MainActivity
                && (adapter == null || adapter.getItemCount() <= 0)) {
            forceRefresh = true;
        }

        // Both flags are consumed on each resume; the background key is consumed even when the
        // MainActivity and detail-screen checks then fail.
        boolean background = TimedFlagStore.getInstance().consume(getPageName());
        // The timed background refresh applies only in MainActivity and only when no detail screen
        // remains in the activity stack.
        boolean backgroundSearch = TimedFlagStore.getInstance().consume(backgroundRefreshKey)
                && getActivity() instanceof MainActivity
                && !com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(ResumeDetailActivity.class);

        if (forceRefresh || background || backgroundSearch) {
            binding.refreshLayout.autoRefresh();
        }

        if (adapter != null) {
            // Redraws every data row's click background after returning, e.g. from swiping through
            // items in the detail screen; the start skips header rows and a shown empty view.
            int positionStart = adapter.getHeaderLayoutCount() + (adapter.hasEmptyView() ? 1 : 0);
            int itemCount = adapter.getData().size();
            adapter.notifyItemRangeChanged(positionStart, itemCount, "payload_click_bg");
        }
    }

    /** 重置所有筛选条件，恢复初始搜索状态 */
    private void resetFilters() {
        // Clears all twelve filter fields and resets kuozhan to 0; the keyword is kept.
        paramModel.setToarea(null);
        paramModel.setP_sex(null);
        paramModel.setP_edu(null);
        paramModel.setP_mar(null);
        paramModel.setP_photo(null);
        paramModel.setP_drive(null);
        paramModel.setP_age(null);
        paramModel.setP_shg(null);
        paramModel.setBigdata(null);
        paramModel.setGjrc(null);
        paramModel.setKuozhan(0);
        paramModel.setIsgraduate(null);

        // Unlike the null-text calls elsewhere, default label texts are written back explicitly
        // here.
        updateFilterText(binding.tab4, "性别", false);
        updateFilterText(binding.tab2, "筛选", false);
        updateFilterText(binding.tab3, "扩展", false);
        dismissFilterDialogs();
        // Dropping the dialogs forces the next open to rebuild them with the reset values and the
        // current filterTo.
        commonFilterDialog = null;
        allFilterDialog = null;
        expandFilterDialog = null;
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Entry for applying a search from elsewhere: the keyword and key/value filters go into
     * paramModel at once, while the UI update and refresh wait for the binding if needed.
     */
    public void applySearchState(String wd, List<SearchValKeyParamItemTo> keyParamItemList) {
        if (paramModel != null) {
            paramModel.setWd(wd);
            applyKeyValParams(keyParamItemList);
        }
        // Without a binding the refresh is deferred to onViewCreated through pendingRefresh.
        if (binding != null) {
            binding.searchEditText.setText(wd);
            updateFilterLabels();
            binding.refreshLayout.autoRefresh();
            pendingRefresh = false;
        } else {
            // onCreateView 尚未调用，标记延迟刷新
            pendingRefresh = true;
        }
    }

    private void applyKeyValParams(List<SearchValKeyParamItemTo> list) {
        // Each item sets the field named by its param; unknown params are ignored and later
        // duplicates overwrite earlier ones.
        if (null != list && list.size() > 0) {
            for (SearchValKeyParamItemTo item : list) {
                if (TextUtils.equals("toarea", item.getParam())) {
                    paramModel.setToarea(item.getValue());
                } else if (TextUtils.equals("p_sex", item.getParam())) {
                    paramModel.setP_sex(item.getValue());
                } else if (TextUtils.equals("p_edu", item.getParam())) {
                    paramModel.setP_edu(item.getValue());
                } else if (TextUtils.equals("p_mar", item.getParam())) {
                    paramModel.setP_mar(item.getValue());
                } else if (TextUtils.equals("p_mar", item.getParam())) {
                    paramModel.setP_mar(item.getValue());
                } else if (TextUtils.equals("p_photo", item.getParam())) {
                    paramModel.setP_photo(item.getValue());
                } else if (TextUtils.equals("p_drive", item.getParam())) {
                    paramModel.setP_drive(item.getValue());
                } else if (TextUtils.equals("p_age", item.getParam())) {
                    paramModel.setP_age(item.getValue());
                } else if (TextUtils.equals("p_shg", item.getParam())) {
                    paramModel.setP_shg(item.getValue());
                } else if (TextUtils.equals("bigdata", item.getParam())) {
                    paramModel.setBigdata(item.getValue());
                } else if (TextUtils.equals("gjrc", item.getParam())) {
                    paramModel.setGjrc(item.getValue());
                } else if (TextUtils.equals("kuozhan", item.getParam())) {
                    // A kuozhan value that does not parse as an integer is logged and stored as 0.
                    int i = 0;
                    try {
                        i = Integer.parseInt(item.getValue());
                    } catch (NumberFormatException e) {
                        Timber.e(e, "扩展参数转换错误");
                    }
                    paramModel.setKuozhan(i);
                } else if (TextUtils.equals("isgraduate", item.getParam())) {
                    paramModel.setIsgraduate(item.getValue());
                }
            }
        }
    }

    /** 一览/看板模式切换 */
    public final void setGridMode(boolean pattern) {
        // Requires both adapter and binding; the adapter switches item style, then the matching
        // layout manager, toggle icon and background colour are applied.
        gridMode = pattern;
        adapter.setCardMode(pattern);
        if (pattern) {
            // Card mode uses two vertical staggered columns with gap handling off, so items are
            // not reshuffled between columns.
            StaggeredGridLayoutManager staggedlayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggedlayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.recyclerView.setLayoutManager(staggedlayoutManager);
            binding.headImage.setImageResource(R.mipmap.ic_detail_look);
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_bg_color1));
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.headImage.setImageResource(R.mipmap.ic_detail_board);
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_bg_color6));
        }
        // Persisted so initView restores the same mode the next time the page is built.
        KvStore.putBoolean(PrefKeys.searchResumeCardMode, pattern);
    }

    /** 滚到顶部并刷新。 */
    public void scrollToTop() {
        // Jumps instantly and reloads page 1; smoothScrollToTop below only animates the scroll and
        // does not refresh.
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    public void smoothScrollToTop() {
        if (binding != null) {
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }

    /** 搜索推荐弹窗 */
    private void showKeyRecommend() {
        // Empty input shows the personal keyword popup, non-empty input shows suggestions for the
        // text; the other popup is dismissed either way.
        String wd = binding.searchEditText.getText().toString();
        if (TextUtils.isEmpty(wd)) {
            //展示个人关键字
            personalKeyRecommDialog.showPopup(true);
            keyRecommendDialog.dismiss();
        } else {
            //展示推荐
            keyRecommendDialog.showPopup(wd);
            personalKeyRecommDialog.dismiss();
        }
    }

    /** 初始化关键字推荐弹窗 */
    private void initDialogs() {
        // Both popups are anchored to mTabLayout; picking a keyword in either runs the full
        // search.
        keyRecommendDialog = new SearchKeyRecommendDialog(getContext(), binding.mTabLayout, true);
        keyRecommendDialog.setOnItemClickListen(this::searchByKeyword);
        keyRecommendDialog.setOnVoiceClickListen(this::onVoiceClick);
        // On show each popup recomputes the bottom panel so its voice button lands above a
        // keyboard that may already be up.
        keyRecommendDialog.setXPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                updateBottomPanel();
            }
        });

        personalKeyRecommDialog = new PersonalSearchKeyRecommDialog(getContext(), binding.mTabLayout);
        personalKeyRecommDialog.setOnItemClickListen(this::searchByKeyword);
        personalKeyRecommDialog.setOnVoiceClickListen(this::onPersonalVoiceClick);
        personalKeyRecommDialog.setXPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                updateBottomPanel();
            }
        });
    }

    /** 语音搜索入口 */
    private void startVoice() {
        // Nothing opens unless the recognizer reports it is ready for this fragment.
        if (!SpeechRecognizer.getInstance().checkAndPrepare(this)) return;
        // The speech dialog closes on back or outside touch, sits 20 dp higher than default, and
        // routes its text to onVoiceResult.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .offsetY(-com.blankj.utilcode.util.ConvertUtils.dp2px(20.0F))
                .asCustom(new ViceSpeechDialog(getContext(), this::onVoiceResult, true))
                .show();
    }

    /** 点击键盘语音按钮 */
    public final void onVoiceClick() {
        startVoice();
    }

    /** 点击个人关键字语音按钮 */
    public final void onPersonalVoiceClick() {
        startVoice();
    }

    /** 绑定搜索框、语音、滚动监听等交互事件 */
    private void bindListeners() {
        // Inside MainActivity the search bar row is hidden and no search-box listeners are bound,
        // so typing and editor search are not wired; the filter content row follows
        // showMainFilter.
        if (getActivity() instanceof MainActivity) {
            binding.mTabLayout.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            if (showMainFilter) {
                binding.mContent.setVisibility(View.VISIBLE);
            } else {
                binding.mContent.setVisibility(View.GONE);
            }
        } else {
            // Outside MainActivity the search box gets editor, focus and text listeners plus the
            // search icon and clear button.
            binding.searchEditText.setOnEditorActionListener(this::onEditorAction);
            binding.searchEditText.setOnFocusChangeListener(this::onFocusChanged);
            binding.tab6.setOnClickListener(this::onSearchIconClick);
            binding.searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (null != editable && editable.length() > 0) {
                        binding.searchImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.searchImage.setVisibility(View.GONE);
                    }
                    // Suggestions reopen while typing only when the dialog's show tag allows it
                    // and the box still has focus.
                    if (keyRecommendDialog.consumeShowTag() && binding.searchEditText.isFocused()) {
                        showKeyRecommend();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            binding.searchImage.setOnClickListener(this::onClearClick);
        }
        // The back button is bound in both hosts; it dismisses popups and finishes the host
        // activity.
        binding.gobackImage.setOnClickListener(this::onBackClick);
    }

    /** 点击搜索框的叉叉清空内容 */
    private void onClearClick(View view) {
        // Clearing the text and reopening the keyboard lets the text watcher bring back the
        // personal keyword popup.
        binding.searchEditText.setText("");
        binding.searchEditText.setFocusable(true);
        KeyboardUtils.showSoftInput(binding.searchEditText);
    }

    /** 点击返回 */
    private void onBackClick(View view) {
        dismissPopups();
        getActivity().finish();
    }

    /** 监听键盘 搜索键 */
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action is consumed; other actions return false so the default
        // handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchByKeyword(binding.searchEditText.getText().toString());
            return true;
        }
        return false;
    }

    /** 搜索框获取焦点状态 */
    public final void onFocusChanged(View v, boolean hasFocus) {
        // While the show tag is false, focus changes neither show the search icon nor open or
        // close popups.
        if (!keyRecommendDialog.getShowTag()) return;
        if (hasFocus) {
            binding.tab6.setVisibility(View.VISIBLE);
            showKeyRecommend();
        } else {
            binding.tab6.setVisibility(View.GONE);
            dismissPopups();
        }
    }

    /** 搜索图标 搜索功能 */
    public final void onSearchIconClick(View v) {
        // Repeat taps are throttled before searching with the box's current text.
        if (ClickThrottle.isRepeatClick(v)) return;
        searchByKeyword(binding.searchEditText.getText().toString());
    }

    /** 返回键回调 */
    public boolean onBackPressed(int keyCode, KeyEvent keyEvent) {
        // Back closes the first showing filter dialog in the order common, all, expand, and
        // reports it as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != commonFilterDialog && commonFilterDialog.isShow()) {
                commonFilterDialog.dismiss();
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != allFilterDialog && allFilterDialog.isShow()) {
                allFilterDialog.dismiss();
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != expandFilterDialog && expandFilterDialog.isShow()) {
                expandFilterDialog.dismiss();
                return true;
            }
        }
        // False tells the caller no dialog was closed so normal back handling can proceed.
        return false;
    }

    /**
     * Continuation run by checkFilters once filterTo is available.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    private void checkFilters(SuccessCallback callback) {
        // Filters are fetched at most on demand when the cache is empty; with filterTo already set
        // the callback runs synchronously.
        if (filterTo == null) {
            requestPostFilters(new FilterCallback() {
                @Override
                public void onFiltersLoaded(ResumeSearchFilterTo resumeSearchFilterTo) {
                    setFilterTo(resumeSearchFilterTo);
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onFail() {
                    // On failure a toast is shown and the callback is not run, so the dialog
                    // simply does not open.
                    showToast("未获取到筛选条件,请稍后重试！");
                }
            });
        } else {
            if (callback != null) callback.onSuccess();
        }
    }

    /**
     * Applies the dialog's all-filter fields to paramModel, then jumps to the top and reloads page
     * 1.
     */
    public final void onAllFilterSelected(ResumeSearchParamModel model) {
        applyParamModel(model);
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }
}

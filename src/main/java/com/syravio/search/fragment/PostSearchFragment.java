/*
 * Shows a paged list of job search results with a filter bar, a keyword box with recommendation
 * popups and voice input, and a swipe-through hand-off to the job detail screen. Every filter,
 * keyword and location choice writes into the one shared paramModel, then scrolls to the top and
 * calls autoRefresh, whose listener onRefresh resets paging and calls requestList. requestList
 * turns the model into a query map, adjusts it, and replaces or appends adapter data, while a
 * separate filter-options request fills filter, which the lazily built filter dialogs read. Hosted
 * in MainActivity the search box is hidden; elsewhere the keyword box and its popups are wired up.
 */
package com.syravio.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.FragmentPostSearchBinding;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.JobTypeActivity;
import com.syravio.home.MainActivity;
import com.syravio.im.ChatLocationSelectActivity;
import com.syravio.module.common.HomeListTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.SearchValKeyParamItemTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.JobSwipeItemTo;
import com.syravio.module.search.ResumeSearchFilterTo.FilterKeyVal;
import com.syravio.module.post.PostSearchParamModel;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.module.search.PostSearchTo;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.search.PostDetailActivity;
import com.syravio.search.adapter.QuickPostSearchAdapter;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.StickyItemDecoration;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.PersonalSearchKeyRecommDialog;
import com.syravio.widget.dialog.PostSearchAreaDialog;
import com.syravio.widget.dialog.PostSearchBoonSalaryDialog;
import com.syravio.widget.dialog.PostSearchBusinessDialog;
import com.syravio.widget.dialog.PostSearchIndustryDialog;
import com.syravio.widget.dialog.SearchKeyRecommendDialog;
import com.syravio.widget.dialog.ViceSpeechDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import app.common.ClickThrottle;
import app.common.DeviceHelper;
import app.common.JsonUtils;
import app.common.KeyedFlagStore;
import app.common.LocationQueryUtil;
import app.common.LocationRefresher;
import app.common.NoSeeManager;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.RecentSearchKeywords;
import app.common.SessionHelper;
import app.common.SpeechRecognizer;
import app.common.SwipeManager;
import app.common.TimedFlagStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.SimpleCallback;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

import exposure.ItemExposureTracker;
import exposure.ResumePreloadProvider;

import media.MediaPreloadProvider;

/**
 * 职位搜索列表Fragment，使用 QuickPostSearchAdapter 列表
 * 在 MainActivity 中隐藏搜索框，showMainFilter 控制筛选栏是否显示
 */
public class PostSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 21600000 ms is six hours; onCreateView stores this interval against backgroundRefreshTag,
     * and onResume refreshes the list when that tag reports expired while the host is
     * MainActivity.
     */
    public static long refreshInterval = 21600000L;
    public static String backgroundRefreshTag = "background_refresh_post_search";

    /**
     * Created in onCreateView before initView runs; the network callbacks test it for null before
     * touching views.
     */
    public FragmentPostSearchBinding binding;
    public QuickPostSearchAdapter adapter;
    /**
     * Filter options from the last successful requestPostFilters call; null until then, and each
     * filter dialog constructor reads from it, so dialogs are only opened through checkFilters.
     */
    public PostSearchFilterTo filter;
    /**
     * Registered in onCreateView, launched when the job-type row is cleared, and its result is
     * routed to handleSearchResult.
     */
    public ActivityResultLauncher jobTypeLauncher;

    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    /**
     * The single source of request parameters: every filter callback writes here and requestList
     * serializes the whole object to build the query.
     */
    public PostSearchParamModel paramModel = new PostSearchParamModel(1);
    /**
     * Decides whether mContent is shown inside MainActivity and whether tab5 may appear when the
     * list is empty; it is saved and restored with the instance state.
     */
    public boolean showMainFilter = true;

    public RecentSearchKeywords searchHistory;   //本地搜索历史

    /**
     * The lastdate of the last item in the most recent successful page; requestList sends it on
     * pages after the first and sends an empty string on page 1.
     */
    public String lastDate;

    // 滑动刷卡当前位置
    public int swipePosition = -1;
    /**
     * True while a page request started by checkPreload is pending, so swiping near the end asks
     * for at most one extra page at a time; both request callbacks clear it.
     */
    private boolean swipeLoading;

    // 搜索侧功能
    public int keyboardHeight;
    /**
     * Keyword popup for non-empty input; its show tag gates onFocusChanged and afterTextChanged,
     * and searchKeyword clears that tag.
     */
    public SearchKeyRecommendDialog keyRecommendDialog;
    public PersonalSearchKeyRecommDialog personalKeyDialog;
    public PostSearchBoonSalaryDialog boonSalaryDialog;
    public PostSearchIndustryDialog industryDialog;
    public PostSearchBusinessDialog businessDialog;
    public PostSearchAreaDialog areaDialog;

    /**
     * The no-argument form keeps the filter bar visible, matching the field default.
     */
    public PostSearchFragment() {
        this.showMainFilter = true;
    }

    /**
     * Lets a host hide mContent when the fragment sits inside MainActivity.
     */
    public PostSearchFragment(boolean showMainFilter) {
        this.showMainFilter = showMainFilter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before initView and the launcher registration below, since both use
        // it or its views.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentPostSearchBinding.inflate(inflater,container,false);

        // Registered here, while the fragment is being created, so the launcher exists before any
        // row can launch JobTypeActivity.
        jobTypeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleSearchResult);

        searchHistory = RecentSearchKeywords.getInstance(getContext());

        // initView returns at once when binding is null, so this call depends on the inflate
        // above.
        initView();

        // 标记需要刷新
        TimedFlagStore.getInstance().setExpiry(backgroundRefreshTag, refreshInterval);

        // The timed refresh flag is set before returning the root, so each view creation restarts
        // the six-hour window.
        return binding.getRoot();
    }

    /**
     * Acts only on RESULT_OK with a non-empty "result" extra; inside HomeSearchResultActivity the
     * keyword is searched in place, otherwise a new HomeSearchResultActivity opens with showType 2
     * and the keyword, the same routing onJobTypeSelected uses.
     */
    private void handleSearchResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if(intent != null){
                String keyWord = intent.getStringExtra("result");
                if(!TextUtils.isEmpty(keyWord)) {
                    if (getActivity() instanceof HomeSearchResultActivity) {
                        searchKeyword(keyWord);
                    } else {
                        Intent it = new Intent(getContext(), HomeSearchResultActivity.class);
                        it.putExtra("showType", 2);
                        it.putExtra("KeyWord", keyWord);
                        startActivity(it);
                    }
                }
            }
        }
    }

    /**
     * Wires the adapter, its row listeners, image preloading, refresh and load-more, filter tabs
     * and the keyboard listener; recommendation dialogs are built first because
     * applyMainOrSearchMode installs listeners that use keyRecommendDialog.
     */
    private void initView(){
        if (binding == null) return;

        // 初始化推荐弹窗
        initRecommendDialogs();
        // 搜索框区域显示/隐藏
        applyMainOrSearchMode();

        // The adapter gets the same paramModel instance, so header rows read the live filter state
        // without copying it.
        adapter = new QuickPostSearchAdapter();
        adapter.setParamModel(paramModel);
        adapter.setListener(new QuickPostSearchAdapter.OnItemActionListener() {
            @Override
            public void onPostClick(int position, PostSearchItemTo item) {
                // Clear previous selection, set new one
                int oldPos = adapter.getSelectedPosition();
                // Only the old and new rows are rebound, with the "payload_click_bg" payload so
                // just their background changes; for example, moving from row 3 to row 5 notifies
                // exactly rows 3 and 5.
                adapter.setSelectedPosition(position);
                if (oldPos != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(oldPos, "payload_click_bg");
                }
                adapter.notifyItemChanged(position, "payload_click_bg");
                // The detail screen gets title, ids, company, pay and area from the clicked item,
                // so it can draw before loading more.
                Intent it = new Intent(getContext(), PostDetailActivity.class);
                it.putExtra("title", item.getApply_post());
                it.putExtra("jobs_id", item.getJobs_id());
                it.putExtra("job7733_id", item.getJob7733_id());
                it.putExtra("job_company", item.getTxtmem_name());
                it.putExtra("job_money", item.getMoney());
                it.putExtra("job_area", item.getJob_area());

                // Tells the detail screen it may page through the list via the SwipeManager
                // listener set below.
                it.putExtra("swipe_tag", true);
                // 滑动刷卡
                swipePosition = position + 1 - adapter.getHeaderLayoutCount();
                // swipePosition becomes the data index of the item after the clicked one: with one
                // header row, clicking adapter position 4 (data index 3) gives 4 + 1 - 1 = 4.
                SwipeManager.getInstance().setSwipeListener(new SwipeManager.SwipeListener() {
                    @Override
                    public boolean isSwipeEnd() {
                        // Converts back to an adapter index. Swiping ends when that index is
                        // negative, the data index is past the data size, or the row is not view
                        // type 0.
                        int adapterIndex = swipePosition + adapter.getHeaderLayoutCount();
                        // For example, with one header, swipePosition 10 and 10 data items, the
                        // size test makes this return true, so the detail screen stops offering a
                        // next card.
                        if (adapterIndex < 0 || adapter == null || swipePosition >= adapter.getData().size()
                                || adapter.getItemViewType(adapterIndex) != 0) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public JobSwipeItemTo onSwipeNext() {
                        // Builds a JobSwipeItemTo from the item at swipePosition, marks it in the
                        // "post_search" group of KeyedFlagStore, reports a promotion click when
                        // tgid is positive, advances the position and may start a preload; returns
                        // null when the position is negative or the row is not view type 0.
                        if (swipePosition >= 0 && adapter != null
                                && adapter.getItemViewType(swipePosition) == 0) {
                            PostSearchItemTo searchItem = adapter.getItem(swipePosition);
                            JobSwipeItemTo jobItem = new JobSwipeItemTo();
                            jobItem.setJobs_id(searchItem.getJobs_id());
                            jobItem.setJob7733_id(searchItem.getJob7733_id());
                            jobItem.setApply_post(searchItem.getApply_post());
                            jobItem.setTxtmem_name(searchItem.getTxtmem_name());
                            jobItem.setMoney(searchItem.getMoney());
                            jobItem.setJob_area(searchItem.getJob_area());

                            // Mark the swiped item and refresh its background
                            KeyedFlagStore.getInstance().put("post_search", searchItem.getJobs_id());
                            // The header count is added back here because notifyItemChanged takes
                            // an adapter position, not a data index.
                            adapter.notifyItemChanged(swipePosition + adapter.getHeaderLayoutCount(), "payload_click_bg");

                            if (searchItem.getTgid() > 0) {
                                reportJobClick(searchItem.getTgid());
                            }
                            // The position is advanced before checkPreload so the preload test
                            // sees the index of the card that will be shown next.
                            swipePosition++;
                            checkPreload();
                            return jobItem;
                        }
                        return null;
                    }

                    @Override
                    public JobSwipeItemTo onSwipePreview() {
                        // Returns the same card onSwipeNext would, without marking, reporting or
                        // advancing, so the detail screen can preview the next job as often as it
                        // likes.
                        if (swipePosition >= 0 && adapter != null
                                && adapter.getItemViewType(swipePosition) == 0) {
                            PostSearchItemTo searchItem = adapter.getItem(swipePosition);
                            JobSwipeItemTo jobItem = new JobSwipeItemTo();
                            jobItem.setJobs_id(searchItem.getJobs_id());
                            jobItem.setJob7733_id(searchItem.getJob7733_id());
                            jobItem.setApply_post(searchItem.getApply_post());
                            jobItem.setTxtmem_name(searchItem.getTxtmem_name());
                            jobItem.setMoney(searchItem.getMoney());
                            jobItem.setJob_area(searchItem.getJob_area());
                            return jobItem;
                        }
                        return null;
                    }
                });
                // Started only after the swipe listener is installed, so the detail screen finds
                // it already in place.
                getContext().startActivity(it);

                // Report tg_id click count
                if (item.getTgid() > 0) {
                    // Promotion clicks are reported only for a positive tgid; zero or negative
                    // values send nothing.
                    reportJobClick(item.getTgid());
                }
            }

            @Override
            public void onCompanyClick(int position, PostSearchItemTo item) {
                // Clear previous selection, set new one
                int oldPos = adapter.getSelectedPosition();
                adapter.setSelectedPosition(position);
                if (oldPos != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(oldPos, "payload_click_bg");
                }
                adapter.notifyItemChanged(position, "payload_click_bg");

                // Company taps move the selection highlight the same way as job taps, then open
                // the company page with only the company id and name; no swipe listener is set for
                // this path.
                Intent it = new Intent(getContext(), CompanyDetailActivity.class);
                it.putExtra("job7733_id", item.getJob7733_id());
                it.putExtra("txtmem_name", item.getTxtmem_name());
                startActivity(it);
            }

            @Override
            public void onDriveSelected(FilterKeyVal drive) {
                // A null choice clears D; otherwise the value string goes through Integer.valueOf,
                // which throws NumberFormatException for a non-numeric value.
                if (drive == null) {
                    paramModel.setD(null);
                } else {
                    paramModel.setD(Integer.valueOf(drive.getVal()));
                }
                // Row 0 is rebound so the header reflects the new choice.
                adapter.notifyItemChanged(0);

                // The filter tab stays highlighted if its text is anything other than "筛选", or the
                // no-online-car flag is on, or D is set; passing null text keeps the current
                // label.
                boolean hasFilter = !TextUtils.equals("筛选", binding.tab2.getText().toString())
                        || paramModel.isNoOnlineCar() || paramModel.getD() != null;
                setFilterLabel(binding.tab2, null, hasFilter);

                // Scrolling first keeps the refreshed list from opening mid-way; autoRefresh then
                // runs onRefresh, which restarts from page 1.
                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
            }

            @Override
            public void onNoOnlineCarChanged(boolean isChecked) {
                // Same steps as onDriveSelected but for the checkbox, so tab2's highlight rule is
                // applied to the updated flag.
                paramModel.setNoOnlineCar(isChecked);
                adapter.notifyItemChanged(0);

                boolean hasFilter = !TextUtils.equals("筛选", binding.tab2.getText().toString())
                        || paramModel.isNoOnlineCar() || paramModel.getD() != null;
                setFilterLabel(binding.tab2, null, hasFilter);

                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
            }
        });

        // Keyword picks use the same routing as handleSearchResult; clearing the job type sends
        // the user to JobTypeActivity and waits for its result.
        adapter.setOnJobTypeListener(new QuickPostSearchAdapter.OnJobTypeListener() {
            @Override
            public void onJobTypeSelected(String keyword) {
                if (!TextUtils.isEmpty(keyword)) {
                    if (getActivity() instanceof HomeSearchResultActivity) {
                        searchKeyword(keyword);
                    } else {
                        Intent intent = new Intent(getContext(), HomeSearchResultActivity.class);
                        intent.putExtra("showType", 2);
                        intent.putExtra("KeyWord", keyword);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onJobTypeCleared() {
                jobTypeLauncher.launch(new Intent(getContext(), JobTypeActivity.class));
            }
        });

        // Image preloading
        binding.recyclerView.setAdapter(adapter);
        // Both preloaders share a fixed 1 by 1 size provider and look 5 items ahead of the scroll
        // position, one for images and one for media.
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(1, 1);
        ResumePreloadProvider preloadProvider = new ResumePreloadProvider(getContext(), adapter);
        RecyclerViewPreloader<PostSearchItemTo> preloader = new RecyclerViewPreloader<>(
                Glide.with(this), preloadProvider, sizeProvider, 5);
        binding.recyclerView.addOnScrollListener(preloader);
        // Preload media
        MediaPreloadProvider mediaPreloadProvider = new MediaPreloadProvider(getContext(), adapter);
        RecyclerViewPreloader<PostSearchItemTo> mediaPreloader = new RecyclerViewPreloader<>(
                Glide.with(this), mediaPreloadProvider, sizeProvider, 5);
        binding.recyclerView.addOnScrollListener(mediaPreloader);

        // Pull-to-refresh is the refresh layout's job, while paging is handled by the adapter's
        // load-more module, which calls loadNextPage when 2 items remain; that module starts
        // disabled.
        binding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView(false));
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        // Caps label widths before the tabs are shown so long filter names cannot push the others
        // off screen.
        adjustFilterWidths();
        // All five tabs share onClick, which switches on the view id and throttles repeats.
        binding.tab1.setOnClickListener(this);
        binding.tab3.setOnClickListener(this);
        binding.tab4.setOnClickListener(this);
        binding.tab2.setOnClickListener(this);
        binding.tab5.setOnClickListener(this);

        // Location-row callbacks: locate asks for permission first, a radius change stores
        // kilometres into dis, and closing resets the location state and labels before reloading.
        adapter.setOnLocationListener(new QuickPostSearchAdapter.OnLocationListener() {
            @Override
            public void onLocateClick() {
                requestLocationPermission();
            }

            @Override
            public void onRadiusChanged(int km) {
                // dis is stored in kilometres as given by the row and sent as the "dis" query
                // value while a location row exists.
                paramModel.setDis(km);
                adapter.updateLocation(false, null);
                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
            }

            @Override
            public void onClose() {
                // resetClash clears the state that conflicts with the location row, and
                // refreshFilterLabels then resets the area and business labels to match.
                paramModel.resetClash();
                refreshFilterLabels();
                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
            }
        });

        // The sticky decoration is built with 6 and no overlay, so the sticky row is drawn above
        // the list rather than over it.
        StickyItemDecoration decoration = new StickyItemDecoration.Builder(6)
                .setOverlay(false)
                .build();
        binding.recyclerView.addItemDecoration(decoration);
        // The listener is removed again in onDestroyView; heights feed updatePopupLayout through
        // onKeyboardHeight.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> onKeyboardHeight(height));
        // headTitle is the voice button that updatePopupLayout places above the keyboard.
        binding.headTitle.setOnClickListener(v -> onFilterClick(v));
    }

    // ========== Listeners ==========

    private void applyMainOrSearchMode() {
        // In MainActivity the tab layout and divider are hidden and no search-box listeners are
        // installed; elsewhere the editor, clear button and popups are wired.
        if(getActivity() instanceof MainActivity){
            binding.mTabLayout.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            if (showMainFilter){
                binding.mContent.setVisibility(View.VISIBLE);
            } else {
                binding.mContent.setVisibility(View.GONE);
            }
        } else {
            // Every listener here refers to keyRecommendDialog, which initRecommendDialogs has
            // already created.
            binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
            binding.searchEditText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
            binding.tab6.setOnClickListener(v -> onSearchClick(v));
            binding.searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // searchImage works as the clear button and is visible only while the box
                    // holds text.
                    if(s != null && s.length() > 0){
                        binding.searchImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.searchImage.setVisibility(View.GONE);
                    }
                    // Refresh popup when text changes (if still focused)
                    if (keyRecommendDialog.consumeShowTag() && binding.searchEditText.isFocused()) {
                        // The popup is refreshed only while the box keeps focus, so text set
                        // programmatically after clearFocus does not reopen it.
                        showKeywordPopup();
                    }
                }
            });
            binding.searchImage.setOnClickListener(v -> clearInput(v));
        }
        // The back button is wired in both modes and closes the search popups before finishing the
        // activity.
        binding.gobackImage.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Only the IME search action is consumed; any other action returns false so the default editor
     * handling still runs.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword(binding.searchEditText.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Does nothing while the keyword dialog's show tag is false, so after searchKeyword clears
     * that tag focus changes no longer toggle tab6 or the popups.
     */
    public final void onFocusChanged(View v, boolean hasFocus) {
        if (!keyRecommendDialog.getShowTag()) {
            return;
        }
        if (hasFocus) {
            binding.tab6.setVisibility(View.VISIBLE);
            // Show popup immediately when focused
            showKeywordPopup();
        } else {
            binding.tab6.setVisibility(View.GONE);
            dismissPopupsIfShowing();
        }
    }

    /**
     * Repeated taps are dropped by ClickThrottle before the current box text is searched.
     */
    public final void onSearchClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) return;
        searchKeyword(binding.searchEditText.getText().toString());
    }

    /**
     * Clears the text, which through afterTextChanged hides the clear button, then makes the box
     * focusable and raises the keyboard.
     */
    public final void clearInput(View v) {
        binding.searchEditText.setText("");
        binding.searchEditText.setFocusable(true);
        KeyboardUtils.showSoftInput(binding.searchEditText);
    }

    /**
     * Popups are dismissed before finish so none stay attached to a closing window.
     */
    public final void onBackClick(View v) {
        dismissPopupsIfShowing();
        getActivity().finish();
    }

    /**
     * A height of zero is treated by updatePopupLayout as keyboard hidden.
     */
    public final void onKeyboardHeight(int hight) {
        keyboardHeight = hight;
        updatePopupLayout();
    }

    /**
     * Throttled like the other taps; it opens voice input, not a filter.
     */
    private void onFilterClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) return;
        showVoiceSpeechDialog();
    }

    /**
     * Stops when SpeechRecognizer.checkAndPrepare returns false; the dialog is raised 20 dp plus
     * the navigation bar height, and its text goes to onVoiceResult.
     */
    private void showVoiceSpeechDialog() {
        if (!SpeechRecognizer.getInstance().checkAndPrepare(this)) {
            return;
        }
        new com.lxj.xpopup.XPopup.Builder(getContext()).isDestroyOnDismiss(true).isCenterHorizontal(true).offsetY(-ConvertUtils.dp2px(20.0F) - BarUtils.getNavBarHeight())
                .asCustom(new ViceSpeechDialog(getContext(), this::onVoiceResult, true)).show();
    }

    // ========== Filter click handlers ==========

    public final void showBoonSalaryFilter() {
        // Each filter opener first clears search focus, hides the keyboard and closes the other
        // dropdowns, so only one dropdown is open at a time.
        dismissAllPopups();
        showBoonSalaryDialog();
    }

    public final void showIndustryFilter() {
        dismissAllPopups();
        showIndustryDialog();
    }

    public final void showBusinessFilter() {
        dismissAllPopups();
        showBusinessDialog();
    }

    public final void showAreaFilter() {
        dismissAllPopups();
        showAreaDialog();
    }

    // ========== Location ==========

    public final void requestLocationPermission() {
        // The permission request runs through the rationale interceptor and description, and its
        // outcome goes to onLocationPermissionResult.
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.locationPermissions)
                .request((permissions, all) -> onLocationPermissionResult(permissions, all));
    }

    /**
     * Proceeds only when the second list is empty; with GPS on it opens the location picker under
     * request code 32, otherwise it offers a dialog that leads to the system location settings.
     */
    public final void onLocationPermissionResult(@NonNull List<IPermission> permissions, @NonNull List<IPermission> all) {
        if (all.isEmpty()){
            if(SessionHelper.isGpsEnabled(getContext())) {
                Intent intent = new Intent(getContext(), ChatLocationSelectActivity.class);
                intent.putExtra("formType", 1);
                startActivityForResult(intent, 32);
            }else{
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext());
                JYConfirmPopupView dialog = new JYConfirmPopupView(getContext(), "温馨提示", "当前未打开GPS定位，无法获取位置信息，去打开？", () -> openLocationSettings(), null);
                builder.isDestroyOnDismiss(true)
                        .asCustom(dialog).show();
            }
        }
    }

    /**
     * Started for a result so that returning from settings reaches onActivityResult with
     * gpsRequestCode, which opens the picker if GPS is now on.
     */
    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, LocationQueryUtil.gpsRequestCode);
    }

    /**
     * Switches to nearby mode before locating: conflicting state is cleared, nearby is set, the
     * row shows "定位中..." and labels are refreshed, then a loading indicator covers the query.
     */
    public final void locateCurrent() {
        paramModel.resetClash();
        paramModel.setNearby(true);
        adapter.updateLocation(false, "定位中...");
        refreshFilterLabels();

        showLoading();
        LocationQueryUtil.queryLocation(this, new LocationQueryUtil.LocationFailCallback() {
            @Override
            public void onLocation(LocationQueryUtil.LocationSource source, BDLocation location) {
                // Results arriving after the view is gone or the fragment is finishing are
                // ignored.
                if (binding == null || isFinish()) return;
                closeLoading();
                // The failure text is set first and replaced below only when the location carries
                // an address.
                adapter.updateLocation(false, "定位失败，请手动选择");
                if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
                    // Longitude goes to zbx and latitude to zby as strings, the same pairing
                    // onActivityResult uses for the picker result.
                    final String zbx = String.valueOf(location.getLongitude());
                    final String zby = String.valueOf(location.getLatitude());
                    paramModel.setZbx(zbx);
                    paramModel.setZby(zby);
                    // A zero radius is raised to 2 so a nearby search never goes out with an empty
                    // radius.
                    if (paramModel.getDis() == 0) {
                        paramModel.setDis(2);
                    }
                    // The POI region name is preferred when present and non-empty; otherwise the
                    // full address string labels the row.
                    String addr = location.getPoiRegion() == null || TextUtils.isEmpty(location.getPoiRegion().getName()) ? location.getAddrStr() : location.getPoiRegion().getName();
                    adapter.updateLocation(false, addr);
                    binding.recyclerView.scrollToPosition(0);
                    binding.refreshLayout.autoRefresh();
                } else {
                    showToast("未获取定位信息，请手动选择");
                }
            }

            @Override
            public void onFail() {
                // Failure mirrors the no-address case: loading closes, the row shows the
                // manual-choice text and a toast appears.
                if (binding == null || isFinish()) return;
                closeLoading();
                adapter.updateLocation(false, "定位失败，请手动选择");
                showToast("未获取定位信息，请手动选择");
            }
        });
    }

    // ========== Filter selection callbacks ==========

    public final void onSalaryFilterSelected(String fuli, String cate, String salary, int carType, int category) {
        // fuli is kept only when it is non-empty and cate is not "不限"; salary is kept only when it
        // is non-empty and not "不限"; otherwise each is cleared.
        if (!TextUtils.isEmpty(fuli) && !TextUtils.equals("不限", cate)) {
            paramModel.setFuli(fuli);
        } else {
            paramModel.setFuli(null);
        }
        if (!TextUtils.isEmpty(salary) && !TextUtils.equals("不限", salary)) {
            paramModel.setSalary(salary);
        } else {
            paramModel.setSalary(null);
        }
        // Uses the same encoding showBoonSalaryDialog passes in: carType 7 turns on the
        // no-online-car flag, and category -1 clears D.
        paramModel.setNoOnlineCar(carType == 7);
        paramModel.setD(category != -1 ? Integer.valueOf(category) : null);

        // Row 0 is rebound only when it is view type 3, the same row requestList requires before
        // sending "d".
        if (adapter.getItemViewType(0) == 3) {
            adapter.notifyItemChanged(0);
        }

        // The label joins the non-"不限" parts: cate "A" and salary "B" give "A、B"; with neither but
        // a car flag or D set, the label reads "筛选" but stays highlighted.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(cate) && !TextUtils.equals("不限", cate)) {
            text.append(cate);
        }
        if (!TextUtils.isEmpty(salary) && !TextUtils.equals("不限", salary)) {
            if (text.length() > 0) text.append("、");
            text.append(salary);
        }

        if (text.length() > 0 || paramModel.isNoOnlineCar() || paramModel.getD() != null) {
            if (text.length() == 0) text.append("筛选");
            setFilterLabel(binding.tab2, text.toString(), true);
        } else {
            setFilterLabel(binding.tab2, "筛选", false);
        }
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * "不限" clears st and resets the label to "行业"; any other value is stored and shown
     * highlighted.
     */
    public final void onIndustrySelected(String industry) {
        if (TextUtils.equals("不限", industry)) {
            paramModel.setSt(null);
            setFilterLabel(binding.tab4, "行业", false);
        } else {
            paramModel.setSt(industry);
            setFilterLabel(binding.tab4, industry, true);
        }
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Starts from resetClash. "不限" leaves only that reset; a name starting with "全" sets noc_new
     * to the rest of the name (for example "全X" gives "X") and clears the area dialog; other names
     * set h, hArea and, when splitZb yields a pair, the coordinates and location text.
     */
    public final void onBusinessSelected(String hotWord, PostSearchFilterTo.FilterBusinessItem item) {
        paramModel.resetClash();
        if (!TextUtils.equals("不限", item.getName())) {
            if (item.getName().startsWith("全")) {
                paramModel.setNoc_new(item.getName().substring(1));
                if (areaDialog != null) {
                    areaDialog.setSelect(null);
                }
            } else {
                paramModel.setH(item.getName());
                paramModel.sethArea(hotWord);
                Pair<String, String> pair = item.splitZb();
                if (pair != null) {
                    paramModel.setZbx(pair.first);
                    paramModel.setZby(pair.second);
                    adapter.updateLocation(false, item.getName());
                }
            }
        }
        refreshFilterLabels();
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Empty recognition results are ignored; anything else goes through the normal keyword search.
     */
    public final void onVoiceResult(String hotWord) {
        if (TextUtils.isEmpty(hotWord)) return;
        searchKeyword(hotWord);
    }

    // ========== Dialog creation ==========

    public final void showBoonSalaryDialog() {
        // Built once on first use from the loaded filter options; each show passes the current
        // model state with the same 7/-1 encoding onSalaryFilterSelected expects.
        if (boonSalaryDialog == null) {
            boonSalaryDialog = new PostSearchBoonSalaryDialog(getContext(), binding.mContent,
                    filter.getFuli(), filter.getGongzi(), filter.getFenlei(), filter.getDrive());
            // While open, tab2 is highlighted; on dismiss it falls back to the same rule the drive
            // and car callbacks use.
            boonSalaryDialog.setShowListener(new PostSearchBoonSalaryDialog.VisibilityListener() {
                @Override
                public void onShow() {
                    setFilterLabel(binding.tab2, null, true);
                }
                @Override
                public void onDismiss() {
                    boolean hasFilter = !TextUtils.equals("筛选", binding.tab2.getText().toString())
                            || paramModel.isNoOnlineCar() || paramModel.getD() != null;
                    setFilterLabel(binding.tab2, null, hasFilter);
                }
            });
            boonSalaryDialog.setOnItemClickListen(this::onSalaryFilterSelected);
        }
        boonSalaryDialog.show(filter.getFenlei(), filter.getDrive(), paramModel.getFuli(),
                paramModel.getSalary(), paramModel.isNoOnlineCar() ? 7 : -1,
                paramModel.getD() != null ? paramModel.getD().intValue() : -1);
    }

    public final void showIndustryDialog() {
        // Built once from filter.getHangye(); on dismiss the tab stays highlighted only when its
        // text is no longer "行业".
        if (industryDialog == null) {
            industryDialog = new PostSearchIndustryDialog(getContext(), binding.mContent, filter.getHangye());
            industryDialog.setShowListener(new PostSearchIndustryDialog.ShowStateListener() {
                @Override
                public void onShow() {
                    setFilterLabel(binding.tab4, null, true);
                }
                @Override
                public void onDismiss() {
                    setFilterLabel(binding.tab4, null,
                            !TextUtils.equals("行业", binding.tab4.getText().toString()));
                }
            });
            industryDialog.setOnItemClickListen(this::onIndustrySelected);
        }
        industryDialog.showPopup();
    }

    public final void showBusinessDialog() {
        // Built once from the loaded business-district options; on dismiss tab3 stays highlighted
        // only when its text is no longer "商圈".
        if (businessDialog == null) {
            businessDialog = new PostSearchBusinessDialog(getContext(), binding.mContent, filter.getShangquan());
            businessDialog.setShowListener(new PostSearchBusinessDialog.ShowStateListener() {
                @Override
                public void onShow() {
                    setFilterLabel(binding.tab3, null, true);
                }
                @Override
                public void onDismiss() {
                    setFilterLabel(binding.tab3, null,
                            !TextUtils.equals("商圈", binding.tab3.getText().toString()));
                }
            });
            businessDialog.setOnItemClickListen(this::onBusinessSelected);
        }
        businessDialog.showPopup();
    }

    private void showAreaDialog() {
        // The area dialog is built once, and setInitArea is applied only at creation, from the
        // noc_new value present then.
        if (areaDialog == null) {
            areaDialog = new PostSearchAreaDialog(getContext(), filter.getDiqu());
            // "More" switches to locating the device; picking an area replaces the location state
            // with that noc_new value and reloads.
            areaDialog.setOnItemClickListen(new PostSearchAreaDialog.AreaSelectListener() {
                @Override
                public void onMore() {
                    locateCurrent();
                }
                @Override
                public void onAreaSelected(String areaName, String areaVale) {
                    paramModel.resetClash();
                    paramModel.setNoc_new(areaVale);
                    refreshFilterLabels();
                    binding.recyclerView.scrollToPosition(0);
                    binding.refreshLayout.autoRefresh();
                }
            });
            if (!TextUtils.isEmpty(paramModel.getNoc_new())) {
                areaDialog.setInitArea(paramModel.getNoc_new());
            }
        }
        areaDialog.showDialog();
    }

    // ========== Filter loading ==========

    private void checkFilters(SuccessCallback callback) {
        // Loads filter options only when none are cached; on failure the callback never runs and a
        // toast asks the user to retry.
        if (filter == null) {
            requestPostFilters(new FilterCallback() {
                @Override
                public void onFilterLoaded(PostSearchFilterTo data) {
                    setFilterTo(data);
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onFail() {
                    showToast("未获取到筛选条件,请稍后重试！");
                }
            });
        } else {
            if (callback != null) callback.onSuccess();
        }
    }

    /**
     * A null callback makes this a silent reload with no loading indicator, as onRefresh uses it;
     * a non-null callback shows and closes the indicator around the request.
     */
    private void requestPostFilters(final FilterCallback callback) {
        if (callback != null) showLoading();
        apiService.getJobSearchFilter(paramModel.getJ())
                .enqueue(new Callback<MessageTo<PostSearchFilterTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<PostSearchFilterTo>> call, Response<MessageTo<PostSearchFilterTo>> filterBean) {
                        // Responses after the fragment has finished are dropped, including the
                        // loading-indicator close.
                        if (isFinish()) return;
                        if(callback != null) closeLoading();
                        // Success needs an HTTP success, a body and code 200; lastKeyword then
                        // records the keyword these options were loaded for.
                        if (filterBean.isSuccessful() && filterBean.body() != null && filterBean.body().getCode() == 200) {
                            lastKeyword = paramModel.getJ();
                            filter = filterBean.body().getData();
                            if (callback != null) {
                                callback.onFilterLoaded(filter);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<PostSearchFilterTo>> call, Throwable t) {
                        // Network errors are logged; the indicator is closed and onFail called
                        // only when a callback was given.
                        if (isFinish()) return;
                        Timber.e(t);
                        if(callback != null) {
                            closeLoading();
                            callback.onFail();
                        }
                    }
                });
    }

    // ========== Refresh / LoadMore ==========

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A refresh starts over: exposure tracking is reset, page 1 is requested, and is_area and
        // is_so_com go back to 0 until the response sets them.
        ItemExposureTracker.getInstance().reset();
        paramModel.setPage(1);
        paramModel.setIs_area(0);
        paramModel.setIs_so_com(0);
        // Filter options are reloaded when none exist or the keyword changed since they were
        // loaded; this runs alongside the list request, not before it.
        if (filter == null || !TextUtils.equals(lastKeyword, paramModel.getJ())) {
            requestPostFilters(null);
        }
        requestList();
    }

    /**
     * 重置并刷新筛选标签
     */
    public final void refreshFilterLabels() {
        // 商圈
        if (TextUtils.isEmpty(paramModel.getH())) {
            // With no h the business label resets and the business dialog's second-level list is
            // refreshed to drop its selection.
            setFilterLabel(binding.tab3, "商圈", false);
            //刷新popup的状态
            if(businessDialog != null) businessDialog.refreshTwoLevelAdapter();
        } else {
            setFilterLabel(binding.tab3, paramModel.getH(), true);
        }
        // 地区
        if (TextUtils.isEmpty(paramModel.getNoc_new()) && !paramModel.isNearby()) {
            // With no noc_new and no nearby flag the area label resets and the area dialog
            // selection clears; otherwise the label shows noc_new, or "附近" in nearby mode.
            setFilterLabel(binding.tab1, "地区", false);
            if(areaDialog != null) areaDialog.setSelect(null);
        } else {
            if (!TextUtils.isEmpty(paramModel.getNoc_new())) {
                setFilterLabel(binding.tab1, paramModel.getNoc_new(), true);
            } else {
                setFilterLabel(binding.tab1, "附近", true);
            }
        }
        // 距离
        if (TextUtils.isEmpty(paramModel.getH()) && !paramModel.isNearby()) {
            // The location row is reset only when neither a business district nor nearby mode
            // supplies a location.
            adapter.updateLocation(true, null);
        }
    }

    /**
     * The page number is raised before the request; requestList steps it back if the request
     * fails.
     */
    private void loadNextPage() {
        paramModel.setPage(paramModel.getPage() + 1);
        requestList();
    }

    // 滑动刷卡接近列表末尾时加载下一页
    private void checkPreload() {
        // Loads the next page during swiping when the position passes size minus 3: with 20 items,
        // swipePosition 18 triggers it because 18 > 17, while 17 does not.
        if (swipePosition >= 0) {
            if (adapter != null && adapter.getLoadMoreModule().hasLoadMoreView()
                    && swipePosition > adapter.getData().size() - 3 && !swipeLoading) {
                swipeLoading = true;
                paramModel.setPage(paramModel.getPage() + 1);
                requestList();
            }
        }
    }

    // ========== Data request ==========

    private void requestList() {
        // Page 1 counts as a fresh load: the location is refreshed if needed and lastdate is sent
        // empty.
        boolean isFirstLoad = paramModel.getPage() == 1;
        if (isFirstLoad) {
            LocationRefresher.getInstance().refreshIfNeeded();
        }
        String lastdate = isFirstLoad ? "" : lastDate;
        paramModel.setLastdate(lastdate);

        // The model goes through JSON into a string map, so every serialized field becomes a query
        // entry before the removals below.
        Map<String, String> map = JsonUtils.parseMap(JsonUtils.toJson(paramModel), String.class);

        // 删除多余的参数
        if (!TextUtils.isEmpty(paramModel.getH()) && !TextUtils.isEmpty(paramModel.getZbx())
                && !TextUtils.isEmpty(paramModel.getZby())) {
            // When a business district with coordinates is set, h and hArea are not sent; hArea is
            // sent as noc_new unless it is empty or "全部".
            map.remove("h");
            map.remove("hArea");
            if (!TextUtils.isEmpty(paramModel.gethArea()) && !TextUtils.equals("全部", paramModel.gethArea())) {
                map.put("noc_new", paramModel.gethArea());
            }
        }
        // isNearby and noOnlineCar stay on the client; noOnlineCar is folded into "d" below.
        map.remove("isNearby");
        map.remove("noOnlineCar");

        // 网约车字段：d + noOnlineCar → "d" 参数
        if (paramModel.getD() != null || paramModel.isNoOnlineCar()) {
            // D and the no-online-car flag are merged into one comma list: D 3 with the flag gives
            // "3,7", D alone gives "3", the flag alone gives "7".
            StringBuilder dValue = new StringBuilder();
            if (paramModel.getD() != null) {
                dValue.append(paramModel.getD());
            }
            if (paramModel.isNoOnlineCar()) {
                if (dValue.length() > 0) {
                    dValue.append(",");
                }
                dValue.append("7");
            }
            map.put("d", dValue.toString());
        }

        // The user id is added after the JSON conversion, so it is sent whatever the model holds.
        map.put("userId", UserSession.getInstance().getUserId());

        // "d" is sent only when row 0 is view type 3, so the car filters have no effect without
        // that header row.
        if (adapter == null || adapter.getItemViewType(0) != 3) {
            map.remove("d");
        }

        // The radius is sent only while the adapter shows a location row.
        if (adapter == null || !adapter.hasLocationItem()) {
            map.remove("dis");
        }

        // The page-1 decision is captured now, because the page number can change before the
        // response arrives.
        final boolean refreshAll = isFirstLoad;
        apiService.searchJobs(map).enqueue(new Callback<HomeListTo<PostSearchTo>>() {
            @Override
            public void onResponse(Call<HomeListTo<PostSearchTo>> call, Response<HomeListTo<PostSearchTo>> response) {
                // swipeLoading is cleared before the binding check so a response for a destroyed
                // view still unblocks later preloads.
                swipeLoading = false;
                if(binding == null) return;
                binding.refreshLayout.finishRefresh();
                // A missing body or non-200 code marks load-more failed, steps the page back
                // (never below 1) and shows the server message if any.
                if (response.body() == null || response.body().getCode() != 200) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (paramModel.getPage() > 1) {
                        paramModel.setPage(paramModel.getPage() - 1);
                    }
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                } else {
                    // is_area and is_so_com from the response are stored so the next page request
                    // sends them back.
                    paramModel.setIs_area(response.body().getIs_area());
                    paramModel.setIs_so_com(response.body().getIs_so_com());
                    // A null joblist is treated as an empty page so the paging logic below still
                    // runs.
                    List<PostSearchItemTo> list = response.body().getData().getJoblist();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    int size = list.size();
                    int pageSize = response.body().getData().getPsize();
                    if (size > 0) {
                        // lastDate and size come from the raw page before NoSeeManager filters it,
                        // so paging follows what the server returned, not what is displayed.
                        lastDate = list.get(size - 1).getLastdate();
                    }
                    // 搜索结果屏蔽
                    NoSeeManager.getInstance().filterSearchResults(list);
                    // Only a fresh load reports the keyword, clears the selection highlight and
                    // the "post_search" swipe marks, and replaces the list.
                    if (refreshAll) {
                        // Report search keyword
                        reportKeywordSearch(paramModel.getJ(), response.body().getData().getIscom(), response.body().getData().getIs_res());
                        // 清除点击背景记录
                        adapter.clearSelectedPosition();
                        KeyedFlagStore.getInstance().removeGroup("post_search");
                        if (adapter.hasLocationItem()) {
                            // The current location row is read before setList replaces the data
                            // and is put back at index 0, so a refresh keeps it.
                            list.add(0, adapter.getItem(0));
                        }
                        adapter.setList(insertTipsRow(list));
                    } else {
                        adapter.addData(insertTipsRow(list));
                    }
                    // A full page means more may follow: with psize 20, 20 items keep load-more
                    // active and 15 items end it.
                    if (size >= pageSize) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                // tab5 appears only when the list is empty and showMainFilter is true.
                binding.tab5.setVisibility(adapter.getData().size() > 0 || !showMainFilter ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<HomeListTo<PostSearchTo>> call, Throwable t) {
                // The page rollback happens even when the view is gone, so the model stays on the
                // last page that loaded.
                Timber.e(t);
                swipeLoading = false;
                if (paramModel.getPage() > 1) {
                    paramModel.setPage(paramModel.getPage() - 1);
                }
                if (binding == null) return;
                binding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Fire-and-forget promotion click report; the response is ignored and failures are only
     * logged.
     */
    private void reportJobClick(int tgid) {
        apiService.showTgJobs(tgid).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    // 在第一条带提示的职位后插入提示行
    private List<PostSearchItemTo> insertTipsRow(List<PostSearchItemTo> list) {
        // Inserts one synthetic row with leixin -2 and the same tips right after the first item of
        // type 5 that has tips, then stops: [a, b, c] with b matching becomes [a, b, tip, c]. The
        // list is changed in place and returned.
        if (list == null || list.isEmpty()) return list;
        for (int i = 0; i < list.size(); i++) {
            PostSearchItemTo item = list.get(i);
            if (adapter.getItemTypeByLeixin(item) == 5
                    && !TextUtils.isEmpty(item.getTips())) {
                PostSearchItemTo tipsItem = new PostSearchItemTo();
                tipsItem.setLeixin(-2);
                tipsItem.setTips(item.getTips());
                list.add(i + 1, tipsItem);
                break;
            }
        }
        return list;
    }

    // ========== 搜索侧事件处理 ==========

    public final void searchKeyword(String text) {
        // The show tag is cleared and popups dismissed before focus is cleared and the text set,
        // so neither the focus change nor the text change reopens a popup.
        binding.tab6.setVisibility(View.GONE);
        keyRecommendDialog.setShowTag(false);
        dismissPopupsIfShowing();
        KeyboardUtils.hideSoftInput(binding.searchEditText);
        binding.searchEditText.clearFocus();
        binding.searchEditText.setText(text);

        // 记入搜索历史
        if (!TextUtils.isEmpty(text)) {
            // Empty text still sets the keyword and refreshes, but is not written to history.
            searchHistory.recordKeyword(text);
            searchHistory.saveHistory();
        }

        // 设置新关键词
        paramModel.setJ(text);
        // The keyword is stored in paramModel before the refresh, and onRefresh compares it with
        // lastKeyword to decide whether filters reload.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    public final void initRecommendDialogs() {
        // Both popups are anchored to mTabLayout and send picked words to searchKeyword and voice
        // taps to showVoiceSpeechDialog.
        keyRecommendDialog = new SearchKeyRecommendDialog(getContext(), binding.mTabLayout, false);
        keyRecommendDialog.setOnItemClickListen(this::searchKeyword);
        keyRecommendDialog.setOnVoiceClickListen(this::onVoiceRecommend);
        keyRecommendDialog.setXPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                // After each onShow callback the layout is recomputed, so the voice button tracks popup
                // changes.
                super.onShow(popupView);
                updatePopupLayout();
            }
        });

        // Personal recommendations cover the empty-input case and get the same onShow layout
        // update as the keyword popup.
        personalKeyDialog = new PersonalSearchKeyRecommDialog(getContext(), binding.mTabLayout);
        personalKeyDialog.setOnItemClickListen(this::searchKeyword);
        personalKeyDialog.setOnVoiceClickListen(this::onPersonalVoice);
        personalKeyDialog.setXPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                updatePopupLayout();
            }
        });
    }

    /**
     * 根据输入内容显示推荐弹窗
     */
    public final void showKeywordPopup() {
        // The area dialog is closed first; empty input shows personal recommendations, otherwise
        // keyword suggestions, and the other popup is dismissed so at most one shows.
        if (areaDialog != null && areaDialog.isShow()) {
            areaDialog.dismiss();
        }
        String searchWord = binding.searchEditText.getText().toString();
        if (TextUtils.isEmpty(searchWord)) {
            // Empty input → show personal recommendation
            personalKeyDialog.showPopup(false);
            keyRecommendDialog.dismiss();
        } else {
            // Has text → show keyword recommendation
            keyRecommendDialog.showPopup(searchWord);
            personalKeyDialog.dismiss();
        }
    }

    /**
     * With the keyboard up and the box focused, the popups and the voice button move above the
     * keyboard; otherwise their voice controls are hidden.
     */
    private void updatePopupLayout() {
        // 只有在软键盘弹出状态下且当前焦点是输入框才显示按钮
        if (keyboardHeight > 0 && binding.searchEditText.hasFocus()) {
            if (keyRecommendDialog != null && keyRecommendDialog.isShow()) {
                // The popups are offset by keyboard height plus the navigation bar height read
                // from the activity window.
                int bottomInset = com.lxj.xpopup.util.XPopupUtils.getNavBarHeight(getActivity().getWindow());
                keyRecommendDialog.updateVoiceMargin(keyboardHeight + bottomInset);
            }
            if (personalKeyDialog != null && personalKeyDialog.isShow()) {
                int bottomInset = com.lxj.xpopup.util.XPopupUtils.getNavBarHeight(getActivity().getWindow());
                personalKeyDialog.showBottomBar(keyboardHeight + bottomInset);
            }
            // 语音按钮
            ViewGroup.LayoutParams params = binding.headTitle.getLayoutParams();
            // 检查布局参数类型
            if (params instanceof ViewGroup.MarginLayoutParams) {
                // The voice button sits 10 dp above the keyboard: with a keyboard height of 800
                // and 10 dp equal to 30, the bottom margin is 830; other layout param types leave
                // it as is.
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                int margin10dp = ConvertUtils.dp2px(10.0F);
                marginParams.setMargins(0, 0, 0, keyboardHeight + margin10dp);
                binding.headTitle.setLayoutParams(marginParams);
            }
            binding.headTitle.setVisibility(View.VISIBLE);
        } else {
            // 键盘收起或输入框失去焦点时隐藏语音按钮
            if (keyRecommendDialog != null && keyRecommendDialog.isShow()) {
                // Only popups that are showing get their voice controls hidden.
                keyRecommendDialog.hideVoiceButton();
            }
            if (personalKeyDialog != null && personalKeyDialog.isShow()) {
                personalKeyDialog.hideBottomBar();
            }
            binding.headTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Both popup voice buttons open the same speech dialog as headTitle.
     */
    public final void onVoiceRecommend() {
        showVoiceSpeechDialog();
    }

    public final void onPersonalVoice() {
        showVoiceSpeechDialog();
    }

    /**
     * Nothing is reported in MainActivity, for an empty keyword, or when isUserType is not 1;
     * logged-in users report to the server, others store the keyword locally, in
     * HomeSearchResultActivity only, and post CHANGE_UNLOGIN_MENU.
     */
    public final void reportKeywordSearch(String keyword, int leixin, int isUserType) {
        if (getActivity() instanceof MainActivity) {
            return;
        }
        if (TextUtils.isEmpty(keyword) || isUserType != 1) return;

        if (UserSession.getInstance().isLoggedIn()) {
            apiService.saveKeywordsApp(UserSession.getInstance().getUserId(), keyword, leixin)
                    .enqueue(new Callback<MessageTo<Object>>() {
                        @Override
                        public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                            if (response.body() != null && response.body().isSuccess()) {
                                Timber.i("成功提交搜索职位关键字");
                            }
                        }

                        @Override
                        public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                            Timber.e(t);
                        }
                    });
        } else {
            // Outside HomeSearchResultActivity a logged-out search records nothing.
            if (getActivity() instanceof HomeSearchResultActivity) {
                DeviceHelper.getInstance().addKeyword(keyword);
                org.greenrobot.eventbus.EventBus.getDefault().post(new Event<>(EventCode.CHANGE_UNLOGIN_MENU));
            }
        }
    }

    public final void restoreFilterLabels() {
        // Only sets labels for values that are present and leaves other labels untouched; the tab2
        // text shows the literal "福利" for any fuli value, so fuli plus salary "S" gives "福利、S".
        if (paramModel == null) return;

        // 福利/薪资标签
        if (!TextUtils.isEmpty(paramModel.getFuli()) || !TextUtils.isEmpty(paramModel.getSalary())) {
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(paramModel.getFuli())) text.append("福利");
            if (!TextUtils.isEmpty(paramModel.getSalary())) {
                if (text.length() > 0) text.append("、");
                text.append(paramModel.getSalary());
            }
            setFilterLabel(binding.tab2, text.toString(), true);
        }
        // 行业标签
        if (!TextUtils.isEmpty(paramModel.getSt())) {
            setFilterLabel(binding.tab4, paramModel.getSt(), true);
        }
        // 商圈标签
        if (!TextUtils.isEmpty(paramModel.getH())) {
            setFilterLabel(binding.tab3, paramModel.getH(), true);
        }
        // 地区标签
        if (!TextUtils.isEmpty(paramModel.getNoc_new())) {
            setFilterLabel(binding.tab1, paramModel.getNoc_new(), true);
        }
    }

    // ========== 工具方法 ==========

    public final void setFilterLabel(AppCompatTextView label, String text, boolean active) {
        // Does nothing without a label or a context; null text keeps the current label, and active
        // or inactive sets both the text colour and the drawable tint.
        if(label == null || getContext() == null){
            return;
        }
        if (text != null) {
            label.setText(text);
        }
        if (active) {
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F6405C));
            TextViewCompat.setCompoundDrawableTintList(label, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_F6405C)));
            TextViewCompat.setCompoundDrawableTintList(label, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_F6405C)));
        } else {
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.jobListFilterTv));
            TextViewCompat.setCompoundDrawableTintList(label, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.jobListFilterTv)));
        }
    }

    /**
     * 关闭正在显示的推荐弹窗和地区弹窗
     */
    public final void dismissPopupsIfShowing() {
        // Closes only the popups tied to the search box and the area dialog; the dropdown filters
        // are left alone.
        if (keyRecommendDialog != null && keyRecommendDialog.isShow()) {
            keyRecommendDialog.dismiss();
        }
        if (personalKeyDialog != null && personalKeyDialog.isShow()) {
            personalKeyDialog.dismiss();
        }
        if (areaDialog != null && areaDialog.isShow()) {
            areaDialog.dismiss();
        }
    }

    public final void dismissAllPopups() {
        // Clears search focus and hides the keyboard, then closes the benefit, industry and
        // business dropdowns; the area dialog is not closed here.
        binding.searchEditText.clearFocus();
        KeyboardUtils.hideSoftInput(binding.searchEditText);
        if (boonSalaryDialog != null && !boonSalaryDialog.isDismiss()) {
            boonSalaryDialog.dismiss();
        }
        if (industryDialog != null && !industryDialog.isDismiss()) {
            industryDialog.dismiss();
        }
        if (businessDialog != null && !businessDialog.isDismiss()) {
            businessDialog.dismiss();
        }
    }

    public final void resetFilters() {
        // Clears every filter and location value and sets the radius back to 2; the keyword J is
        // kept.
        paramModel.setNoc_new(null);
        paramModel.setFuli(null);
        paramModel.setSalary(null);
        paramModel.setSt(null);
        paramModel.setH(null);
        paramModel.setZbx(null);
        paramModel.setZby(null);
        paramModel.setDis(2);
        paramModel.setD(null);
        paramModel.setNoOnlineCar(false);

        setFilterLabel(binding.tab2, "筛选", false);
        setFilterLabel(binding.tab4, "行业", false);
        setFilterLabel(binding.tab3, "商圈", false);
        setFilterLabel(binding.tab1, "地区", false);

        // The dialogs are dismissed and then dropped, so the next open rebuilds them from filter
        // with no leftover selection.
        dismissAllPopups();
        boonSalaryDialog = null;
        industryDialog = null;
        businessDialog = null;
        areaDialog = null;

        // The location row is reset and the list reloaded with the cleared filters.
        adapter.updateLocation(true, null);
        binding.refreshLayout.autoRefresh();
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // Back closes the first open dialog in the order benefit, industry, business, area and
        // returns true; with none open it returns false so the caller handles back.
        boolean result = keyCode == KeyEvent.KEYCODE_BACK;
        if (result) {
            if (boonSalaryDialog != null && boonSalaryDialog.isShow()) {
                boonSalaryDialog.dismiss();
                return true;
            }
        }
        if (result) {
            if (industryDialog != null && industryDialog.isShow()) {
                industryDialog.dismiss();
                return true;
            }
        }
        if (result) {
            if (businessDialog != null && businessDialog.isShow()) {
                businessDialog.dismiss();
                return true;
            }
        }
        if (result) {
            if (areaDialog != null && areaDialog.isShow()) {
                areaDialog.dismiss();
                return true;
            }
        }
        return false;
    }

    /**
     * 滚动到顶部并刷新
     */
    public void scrollToTop() {
        // Same scroll-then-refresh sequence as the filter callbacks, skipped when there is no
        // view.
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * 平滑滚动到顶部
     */
    public void smoothScrollTop() {
        if (binding != null) {
            // Only scrolls; unlike scrollToTop it does not reload.
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }

    public final void adjustFilterWidths() {
        // The four filter labels share the width left after ConvertUtils.dp2px(40). For example, if ScreenUtils.getAppScreenWidth() is
        // 1080 and ConvertUtils.dp2px(40) is 120, each label is capped at 240.
        int maxWidth = (int) ((ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(40)) / 4.0f);
        // Only the four filter labels get the cap; tab5 is not limited.
        binding.tab2.setMaxWidth(maxWidth);
        binding.tab4.setMaxWidth(maxWidth);
        binding.tab3.setMaxWidth(maxWidth);
        binding.tab1.setMaxWidth(maxWidth);
    }

    /**
     * Replaces the cached options; dialogs already built keep the options they were created with.
     */
    public void setFilterTo(PostSearchFilterTo filterTo) {
        this.filter = filterTo;
    }

    /**
     * checkFilters runs this once filter options are available.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * requestPostFilters reports either the loaded options or a failure through this.
     */
    public interface FilterCallback {
        void onFilterLoaded(PostSearchFilterTo data);
        void onFail();
    }

    /**
     * 设置外部传入的关键词和筛选参数并刷新列表；视图未创建时延后同步
     */
    public void applyExternalKeyword(String keyword, List<SearchValKeyParamItemTo> paramlist) {
        // Parameters are merged through applyParams without clearing earlier values; with no view
        // yet, pendingTextSync makes onViewCreated show the keyword, restore labels and refresh.
        if (paramModel != null) {
            paramModel.setJ(keyword);
            applyParams(paramlist);
        }
        if (binding != null) {
            binding.searchEditText.setText(keyword);
            restoreFilterLabels();
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
            pendingTextSync = false;
        } else {
            pendingTextSync = true;
        }
    }

    /**
     * Set when a keyword arrives before the view exists and cleared once onViewCreated or
     * applyExternalKeyword applies it.
     */
    public boolean pendingTextSync = false;

    /**
     * The keyword the cached filter options belong to; onRefresh reloads options when it differs
     * from the current keyword.
     */
    public String lastKeyword = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 with RESULT_OK runs a keyword search with the returned "KeyWord" extra.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK && data != null) {
            searchKeyword(data.getStringExtra("KeyWord"));
            return;
        }
        // Request 32 with result code 120 carries longitude, latitude and address from the
        // location picker, stored the same way locateCurrent stores a device fix.
        if (requestCode == 32 && resultCode == 120 && data != null) {
            String longitude = data.getStringExtra("longitude");
            String latitude = data.getStringExtra("latitude");
            String address = data.getStringExtra("address");
            paramModel.setZbx(longitude);
            paramModel.setZby(latitude);
            adapter.updateLocation(false, address);
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
            return;
        }
        // Returning from the system settings reopens the picker only if GPS is now enabled; the
        // result code is not checked.
        if (requestCode == LocationQueryUtil.gpsRequestCode && SessionHelper.isGpsEnabled(getContext())) {
            Intent intent = new Intent(getContext(), ChatLocationSelectActivity.class);
            intent.putExtra("formType", 1);
            startActivityForResult(intent, 32);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside MainActivity both conditions are false, so resuming never reloads; inside it, an
        // empty list or an expired refresh flag reloads.
        boolean listEmpty = getActivity() instanceof MainActivity
                && (adapter == null || adapter.getItemCount() <= 0);
        boolean expired = TimedFlagStore.getInstance().isExpired(backgroundRefreshTag)
                && getActivity() instanceof MainActivity;
        if (!listEmpty && !expired) {
            return;
        }
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Removes the keyboard listener registered in initView.
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the keyword and the filter-bar flag are saved; other filters are lost when the
        // instance is recreated.
        outState.putSerializable("keyword",paramModel.getJ());
        outState.putBoolean("isShowMainFilter",showMainFilter);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null){
            // The keyword is put back into paramModel; the search box text is not set here.
            String jobType = savedInstanceState.getString("keyword");
            this.paramModel.setJ(jobType);

            showMainFilter = savedInstanceState.getBoolean("isShowMainFilter");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies a keyword delivered by applyExternalKeyword before the view existed, then
        // reloads.
        if (pendingTextSync) {
            binding.searchEditText.setText(paramModel.getJ());
            restoreFilterLabels();
            pendingTextSync = false;
            binding.refreshLayout.autoRefresh();
        }
    }

    public final void applyParams(List<SearchValKeyParamItemTo> list){
        // Recognised keys are st, h, noc_new, fuli, salary and d; any other key is ignored.
        if (list == null || list.isEmpty()) return;
        for(SearchValKeyParamItemTo param : list){
            if(TextUtils.equals(param.getParam(), "st")){
                paramModel.setSt(param.getValue());
            }else if(TextUtils.equals(param.getParam(), "h")){
                paramModel.setH(param.getValue());
            }else if(TextUtils.equals(param.getParam(), "noc_new")){
                paramModel.setNoc_new(param.getValue());
            }else if(TextUtils.equals(param.getParam(), "fuli")){
                paramModel.setFuli(param.getValue());
            }else if(TextUtils.equals(param.getParam(), "salary")){
                paramModel.setSalary(param.getValue());
            }else if(TextUtils.equals(param.getParam(), "d")){
                // For "d" the first character becomes D and any "7" turns on the no-online-car
                // flag: "3,7" gives D 3 and the flag, "7" gives D 7 and the flag, while an empty
                // value or non-digit first character makes Integer.valueOf throw, caught here, so
                // D is cleared.
                String png = TextUtils.isEmpty(param.getValue()) ? null : param.getValue().substring(0, 1);
                paramModel.setNoOnlineCar(param.getValue() != null && param.getValue().contains("7"));
                Integer category = null;
                try {
                    category = Integer.valueOf(png);
                }catch (NumberFormatException e){
                    Timber.e(e);
                }finally {
                    paramModel.setD(category);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps within 800 ms of the previous one are dropped; each filter tab closes its dialog if
        // open, otherwise loads filter options if needed and opens it, and the reset tab clears
        // every filter.
        if(ClickThrottle.isRepeatClickWithin(v, 800L)){
            Timber.i("是否重复点击了");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_filter_area:
                if (areaDialog != null && !areaDialog.isDismiss()) {
                    areaDialog.dismiss();
                } else {
                    checkFilters(this::showAreaFilter);
                }
                break;
            case R.id.tv_filter_boon:
                if (boonSalaryDialog != null && boonSalaryDialog.isShow()) {
                    boonSalaryDialog.dismiss();
                } else {
                    checkFilters(this::showBoonSalaryFilter);
                }
                break;
            case R.id.tv_filter_business:
                if (businessDialog != null && businessDialog.isShow()) {
                    businessDialog.dismiss();
                } else {
                    checkFilters(this::showBusinessFilter);
                }
                break;
            case R.id.tv_filter_industry:
                if (industryDialog != null && industryDialog.isShow()) {
                    industryDialog.dismiss();
                } else {
                    checkFilters(this::showIndustryFilter);
                }
                break;
            case R.id.tv_reset_filter:
                resetFilters();
                break;
        }
    }
}

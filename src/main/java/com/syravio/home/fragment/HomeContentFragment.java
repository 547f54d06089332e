/*
 * Drives the home list screen: a pull-to-refresh, paged RecyclerView of posts or resumes whose
 * request depends on a filter mode kept by QuickHomeAdapter, a selected area, nearby location or
 * business item, and extra filter values. Pulling down, or any code calling autoRefresh, ends in
 * onRefreshRequested, which resets pageNo to 1 and calls requestList. requestList sends modes 1 to
 * 3 to one list endpoint and mode 4 through routeLoad to the job search or resume search endpoint.
 * Each response callback saves the server's paging cursors in fields that the next page reads,
 * then replaces or extends the adapter data. Row clicks open detail screens and set up a swipe
 * listener that walks the following list rows by the shared swipePosition and asks for more pages
 * near the end.
 */
package com.syravio.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.syravio.R;
import com.syravio.databinding.FragmentHomeContentBinding;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.JobTypeActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.home.adapter.QuickHomeAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.common.HomeListTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.JobSwipeItemTo;
import com.syravio.module.job.ResumeSwipeItemTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.post.ResumeSearchParamModel;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.module.search.PostSearchTo;
import com.syravio.module.search.ResumeSearchItemTo;
import com.syravio.module.search.ResumeSearchTo;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.search.PostDetailActivity;
import com.syravio.search.ResumeDetailActivity;
import com.syravio.utils.NetworkChangedUtils;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.HomeSubmenuView;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.MoreStickyItemDecoration;
import com.syravio.widget.dialog.HomeFilterDialog;
import com.syravio.widget.dialog.HomeFilterMoreDialog;
import com.syravio.widget.dialog.HomeFilterMoreResumeDialog;
import com.syravio.widget.dialog.HomeNearbyFilterDialog;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import app.common.CompanyNoSeeCache;
import app.common.HomeListCache;
import app.common.JsonUtils;
import app.common.KeyedFlagStore;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.LocationRefresher;
import app.common.NoSeeManager;
import app.common.SessionHelper;
import app.common.SwipeListenerHolder;
import app.common.SwipeManager;
import app.common.TimedFlagStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

import app.config.PrefKeys;

import app.viewcallback.ViewChangeAdapter;

import exposure.ItemExposureTracker;
import exposure.ResumePreloadProvider;

import app.punch.UserSession;

import onlinestatus.OnlineStatusPreloadProvider;

import onlinestatus.CompanyPreloadProvider;

/**
 * QuickHomeAdapter sends its row clicks, tag clicks and filter-tab events here through
 * ItemActionListener, and this fragment turns them into dialogs, new activities or list refreshes.
 */
public class HomeContentFragment extends BaseHomeContentFragment implements QuickHomeAdapter.ItemActionListener {
    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    public FragmentHomeContentBinding binding;
    public View rootView = null;
    public LoadMoreAdapterView loadMoreView;
    /**
     * Server soarea value from the last list response. requestList sends it back as ipLocation
     * only for pages after the first, and sends null on a refresh.
     */
    public Integer soArea = null;
    public String comLoginUrl = null;
    /**
     * lastDate and pageId are paging cursors that the previous response filled in. Later pages
     * send them, and a refresh sends empty strings instead.
     */
    public String lastDate = null;
    public String pageId = null;
    /**
     * Page to request next. A value of 1 marks a refresh in every load method, and any value above
     * 1 appends to the list.
     */
    public int pageNo = 1;
    /**
     * Flags the server returns. They are echoed in later requests and reset to 0 by
     * onRefreshRequested, so a fresh list starts with no carried state.
     */
    public int isArea;
    public int isSoCom;
    public QuickHomeAdapter adapter;
    public ViewStub emptyStub;
    public View emptyView;

    public Balloon balloon;
    public ActivityResultLauncher activityLauncher;
    public HomeSubmenuView submenuView;
    // 附近筛选
    public BDLocation location;
    /**
     * Data index of the row a detail screen shows next when swiped, or -1 before any swipe
     * listener has been set up from a row click.
     */
    public int swipePosition = -1;

    public HomeFilterDialog filterDialog;
    public HomeFilterMoreDialog filterMoreDialog;
    public HomeFilterMoreResumeDialog filterMoreResumeDialog;

    /**
     * Comma-joined ids of the selected areas, as built by loadSavedArea and onCreateView, or a
     * single id from the area dialog or moreMenus.
     */
    public String areaId;
    public String areaName;
    public PostSearchFilterTo.FilterBusinessItem businessItem;

    public ResumeSearchParamModel resumeSearchParam;
    public String welfare;
    public String salary;
    public HomeNearbyFilterDialog nearbyFilterDialog;

    public HomeContentFragment(NumberTo.MenuBean menu) {
        super(menu);
    }

    public HomeContentFragment() {
        super();
    }

    @Override
    public void fetchData() {
        // The refresh starts after a 300 ms delay. In that time any list cached by a mode 1
        // refresh is shown at once, so the screen is not blank while the request is in flight.
        binding.refreshLayout.autoRefresh(300);

        // A cached list already begins with the header post, because HomeListCache.saveHomeList is
        // only called after createHeaderPost is inserted at index 0.
        List<PostTo> posts = HomeListCache.loadHomeList();
        if (adapter == null || posts == null || posts.isEmpty()) {
            return;
        }
        adapter.setList(posts);
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        if (binding.pagerRecyclerView == null) {
            return;
        }
        binding.pagerRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 回到顶部，刷新列表
     */
    @Override
    public void onFirstShow() {
        super.onFirstShow();
        if (binding.pagerRecyclerView == null) {
            return;
        }
        // Scrolls to the top before autoRefresh, so the refreshed first page is not shown from an
        // old scroll offset.
        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
        // Clears any pending timed refresh flag for this cache key, so onResume's check does not
        // start a second refresh right after this one.
        TimedFlagStore.getInstance().consume(getCacheKey());
    }

    @Override
    public void onRangeChanged(int range) {
        // Only the nearby mode (3) sends the range to the server, through adapter.getRangeKm in
        // requestList, so other modes ignore a range change.
        if (adapter.getFilterMode() != 3) {
            return;
        }
        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A changed saved area takes priority. Because of the else-if chain, the timed flag is
        // consumed only when the area is unchanged, and the first-time fetchData runs only when
        // neither refresh trigger applies.
        if (loadSavedArea()) {
            if (binding == null) {
                return;
            }
            updateHeaderTitle();
            binding.pagerRecyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        } else if (TimedFlagStore.getInstance().consume(getCacheKey())) {
            if (binding == null) {
                return;
            }
            binding.pagerRecyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        } else if (!isDataInitiated) {
            // 未初始化时，初始化字段
            isDataInitiated = true;
            // 初始化数据加载
            fetchData();
        }

        if (submenuView != null) {
            // Pushes the current submenus again on every resume, because setSubmenus may have
            // changed them while the view was away.
            submenuView.setData(submenus);
        }
    }

    /**
     * 加载地区
     */
    public final boolean loadSavedArea() {

        // Returns true only when the stored area list gives a different id string than the current
        // areaId. In that case areaId and areaName are updated for the next request and header
        // title.
        String json = KvStore.getString(getAreaCacheKey());
        if (TextUtils.isEmpty(json) || TextUtils.equals("null", json)) {
            return false;
        }
        List<NumberTo.MenuBean> menuList = JsonUtils.parseList(json, NumberTo.MenuBean.class);
        if (menuList == null || menuList.isEmpty()) {
            return false;
        }

        List<String> ids = new ArrayList<>(menuList.size());
        for (NumberTo.MenuBean bean : menuList) {
            ids.add(bean.getId());
        }

        // Example: stored menus with ids "3" and "7" give "3,7" and the fixed multi-area name. A
        // single menu with id "3" gives "3" and that menu's own name.
        String areaId = String.join(",", ids);
        // The same id string means the area is unchanged, so onResume takes no refresh from this
        // branch.
        if (TextUtils.equals(areaId, this.areaId)) {
            // 相同地区
            return false;
        }

        this.areaId = areaId;
        if (menuList.size() == 1) {
            areaName = menuList.get(0).getName();
        } else {
            areaName = "多地区";
        }
        return true;
    }

    /**
     * Company-type users and other users keep their saved areas under separate keys, so switching
     * account type does not carry the area over.
     */
    public final String getAreaCacheKey() {
        if (UserSession.getInstance().isCompanyType()) {
            return PrefKeys.homeLookAreaCompanyV2;
        }
        return PrefKeys.homeLookAreaV2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in rootView and reused. When the fragment view is recreated,
        // only the branch below runs, and the binding, adapter and area state are not rebuilt.
        if (rootView == null) {
            binding = FragmentHomeContentBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            this.mContext = getActivity();

            emptyStub = binding.stubView;
            // 初始化地区
            String json = KvStore.getString(getAreaCacheKey());
            if (!TextUtils.isEmpty(json) && !TextUtils.equals("null", json)) {
                List<NumberTo.MenuBean> menuList = JsonUtils.parseList(json, NumberTo.MenuBean.class);
                if (menuList != null && menuList.size() > 0) {
                    List<String> ids = new ArrayList<>(menuList.size());
                    for (NumberTo.MenuBean bean : menuList) {
                        ids.add(bean.getId());
                    }
                    areaId = String.join(",", ids);
                    if (menuList.size() == 1) {
                        areaName = menuList.get(0).getName();
                    } else {
                        areaName = "多地区";
                    }
                }
            }
            // With no saved area, the first entry of moreMenus becomes the default area id and
            // name.
            if (TextUtils.isEmpty(areaId) && moreMenus != null && moreMenus.size() > 0) {
                areaId = moreMenus.get(0).getId();
                areaName = moreMenus.get(0).getName();
            }

            initView();
        } else {
            // A reused rootView may still be attached to its old container. It is removed here so
            // the caller can attach it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // The launcher is used by onTagClick to open JobTypeActivity, and its result comes back to
        // onSearchResult.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSearchResult);

        return rootView;
    }

    /**
     * Opens HomeSearchResultActivity with the keyword from the "result" extra. A cancelled result,
     * a missing intent or an empty keyword does nothing.
     */
    public final void onSearchResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }

        String keyWord = result.getData().getStringExtra("result");
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        Intent intent = new Intent(getContext(), HomeSearchResultActivity.class);
        intent.putExtra("KeyWord", keyWord);
        startActivity(intent);
    }

    /**
     * Registered by showEmptyView after a failed load. On reconnect it hides the empty view and
     * calls the last stored refreshListener. The next successful response or onDestroy unregisters
     * it.
     */
    public NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }

        @Override
        public void onDisconnected() {

        }
    };

    public HomeContentFragment.RefreshListener refreshListener;

    /**
     * Builds the adapter with a single header post as its data, wires three image preloaders, the
     * refresh header and the load-more module, and adds the submenu view as an adapter header.
     */
    private void initView() {
        adapter = new QuickHomeAdapter();
        adapter.setListener(this);

        List<PostTo> list = new ArrayList<>();
        // The header post always sits at data index 0. updateHeaderTitle and showEmptyView's size
        // check (more than one item) depend on it.
        list.add(createHeaderPost());
        // The relevance-sort flag is stored per user id and per account type. setAreaMode writes
        // the same keys.
        boolean isSort;
        if (UserSession.getInstance().isCompanyType()) {
            isSort = KvStore.getBoolean(PrefKeys.homeFilterIsAboutResume + UserSession.getInstance().getUserId(), false);
        } else {
            isSort = KvStore.getBoolean(PrefKeys.homeFilterIsAboutJob + UserSession.getInstance().getUserId(), false);
        }
        adapter.setSortByRelevance(isSort);
        adapter.setList(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        setupDecoration();

        binding.pagerRecyclerView.setLayoutManager(layoutManager);
        binding.pagerRecyclerView.setAdapter(adapter);

        // Each RecyclerViewPreloader asks its provider for up to 5 items ahead of the scroll
        // position. The fixed 1x1 size provider gives every preload request the same size.
        FixedPreloadSizeProvider space = new FixedPreloadSizeProvider(1, 1);
        OnlineStatusPreloadProvider userMediaModelListPreloader = new OnlineStatusPreloadProvider(getContext(), adapter);
        RecyclerViewPreloader<PostTo> userMediaModelRecyclerViewPreloader = new RecyclerViewPreloader<>(Glide.with(this), userMediaModelListPreloader, space, 5);
        binding.pagerRecyclerView.addOnScrollListener(userMediaModelRecyclerViewPreloader);

        ResumePreloadProvider resumePreloadProvider = new ResumePreloadProvider(getContext(), adapter);
        RecyclerViewPreloader<PostTo> resumePreloader = new RecyclerViewPreloader<>(Glide.with(this), resumePreloadProvider, space, 5);
        binding.pagerRecyclerView.addOnScrollListener(resumePreloader);

        // The company preloader is added only for non-company users.
        if (!UserSession.getInstance().isCompanyType()) {
            CompanyPreloadProvider companyPreloadProvider = new CompanyPreloadProvider(getContext(), adapter);
            RecyclerViewPreloader<PostTo> companyPreloader = new RecyclerViewPreloader<>(Glide.with(this), companyPreloadProvider, space, 5);
            binding.pagerRecyclerView.addOnScrollListener(companyPreloader);
        }

        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        // Every refresh, whether pulled by the user or started by autoRefresh, ends up in
        // onRefreshRequested.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.refreshLayout.setEnableLoadMore(false);

        // The end-of-list view is shown unless relevance sorting is on. onFilterSelected and
        // setAreaMode keep this flag in step with the sort mode.
        loadMoreView = new LoadMoreAdapterView(!isSort);
        adapter.getLoadMoreModule().setLoadMoreView(loadMoreView);
        // Load-more fires when two or fewer items remain below the visible area. The refresh
        // layout's own load-more is turned off above, so paging goes only through loadNextPage.
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        submenuView = new HomeSubmenuView(getContext());
        submenuView.setData(submenus);
        adapter.addHeaderView(submenuView);
    }

    @Override
    public void setSubmenus(List<NumberTo.MenuBean> submenus) {
        super.setSubmenus(submenus);
        if (submenuView != null) {
            submenuView.setData(submenus);
        }
    }

    /**
     * Advances the page before the request. Every failure path in the load callbacks moves pageNo
     * back by one, so the next load-more asks for the same page again.
     */
    private void loadNextPage() {
        pageNo++;
        requestList();
    }

    /**
     * Starts loading the next page while a detail screen is being swiped. Example: with 20 data
     * items, a swipePosition of 18 is greater than 17, so loading begins while two rows are still
     * left.
     */
    private void checkLoadMore() {
        // 检测加载更多
        if (swipePosition >= 0 && adapter != null && adapter.getLoadMoreModule().hasLoadMoreView() && swipePosition > adapter.getData().size() - 3) {
            adapter.getLoadMoreModule().loadMoreToLoading();
        }
    }

    /**
     * Fire-and-forget report of a row's tgid. A success response is ignored, and a failure is only
     * logged.
     */
    private void reportTgid(int tgid) {
        apiService.showTgJobs(tgid).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * Resets exposure tracking, the timed refresh flag, the row selection and the server flags,
     * then loads page 1 through requestList.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        ItemExposureTracker.getInstance().reset();
        TimedFlagStore.getInstance().consume(getCacheKey());
        adapter.clearSelection();

        // These flags are echoed to the server on later pages. Clearing them makes the first page
        // start without state from the previous list.
        isArea = 0;
        isSoCom = 0;

        pageNo = 1;
        requestList();
    }

    /**
     * Builds and sends the list request for modes 1 to 3, or hands mode 4 to routeLoad. The
     * callbacks below update the paging cursors and the adapter data.
     */
    private void requestList() {
        if (menu == null) {
            showToast("参数错误！");
            binding.refreshLayout.finishRefresh();
            return;
        }
        // isRefresh is captured when the request is built, so the callback still replaces or
        // appends correctly even if pageNo changes while the request is in flight.
        boolean isRefresh = pageNo == 1;
        if (isRefresh) {
            LocationRefresher.getInstance().refreshIfNeeded();
        }

        if (adapter.getFilterMode() == 4) {
            routeLoad();
            return;
        }

        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String lng = String.valueOf(location.getLongitude());
        String lat = String.valueOf(location.getLatitude());

        // On a refresh no soarea is sent, so the server picks it again. Later pages repeat the
        // value from the previous response.
        Integer ipLocation = isRefresh ? null : soArea;
        String areas = menu.getId();
        // In nearby mode a chosen business item's coordinates replace the device location, and the
        // area is always the fixed code 400. Other modes send the chosen areaId, or the menu id
        // when none is set.
        if (adapter.getFilterMode() == 3) {
            if (businessItem != null && !TextUtils.isEmpty(businessItem.getZb())) {
                Pair<String, String> zb = businessItem.splitZb();
                if (zb != null) {
                    lng = zb.first;
                    lat = zb.second;
                }
            }
            // 附近模式固定传 400
            areas = "400";
        } else if (!TextUtils.isEmpty(areaId)) {
            areas = areaId;
        }

        // isid is 1 only in mode 2, and isgx is 1 only in mode 1 with relevance sorting. Every
        // other combination sends 0 for both.
        int isid = 0;
        if (adapter.getFilterMode() == 2) {
            isid = 1;
        }
        int isgx = 0;
        if (adapter.getFilterMode() == 1 && adapter.isSortByRelevance()) {
            isgx = 1;
        }
        // First pages send empty cursors. Later pages send the values the previous response
        // stored.
        String last = isRefresh ? "" : lastDate;
        String pid = isRefresh ? "" : pageId;
        int range = adapter.getRangeKm();

        Call<HomeListTo<List<PostTo>>> call;

        // Company-type users call getTabsList, which takes no page number, range or isArea, so
        // they page only by the lastDate and pageId cursors.
        if (UserSession.getInstance().isCompanyType()) {
            call = apiService.getTabsList(UserSession.getInstance().getUserId(), ipLocation, "", lng, lat, areas, isid, isgx, last, pid);
        } else {
            call = apiService.getJobsApi(pageNo, UserSession.getInstance().getUserId(), ipLocation, "", lng, lat, areas, isid, isgx, range, isArea, last, pid);
        }

        call.enqueue(new Callback<HomeListTo<List<PostTo>>>() {

            @Override
            public void onResponse(Call<HomeListTo<List<PostTo>>> call, Response<HomeListTo<List<PostTo>>> response) {
                if (binding.pagerRecyclerView == null) {
                    return;
                }
                // Any successful response hides the empty view and stops listening for network
                // changes, so a later reconnect does not trigger another refresh.
                if (NetworkChangedUtils.isListening(networkListener)) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
                }

                binding.refreshLayout.finishRefresh();
                // A missing body or a code other than 200 counts as a failure: load-more shows its
                // failure state, a later page rolls back, and the server message is shown if it
                // has one.
                if (response.body() == null || response.body().getCode() != 200) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                    return;
                }

                // These response values are kept for the next request. soArea and pageId feed
                // requestList's later pages, isArea goes to getJobsApi, and comLoginUrl is opened
                // for non-company users who click a resume row.
                soArea = response.body().getSoarea();
                comLoginUrl = response.body().getComlogin_url();
                lastDate = response.body().getJob_lastdate();
                pageId = response.body().getPage_id();
                isArea = response.body().getIs_area();

                List<PostTo> newList = response.body().getData();
                int count;
                if (newList == null) {
                    newList = new ArrayList<>();
                    count = 0;
                } else {
                    count = newList.size();
                }
                int psize = response.body().getPszie();
                // The list ends when the page is empty or shorter than the server's page size.
                // Example: psize 20 with 15 items ends paging, while 20 items keeps it open.
                boolean isEnd = count <= 0 || psize > count;

                // The filter runs before the header, footer and tip posts are inserted, so it sees
                // only server rows.
                cacheList(newList);

                if (isRefresh) {
                    adapter.clearSelection();
                    KeyedFlagStore.getInstance().clearDefault();

                    if (adapter.getFilterMode() == 3) {
                        adapter.setRangeKm(range);
                        // In nearby mode the list becomes header post, footer post (leixin -3),
                        // then server rows, because each of the two later inserts goes to index 0.
                        newList.add(0, createFooterPost());
                    }
                    newList.add(0, createHeaderPost());
                    // A tip row is inserted after the first matching server row on every page,
                    // refresh or not.
                    newList = insertTipItem(newList);
                    if (adapter.getFilterMode() == 1) {
                        HomeListCache.saveHomeList(newList);
                    }
                    adapter.setList(newList);
                } else {
                    // Appended pages get no header post, only server rows and their possible tip
                    // row.
                    adapter.addData(insertTipItem(newList));
                }

                if (isEnd) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<HomeListTo<List<PostTo>>> call, Throwable t) {
                Timber.e(t);
                // The page rolls back before the binding check, so the page count stays right even
                // after the view is gone.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                if (binding.pagerRecyclerView == null) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                showEmptyView(this::resetRefresh);
            }

            private void resetRefresh() {
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * The dialog is created once. Its callback keeps using applyAreaFilter, and each call only
     * passes the current menus and tips.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new HomeFilterDialog(getContext());
            filterDialog.setCallBack((areaId, areaName) -> applyAreaFilter(areaId, areaName));
        }
        filterDialog.setData(moreMenus, allMenuTips);
    }

    @Override
    public void onAreaClick() {
        // In nearby mode the area control picks a business item instead of an area.
        if (adapter.getFilterMode() == 3) {
            showNearbyFilterDialog();
        } else {
            showFilterDialog();
        }
    }

    @Override
    public void onFilterSelected(View view, int filterMode) {
        // Filter changes are ignored while a refresh is running, so two requests with different
        // modes do not overlap.
        if (binding.refreshLayout.isRefreshing()) {
            showToast("正在刷新中...");
            return;
        }
        // 是否切换筛选功能
        boolean isChanged = adapter.getFilterMode() != filterMode;

        // Tapping mode 1 while it is already active opens the sort balloon instead of reloading.
        if (filterMode == 1 && !isChanged) {
            showBalloon(view);
            return;
        }
        // With relevance sorting in mode 1 the end-of-list view is hidden. Every other mode shows
        // it.
        if (filterMode == 1 && adapter.isSortByRelevance()) {
            loadMoreView.setShowEndView(false);
        } else {
            loadMoreView.setShowEndView(true);
        }

        // The mode is set before updateHeaderTitle, because getHeaderTitle reads the adapter's
        // mode to choose between the nearby title and the area title.
        adapter.setFilterMode(filterMode);
        updateHeaderTitle();
        // Nearby mode refreshes from the location callback, and mode 4 from the dialog callbacks
        // applyMoreFilter and applyResumeFilter. Only modes 1 and 2 refresh directly below.
        if (filterMode == 3) {
            requestLocation();
            return;
        } else if (filterMode == 4) {
            // 显示筛选框
            showMoreFilter(isChanged);
            return;
        }

        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Company-type users get the resume filter dialog and all others the job filter dialog. Both
     * store their choice in fields that loadResumeSearch or loadPostList read.
     */
    public final void showMoreFilter(boolean shouldShowDialog) {
        if (UserSession.getInstance().isCompanyType()) {
            showResumeFilterDialog(shouldShowDialog);
            return;
        }

        showFilterMoreDialog(shouldShowDialog);
    }

    public final void showFilterMoreDialog(boolean shouldShowDialog) {
        if (filterMoreDialog == null) {
            filterMoreDialog = new HomeFilterMoreDialog(getContext());
            filterMoreDialog.setCallBack((welfare, paySelect) -> applyMoreFilter(welfare, paySelect));
        }

        filterMoreDialog.showWithSelection(shouldShowDialog, welfare, salary);
    }

    public final void showResumeFilterDialog(boolean shouldShowDialog) {
        if (filterMoreResumeDialog == null) {
            filterMoreResumeDialog = new HomeFilterMoreResumeDialog(getContext());
            filterMoreResumeDialog.setCallBack((searchParam) -> applyResumeFilter(searchParam));
        }

        filterMoreResumeDialog.showWithSelection(shouldShowDialog, resumeSearchParam);
    }

    /**
     * Stores the picked area, then updates the title and refreshes from the top. Unlike
     * loadSavedArea, nothing is written to KvStore here.
     */
    public final void applyAreaFilter(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;

        updateHeaderTitle();
        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    public final void applyMoreFilter(String welfare, String salary) {
        this.welfare = welfare;
        this.salary = salary;

        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    public final void applyResumeFilter(ResumeSearchParamModel searchParam) {
        resumeSearchParam = searchParam;

        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * The dialog and its callback are created once. A selected business item makes requestList use
     * its coordinates and getHeaderTitle use its name.
     */
    public final void showNearbyFilterDialog() {
        if (nearbyFilterDialog == null) {
            nearbyFilterDialog = new HomeNearbyFilterDialog(getContext());
            nearbyFilterDialog.setCallBack(new HomeNearbyFilterDialog.FilterCallback() {
                @Override
                public void onSelected(PostSearchFilterTo.FilterBusinessItem item) {
                    businessItem = item;

                    updateHeaderTitle();
                    binding.pagerRecyclerView.scrollToPosition(0);
                    binding.refreshLayout.autoRefresh();
                }

                @Override
                public void onCancel() {
                    // Clearing the item puts nearby mode back on device location. requestLocation
                    // refreshes the list once a location arrives.
                    businessItem = null;
                    // 重新定位
                    requestLocation();
                }
            });
        }

        nearbyFilterDialog.showPopup();
    }

    /**
     * Shows a loading state until LocationQueryUtil answers. isFinish guards both callbacks so a
     * fragment that has finished does not touch its views.
     */
    public final void requestLocation() {
        showLoading();
        LocationQueryUtil.queryLocation(this, new LocationQueryUtil.LocationFailCallback() {
            @Override
            public void onLocation(LocationQueryUtil.LocationSource source, BDLocation location) {
                // On success the new location is stored before the title update and refresh,
                // because both getHeaderTitle and requestList read this.location.
                if (isFinish()) {
                    return;
                }
                closeLoading();
                HomeContentFragment.this.location = location;
                updateHeaderTitle();

                binding.pagerRecyclerView.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
            }

            @Override
            public void onFail() {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("未获取到定位信息，请开启定位");

                updateHeaderTitle();
            }
        });
    }

    /**
     * Updates the title only when the row at adapter position 1 is of type 4. The text is written
     * to data item 0, the header post, and then that row is redrawn.
     */
    public final void updateHeaderTitle() {
        if (adapter != null && adapter.getItemViewType(1) == 4) {
            // 更新标题
            adapter.getItem(0).setNicname(getHeaderTitle());
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * Nearby mode: the business item name, a placeholder while location is null, the POI region
     * name, then the formatted address. Other modes: areaName, or the first moreMenus name, or a
     * fixed label when no area is set.
     */
    public final String getHeaderTitle() {
        if (adapter == null) {
            return "";
        }
        if (adapter.getFilterMode() == 3) {
            if (businessItem != null) {
                return businessItem.getName();
            }
            if (this.location == null) {
                return "定位中";
            }
            if (this.location.getPoiRegion() != null && !TextUtils.isEmpty(this.location.getPoiRegion().getName())) {
                return this.location.getPoiRegion().getName();
            }
            return formatAddress(location);
        }
        if (TextUtils.isEmpty(areaId)) {
            return moreMenus != null && moreMenus.size() > 0 ? moreMenus.get(0).getName() : "地区";
        }

        return areaName;
    }

    /**
     * Joins district, town, street and street number, skipping nulls. Example: district "A" and
     * street "B" with the rest null give "AB". When all four are null, the address string from the
     * location is used.
     */
    private String formatAddress(BDLocation location) {
        Address address = location.getAddress();

        StringBuffer sb = new StringBuffer();
        String tmp = address.district;
        if (tmp != null) {
            sb.append(tmp);
        }
        tmp = address.town;
        if (tmp != null) {
            sb.append(tmp);
        }
        tmp = address.street;
        if (tmp != null) {
            sb.append(tmp);
        }
        tmp = address.streetNumber;
        if (tmp != null) {
            sb.append(tmp);
        }
        if (sb.length() > 0) {
            return sb.toString();
        }
        return location.getAddrStr();
    }

    @Override
    public void onCheckChanged(View view, int checkId) {
        // Sets mode 2 before onFilterSelected, so that call sees no change. Mode 2 does not depend
        // on the change flag, so it still scrolls up and refreshes.
        if (checkId == 1) {
            adapter.setFilterMode(2);
            onFilterSelected(view, 2);
        }
    }

    @Override
    public void onItemClick(int position, PostTo postTo) {
        // 单选
        int selectedPos = adapter.getSelectedPosition();
        adapter.setSelectedPosition(position);
        if (adapter.getItemViewType(position) == 2) {
            // 标记为已浏览
            postTo.setIslook("y");
        }
        if (selectedPos != -1) {
            adapter.notifyItemChanged(selectedPos, "payload_click_bg");
        }
        adapter.notifyItemChanged(position, "payload_click_bg");

        Intent intent = null;
        // View type 1 opens a job detail with swiping, 5 a company, and 2 a resume or a web page.
        // Every other type opens the row's job_url in a full-screen web view.
        if (adapter.getItemViewType(position) == 1) {
            if (postTo.getTgid() > 0) {
                // 上报
                reportTgid(postTo.getTgid());
            }

            intent = new Intent(getContext(), PostDetailActivity.class);
            intent.putExtra("title", postTo.getApply_post());
            intent.putExtra("jobs_id", postTo.getJobs_id());
            intent.putExtra("job7733_id", postTo.getJob7733_id());
            intent.putExtra("job_company", postTo.getComname());
            intent.putExtra("job_money", postTo.getMoney());
            intent.putExtra("job_area", postTo.getJob_area());
            // 滑动
            intent.putExtra("swipe_tag", true);
            // swipePosition becomes the data index of the row after the clicked one. Example: with
            // one header view, clicking adapter position 3 (data index 2) gives swipePosition 3,
            // so the first swipe shows the next row.
            swipePosition = position + 1 - adapter.getHeaderLayoutCount();
            SwipeManager.getInstance().setSwipeListener(new SwipeManager.SwipeListener() {
                @Override
                public boolean isSwipeEnd() {
                    // Converts the data index back to an adapter position. Swiping ends past the
                    // last data row or at the first row that is not a job row.
                    int p = swipePosition + adapter.getHeaderLayoutCount();
                    return p < 0 || adapter == null || p >= adapter.getData().size() + adapter.getHeaderLayoutCount() || adapter.getItemViewType(p) != 1;
                }

                @Override
                public JobSwipeItemTo onSwipeNext() {
                    if (swipePosition < 0 || adapter == null || adapter.getItemViewType(swipePosition) != 1) {
                        return null;
                    }
                    PostTo postTo = adapter.getItem(swipePosition);

                    JobSwipeItemTo jobItem = new JobSwipeItemTo();
                    jobItem.setJobs_id(postTo.getJobs_id());
                    jobItem.setJob7733_id(postTo.getJob7733_id());
                    jobItem.setApply_post(postTo.getApply_post());
                    jobItem.setTxtmem_name(postTo.getTxtmem_name());
                    jobItem.setMoney(postTo.getMoney());
                    jobItem.setJob_area(postTo.getJob_area());

                    // Marks the swiped-to job in KeyedFlagStore and redraws its row. A refresh
                    // clears these marks with clearDefault.
                    KeyedFlagStore.getInstance().putDefault("JOB_" + postTo.getJobs_id());
                    adapter.notifyItemChanged(swipePosition + adapter.getHeaderLayoutCount(), "payload_click_bg");
                    if (postTo.getTgid() > 0) {
                        // 上报
                        reportTgid(postTo.getTgid());
                    }
                    // The index moves on before checkLoadMore, so the load check counts the row
                    // that will be shown next.
                    swipePosition++;
                    checkLoadMore();
                    return jobItem;
                }

                @Override
                public JobSwipeItemTo onSwipePreview() {
                    if (swipePosition < 0 || adapter == null || adapter.getItemViewType(swipePosition) != 1) {
                        return null;
                    }
                    PostTo postTo = adapter.getItem(swipePosition);

                    JobSwipeItemTo jobItem = new JobSwipeItemTo();
                    jobItem.setJobs_id(postTo.getJobs_id());
                    jobItem.setJob7733_id(postTo.getJob7733_id());
                    jobItem.setApply_post(postTo.getApply_post());
                    jobItem.setTxtmem_name(postTo.getTxtmem_name());
                    jobItem.setMoney(postTo.getMoney());
                    jobItem.setJob_area(postTo.getJob_area());

                    return jobItem;
                }
            });
        } else if (adapter.getItemViewType(position) == 5) {
            // 公司
            intent = new Intent(getContext(), CompanyDetailActivity.class);
            intent.putExtra("job7733_id", postTo.getJob7733_id());
            intent.putExtra("txtmem_name", postTo.getTxtmem_name());
        } else if (adapter.getItemViewType(position) == 2) {
            // 简历列表
            if (!SessionHelper.requireLoginFragment(this)) {
                return;
            }

            // Only company users swipe through resume details. Others get the web page at
            // comLoginUrl, which the last requestList response set.
            if (UserSession.getInstance().isCompany()) {
                swipePosition = position + 1 - adapter.getHeaderLayoutCount();
                // 滑动
                SwipeListenerHolder.getInstance().setSwipeListener(new SwipeListenerHolder.SwipeListener() {
                    @Override
                    public boolean isSwipeEnd() {
                        int p = swipePosition + adapter.getHeaderLayoutCount();
                        return p < 0 || adapter == null || p >= adapter.getData().size() + adapter.getHeaderLayoutCount() || adapter.getItemViewType(p) != 2;
                    }

                    @Override
                    public ResumeSwipeItemTo onSwipeNext() {
                        if (swipePosition < 0 || adapter == null || adapter.getItemViewType(swipePosition) != 2) {
                            return null;
                        }
                        PostTo postTo = adapter.getItem(swipePosition);
                        ResumeSwipeItemTo resumeItem = new ResumeSwipeItemTo();
                        resumeItem.setPerson_id(postTo.getPerson_id());
                        resumeItem.setTables_id(postTo.getTables_id());

                        // Marks the swiped-to resume as seen both in KeyedFlagStore and on the row
                        // itself. This resume path checks load-more before moving the index.
                        KeyedFlagStore.getInstance().putDefault("resume_" + postTo.getTables_id());
                        postTo.setIslook("y");
                        adapter.notifyItemChanged(swipePosition + adapter.getHeaderLayoutCount(), "payload_click_bg");
                        if (postTo.getTgid() > 0) {
                            // 上报
                            reportTgid(postTo.getTgid());
                        }
                        checkLoadMore();
                        swipePosition++;
                        return resumeItem;
                    }
                });
                intent = new Intent(getContext(), ResumeDetailActivity.class);
                intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, postTo.getPerson_id());
                intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, postTo.getTables_id());
                intent.putExtra(ResumeDetailActivity.EXTRA_SWIPE_ENABLE, true);

                if (postTo.getTgid() > 0) {
                    // 上报
                    reportTgidResume(postTo.getTgid());
                }
            } else {
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL", comLoginUrl);
                intent.putExtra("isFullScreen", true);
            }
        } else {
            // Every row type not handled above opens its own job_url full-screen.
            intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("URL", postTo.getJob_url());
            intent.putExtra("isFullScreen", true);
        }
        startActivity(intent);
    }

    /**
     * Fire-and-forget report through topTable, used for promoted resume rows. Failures are only
     * logged.
     */
    public final void reportTgidResume(int id) {
        apiService.topTable(id).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    @Override
    public void onTagClick(String keyword) {
        // "-1-more" is a reserved keyword for the "more" tag. Its action depends on the filter
        // mode. Any other keyword goes straight to the search results.
        if (TextUtils.equals("-1-more", keyword)) {
            if (adapter.getFilterMode() == 4) {
                // 选择工种
                activityLauncher.launch(new Intent(getContext(), JobTypeActivity.class));
                return;
            } else if (adapter.getFilterMode() == 3) {
                showNearbyFilterDialog();
            } else {
                showFilterDialog();
            }
            return;
        }
        Intent intent = new Intent(getContext(), HomeSearchResultActivity.class);
        intent.putExtra("KeyWord", keyword);
        startActivity(intent);
    }

    /**
     * leixin -1 marks the header row. Its text comes from getHeaderTitle when the post is created
     * and is later changed by updateHeaderTitle.
     */
    public final PostTo createHeaderPost() {
        PostTo postTo = new PostTo();
        postTo.setLeixin(-1);
        postTo.setNicname(getHeaderTitle());
        return postTo;
    }

    /**
     * leixin -3 marks the extra row that only the nearby mode adds after the header on a refresh.
     */
    public final PostTo createFooterPost() {
        PostTo postTo = new PostTo();
        postTo.setLeixin(-3);
        return postTo;
    }

    /**
     * Passes server rows to the hidden-item filters: CompanyNoSeeCache for company-type users,
     * NoSeeManager for all others. The return value is not used, so any effect comes through the
     * list passed in or the managers' own state.
     */
    public void cacheList(List<PostTo> list) {
        if (UserSession.getInstance().isCompanyType()) {
            CompanyNoSeeCache.getInstance().filterPosts(list);
            return;
        }

        NoSeeManager.getInstance().filterPromotedPosts(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener may still be registered if the last load failed and no success followed, so
        // it is removed with the fragment.
        if (NetworkChangedUtils.isListening(networkListener)) {
            NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
    }

    /**
     * Returns early while the adapter has rows besides the header post. The stub is inflated once and networkListener
     * registered once. The listener is kept so that reconnecting retries the same way the retry
     * button does.
     */
    public final void showEmptyView(HomeContentFragment.RefreshListener listener) {
        if (adapter != null && adapter.getData().size() > 1) {
            return;
        }

        // The ViewStub can only be inflated once, so the inflated root is kept in emptyView and
        // reused on later failures.
        if (emptyView == null) {
            emptyView = emptyStub.inflate().findViewById(R.id.ll_empty_root);
        }
        if (!NetworkChangedUtils.isListening(networkListener)) {
            NetworkChangedUtils.registerNetworkStatusChangedListener(networkListener);
        }

        refreshListener = listener;

        emptyView.setVisibility(View.VISIBLE);
        // The click listener is set again on each call, so the retry button always uses the
        // listener of the latest failed load.
        emptyView.findViewById(R.id.tv_retry).setOnClickListener(v -> onRetryClick(listener, v));
    }

    /**
     * Hides the empty view before retrying. The given listener restarts the refresh through
     * autoRefresh.
     */
    public final void onRetryClick(HomeContentFragment.RefreshListener listener, View v) {
        emptyView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public final void showBalloon(View view) {
        if (getContext() == null) {
            return;
        }

        // The balloon is built once. The tab styles are set here from the current sort flag, and
        // later changes go through selectRecruit and selectResume.
        if (balloon == null) {
            balloon = new Balloon.Builder(getContext()).setWidth(Integer.MIN_VALUE).
                    setHeight(Integer.MIN_VALUE).setLayout(R.layout.view_recruitment_switch).
                    setIsVisibleArrow(false).
                    setElevation(12).setLifecycleOwner(getViewLifecycleOwner()).
                    setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_333)).
                    setCornerRadius(8f).build();

            TextView textZw = balloon.getContentView().findViewById(R.id.text_zw);
            TextView textAreaHire = balloon.getContentView().findViewById(R.id.text_blue_zw);
            // Exactly one of the two tabs is styled as selected: the first when relevance sorting
            // is off, the second when it is on.
            setTabStyle(textZw, !adapter.isSortByRelevance());
            setTabStyle(textAreaHire, adapter.isSortByRelevance());

            textZw.setOnClickListener(v -> selectRecruit(textZw, textAreaHire, v));
            textAreaHire.setOnClickListener(v -> selectResume(textZw, textAreaHire, v));
        }

        // The spaceView anchor drops straight down; other anchors get a y offset of minus
        // ConvertUtils.dp2px(20.0F).
        if (view == binding.spaceView) {
            balloon.showAsDropDown(view);
        } else {
            balloon.showAsDropDown(view, 0, -ConvertUtils.dp2px(20.0F));
        }
    }

    /**
     * Switches relevance sorting off only if it was on, so tapping the active tab just closes the
     * balloon without a refresh.
     */
    public final void selectRecruit(TextView textZw, TextView textAreaHire, View v) {
        if (adapter.isSortByRelevance()) {
            setTabStyle(textZw, true);
            setTabStyle(textAreaHire, false);
            setAreaMode(false);
        }
        balloon.dismiss();
    }

    public final void selectResume(TextView textZw, TextView textAreaHire, View v) {
        if (!adapter.isSortByRelevance()) {
            setTabStyle(textZw, false);
            setTabStyle(textAreaHire, true);
            setAreaMode(true);
        }
        balloon.dismiss();
    }

    public final void setTabStyle(TextView textView, boolean selected) {
        textView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.color_9));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? R.mipmap.ic_tab_selected_arrow : 0, 0);
    }

    /**
     * Saves the relevance-sort flag under the same per-user, per-account-type key that initView
     * reads, then applies it to the adapter and the end view and refreshes from the top.
     */
    public final void setAreaMode(boolean isArea) {
        if (UserSession.getInstance().isCompanyType()) {
            KvStore.putBoolean(PrefKeys.homeFilterIsAboutResume + UserSession.getInstance().getUserId(), isArea);
        } else {
            KvStore.putBoolean(PrefKeys.homeFilterIsAboutJob + UserSession.getInstance().getUserId(), isArea);
        }

        adapter.setSortByRelevance(isArea);

        updateHeaderTitle();

        loadMoreView.setShowEndView(!isArea);
        binding.pagerRecyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Adds one tip row (leixin -4) right after the first type 6 item that has tips, copying its
     * text. The loop stops there, so later tip items get no extra row. A null or empty list is
     * returned unchanged.
     */
    public final List<PostTo> insertTipItem(List<PostTo> list) {
        if (list == null || list.isEmpty()) {
            return list;
        }

        for (int i = 0; i < list.size(); i++) {
            PostTo tipPost = list.get(i);
            if (adapter.getItemTypeOf(tipPost) == 6 && !TextUtils.isEmpty(tipPost.getTips())) {
                PostTo postTo = new PostTo();
                postTo.setLeixin(-4);
                postTo.setTips(tipPost.getTips());
                list.add(i + 1, postTo);
                break;
            }
        }

        return list;
    }

    /**
     * Mode 4 uses the search endpoints: resume search for company-type users, job search for all
     * others.
     */
    public final void routeLoad() {
        if (UserSession.getInstance().isCompanyType()) {
            loadResumeSearch();
            return;
        }

        loadPostList();
    }

    /**
     * Builds a map of resume search parameters, adding only non-empty values. Paging uses the page
     * number and the "cc" cursor, which is taken from the last row of the previous page.
     */
    public final void loadResumeSearch() {
        boolean isRefresh = pageNo == 1;
        String last = isRefresh ? "" : lastDate;

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(last)) {
            params.put("cc", last);
        }
        // The area falls back to the first moreMenus id when none is chosen, matching what
        // getHeaderTitle shows for an empty areaId.
        String areaId = TextUtils.isEmpty(this.areaId) && moreMenus != null && moreMenus.size() > 0 ? moreMenus.get(0).getId() : this.areaId;
        if (!TextUtils.isEmpty(areaId)) {
            params.put("toarea", areaId);
        }
        params.put("page", String.valueOf(pageNo));
        if (UserSession.getInstance().isLoggedIn()) {
            params.put("userId", UserSession.getInstance().getUserId());
        }
        if (UserSession.getInstance().getAuth() != null) {
            params.put("job7733_id", UserSession.getInstance().getAuth().getJob7733_id());
        }

        if (resumeSearchParam != null && !TextUtils.isEmpty(resumeSearchParam.getP_photo())) {
            params.put("p_photo", resumeSearchParam.getP_photo());
        }
        if (resumeSearchParam != null && !TextUtils.isEmpty(resumeSearchParam.getGjrc())) {
            params.put("gjrc", resumeSearchParam.getGjrc());
        }
        if (resumeSearchParam != null && !TextUtils.isEmpty(resumeSearchParam.getP_sex())) {
            params.put("p_sex", resumeSearchParam.getP_sex());
        }
        if (resumeSearchParam != null && !TextUtils.isEmpty(resumeSearchParam.getP_age())) {
            params.put("p_age", resumeSearchParam.getP_age());
        }

        apiService.searchResume(params).enqueue(new Callback<MessageTo<ResumeSearchTo>>() {

            @Override
            public void onResponse(Call<MessageTo<ResumeSearchTo>> call, Response<MessageTo<ResumeSearchTo>> response) {
                if (binding.pagerRecyclerView == null) {
                    return;
                }
                if (NetworkChangedUtils.isListening(networkListener)) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
                }

                binding.refreshLayout.finishRefresh();
                if (response.body() == null || response.body().getCode() != 200) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                    return;
                }

                // Each resume search item is turned into a PostTo through convert, so the adapter
                // can show it like any other row.
                List<PostTo> newList = new ArrayList<>();

                List<ResumeSearchItemTo> list = response.body().getData().getTablist();
                if (list != null && list.size() > 0) {
                    for (ResumeSearchItemTo item : list) {
                        newList.add(item.convert());
                    }
                }

                int count;
                int psize;
                // With no rows, psize stays 0 and lastDate keeps its old value. When rows arrive,
                // lastDate becomes the last row's date for the next page's cursor.
                if (newList.isEmpty()) {
                    newList = new ArrayList<>();
                    count = 0;
                    psize = 0;
                } else {
                    count = newList.size();

                    psize = response.body().getData().getPsize();
                    lastDate = newList.get(newList.size() - 1).getLastdate();
                }

                cacheList(newList);

                // Also ends paging when the server sent no list. Example: psize 20 and 20 rows
                // keep load-more open, while 12 rows end it.
                boolean isEnd = list == null || count <= 0 || psize > count;

                if (isRefresh) {
                    adapter.clearSelection();
                    KeyedFlagStore.getInstance().clearDefault();

                    newList.add(0, createHeaderPost());
                    adapter.setList(insertTipItem(newList));
                } else {
                    adapter.addData(insertTipItem(newList));
                }

                if (isEnd) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<ResumeSearchTo>> call, Throwable t) {
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                if (binding.pagerRecyclerView == null) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                showEmptyView(this::resetRefresh);
            }

            private void resetRefresh() {
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Builds the job search parameters from the area, the welfare and salary filters, the server
     * flags and the user id, then replaces or appends rows the same way loadResumeSearch does.
     */
    public final void loadPostList() {
        boolean isRefresh = pageNo == 1;

        String last = isRefresh ? "" : lastDate;

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(last)) {
            params.put("lastdate", last);
        }
        String areaId = TextUtils.isEmpty(this.areaId) && moreMenus != null && moreMenus.size() > 0 ? moreMenus.get(0).getId() : this.areaId;
        if (!TextUtils.isEmpty(areaId)) {
            params.put("noc_new", areaId);
        }
        if (!TextUtils.isEmpty(welfare)) {
            params.put("fuli", welfare);
        }
        // The 不限 salary choice is sent as no salary filter at all.
        if (!TextUtils.isEmpty(salary) && !TextUtils.equals("不限", salary)) {
            params.put("salary", salary);
        }
        params.put("is_area", String.valueOf(isArea));
        params.put("is_so_com", String.valueOf(isSoCom));
        params.put("userId", UserSession.getInstance().getUserId());

        apiService.searchJobs(params).enqueue(new Callback<HomeListTo<PostSearchTo>>() {

            @Override
            public void onResponse(Call<HomeListTo<PostSearchTo>> call, Response<HomeListTo<PostSearchTo>> response) {
                if (binding.pagerRecyclerView == null) {
                    return;
                }
                if (NetworkChangedUtils.isListening(networkListener)) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    NetworkChangedUtils.unregisterNetworkStatusChangedListener(networkListener);
                }

                binding.refreshLayout.finishRefresh();
                if (response.body() == null || response.body().getCode() != 200) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                    return;
                }

                // This endpoint returns none of the requestList cursors, so they are cleared. Only
                // isArea and isSoCom come from the response, and lastDate is set again from the
                // last row below.
                soArea = 0;
                comLoginUrl = null;
                lastDate = null;
                pageId = null;
                isArea = response.body().getIs_area();
                isSoCom = response.body().getIs_so_com();

                List<PostSearchItemTo> list = response.body().getData().getJoblist();
                // The search items are turned into PostTo by a JSON round trip, so fields with the
                // same JSON names carry over to the list rows.
                String json = JsonUtils.toJson(list);

                List<PostTo> newList = JsonUtils.parseList(json, PostTo.class);
                int count;
                int psize;
                if (newList == null) {
                    newList = new ArrayList<>();
                }
                if (newList.isEmpty()) {
                    newList = new ArrayList<>();
                    count = 0;
                    psize = 0;
                } else {
                    count = newList.size();

                    psize = response.body().getData().getPsize();
                    lastDate = newList.get(newList.size() - 1).getLastdate();
                }

                cacheList(newList);

                // Paging ends on a missing list, an empty page, or a page shorter than psize.
                boolean isEnd = list == null || count <= 0 || psize > count;

                if (isRefresh) {
                    adapter.clearSelection();
                    KeyedFlagStore.getInstance().clearDefault();

                    newList.add(0, createHeaderPost());
                    adapter.setList(insertTipItem(newList));
                } else {
                    adapter.addData(insertTipItem(newList));
                }

                if (isEnd) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<HomeListTo<PostSearchTo>> call, Throwable t) {
                Timber.e(t);
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                if (binding.pagerRecyclerView == null) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                showEmptyView(this::resetRefresh);
            }

            private void resetRefresh() {
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Adds a sticky-header item decoration whose listed child views are clickable. Their clicks
     * come in through onViewDetached and are turned into area or filter-mode actions.
     */
    public final void setupDecoration() {
        ViewChangeAdapter viewChangeAdapter = new ViewChangeAdapter() {
            @Override
            public void onViewDetached(View view, int id, int position) {
                super.onViewDetached(view, id, position);
                if (binding.refreshLayout.isRefreshing()) {
                    showToast("正在刷新中...");
                    return;
                }
                // Both area ids share one action. The recruitment tab passes binding.spaceView as
                // the anchor, so its balloon drops straight down under that view.
                if (id == R.id.tv_area || id == R.id.tv_area_ope) {
                    onAreaClick();
                } else if (id == R.id.tv_location) {
                    // 附近
                    if (adapter.getFilterMode() != 3) {
                        onFilterSelected(view, 3);
                    }
                } else if (id == R.id.tv_recruitment) {
                    // 招聘
                    onFilterSelected(binding.spaceView, 1);
                } else if (id == R.id.tv_giving) {
                    // Nearby and mode 2 taps are ignored when already active. The recruitment and
                    // mode 4 taps always pass through, because onFilterSelected handles a repeated
                    // tap for those modes itself.
                    if (adapter.getFilterMode() != 2) {
                        onFilterSelected(view, 2);
                    }
                } else if (id == R.id.tv_rating) {
                    onFilterSelected(view, 4);
                }
            }
        };
        // The clickable ids match those handled by viewChangeAdapter above. The divider is
        // configured but switched off.
        MoreStickyItemDecoration decoration = new MoreStickyItemDecoration.Builder(4, 8).
                setDivider(R.drawable.recyclerview_divider_10dp).
                enableDivider(false).
                setClickIds(R.id.tv_recruitment, R.id.tv_location, R.id.tv_giving, R.id.tv_rating, R.id.tv_area_ope, R.id.tv_area)
                .disableHeaderClick(false)
                .setHeaderClickListener(viewChangeAdapter)
                .create();

        binding.pagerRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Retry action stored by showEmptyView. It is called both by the retry button and by
     * networkListener when the network comes back.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}

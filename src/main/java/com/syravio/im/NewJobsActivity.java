/*
 * Shows a paged job list chosen by a menu tab and a selected area, and swaps in an embedded web
 * page when the selected menu item carries a URL. onCreate runs initData (cached tab info and
 * chosen areas), then initView (wiring), then autoRefresh, which lands in onRefresh. onRefresh
 * either loads the menu URL, asks for a location fix on the hot tab, or calls loadJobs. loadJobs
 * pages with a lastDate cursor: a refresh replaces the menu and the list, and a load-more appends.
 * SwipeListener lets the detail screen step through later jobs using the shared swipePosition.
 */
package com.syravio.im;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityNewJobsBinding;
import com.syravio.im.adapter.NewJobsAdapter;
import com.syravio.im.adapter.NewMenuAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.job.JobSwipeItemTo;
import com.syravio.module.ronyun.NewJobListTo;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.search.PostDetailActivity;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.dialog.HomeFilterDialog;
import com.syravio.widget.dialog.HomeNearbyFilterDialog;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import app.common.JsonUtils;
import app.common.KeyedFlagStore;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.NoSeeManager;
import app.common.SwipeManager;

import app.config.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

import exposure.ItemExposureTracker;
import exposure.ResumePreloadProvider;

import onlinestatus.OnlineStatusPreloadProvider;

public class NewJobsActivity extends BaseActivity {

    public ActivityNewJobsBinding binding;

    /**
     * Retrofit service used both for the job list and for the tgid report in sendTgid.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);
    public NewMenuAdapter menuAdapter;
    public NewJobsAdapter jobsAdapter;
    /**
     * Fix used for request coordinates; set by requestLocation's success callback, or filled from
     * the last known location inside loadJobs when still null.
     */
    public BDLocation location;
    /**
     * Nearby area picked in the nearby dialog; while null, hot-tab requests use the device fix
     * instead. Reset to null on a tab switch and on every new fix.
     */
    public PostSearchFilterTo.FilterBusinessItem filterItem;

    /**
     * Paging cursor: the lastdate of the final raw item of the latest non-empty page; only
     * load-more requests send it, refreshes send null.
     */
    public String lastDate;
    /**
     * Cached tab data handed to the filter dialog; a null or empty list hides the subtitle label.
     */
    public List moreList;
    public String waidiText;
    /**
     * Comma-joined area ids, sent as cityId for every tab except the hot tab.
     */
    public String categoryId;
    public String categoryName;
    public HomeNearbyFilterDialog nearbyFilterDialog;
    public HomeFilterDialog filterDialog;
    /**
     * Set by onRefresh before loading the menu URL so that onPageFinished clears the WebView back
     * history once, after the new page is in place.
     */
    public boolean historyPending = false;

    /**
     * Data index of the job the detail screen's swipe will show next; stays -1 until a job is
     * clicked.
     */
    public int swipePosition = -1;

    public AppWebViewClient webViewClient = new AppWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //清除历史记录
            if (historyPending) {
                historyPending = false;
                binding.webView.clearHistory();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //开始加载
            binding.progressBar.start();
        }

    };

    /**
     * Must run before initView, because updateLocationLabel reads moreList and categoryName. If
     * the cached JSON is absent or empty, every field stays null.
     */
    private void initData() {
        String json = KvStore.getStringOr(PrefKeys.homeTabInfoV2, "");
        if (!TextUtils.isEmpty(json)) {
            Timber.i("categoryItem history");
            NumberTo to = JsonUtils.parseObject(json, NumberTo.class);
            if (to != null) {
                moreList = to.getMorelist();
                waidiText = to.getWaidi_txt();

                // 读取已选地区列表，拼接分类ID
                String lookAreaJson = KvStore.getString(PrefKeys.homeLookAreaV2);
                // The literal text "null" counts as empty, which covers a stored serialized null.
                if (!TextUtils.isEmpty(lookAreaJson) && !TextUtils.equals("null", lookAreaJson)) {
                    List<NumberTo.MenuBean> beans = JsonUtils.parseList(lookAreaJson, NumberTo.MenuBean.class);
                    if (beans != null && beans.size() > 0) {
                        List<String> ids = new ArrayList<>(beans.size());
                        for (NumberTo.MenuBean b : beans) {
                            ids.add(b.getId());
                        }
                        // Example: stored areas with ids 3 and 7 give categoryId "3,7" and the
                        // multi-area label; a single stored area gives its own id and name.
                        categoryId = String.join(",", ids);
                        if (beans.size() == 1) {
                            categoryName = beans.get(0).getName();
                        } else {
                            categoryName = "多地区";
                        }
                    }
                }
                // 兜底：若未读到或为空，则按列表首个
                if (TextUtils.isEmpty(categoryId) && !moreList.isEmpty()) {
                    categoryId = ((NumberTo.MenuBean) moreList.get(0)).getId();
                    categoryName = ((NumberTo.MenuBean) moreList.get(0)).getName();
                }
            }
        }
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }

        binding.backIcon.setOnClickListener(this::onBackClick);
        binding.subtitleText.setOnClickListener(this::onFilterClick);

        // Runs before menuAdapter exists, so the hot-tab colouring branch in updateLocationLabel
        // is skipped here.
        updateLocationLabel();
        setupWebView();

        menuAdapter = new NewMenuAdapter();
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
        binding.tagList.setAdapter(menuAdapter);

        jobsAdapter = new NewJobsAdapter();
        jobsAdapter.addChildClickViewIds(R.id.item_bt);
        jobsAdapter.setOnItemChildClickListener(this::onChildClick);
        jobsAdapter.setOnItemClickListener(this::onJobItemClick);

        binding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // The refresh layout only handles pull-to-refresh; paging goes through the adapter's
        // load-more module, which also starts disabled.
        binding.refreshLayout.setEnableLoadMore(false);

        jobsAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        // Load-more fires once scrolling comes within two items of the end.
        jobsAdapter.getLoadMoreModule().setPreLoadNumber(2);
        jobsAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        jobsAdapter.getLoadMoreModule().setEnableLoadMore(false);

        binding.jobList.setAdapter(jobsAdapter);
        // Both preloaders share this size provider and look five items ahead while scrolling; the
        // online-status one is registered first.
        FixedPreloadSizeProvider spacing = new FixedPreloadSizeProvider(1, 1);
        
        // 先添加在线状态 Provider
        OnlineStatusPreloadProvider onlineStatusProvider = new OnlineStatusPreloadProvider(this, jobsAdapter);
        RecyclerViewPreloader<PostSearchItemTo> onlineStatusPreloader = new RecyclerViewPreloader<>(Glide.with(this), onlineStatusProvider, spacing, 5);
        binding.jobList.addOnScrollListener(onlineStatusPreloader);
        
        // 再添加简历 Provider
        ResumePreloadProvider provider = new ResumePreloadProvider(this, jobsAdapter);
        RecyclerViewPreloader<PostSearchItemTo> preloader = new RecyclerViewPreloader<>(Glide.with(this), provider, spacing, 5);
        binding.jobList.addOnScrollListener(preloader);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * The list/web visibility is updated only when selectMenuItem returns true. After that, a URL
     * tab reloads the page, the hot tab fetches a fresh fix (its callback loads jobs), and any
     * other tab drops the nearby filter and refreshes.
     */
    private void onMenuItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (menuAdapter.selectMenuItem(position)) {
            updateListVisibility();
        }
        updateLocationLabel();

        if (menuAdapter.isSelectedUrl()) {
            // Cleared here; the refresh that autoRefresh triggers sets it again in onRefresh.
            historyPending = false;
            binding.webView.scrollTo(0, 0);
            binding.refreshLayout.autoRefresh();

        } else if (menuAdapter.isHotSelected()) {
            // autoRefresh is bypassed here, because requestLocation's callback starts the refresh
            // animation and loadJobs itself.
            requestLocation(true);

        } else {
            filterItem = null;
            binding.jobList.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Only the item_bt child registered in initView is handled; it opens the nearby-area dialog.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_bt) {
            showNearbyDialog();
        }
    }

    private void onLoadMore() {
        loadJobs(false);
    }


    /**
     * Joins district, town, street and street number with no separators and skips null parts; if
     * all four are null, the result falls back to getAddrStr. Expects a location whose getAddress
     * is non-null.
     */
    public final String buildAddress(BDLocation location) {
        Address address = location.getAddress();
        StringBuilder text = new StringBuilder();
        if (address.district != null) {
            text.append(address.district);
        }
        if (address.town != null) {
            text.append(address.town);
        }
        if (address.street != null) {
            text.append(address.street);
        }
        if (address.streetNumber != null) {
            text.append(address.streetNumber);
        }
        if (text.length() > 0) {
            return text.toString();
        }
        return location.getAddrStr();
    }

    /**
     * The web container is shown only when the selected menu is a URL item; with no selection, the
     * list is shown.
     */
    public final void updateListVisibility() {
        if (menuAdapter.getSelectedMenu() != null && menuAdapter.getSelectedMenu().isUrl() == true) {
            binding.jobList.setVisibility(View.GONE);
            binding.scrollLayout.setVisibility(View.VISIBLE);
        } else {
            binding.jobList.setVisibility(View.VISIBLE);
            binding.scrollLayout.setVisibility(View.GONE);
        }
    }

    public final void requestLocation(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }

        LocationQueryUtil.queryLocation(this, new LocationQueryUtil.LocationFailCallback() {
            @Override
            public void onLocation(LocationQueryUtil.LocationSource source, BDLocation loc) {
                // The callback can arrive after the activity is finishing; the guard keeps it from
                // touching views.
                if (isFinish()) {
                    return;
                }
                closeLoading();
                filterItem = null;
                location = loc;
                binding.jobList.scrollToPosition(0);
                // Shows the refresh header without calling onRefresh. filterItem was just nulled,
                // so for the hot tab onRefresh would call requestLocation again instead of
                // loading.
                binding.refreshLayout.autoRefreshAnimationOnly();
                loadJobs(true);

            }
            @Override
            public void onFail() {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("定位失败，请手动选择");
                // On failure the list becomes a single leixin -1 placeholder row carrying the
                // failure text, and paging is turned off. onJobItemClick ignores that row because
                // its view type is not 0.
                List list = new ArrayList<>();
                PostSearchItemTo first = new PostSearchItemTo();
                first.setLeixin(-1);
                first.setJob_area("定位失败");
                list.add(0, first);
                jobsAdapter.setList(list);
                jobsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    public final void setupWebView() {
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF_white));
        WebViewUtils.configureWebView(binding.webView);
        binding.webView.setWebViewClient(webViewClient);
        // JsBridge is exposed to page scripts under the name "jiuyi".
        binding.webView.addJavascriptInterface(new JsBridge(this, binding.webView), "jiuyi");
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (isFinish()) {
                    return;
                }
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true keeps filePathCallback pending; FileChooserHelper completes it
                // once onActivityResult forwards the result.
                FileChooserHelper.getInstance().startFromActivity(NewJobsActivity.this, mWebView, filePathCallback, fileChooserParams);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only when the requesting origin matches the URL of the
                // selected URL menu. retain is false, so the answer is not remembered and later
                // requests prompt again.
                String pageUrl = null;
                if (menuAdapter != null && menuAdapter.isSelectedUrl() && menuAdapter.getSelectedMenu() != null) {
                    pageUrl = menuAdapter.getSelectedMenu().getUrl();
                }
                callback.invoke(origin, isSameOrigin(origin, pageUrl), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        binding.webView.setWebChromeClient(chromeClient);
    }

    /**
     * Example: an https origin and a page URL on the same host, differing only in letter case and
     * with no explicit port, give -1 == -1 and return true. A different explicit port, or an empty
     * origin or URL, returns false.
     */
    private boolean isSameOrigin(String origin, String url) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri a = Uri.parse(origin);
        Uri b = Uri.parse(url);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("resultCode==" + resultCode + data);
        // Every result is forwarded so that a pending web file choice can be completed.
        FileChooserHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewJobsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar);
        initData();
        initView();
        // Starts the first load through onRefresh once the views and adapters are ready.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            // The WebView is torn down before the superclass destroy runs.
            WebViewUtils.destroyWebView(binding.webView);
        }
        super.onDestroy();
    }

    public final void onJobItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only view type 0 rows are jobs; placeholder location rows and other types ignore taps.
        if (jobsAdapter.getItemViewType(position) != 0) {
            return;
        }

        PostSearchItemTo itemTo = jobsAdapter.getItem(position);

        // 记录已点击的岗位
        KeyedFlagStore.getInstance().put("new_jobs", itemTo.getJobs_id());
        // The previous and new selected rows are redrawn with a payload, so only their background
        // rebinds.
        int oldSelectedPosition = jobsAdapter.getSelectedPosition();
        jobsAdapter.setSelectedPosition(position);
        if (oldSelectedPosition != -1) {
            adapter.notifyItemChanged(oldSelectedPosition, "payload_click_bg");
        }
        adapter.notifyItemChanged(position, "payload_click_bg");

        Intent detail = new Intent(NewJobsActivity.this, PostDetailActivity.class);
        detail.putExtra("title", itemTo.getApply_post());
        detail.putExtra("jobs_id", itemTo.getJobs_id());
        detail.putExtra("job7733_id", itemTo.getJob7733_id());
        detail.putExtra("job_company", itemTo.getTxtmem_name());
        detail.putExtra("job_money", itemTo.getMoney());
        detail.putExtra("job_area", itemTo.getJob_area());
        detail.putExtra("swipe_tag", true);
        // Example: with one header and a tap at adapter position 3 (data index 2), swipePosition
        // becomes 3, the data index of the following job.
        swipePosition = position + 1 - jobsAdapter.getHeaderLayoutCount();
        // A fresh listener is registered on each click so the detail screen can swipe through this
        // activity's list.
        SwipeManager.getInstance().setSwipeListener(new SwipeListener(NewJobsActivity.this));
        startActivity(detail);

        // Only positive tgid values are reported.
        if (itemTo.getTgid() > 0) {
            sendTgid(itemTo.getTgid());
        }
    }

    /**
     * There are three paths. A URL tab finishes the header at once and reloads the page (the
     * progress bar shows loading). The hot tab with no nearby filter gets a fix first. Everything
     * else loads jobs. Exposure tracking is cleared before any list reload.
     */
    public final void onRefresh(RefreshLayout refreshLayout) {
        if (menuAdapter.isSelectedUrl()) {
            refreshLayout.finishRefresh();
            historyPending = true;
            binding.webView.scrollTo(0, 0);
            binding.webView.loadUrl(menuAdapter.getSelectedMenu().getUrl());
            return;
        }
        if (menuAdapter.isHotSelected() && filterItem == null) {
            ItemExposureTracker.getInstance().clear();
            requestLocation(false);
            return;
        }
        ItemExposureTracker.getInstance().clear();
        loadJobs(true);
    }


    /**
     * Stores the area chosen in the filter dialog; the next non-hot loadJobs sends it as cityId.
     */
    public final void onFilterSelected(String id, String name) {
        this.categoryId = id;
        this.categoryName = name;
        // 选中热推菜单时切回第一项
        if (menuAdapter != null && menuAdapter.isHotSelected()) {
            // Moves off the hot tab to the first menu item, since the hot-tab request ignores
            // categoryId.
            menuAdapter.selectMenuItem(0);
        }
        updateLocationLabel();
        binding.jobList.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Example: with 20 loaded items, swipePosition 18 exceeds 17 and forces a load, so swiping
     * near the end fetches the next page before the items run out.
     */
    public final void checkLoadMore() {
        if (swipePosition >= 0 && jobsAdapter != null && jobsAdapter.getLoadMoreModule().hasLoadMoreView()) {
            if (swipePosition > jobsAdapter.getData().size() - 3) {
                jobsAdapter.getLoadMoreModule().loadMoreToLoading();
            }
        }
    }

    public final void loadJobs(boolean isRefresh) {
        boolean isHotSelected = menuAdapter.isHotSelected();

        String id = null;
        String cityId = null;
        String lat = null;
        String lng = null;

        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }

        // Hot tab: the menu id goes as cityId, and the coordinates come from the device fix, or
        // from the nearby filter's zb. A missing or unsplittable zb sends empty strings. Other
        // tabs send the menu id as id, the stored areas as cityId and the device fix.
        if (isHotSelected) {
            cityId = menuAdapter.getSelectId();
            if (filterItem == null) {
                lat = String.valueOf(location.getLongitude());
                lng = String.valueOf(location.getLatitude());
            } else if (!TextUtils.isEmpty(filterItem.getZb())) {
                Pair<String, String> zb = filterItem.splitZb();
                if (zb != null) {
                    lat = zb.first;
                    lng = zb.second;
                } else {
                    lat = "";
                    lng = "";
                }
            } else {
                lat = "";
                lng = "";
            }

        } else {
            id = menuAdapter.getSelectId();
            cityId = categoryId;
            lat = String.valueOf(location.getLongitude());
            lng = String.valueOf(location.getLatitude());
        }

        // A refresh sends no cursor so the server starts from the first page.
        String date = isRefresh ? null : lastDate;

        api.getNewJobList(id, cityId, mUserHelper.getUserId(), date, lat, lng)
                .enqueue(new retrofit2.Callback<NewJobListTo>() {
                    @Override
                    public void onFailure(Call<NewJobListTo> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        jobsAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(Call<NewJobListTo> call, Response<NewJobListTo> response) {
                        if (isFinish()) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        // A missing body or a code other than 200 puts load-more into its failed
                        // state and leaves the list unchanged.
                        if (response.body() == null || response.body().getCode() != 200) {
                            jobsAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }

                        List<PostSearchItemTo> jobs = response.body().getData();
                        if (jobs == null) {
                            jobs = new ArrayList<>();
                        }

                        // The cursor is taken from the raw page before hidden jobs are filtered
                        // out.
                        int size = jobs.size();
                        if (size > 0) {
                            lastDate = jobs.get(jobs.size() - 1).getLastdate();
                        }

                        // Example: with psize 20, a page of 20 keeps paging open, while a page of
                        // 12 or an empty page ends it. The count is taken before NoSeeManager
                        // filtering.
                        boolean loadMoreEnd = true;
                        if (jobs.size() > 0 && response.body().getPsize() <= jobs.size()) {
                            loadMoreEnd = false;
                        }

                        NoSeeManager.getInstance().filterSearchResults(jobs);

                        if (isRefresh) {
                            // A refresh replaces the menu from the response and clears both the
                            // selected row and the clicked-job flags.
                            menuAdapter.setList(response.body().getMenu());
                            jobsAdapter.clearSelection();

                            KeyedFlagStore.getInstance().removeGroup("new_jobs");

                            // The hot tab gets a leixin -1 first row showing the fix address or
                            // the nearby filter name, or the failure text if that is empty.
                            // showNearbyDialog later relabels this row through getItem(0).
                            if (isHotSelected) {
                                PostSearchItemTo first = new PostSearchItemTo();
                                first.setLeixin(-1);
                                String address;
                                if (filterItem == null) {
                                    address = NewJobsActivity.this.buildAddress(location);
                                } else {
                                    address = filterItem.getName();
                                }
                                first.setJob_area(TextUtils.isEmpty(address) ? "定位失败" : address);
                                jobs.add(0, first);
                            }

                            jobsAdapter.setList(jobs);
                        } else {
                            jobsAdapter.addData(jobs);
                        }

                        if (loadMoreEnd) {
                            jobsAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            jobsAdapter.getLoadMoreModule().loadMoreComplete();
                        }

                        // The empty view is attached once, after the first successful response.
                        if (jobsAdapter.getEmptyLayout() == null) {
                            jobsAdapter.setEmptyView(R.layout.view_recycle_item_empty);
                        }
                    }
                });
    }

    /**
     * The dialog is built once and reused; each call passes the current moreList and waidiText,
     * and a selection is routed to onFilterSelected.
     */
    public final void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new HomeFilterDialog(this);
            filterDialog.setCallBack((id, name) -> {
                NewJobsActivity.this.onFilterSelected(id, name);
            });
        }
        filterDialog.setData(moreList, waidiText);
    }

    /**
     * A selection stores filterItem, relabels the first row and refreshes; onRefresh then goes
     * straight to loadJobs because filterItem is set. Cancelling clears the filter and fetches a
     * new fix.
     */
    public final void showNearbyDialog() {
        if (nearbyFilterDialog == null) {
            nearbyFilterDialog = new HomeNearbyFilterDialog(this);
            nearbyFilterDialog.setCallBack(new HomeNearbyFilterDialog.FilterCallback() {
                @Override
                public void onSelected(PostSearchFilterTo.FilterBusinessItem data) {
                    filterItem = data;
                    jobsAdapter.getItem(0).setJob_area(filterItem.getName());
                    jobsAdapter.notifyItemChanged(0);
                    binding.refreshLayout.autoRefresh();
                }

                @Override
                public void onCancel() {
                    filterItem = null;
                    requestLocation(true);
                }
            });
        }
        nearbyFilterDialog.showPopup();
    }

    /**
     * Fire-and-forget report: the response is ignored and failures are only logged.
     */
    public final void sendTgid(int tgid) {
        api.showTgJobs(tgid).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // 无需处理响应
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * The detail screen calls these methods to step through the list. They read and advance the
     * activity's swipePosition, and hold a strong reference to the activity.
     */
    public static class SwipeListener implements SwipeManager.SwipeListener {
        private final NewJobsActivity activity;

        public SwipeListener(NewJobsActivity activity) {
            this.activity = activity;
        }
        @Override
        public boolean isSwipeEnd() {
            // Reports the end when the header-adjusted position is negative, past the loaded data,
            // or not a job row.
            int position = activity.swipePosition + activity.jobsAdapter.getHeaderLayoutCount();
            return position < 0 || activity.jobsAdapter == null || position >= activity.jobsAdapter.getData().size() || activity.jobsAdapter.getItemViewType(position) != 0;
        }

        @Override
        public JobSwipeItemTo onSwipePreview() {
            // Returns the next job without advancing the position; returns null when there is no
            // valid job there.
            if (activity.swipePosition >= 0 && activity.jobsAdapter != null && activity.jobsAdapter.getItemViewType(activity.swipePosition) == 0) {
                PostSearchItemTo item = activity.jobsAdapter.getItem(activity.swipePosition);
                JobSwipeItemTo itemTo = new JobSwipeItemTo();
                itemTo.setJobs_id(item.getJobs_id());
                itemTo.setJob7733_id(item.getJob7733_id());
                itemTo.setApply_post(item.getApply_post());
                itemTo.setTxtmem_name(item.getTxtmem_name());
                itemTo.setMoney(item.getMoney());
                itemTo.setJob_area(item.getJob_area());
                return itemTo;
            }
            return null;
        }

        @Override
        public JobSwipeItemTo onSwipeNext() {
            if (activity.swipePosition >= 0 && activity.jobsAdapter != null && activity.jobsAdapter.getItemViewType(activity.swipePosition) == 0) {
                PostSearchItemTo item = activity.jobsAdapter.getItem(activity.swipePosition);
                JobSwipeItemTo itemTo = new JobSwipeItemTo();
                itemTo.setJobs_id(item.getJobs_id());
                itemTo.setJob7733_id(item.getJob7733_id());
                itemTo.setApply_post(item.getApply_post());
                itemTo.setTxtmem_name(item.getTxtmem_name());
                itemTo.setMoney(item.getMoney());
                itemTo.setJob_area(item.getJob_area());

                // Moving to the next job also marks it clicked and redraws its row (data index
                // plus header count gives the adapter position). It then reports its tgid,
                // advances swipePosition and may trigger load-more.
                KeyedFlagStore.getInstance().put("new_jobs", item.getJobs_id());

                activity.jobsAdapter.notifyItemChanged(activity.swipePosition + activity.jobsAdapter.getHeaderLayoutCount(), "payload_click_bg");

                if (item.getTgid() > 0) {
                    activity.sendTgid(item.getTgid());
                }

                activity.swipePosition++;
                activity.checkLoadMore();
                return itemTo;
            }
            return null;
        }
    }

    /**
     * Hidden when moreList is null or empty. The fixed all-region label and the hot tab get black
     * text with an untinted arrow; any other area gets red text and a red arrow.
     */
    public final void updateLocationLabel() {
        if (moreList == null || moreList.isEmpty()) {
            binding.subtitleText.setVisibility(View.INVISIBLE);
            return;
        }
        binding.subtitleText.setText(categoryName);

        if (TextUtils.equals(categoryName, "全赣州")) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.color_FF_black_28));
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.subtitleText, null);
        } else {
            if (menuAdapter != null && menuAdapter.isHotSelected()) {
                // 选中热推菜单时，文字恢复黑色，箭头不着色
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.color_FF_black_28));
                androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.subtitleText, null);
            } else {
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.color_FF_E9384A));
                // 箭头红色，文字红色
                androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.subtitleText, android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_FF_E9384A)));
            }
        }
        binding.subtitleText.setVisibility(View.VISIBLE);
    }
}

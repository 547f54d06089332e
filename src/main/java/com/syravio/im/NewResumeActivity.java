/*
 * Shows a paged list of recommended resumes, with a row of menu tabs that can switch the screen to
 * an embedded web page instead of the list. The required "firstId" extra and the area selection
 * restored from cached JSON feed every list request; pull-to-refresh reloads either the list or
 * the selected tab's URL. Paging uses the last item's date as a cursor, and the adapter's
 * load-more module requests further pages. Opening a resume registers a swipe listener so the
 * detail screen can step through the following rows, marking them viewed and loading more pages as
 * the end nears.
 */
package com.syravio.im;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityNewJobsBinding;
import com.syravio.im.adapter.NewMenuAdapter;
import com.syravio.im.adapter.NewResumeAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.job.ResumeSwipeItemTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.ronyun.NewResumeListTo;
import com.syravio.search.ResumeDetailActivity;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.FixRecyclerViewPreloader;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.dialog.HomeFilterDialog;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.CompanyNoSeeCache;
import app.common.JsonUtils;
import app.common.KeyedFlagStore;
import app.common.KvStore;
import app.common.SwipeListenerHolder;
import app.config.PrefKeys;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

import onlinestatus.OnlineStatusPreloadProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import exposure.ItemExposureTracker;
import exposure.ResumePreloadProvider;

public class NewResumeActivity extends BaseActivity {

    private ActivityNewJobsBinding binding;
    private NewResumeAdapter resumeAdapter;
    private NewMenuAdapter menuAdapter;
    /**
     * Retrofit service shared by the list request and the promotion call in postTgid.
     */
    private JobApiService apiService = ApiClient.createService(JobApiService.class);

    private HomeFilterDialog filterDialog;

    /**
     * Raw list of NumberTo.MenuBean taken from the cached tab info; it is cast element by element
     * in initData and handed to the filter dialog.
     */
    private List areaList;

    /**
     * Comma-joined area ids sent with every list request; it stays null when nothing is cached.
     */
    private String selectedIds;
    private String selectedName;
    private String areaText;

    /**
     * Paging cursor: the lastdate of the last row from the previous page; a refresh ignores it and
     * sends null.
     */
    private String lastDate;
    private String firstId = null;

    /**
     * Set just before a tab's URL is loaded so that onPageFinished drops the back history of
     * earlier pages.
     */
    private boolean pendingWebClear = false;

    /**
     * Position the swipe listener serves next; -1 until a resume row has been opened.
     */
    private int currentPosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewJobsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar);

        // initData may call finish() when extras are missing, so the isFinish check must come
        // before any view setup.
        initData();
        // 参数错误时已关闭，不再加载
        if (isFinish()) return;
        initView();
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        // Destroying the WebView before super.onDestroy releases it while the binding still
        // exists; the null check covers an activity closed before inflation.
        if (binding != null) {
            WebViewUtils.destroyWebView(binding.webView);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeAdapter != null) {
            // Repaints only the click-background payload so rows marked viewed while the detail
            // screen was open show it when the user returns, without rebinding every row.
            int offset = resumeAdapter.getHeaderLayoutCount() + (resumeAdapter.hasEmptyView() ? 1 : 0);
            int size = resumeAdapter.getData().size() - offset;
            resumeAdapter.notifyItemRangeChanged(offset, size, "payload_click_bg");
        }
    }

    private void updateWebVisibility() {
        // The list and the web scroll layout are exclusive: a menu carrying a URL shows the web
        // page, any other menu shows the resume list.
        if (menuAdapter.getSelectedMenu() != null && menuAdapter.getSelectedMenu().isUrl()) {
            binding.jobList.setVisibility(View.GONE);
            binding.scrollLayout.setVisibility(View.VISIBLE);
        } else {
            binding.jobList.setVisibility(View.VISIBLE);
            binding.scrollLayout.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        binding.webView.setBackgroundColor(ContextCompat.getColor(NewResumeActivity.this, R.color.background_lighter));
        WebViewUtils.configureWebView(binding.webView);

        binding.webView.setWebViewClient(webViewClient);
        // Exposes the JS bridge to page scripts under the name "jiuyi"; pages loaded from menu
        // URLs call into the app through it.
        binding.webView.addJavascriptInterface(new JsBridge(NewResumeActivity.this, binding.webView), "jiuyi");
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can arrive after the activity finishes, so they are dropped
                // then rather than touching the progress bar.
                if (isFinish()) {
                    return;
                }
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String
                                                                   origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin without retaining the grant, so the
                // page asks again on later loads.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true keeps the callback with the helper; the chosen files come back
                // through onActivityResult, which forwards to the same helper.
                FileChooserHelper.getInstance().startFromActivity(NewResumeActivity.this, webView, filePathCallback, fileChooserParams);
                return true;
            }
        };

        binding.webView.setWebChromeClient(chromeClient);
    }

    private AppWebViewClient webViewClient = new AppWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.progressBar.start();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clearing once the new page has finished leaves the freshly loaded menu page as the
            // base of the WebView history.
            if (pendingWebClear) {
                pendingWebClear = false;
                binding.webView.clearHistory();
            }
        }
    };

    private void initData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("参数错误");
            finish();
            return;
        }

        firstId = getIntent().getStringExtra("firstId");
        // Both a missing extras bundle and an empty firstId end the activity with the same toast,
        // because every list request needs firstId.
        if (TextUtils.isEmpty(firstId)) {
            showToast("参数错误");
            finish();
            return;
        }

        // 读取本地缓存的数据
        String infoStr = KvStore.getStringOr(PrefKeys.homeTabInfoV2, "");
        if (!TextUtils.isEmpty(infoStr)) {
            Timber.i("categoryItem history");
            NumberTo item = JsonUtils.parseObject(infoStr, NumberTo.class);
            if (item != null) {
                areaList = item.getMorelist();
                areaText = item.getWaidi_txt();

                String locationStr = KvStore.getString(PrefKeys.homeLookAreaCompanyV2);
                // 获取位置
                if (!TextUtils.isEmpty(locationStr) && !TextUtils.equals("null", locationStr)) {
                    List<NumberTo.MenuBean> mList = JsonUtils.parseList(locationStr, NumberTo.MenuBean.class);
                    if (mList != null && mList.size() > 0) {
                        List ids = new ArrayList(mList.size());
                        for (NumberTo.MenuBean menuBean : mList) {
                            ids.add(menuBean.getId());
                        }
                        // For example, saved areas with ids "3" and "7" give selectedIds "3,7" and
                        // the multi-area label; a single area uses its own name.
                        selectedIds = String.join(",", ids);
                        if (mList.size() == 1) {
                            selectedName = mList.get(0).getName();
                        } else {
                            selectedName = "多地区";
                        }
                    }
                }
                // 无数据情况
                if (TextUtils.isEmpty(selectedIds) && areaList != null && !areaList.isEmpty()) {
                    selectedIds = ((NumberTo.MenuBean) areaList.get(0)).getId();
                    selectedName = ((NumberTo.MenuBean) areaList.get(0)).getName();
                }
            }
        }
    }

    private void initView() {

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        } else {
            binding.titleText.setText("新简历推荐");
        }

        binding.backIcon.setOnClickListener(this::onBackClick);

        binding.subtitleText.setOnClickListener(this::onFilterClick);

        updateFilterText();

        initWebView();
        menuAdapter = new NewMenuAdapter();
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
        binding.tagList.setAdapter(menuAdapter);

        resumeAdapter = new NewResumeAdapter();
        resumeAdapter.setOnItemClickListener(this::onResumeItemClick);
        // The refresh layout only handles pull-to-refresh; paging is left to the adapter's
        // load-more module, which fetches again when two rows remain below the visible ones.
        binding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(false);
        resumeAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        resumeAdapter.getLoadMoreModule().setPreLoadNumber(2);
        resumeAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        resumeAdapter.getLoadMoreModule().setEnableLoadMore(false);

        binding.jobList.setAdapter(resumeAdapter);

        // 预加载逻辑
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(1, 1);
        // 预渲染在线状态
        OnlineStatusPreloadProvider userProvider = new OnlineStatusPreloadProvider(this, resumeAdapter);
        FixRecyclerViewPreloader liveBackgroundPreloader =
                new FixRecyclerViewPreloader<>(Glide.with(this), userProvider, sizeProvider, 5);
        binding.jobList.addOnScrollListener(liveBackgroundPreloader);

        // 预请求详情
        ResumePreloadProvider infoProvider = new ResumePreloadProvider(this, resumeAdapter);
        RecyclerViewPreloader infoPreloader =
                new RecyclerViewPreloader<>(Glide.with(this), infoProvider, sizeProvider, 5);
        binding.jobList.addOnScrollListener(infoPreloader);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onFilterClick(View v) {
        showFilterDialog();
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Visibility is only swapped when selectMenuItem reports a change; scrolling and
        // refreshing happen on every tap.
        if (menuAdapter.selectMenuItem(position)) {
            updateWebVisibility();
        }

        if (menuAdapter.isSelectedUrl()) {
            pendingWebClear = false;
            binding.webView.scrollTo(0, 0);
        } else {
            binding.jobList.scrollToPosition(0);
        }

        // autoRefresh ends in onRefresh, which either reloads the web page or requests the first
        // list page.
        binding.refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A URL tab finishes the pull at once since the web page shows its own progress bar.
        if (menuAdapter.isSelectedUrl()) {
            refreshLayout.finishRefresh();
            pendingWebClear = true;
            binding.webView.scrollTo(0, 0);
            binding.webView.loadUrl(menuAdapter.getSelectedMenu().getUrl());
            return;
        }
        // Exposure counts restart with each fresh first page.
        ItemExposureTracker.getInstance().reset();
        requestResumes(true);
    }

    private void onLoadMore() {
        requestResumes(false);
    }

    private void onResumeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only view type 0 rows are resumes; other rows ignore clicks.
        if (resumeAdapter.getItemViewType(position) == 0) {
            PostTo item = resumeAdapter.getItem(position);
            // Records the opened resume in the "new_jobs" group; a successful refresh clears the
            // whole group.
            KeyedFlagStore.getInstance().put("new_jobs", item.getTables_id());

            int clickPosition = resumeAdapter.getSelectedPosition();
            resumeAdapter.setSelectedPosition(position);
            item.setIslook("y");

            // The previously selected row is repainted too so only one row keeps the selected
            // background.
            if (clickPosition != -1) {
                resumeAdapter.notifyItemChanged(clickPosition, "payload_click_bg");
            }
            resumeAdapter.notifyItemChanged(position, "payload_click_bg");

            // Points at the row after the one clicked: with no header, tapping position 4 gives 5,
            // which the swipe listener returns first.
            currentPosition = position + 1 - resumeAdapter.getHeaderLayoutCount();

            // The holder keeps one listener, so opening another row replaces the earlier one.
            SwipeListenerHolder.getInstance().setSwipeListener(new ResumeSwipeListener());

            Intent intent = new Intent(NewResumeActivity.this, ResumeDetailActivity.class);
            intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, item.getPerson_id());
            intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, item.getTables_id());
            intent.putExtra(ResumeDetailActivity.EXTRA_SWIPE_ENABLE, true);

            startActivity(intent);

            // A positive tgid marks a promoted row, reported to the server on each open.
            if (item.getTgid() > 0) {
                postTgid(item.getTgid());
            }
        }
    }

    private void loadMoreIfNeeded() {
        if (currentPosition >= 0) {
            if (resumeAdapter != null && resumeAdapter.getLoadMoreModule().hasLoadMoreView()) {
                // Starts the next page when the swipe reaches the last two rows, e.g. with 20
                // rows, position 18 exceeds 17 and triggers loading.
                if (currentPosition > resumeAdapter.getData().size() - 3) {
                    resumeAdapter.getLoadMoreModule().loadMoreToLoading();
                }
            }
        }
    }

    private void requestResumes(boolean isRefresh) {
        // The local shadows the field: refresh sends a null cursor, load-more sends the stored
        // one.
        String lastDate = isRefresh ? null : this.lastDate;

        apiService.getNewResumeList(
                menuAdapter.getSelectId(),
                mUserHelper.getUserId(),
                selectedIds,
                lastDate,
                firstId
        ).enqueue(new Callback<NewResumeListTo>() {
            @Override
            public void onResponse(Call<NewResumeListTo> call, Response<NewResumeListTo> response) {
                // The response may arrive after the activity closed; touching views then is
                // skipped.
                if (isFinish()) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                if (response.body() != null && response.body().getCode() == 200) {
                    // 当前服务器加载的简历列表
                    List<PostTo> mList = response.body().getData();
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }
                    boolean loadEnd = true;

                    if (mList.size() > 0) {
                        // The cursor is taken before filterPosts, so rows hidden locally do not
                        // move the server cursor back.
                        NewResumeActivity.this.lastDate = mList.get(mList.size() - 1).getLastdate();
                    }

                    // 还有更多数据
                    if (mList.size() > 0 && response.body().getPsize() <= mList.size()) {
                        loadEnd = false;
                    }

                    CompanyNoSeeCache.getInstance().filterPosts(mList);

                    // 刷新时将数据清空重新加载
                    if (isRefresh) {
                        // 每次刷新都更新
                        menuAdapter.setList(response.body().getMenu());
                        // A refresh replaces the menus, the selection highlight, the viewed flags
                        // and the list together, so no index from the old list survives.
                        resumeAdapter.clearSelectedPosition();
                        KeyedFlagStore.getInstance().removeGroup("new_jobs");
                        resumeAdapter.setList(mList);
                    } else {
                        resumeAdapter.addData(mList);
                    }
                    if (loadEnd) {
                        resumeAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        resumeAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // The empty view is attached only after the first successful response, so it
                    // does not show while the first page is loading.
                    if (resumeAdapter.getEmptyLayout() == null) {
                        resumeAdapter.setEmptyView(R.layout.layout_empty_persion);
                    }
                } else {
                    // A non-200 code, a null body or a network failure all report a failed load,
                    // including when refreshing.
                    resumeAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<NewResumeListTo> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                resumeAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * 展示区域筛选框
     */
    private void showFilterDialog() {
        // The dialog and its callback are created once and reused; each opening passes the current
        // area list again.
        if (filterDialog == null) {
            filterDialog = new HomeFilterDialog(this);
            filterDialog.setCallBack(this::onFilterConfirm);
        }
        filterDialog.setData(areaList, areaText);
    }

    private void onFilterConfirm(String ids, String name) {
        this.selectedIds = ids;
        this.selectedName = name;
        // Choosing an area while the hot menu is selected moves the selection to the first menu.
        if (menuAdapter != null && menuAdapter.isHotSelected()) {
            menuAdapter.selectMenuItem(0);
        }
        updateFilterText();
        binding.jobList.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    private void updateFilterText() {
        // INVISIBLE rather than GONE keeps the title bar layout fixed when no areas are cached.
        if (areaList == null || areaList.isEmpty()) {
            binding.subtitleText.setVisibility(View.INVISIBLE);
        } else {
            binding.subtitleText.setText(selectedName);
            // 非全赣州色彩不同
            if (!TextUtils.equals(selectedName, "全赣州") && (menuAdapter == null || !menuAdapter.isHotSelected())) {
                binding.subtitleText.setTextColor(ContextCompat.getColor(NewResumeActivity.this, R.color.red));
                TextViewCompat.setCompoundDrawableTintList(binding.subtitleText,
                        ColorStateList.valueOf(ContextCompat.getColor(NewResumeActivity.this, R.color.red)));
            } else {
                binding.subtitleText.setTextColor(ContextCompat.getColor(NewResumeActivity.this, R.color.text_primary));
                TextViewCompat.setCompoundDrawableTintList(binding.subtitleText, null);
            }
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    private void postTgid(int tgid) {
        // The response is ignored; only failures are logged.
        apiService.topTable(tgid).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileChooserHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private class ResumeSwipeListener implements SwipeListenerHolder.SwipeListener {

        @Override
        public boolean isSwipeEnd() {
            // Adds the header count to map currentPosition to an adapter position; swiping ends
            // past the data or at a row that is not a resume.
            int position = currentPosition + resumeAdapter.getHeaderLayoutCount();
            return position < 0
                    || resumeAdapter == null
                    || position >= resumeAdapter.getData().size()
                    || resumeAdapter.getItemViewType(position) != 0;
        }

        @Override
        public ResumeSwipeItemTo onSwipeNext() {
            if (currentPosition < 0) {
                return null;
            }
            // Reads the row at currentPosition, marks it viewed and records it like a click,
            // repaints it, then advances so the next call returns the row after it.
            if (resumeAdapter != null && resumeAdapter.getItemViewType(currentPosition) == 0) {
                PostTo item = resumeAdapter.getItem(currentPosition);
                item.setIslook("y");
                ResumeSwipeItemTo to = new ResumeSwipeItemTo();
                to.setPerson_id(item.getPerson_id());
                to.setTables_id(item.getTables_id());
                KeyedFlagStore.getInstance().put("new_jobs", item.getTables_id());
                resumeAdapter.notifyItemChanged(
                        currentPosition + resumeAdapter.getHeaderLayoutCount(),
                        "payload_click_bg");

                if (item.getTgid() > 0) {
                    postTgid(item.getTgid());
                }

                loadMoreIfNeeded();

                currentPosition++;
                return to;
            }
            return null;
        }
    }
}

/*
 * Shows locally stored job browsing history in pages and lets the user clear it. loadHistory reads
 * page pageIndex from BrowseHistoryStore on an IO thread and delivers it on the main thread, where
 * page 0 replaces the adapter's list and later pages are appended. onRefresh resets pageIndex to
 * 0, and onLoadMore increments it, before each calls loadHistory. clearHistory runs after the
 * confirm dialog and empties both the store and the list. Subscriptions from loading and clearing
 * go to one lazily created DisposableManager, which onDestroy disposes.
 */
package com.syravio.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.common.DisposableManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityJobBrowseHistoryBinding;
import com.syravio.user.adapter.JobBrowseHistoryAdapter;
import com.syravio.widget.DefaultRefreshHeader;

import java.util.List;

import com.syravio.db.entity.BrowseHistoryEntry;

import com.lxj.xpopup.XPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;

import timber.log.Timber;

import com.syravio.db.BrowseHistoryStore;

public class JobBrowseHistoryActivity extends BaseActivity {

    public ActivityJobBrowseHistoryBinding binding;
    public JobBrowseHistoryAdapter adapter;

    /**
     * Zero-based page of the latest request, shared by onRefresh, onLoadMore and the error
     * rollback in loadHistory.
     */
    public int pageIndex = 0;

    /**
     * Stays null until the first load or clear creates it; onDestroy checks for that.
     */
    public DisposableManager disposables;


    public final void openJobDetail(int position, BrowseHistoryEntry item) {
        // Passes the entry's title, job ids and company to the detail screen under these fixed
        // extra keys.
        Intent intent = new Intent(this, com.syravio.search.PostDetailActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("jobs_id", item.getJobsId());
        intent.putExtra("job7733_id", item.getJob7733Id());
        intent.putExtra("job_company", item.getJobCompany());
        startActivity(intent);
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes onSuccess replace the list instead of appending to it.
        pageIndex = 0;
        loadHistory();
    }

    public final void onLoadMore() {
        // Incremented before the load; onError undoes the step if that page fails.
        pageIndex++;
        loadHistory();
    }

    public final void loadHistory() {

        if (disposables == null) {
            disposables = new DisposableManager();
        }

        BrowseHistoryStore.getInstance()
                .queryPage(pageIndex)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<BrowseHistoryEntry>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registering each subscription lets onDestroy dispose it, so results
                        // arriving later do not touch the views.
                        disposables.subscribe(d);
                    }

                    @Override
                    public void onSuccess(List<BrowseHistoryEntry> data) {

                        // Stops the refresh header for first-page and later-page results alike.
                        binding.srlRefreshLayout.finishRefresh();

                        if (pageIndex <= 0) {
                            adapter.setList(data);
                        } else {
                            // Later pages are appended only when non-empty, so an empty page
                            // leaves the current items as they are.
                            if (data != null && data.size() > 0) {
                                adapter.addData(data);
                            }
                        }

                        // 满一页时可能还有更多数据
                        if (data != null && data.size() > 0 && data.size() >= 20) {
                            // Reached only with at least 20 rows, which counts as a full page;
                            // loadMoreComplete lets the list ask for the next page.
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            // Fewer than 20 rows, e.g. 7 or null, marks the last page: the empty
                            // layout appears only if the adapter holds no items, and loadMoreEnd
                            // ends paging.
                            binding.includedEmptyview.emptyLayout.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the increment from onLoadMore so a retry asks for the same
                        // page; e.g. a failure on page 3 leaves pageIndex at 2, and the next load
                        // asks for 3 again. Page 0 stays at 0.
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                        binding.srlRefreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreFail();
                        Timber.e(e);
                    }
                });
    }

    private void showClearHistoryDialog(View v) {
        // Nothing is deleted until the popup's confirm action calls clearHistory.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asCustom(new com.syravio.widget.dialog.JYConfirmPopupView(
                JobBrowseHistoryActivity.this,
                "温馨提示",
                "是否确定清空浏览记录？",
                "清空",
                () -> {
                    clearHistory();
                })).show();
    }

    public final void clearHistory() {

        if (disposables == null) {
            disposables = new DisposableManager();
        }

        // The loading indicator opened here is closed in both onComplete and onError.
        showLoading();

        BrowseHistoryStore.getInstance()
                .clearAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.subscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        closeLoading();
                        showToast("已清空");
                        // Empties the list and shows the empty layout without reloading; pageIndex
                        // is left unchanged.
                        adapter.setList(null);
                        binding.includedEmptyview.emptyLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        showToast("清空失败，请重试！");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityJobBrowseHistoryBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initToolBar(binding.includedLayout.toolbar);

        binding.includedLayout.title.setText("最近浏览");

        adapter = new JobBrowseHistoryAdapter();
        adapter.setListener((position, item) -> {
            openJobDetail(position, item);
        });
        binding.rvCollect.setAdapter(adapter);

        // 顶部刷新
        binding.srlRefreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.srlRefreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.srlRefreshLayout.setOnRefreshListener(this::onRefresh);

        // Turns off the refresh layout's own load-more, so only the adapter's load-more module
        // configured below pages the list.
        binding.srlRefreshLayout.setEnableLoadMore(false);

        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());

        // 预加载，当列表滚动到倒数第2个 Item 时，自动触发 loadMore
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        // loadMore 的回调
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        adapter.getLoadMoreModule().setEnableLoadMore(false);

        binding.tvTip.setOnClickListener(this::showClearHistoryDialog);

        // Loads page 0 right away, without pulling the refresh header.
        loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != disposables) {
            disposables.dispose();
        }
    }
}

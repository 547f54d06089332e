/*
 * Shows the current user's drift-bottle history in a bottom sheet, pages it from the job API and
 * opens a job's detail screen on tap. Each time the sheet is about to show, beforeShow clears the
 * list and the lastdate cursor and requests the first page, so reopening always starts over. Later
 * pages come from the adapter's load-more trigger. The cursor is the lastdate value the server
 * returns with each successful response, held in a field that beforeShow and loadHistory share.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.databinding.DialogDriftBottleHistoryBinding;
import com.syravio.module.job.DriftBottleHistoryItemTo;
import com.syravio.module.job.DriftBottleHistoryMessageTo;
import com.syravio.search.PostDetailActivity;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.adapter.DriftBottleHistoryAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.ClickThrottle;

import app.api.ApiClient;
import app.api.JobApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriftBottleHistoryDialog extends BottomPopupView {
    public String lastdate;
    public DriftBottleHistoryAdapter adapter;
    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    public DialogDriftBottleHistoryBinding binding;

    public DriftBottleHistoryDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_drift_bottle_history;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogDriftBottleHistoryBinding.bind(getPopupImplView());
        binding.iconView.setOnClickListener(this::onCloseClick);
        adapter = new DriftBottleHistoryAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadHistory);
        // Load-more starts disabled; the first request of each showing comes from beforeShow.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        binding.historyList.setAdapter(adapter);
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // The adapter is null until onCreate has run. When it exists, the empty view is removed
        // and the list cleared, so stale rows and the placeholder do not show while the first page
        // loads.
        if (adapter != null) {
            adapter.removeEmptyView();
            adapter.setList(null);
        }
        // A null cursor makes the next response replace the list instead of appending to it.
        lastdate = null;
        loadHistory();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) return;
        DriftBottleHistoryItemTo item = adapter.getItemOrNull(position);
        if (item != null) {
            Intent intent = new Intent(getContext(), PostDetailActivity.class);
            intent.putExtra("title", item.getApply_post());
            intent.putExtra("jobs_id", item.getJobs_id());
            // The item supplies its own job7733_id, and the is_bottle extra is always true from
            // this dialog.
            intent.putExtra("job7733_id", item.getJob7733_id());
            intent.putExtra("is_bottle", true);
            getContext().startActivity(intent);
        }
    }

    public void loadHistory() {
        apiService.getDriftBottleHistory(UserSession.getInstance().getUserId(), lastdate).enqueue(new Callback<DriftBottleHistoryMessageTo>() {
            @Override
            public void onFailure(Call<DriftBottleHistoryMessageTo> call, Throwable t) {
                if (binding == null || adapter == null) return;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Call<DriftBottleHistoryMessageTo> call, Response<DriftBottleHistoryMessageTo> response) {
                if (binding == null || adapter == null) return;
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        // lastdate still holds the cursor this request was sent with, because it
                        // is replaced only after the list is updated. An empty or null cursor
                        // means a first page, so the data replaces the list.
                        if (TextUtils.isEmpty(lastdate)) {
                            adapter.setList(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                        }
                        if (response.body().getData().size() >= response.body().getPsize()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // The new cursor is taken from the response even when it held no items. If the
                    // server sends an empty value, the next load is treated as a first page and
                    // replaces the list.
                    lastdate = response.body().getLastdate();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // The empty view is set only after a response arrives and not on network failure,
                // so the placeholder never shows before the first result.
                adapter.setEmptyView(R.layout.item_quick_empty_view);
            }
        });
    }
}

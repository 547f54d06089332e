/*
 * Shows a company's other jobs in a bottom sheet, pages them from the job API and opens a job's
 * detail screen on tap. onCreate binds the layout and wires the adapter's load-more module to
 * loadJobs. It then requests the first page itself, and later pages are requested by the load-more
 * trigger as the list nears its end. loadJobs derives its cursor from the last item already in the
 * adapter, so the adapter's data is the only paging state. title, companyId and jobId come from
 * the four-argument constructor; the one-argument constructor leaves them null.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.databinding.DialogDepartmentMoreJobsBinding;
import com.syravio.module.common.MessagePage2To;
import com.syravio.module.search.CompanyDetailTo;
import com.syravio.search.PostDetailActivity;
import com.syravio.widget.LoadMoreAdapterView;
import com.syravio.widget.adapter.DepartmentMoreJobsAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import app.common.ClickThrottle;

import app.api.ApiClient;
import app.api.JobApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepartmentMoreJobsDialog extends BottomPopupView {

    public String title;
    public String jobId;
    public String companyId;
    public DepartmentMoreJobsAdapter adapter;
    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    public DialogDepartmentMoreJobsBinding binding;

    public DepartmentMoreJobsDialog(@NonNull Context context) {
        super(context);
    }

    public DepartmentMoreJobsDialog(Context context, String title, String companyId, String jobId) {
        super(context);
        this.title = title;
        this.companyId = companyId;
        this.jobId = jobId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_department_more_jobs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogDepartmentMoreJobsBinding.bind(getPopupImplView());
        binding.titleView.setText(title);
        binding.iconView.setOnClickListener(this::onCloseClick);
        adapter = new DepartmentMoreJobsAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadJobs);
        // Load-more starts switched off, because the first page comes from the direct loadJobs()
        // call below; setPreLoadNumber(2) makes later loads fire when two items remain before the
        // end.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        binding.jobsList.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_department_jobs));
        binding.jobsList.addItemDecoration(itemDecoration);
        loadJobs();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // A repeat click on the same view, as reported by ClickThrottle, is ignored so one tap
        // opens one detail screen.
        if (ClickThrottle.isRepeatClick(view)) return;
        // getItemOrNull returns null for a position outside the data, and then nothing opens.
        CompanyDetailTo.CompanyDetailJob item = adapter.getItemOrNull(position);
        if (item != null) {
            Intent intent = new Intent(getContext(), PostDetailActivity.class);
            intent.putExtra("title", item.getApply_post());
            intent.putExtra("jobs_id", item.getJobs_id());
            // The detail screen gets this dialog's jobId under job7733_id, while the tapped item's
            // own id goes under jobs_id.
            intent.putExtra("job7733_id", jobId);
            intent.putExtra("job_money", item.getJob_salary());
            intent.putExtra("job_area", item.getWork_address());
            getContext().startActivity(intent);
        }
    }

    public void loadJobs() {
        // The date of the last loaded job is the paging cursor; empty means first page
        String lastDate = "";
        if (adapter.getData().size() > 0) {
            lastDate = adapter.getData().get(adapter.getData().size() - 1).getJob_lastdate();
        }

        // This is copied into an effectively final local so the callback can tell later whether
        // this request was for the first page.
        String finalLastDate = lastDate;
        apiService.getMoreCompanyJobs(jobId, companyId, lastDate).enqueue(new Callback<MessagePage2To<List<CompanyDetailTo.CompanyDetailJob>>>() {
            @Override
            public void onFailure(Call<MessagePage2To<List<CompanyDetailTo.CompanyDetailJob>>> call, Throwable t) {
                // The callback ends without touching the list when binding or adapter is null.
                if (binding == null || adapter == null) return;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Call<MessagePage2To<List<CompanyDetailTo.CompanyDetailJob>>> call, Response<MessagePage2To<List<CompanyDetailTo.CompanyDetailJob>>> response) {
                if (binding == null || adapter == null) return;
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        // An empty cursor marks a first-page request, so its result replaces the
                        // list; any later page is appended.
                        if (TextUtils.isEmpty(finalLastDate)) {
                            adapter.setList(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                        }
                        // A full page, for example 10 items with psize 10, means more may follow,
                        // so load-more stays available. A short page, such as 7 of 10, ends
                        // paging.
                        if (response.body().getData().size() >= response.body().getPsize()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        // A successful response with no items also ends paging, while a failed or
                        // unsuccessful response marks the load as failed instead.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}

/*
 * Handles the reply to a stop request started by JobManagerActivity.stopJobs. Unlike deletion, it
 * reloads the whole list on success instead of editing rows, and it keeps the joined id string for
 * re-marking the selection.
 */
package com.syravio.job;

import com.syravio.module.common.MessageTo;
import com.syravio.module.job.JobManagerItemTo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopCallback implements Callback {

    public final JobManagerActivity activity;
    public final List<JobManagerItemTo> list;
    public final String ids;

    public StopCallback(JobManagerActivity activity, List<JobManagerItemTo> list, String ids) {
        this.activity = activity;
        this.list = list;
        this.ids = ids;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.isFinish()) return;
        activity.closeLoading();
        activity.showToast("提交失败，请重试！");
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinish()) return;
        activity.closeLoading();
        // For a single job, ids is that job's own id, so the row is marked as selected at its
        // current position whatever the outcome.
        if (list.size() == 1) {
            // 单个职位做单选处理
            int itemPosition = activity.adapter.getItemPosition(list.get(0));
            activity.adapter.setSelectedJob(ids, itemPosition);
        }
        // autoRefresh goes through the activity's refresh listener, which resets page to 1 before
        // requesting.
        if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
            activity.binding.refreshLayout.autoRefresh();
        } else {
            activity.showToastByResponseMsg(response);
        }
    }
}

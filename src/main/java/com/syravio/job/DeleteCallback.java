/*
 * Handles the reply to a batch delete started by JobManagerActivity.deleteJobs. It removes the
 * deleted rows from the activity's adapter in place instead of reloading the list.
 */
package com.syravio.job;

import com.syravio.module.common.MessageTo;
import com.syravio.module.job.JobManagerItemTo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the activity and the rows that were sent, so the reply can be applied to the same rows.
 */
public class DeleteCallback implements Callback {
    public final JobManagerActivity activity;
    public final List<JobManagerItemTo> list;

    public DeleteCallback(JobManagerActivity activity, List<JobManagerItemTo> list) {
        this.activity = activity;
        this.list = list;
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
        // 清除选中状态
        activity.adapter.setSelectedJob(null, -1);
        // On success, each item sent in the request is removed locally. Any other reply, including
        // a null body, shows the server message and leaves the rows in place.
        if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
            for (JobManagerItemTo item : list) {
                activity.adapter.remove(item);
            }
        } else {
            activity.showToastByResponseMsg(response);
        }
    }
}

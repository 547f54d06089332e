/*
 * Handles the Retrofit result of a post-detail submission. On success it sets the post's job_show
 * to "0" and redraws the bottom bar. Otherwise it shows the response message, or a retry toast
 * when the call fails.
 */
package com.syravio.search;

import com.syravio.module.common.MessageTo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailSubmitCallback implements Callback<MessageTo<Object>> {

    private final PostDetailActivity activity;

    public PostDetailSubmitCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> rsp) {
        // Returns early once the activity is finishing, so no loading dialog or view is touched
        // after it ends.
        if (activity.isFinish()) {
            return;
        }
        activity.closeLoading();
        if (rsp.body() != null && rsp.body().isSuccess()) {
            activity.postDetail.setJob_show("0");
            activity.updateBottomBar(activity.postDetail);
        } else {
            activity.showToastByResponseMsg(rsp);
        }
    }

    @Override
    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
        if (activity.isFinish()) {
            return;
        }
        activity.closeLoading();
        activity.showToast("提交失败，请重试！");
    }
}

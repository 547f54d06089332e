/*
 * Handles the reply when the uploaded face is also set as the resume avatar, keeping the path so a
 * failed request can be offered again.
 */
package com.syravio.user;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaceUploadCallback implements Callback {
    private final PerfectInformationActivity activity;
    private final String path;

    public FaceUploadCallback(PerfectInformationActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure reopens the share prompt in its failed wording with the same path; a
        // response only shows its message.
        if(activity.isFinish()) return;

        PerfectInformationActivity.promptShareAvatar(activity, path, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if(activity.isFinish()) return;
        activity.showToastByResponseMsg(response);
    }
}

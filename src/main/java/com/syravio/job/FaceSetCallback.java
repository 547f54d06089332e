/*
 * Handles the server's reply when the user agrees to reuse the uploaded resume photo as their
 * account avatar. On success it stores the full avatar URL in the session, refreshes the IM user
 * cache and posts SET_PERFECT_INFORMATION. A success or a server error both continue to the
 * education step. A network failure shows the confirm dialog again, in its retry wording, instead.
 */
package com.syravio.job;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.syravio.im.RongImManager;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.UploadFaceResultTo;
import com.syravio.module.user.UserTo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FaceSetCallback implements Callback<UploadFaceResultTo> {
    private final ResumeRegToJobActivity activity;
    private final String json;
    private final String face;

    FaceSetCallback(ResumeRegToJobActivity activity, String json, String face) {
        this.activity = activity;
        this.json = json;
        this.face = face;
    }

    @Override
    public void onResponse(Call<UploadFaceResultTo> call,
                           Response<UploadFaceResultTo> response) {
        // A reply that arrives after the activity reports it is finishing is ignored, so no toast
        // or navigation follows.
        if (activity.isFinish()) {
            return;
        }
        if (response.body() != null && response.body().isSuccess()) {
            activity.showToast("设置成功！");// 设置成功
            UserTo userTo = UserSession.getInstance().getUser();
            // The server returns a relative path, so the image host prefix is added before it goes
            // into the cached user.
            userTo.setFace("https://img.recruit.example/" + response.body().getPath());
            UserSession.getInstance().setUser(userTo);
            RongImManager.getInstance().refreshCurrentUserCache();
            EventBus.getDefault().post(new Event<>(EventCode.SET_PERFECT_INFORMATION));
        } else {
            activity.showToastByResponseMsg(response);
        }

        // Runs for a success and for a server-side error alike, so a refused avatar update never
        // blocks registration.
        activity.openEduPage(json);
    }

    @Override
    public void onFailure(Call<UploadFaceResultTo> call, Throwable t) {
        if (activity.isFinish()) {
            return;
        }
        // Passing true selects the retry message, and the same face path and JSON are reused, so
        // confirming retries the same request.
        activity.showFaceConfirm(face, true, json);
    }
}

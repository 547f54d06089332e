/*
 * Handles the reply to the updateFace call made by showFaceConfirm, and does nothing once the
 * activity is finishing. On success, it shows a toast and stores the returned path, with the
 * image-host prefix, as the session user's face. It then saves that user back to the session,
 * refreshes RongImManager's current-user cache, and posts SET_PERFECT_INFORMATION on the EventBus.
 * A reply without a successful body shows the server's message. A network failure reopens the
 * confirm popup in retry mode with the same path.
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

public class SetFaceCallback implements Callback {
    private final MyResumeEditActivity activity;
    private final String url;

    public SetFaceCallback(MyResumeEditActivity activity, String path) {
        this.activity = activity;
        url = path;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinish()) {
            return;
        }
        if (response.body() != null && ((UploadFaceResultTo) response.body()).isSuccess()) {
            activity.showToast("设置成功！");
            UserTo user = UserSession.getInstance().getUser();
            user.setFace("https://img.resume.example/" + ((UploadFaceResultTo) response.body()).getPath());
            UserSession.getInstance().setUser(user);
            RongImManager.getInstance().refreshCurrentUserCache();

            EventBus.getDefault().post(new Event(EventCode.SET_PERFECT_INFORMATION));
        } else {
            activity.showToastByResponseMsg(response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.isFinish()) {
            return;
        }
        activity.showFaceConfirm(url, true);
    }
}

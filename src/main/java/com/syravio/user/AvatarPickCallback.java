/*
 * Receives the photo chosen in the media picker for the profile avatar, shows it at once as a
 * round preview in the avatar view, then hands it to the activity to upload. It holds the activity
 * only to reach its binding, its loaded profile and uploadLocalMedia.
 */
package com.syravio.user;

import com.bumptech.glide.Glide;
import com.syravio.module.user.UserTo;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.common.SessionHelper;

public class AvatarPickCallback implements OnResultCallbackListener {
    private final PerfectInformationActivity activity;

    public AvatarPickCallback(PerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList result) {
        // Only the first picked item is used. An empty result, or an activity with no binding,
        // does nothing, and so does cancelling.
        if(result != null && result.size() > 0
                && PerfectInformationActivity.getBinding(activity) != null) {
            UserTo target = PerfectInformationActivity.getUserInfo(activity);
            int icon = SessionHelper.getRoleIconRes(target == null ? null : target.getSex());
            Glide.with(PerfectInformationActivity.getBinding(activity).atvRivAvatar)
                    .load(((LocalMedia) result.get(0)).getAvailablePath())
                    .circleCrop()
                    .placeholder(icon)
                    .error(icon)
                    .into(PerfectInformationActivity.getBinding(activity).atvRivAvatar);

            activity.uploadLocalMedia((LocalMedia) result.get(0));
        }
    }

    @Override
    public void onCancel() {

    }
}

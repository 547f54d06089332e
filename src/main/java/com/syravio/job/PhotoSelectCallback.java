/*
 * Takes the first item from a media-picker result and passes its cut path to the activity's
 * uploadFaceFile. An empty or null result and a cancel do nothing.
 */
package com.syravio.job;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PhotoSelectCallback implements OnResultCallbackListener {
    private final MyResumeEditActivity activity;

    public PhotoSelectCallback(MyResumeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList result) {
        if (result != null && result.size() > 0) {
            LocalMedia media = (LocalMedia) result.get(0);
            String path = media.getCutPath();
            activity.uploadFaceFile(path);
        }
    }

    @Override
    public void onCancel() {

    }
}

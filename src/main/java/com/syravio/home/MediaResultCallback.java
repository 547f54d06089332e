/*
 * Receives the media picker's selection for the post editor, copies it into that activity's media
 * list, and switches the grid adapter's mode to match the kind of media picked.
 */
package com.syravio.home;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** 添加媒体的回调 */
public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {

    public final PostDynamicsActivity activity;
    public final boolean isPhoto;

    public MediaResultCallback(PostDynamicsActivity activity, boolean isPhoto) {
        this.activity = activity;
        this.isPhoto = isPhoto;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A cancelled or empty pick leaves the existing media and mode untouched.
        if (result == null || result.isEmpty()) {
            return;
        }
        // A video pick replaces whatever was listed, while a photo pick is appended to the photos
        // already there.
        if (!isPhoto) {
            PostDynamicsActivity.getMediaList(activity).clear();
        }
        LocalMedia mediaBean = result.get(0);
        // 视频为 0，图片为 1
        PostDynamicsActivity.setMediaType(activity, PictureMimeType.isHasVideo(mediaBean.getMimeType()) ? 0 : 1);
        PostDynamicsActivity.getAdapter(activity).setMode(PostDynamicsActivity.getMediaType(activity));

        PostDynamicsActivity.getMediaList(activity).addAll(result);

        PostDynamicsActivity.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
    }
}

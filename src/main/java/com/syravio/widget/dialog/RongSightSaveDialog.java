package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.syravio.R;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import io.rong.common.FileUtils;
import io.rong.imkit.utils.KitStorageUtils;
import io.rong.message.SightMessage;

import java.io.File;

import app.common.FilePathUtils;
import app.common.MediaSaveHelper;

/**
 * 融云小视频保存底部弹窗
 */
public class RongSightSaveDialog extends BottomPopupView {

    public SightMessage sightMessage;
    public AppCompatTextView saveButton;
    public AppCompatTextView secondaryButton;
    public AppCompatTextView tertiaryButton;

    public RongSightSaveDialog(Context context, SightMessage sightMessage) {
        super(context);
        this.sightMessage = sightMessage;
    }

    @Override
    public int getImplLayoutId() {
        // Uses the same layout as the image dialog, so the button ids are the ones named after the
        // image actions.
        return R.layout.jy_dialog_full_screen_save;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        saveButton = findViewById(R.id.save_pic);
        secondaryButton = findViewById(R.id.edit_pic);
        tertiaryButton = findViewById(R.id.parse_link);
        findViewById(R.id.cancel_layout).setOnClickListener(v -> onCancelClick(v));
        saveButton.setText("保存视频");
        // The edit and link rows have no use for video, so only save stays visible.
        secondaryButton.setVisibility(View.GONE);
        tertiaryButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(v -> onSaveClick(v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v) {
        dismiss();
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        MediaSaveHelper.requestStoragePermission(getContext(), () -> saveVideo());
    }

    private void saveVideo() {
        if (sightMessage == null) {
            ToastUtil.show("数据错误！");
        } else if (FileUtils.uriStartWithFile(sightMessage.getLocalPath())
                && FileUtils.isFileExistsWithUri(getContext(), sightMessage.getLocalPath())) {
            // 移除 "file://"
            File srcFile = new File(sightMessage.getLocalPath().toString().substring(7));
            // Copies into public storage as a video, under a name generated from the source file.
            boolean success = KitStorageUtils.saveMediaToPublicDir(
                    getContext(), srcFile,
                    FilePathUtils.generateNameFor(srcFile), "video");
            if (success) {
                ToastUtil.show(getContext().getString(R.string.jy_video_save_succeed));
            } else {
                ToastUtil.show(getContext().getString(R.string.jy_operation_fail));
            }
        } else {
            // Without a usable local copy, the remote media URL is passed on to be downloaded and
            // saved.
            MediaSaveHelper.downloadVideo(getContext(),
                    sightMessage.getMediaUrl().toString());
        }
    }
}

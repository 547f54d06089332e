/*
 * Shows a bottom sheet for an image or video that can save the media after storage permission is
 * granted. For images it also looks for a QR code and offers to open its text. The QR button
 * starts hidden; fetchQrCode fills url in the background and reveals the button if the sheet is
 * still showing. Links that contain WeChat prefixes only show a toast, and any other text opens in
 * WebViewActivity under the extra "URL".
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.syravio.R;
import com.syravio.home.WebViewActivity;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import app.common.MediaSaveHelper;
import app.common.TextScanner;

public class ImageSaveDialog extends BottomPopupView {

    public String imageSource;
    public boolean isVideo;
    /**
     * First decoded QR text. It is empty until a scan succeeds; once set, a later onCreate shows
     * the button without scanning again.
     */
    public String url;
    public AppCompatTextView saveButton;
    public AppCompatTextView qrButton;

    public ImageSaveDialog(Context context, String imageSource, boolean isVideo) {
        super(context);
        this.imageSource = imageSource;
        this.isVideo = isVideo;
    }

    public ImageSaveDialog(Context context, String imageSource) {
        super(context);
        this.imageSource = imageSource;
        this.isVideo = false;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * The sheet closes before the permission prompt, and saveImage runs from the helper's
     * callback.
     */
    private void onSaveClick(View v) {
        dismiss();
        requestStoragePermission();
    }

    private void onQrClick(View v) {
        dismiss();
        if (!TextUtils.isEmpty(url)) {
            // The match is by substring, so a link containing any of these prefixes anywhere shows
            // the toast instead of opening.
            if (url.contains("https://u.wechat.com") ||
                    url.contains("http://weixin") ||
                    url.contains("https://weixin")) {
                ToastUtil.show("请前往微信打开");
            } else {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL", url);
                getContext().startActivity(intent);
            }
        }
    }

    private void requestStoragePermission() {
        MediaSaveHelper.requestStoragePermission(getContext(), () ->
                saveImage());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_media_save_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        saveButton = findViewById(R.id.third_text_view);
        qrButton = findViewById(R.id.second_text_view);
        findViewById(R.id.first_text_view).setOnClickListener(this::onCancelClick);
        if (isVideo) {
            saveButton.setText("保存视频");
        } else {
            saveButton.setText("保存图片");
        }
        qrButton.setText("识别二维码");
        // Videos are never scanned, so their QR button stays hidden unless url was already set.
        if (TextUtils.isEmpty(url)) {
            qrButton.setVisibility(GONE);
            if (!isVideo)
                fetchQrCode();
        } else qrButton.setVisibility(VISIBLE);
        saveButton.setOnClickListener(this::onSaveClick);
        qrButton.setOnClickListener(this::onQrClick);
    }

    /**
     * Empty source shows an error toast; otherwise videos are downloaded and images saved through
     * MediaSaveHelper.
     */
    public final void saveImage() {
        if (TextUtils.isEmpty(imageSource)) {
            ToastUtil.show("数据错误！");
            return;
        }
        if (isVideo) MediaSaveHelper.downloadVideo(getContext(), imageSource);
        else MediaSaveHelper.saveImage(getContext(), imageSource);
    }

    public final void fetchQrCode() {
        TextScanner textScanner = TextScanner.getInstance();
        textScanner.loadAndDecode(imageSource, new TextScanner.CodeCallback() {
            @Override
            public void onCodes(String... codes) {
                // An empty result leaves url as it was.
                if (codes == null || codes.length <= 0) return;
                url = codes[0];// 获取第一个二维码
                // url is kept even after the sheet closes, so it can be reused when this instance
                // is shown again.
                if (!isShow()) return;
                if (qrButton == null || TextUtils.isEmpty(url)) return;
                qrButton.setVisibility(VISIBLE);
                // Replays the show animation after the QR button becomes visible.
                doShowAnimation();
            }

            @Override
            public void onFail() {
            }
        });
    }

}

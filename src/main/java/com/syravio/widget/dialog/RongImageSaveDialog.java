package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.syravio.R;
import com.syravio.home.PhotoEditorActivity;
import com.syravio.home.WebViewActivity;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import io.rong.common.FileUtils;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.KitStorageUtils;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;

import java.io.File;

import app.common.FilePathUtils;
import app.common.MediaSaveHelper;
import app.common.TextScanner;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 融云图片保存底部弹窗
 */
public class RongImageSaveDialog extends BottomPopupView {

    /**
     * Resolved once in the constructor. It is null when the message is null, self-destructing or
     * not media, and edit and save then report a data error.
     */
    public Uri imageUri;
    public AppCompatTextView saveButton;
    public AppCompatTextView editButton;
    public AppCompatTextView linkButton;
    public OnConfirmListener listener;
    /**
     * Holds the text decoded from the image by fetchUrlPreview. It stays null until a scan reports
     * a result, so the link button starts hidden.
     */
    public String url;
    public Message message;

    public RongImageSaveDialog(Context context, Message message) {
        super(context);
        this.message = message;
        imageUri = resolveMediaUri(message);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.jy_dialog_full_screen_save;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        saveButton = findViewById(R.id.save_pic);
        editButton = findViewById(R.id.edit_pic);
        linkButton = findViewById(R.id.parse_link);
        findViewById(R.id.cancel_layout).setOnClickListener(v -> onCancelClick(v));

        // Only image messages get the scan and keep the edit button; any other content hides both
        // the edit and the link actions.
        if (message != null && message.getContent() instanceof ImageMessage) {
            if (TextUtils.isEmpty(url)) {
                linkButton.setVisibility(View.GONE);
                // The scan runs asynchronously, so the button stays hidden until onCodes fills
                // url.
                fetchUrlPreview();
            } else {
                linkButton.setVisibility(View.VISIBLE);
            }
        } else {
            linkButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        editButton.setOnClickListener(v -> onEditClick(v));
        saveButton.setOnClickListener(v -> onSaveClick(v));
        linkButton.setOnClickListener(v -> onLinkClick(v));
    }

    /**
     * 解析图片消息或媒体消息（含引用消息）的媒体 URI，优先使用本地路径
     */
    public final Uri resolveMediaUri(Message message) {
        if (message == null) return null;
        if (this.message.getContent() instanceof ImageMessage
                && !this.message.getContent().isDestruct()) {
            ImageMessage imgMsg = (ImageMessage) this.message.getContent();
            // The local URI wins when present, so an image already on the device is used from disk
            // instead of its remote address.
            return imgMsg.getLocalUri() == null ? imgMsg.getRemoteUri() : imgMsg.getLocalUri();
        } else if (message.getContent() instanceof MediaMessageContent
                && !message.getContent().isDestruct()) {
            MediaMessageContent mediaContent;
            // For a quote, the media is taken from the referenced content rather than from the
            // quote itself.
            if (message.getContent() instanceof ReferenceMessage) {
                mediaContent = (MediaMessageContent) ((ReferenceMessage) message.getContent())
                        .getReferenceContent();
            } else {
                mediaContent = (MediaMessageContent) message.getContent();
            }
            return mediaContent.getLocalPath() == null
                    ? mediaContent.getMediaUrl()
                    : mediaContent.getLocalPath();
        }
        return null;
    }

    private void fetchUrlPreview() {
        TextScanner.getInstance().loadAndDecode(imageUri,
                new TextScanner.CodeCallback() {
                    @Override
                    public void onCodes(String... urls) {
                        // Only the first decoded code is used; an empty result or onFail leaves
                        // the link button hidden.
                        if (urls != null && urls.length > 0) {
                            url = urls[0];
                            // The callback can arrive after the sheet was dismissed, so the button
                            // is revealed only while the popup is showing, and the show animation
                            // is replayed after the layout change.
                            if (isShow() && linkButton != null && !TextUtils.isEmpty(url)) {
                                linkButton.setVisibility(VISIBLE);
                                doShowAnimation();
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onEditClick(View v) {
        dismiss();
        if (imageUri == null) {
            ToastUtil.show("数据错误！");
            return;
        }
        String filePath = FileUtils.uriStartWithFile(imageUri)
                ? imageUri.toString().substring(7)  // 移除 "file://"
                : imageUri.toString();
        PhotoEditorActivity.launchForConversation(getActivity(),
                message.getTargetId(), message.getConversationType(), filePath);
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public final void saveFileToGallery() {
        // 移除 "file://"
        File srcFile = new File(imageUri.toString().substring(7));
        String toastText;
        // A missing source file gives the same failure toast as a failed copy.
        if (srcFile.exists()) {
            boolean success = KitStorageUtils.saveMediaToPublicDir(
                    getContext(), srcFile,
                    FilePathUtils.generateNameFor(srcFile), "image");
            // toastText holds the toast text, not a file path.
            toastText = success
                    ? getContext().getString(R.string.jy_picture_save_succeed)
                    : getContext().getString(R.string.jy_operation_fail);
        } else {
            toastText = getContext().getString(R.string.jy_operation_fail);
        }
        final String finalToastText = toastText;
        // The copy runs off the main thread, so the toast is posted back to the main thread.
        ExecutorHelper.getInstance().mainThread().execute(
                () -> ToastUtil.show(finalToastText));
    }

    private void onSaveClick(View v) {
        dismiss();
        // Saving proceeds only through the permission callback, which calls saveImage.
        requestStoragePermission();
    }

    private void onLinkClick(View v) {
        dismiss();
        if (!TextUtils.isEmpty(url)) {
            // Links to these hosts are not opened in the in-app browser; the user is told to open
            // them in that app instead.
            if (url.contains("https://u.wechat.com")
                    || url.contains("http://weixin") || url.contains("https://weixin")) {
                ToastUtil.show("请前往微信打开");
            } else {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL", url);
                getContext().startActivity(intent);
            }
        }
    }

    private void saveImage() {
        if (imageUri == null) {
            ToastUtil.show("数据错误！");
        } else if (FileUtils.uriStartWithFile(imageUri)) {
            ExecutorHelper.getInstance().diskIO().execute(
                    () -> saveFileToGallery());
        } else {
            MediaSaveHelper.saveImage(getContext(), imageUri.toString());
        }
    }

    private void requestStoragePermission() {
        MediaSaveHelper.requestStoragePermission(getContext(), () -> saveImage());
    }

    /**
     * Returns this so the call can be chained while the popup is being built.
     */
    public RongImageSaveDialog setListener(OnConfirmListener callback) {
        this.listener = callback;
        return this;
    }
}

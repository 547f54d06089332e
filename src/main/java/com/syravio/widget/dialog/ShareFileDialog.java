/*
 * Bottom sheet that offers three ways to handle one file described by fileUri and fileName. It can
 * send the file to the in-app friends list, send it to a WeChat chat as a file message, or hand it
 * to another app through an open intent. Each action ignores repeat taps through ClickThrottle and
 * dismisses the sheet after launching. The single-argument constructor leaves both fields null, so
 * they must be assigned before any button is pressed.
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.BitmapUtils;
import app.common.ClickThrottle;
import app.common.JsonUtils;
import app.common.ShareLinkRouter;

import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.databinding.DialogShareFileBinding;
import com.syravio.home.FriendsListActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

import io.rong.imkit.utils.FileTypeUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ShareFileDialog extends BottomPopupView {
    public Uri fileUri;
    public String fileName;
    public DialogShareFileBinding binding;

    public ShareFileDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_file;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogShareFileBinding.bind(getPopupImplView());

        binding.textView3.setOnClickListener(v -> {
            onCancelClick(v);
        });

        binding.textView1.setOnClickListener(v -> {
            onShareToFriends(v);
        });

        binding.textView4.setOnClickListener(v -> {
            onShareToWeChat(v);
        });

        binding.textView2.setOnClickListener(v -> {
            onOpenWithOtherApp(v);
        });
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onShareToFriends(View v) {
        if (ClickThrottle.isRepeatClick(v)) return;
        Intent intent = new Intent(getContext(), FriendsListActivity.class);
        // The friends list receives an extra named formShare set to 1, plus a JSON string holding
        // a link built from fileName under currentUrl and the URI string under titleContent.
        intent.putExtra("formShare", 1);

        ObjectNode objectBuilder = JsonUtils.defaultReader();
        objectBuilder.put("currentUrl", ShareLinkRouter.buildFileShareLink(fileName));
        objectBuilder.put("titleContent", fileUri.toString());
        intent.putExtra("shareValue", objectBuilder.toString());

        getContext().startActivity(intent);
        // The slide transition is applied only when the context is an Activity, since
        // overridePendingTransition belongs to Activity.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }

        dismiss();
    }

    private void onShareToWeChat(View v) {
        if (ClickThrottle.isRepeatClick(v)) return;
        sendToWeChat();
        dismiss();
    }

    private void onOpenWithOtherApp(View v) {
        if (ClickThrottle.isRepeatClick(v)) return;

        Intent intent = FileTypeUtils.getOpenFileIntent(getContext(), fileName, fileUri);
        // A null intent means FileTypeUtils found no handler; the user sees a toast and the sheet
        // stays open.
        if (intent == null) {
            ToastUtil.show("未发现其他应用");
            return;
        }
        // Grants the receiving app read access to the URI, which it may not be able to open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(intent);
        dismiss();
    }

    public ShareFileDialog(Context context, String fileName, Uri fileUri) {
        super(context);
        this.fileName = fileName;
        this.fileUri = fileUri;
    }

    /**
     * Builds the file message. When the installed client reports a support level at or above the
     * threshold, the client package gets read permission on the URI and the URI string is sent.
     * Otherwise only the URI's path is set. needsUriPermission always returns true, so the
     * client's support level alone decides which branch runs.
     */
    public WXMediaMessage buildMessage(IWXAPI wxApi) {
        WXFileObject fileObject;
        if (isTimelineSupported(wxApi) && needsUriPermission()) {
            getContext().grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileObject = new WXFileObject(fileUri.toString());
        } else {
            fileObject = new WXFileObject();
            fileObject.filePath = fileUri.getPath();
        }
        WXMediaMessage msg = new WXMediaMessage(fileObject);

        msg.title = fileName;
        msg.description = "分享文件";

        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_file);
        if (bmp != null) {
            // Worked trace: a 144x144 icon is scaled to 100x100 and the original is recycled; a
            // 96x96 icon is compressed as it is. Scaling sets both sides to 100 regardless of
            // aspect ratio.
            if (bmp.getWidth() > 100 || bmp.getHeight() > 100) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                bmp.recycle();
                msg.thumbData = BitmapUtils.compressBitmapToBytes(thumbBmp, true);
            } else {
                msg.thumbData = BitmapUtils.compressBitmapToBytes(bmp, true);
            }
        }
        return msg;
    }

    public boolean needsUriPermission() {
        return true;
    }

    public boolean isTimelineSupported(IWXAPI wxApi) {
        // True when the client's reported support level is at least this fixed value.
        return wxApi.getWXAppSupportAPI() >= 654314752;
    }

    public void sendToWeChat() {
        // The app id comes from SignUtils; the installation check below stops before any message
        // is built.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), SignUtils.getWechatKey());

        // 判断是否安装微信
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端!");
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with a transaction string from BitmapUtils.appendTimestamp. The session
        // scene sends the file to a single chat rather than to the timeline.
        req.transaction = BitmapUtils.appendTimestamp("webpage");
        req.message = buildMessage(wxApi);
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The boolean returned by sendReq is not checked, and the sheet is dismissed by the caller
        // regardless.
        wxApi.sendReq(req);
    }
}

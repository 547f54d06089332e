/*
 * Routes a share request from ShareDialog either to in-app screens or to WeChat. onShare switches
 * on the platform code. The in-app codes start an activity carrying the share payload. The WeChat
 * codes go through shareWithIcon, which may first load a remote icon with Glide behind a loading
 * popup; shareWebpage then picks the timeline or session scene. buildWebpageMessage assembles the
 * message and its thumbnail, falling back to a bundled image when no usable bitmap is supplied.
 * shareFile sends a local file the same way, with a fixed bundled thumbnail.
 */
package com.syravio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.MainApp;
import com.syravio.home.FriendsListActivity;
import com.syravio.home.PostDynamicsActivity;
import com.syravio.module.common.ShareParamTo;
import com.syravio.user.MyColleagueActivity;
import com.syravio.widget.dialog.ShareDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

import java.io.File;

import com.bumptech.glide.request.transition.Transition;

import app.common.BitmapUtils;
import app.common.ShareMessageHelper;

import com.lxj.xpopup.XPopup;

public class ShareHelper implements ShareDialog.ShareCallback{

    @Override
    public void onShare(ShareDialog dialogFragment, ShareParamTo shareParamTo, int platform) {
        // A null payload stops here with a toast, and no platform branch runs.
        if (shareParamTo == null) {
            ToastUtil.showToast("分享数据错误！");
            return;
        }
        // 1: post dynamic, 2: friends, 16: colleagues; 4, 8, 64 and 128 are shared through WeChat
        switch (platform){
            // Any platform code without a case falls out of the switch, and nothing is shared.
            case 4:
            case 8:
            case 64:
            case 128:
                // The platform value travels along so shareWebpage can tell 8 apart from the other
                // three codes.
                shareWithIcon(dialogFragment.getContext(), shareParamTo, platform);
                break;
            case 16:
                openMyColleague(dialogFragment.getContext(),shareParamTo.getJsonValue());
                break;
            case 2:
                openFriendsList(dialogFragment.getContext(),shareParamTo.getJsonValue());
                break;
            case 1:
                openPostDynamics(dialogFragment.getContext(), shareParamTo.getJyTitle(), shareParamTo.getJyUrl());
                break;
        }
    }

    /**
     * A static bridge that the Glide callbacks use to hand the loaded icon, or null, to the
     * helper's shareWebpage.
     */
    public static void dispatchShare(ShareHelper shareHelper, Context context, ShareParamTo shareParamTo, int platform, Bitmap icon) {
        shareHelper.shareWebpage(context,shareParamTo,platform,icon);
    }

    /**
     * Shows a loading popup that neither outside touches nor Back can close, then loads
     * getWeChatIcon() as a bitmap. Each Glide callback dismisses the popup, so it does not stay on
     * screen.
     */
    public final void loadIconAndShare(final Context context, final ShareParamTo shareParamTo, final int platform) {
        final BasePopupView popupView = new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading().show();
        // The request is bound to MainApp.getInstance() rather than to the passed context.
        Glide.with(MainApp.getInstance()).asBitmap().load(shareParamTo.getWeChatIcon()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                popupView.dismiss();
                dispatchShare(ShareHelper.this,context,shareParamTo,platform,resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // A cleared load only closes the popup; no share is sent on this path.
                popupView.dismiss();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed icon load still shares, passing null so buildWebpageMessage substitutes
                // a bundled thumbnail.
                popupView.dismiss();
                dispatchShare(ShareHelper.this,context,shareParamTo,platform,null);
            }
        });
    }

    public final void shareWithIcon(final Context context, final ShareParamTo shareParamTo, final int platform) {
        // An empty or null icon URL skips both the download and the popup, so the message gets the
        // bundled thumbnail.
        if (TextUtils.isEmpty(shareParamTo.getWeChatIcon())) {
            shareWebpage(context,shareParamTo,platform,null);
        } else {
            loadIconAndShare(context,shareParamTo,platform);
        }

    }

    public void openMyColleague(Context context, String jsonValue) {
        Intent intent = new Intent(context, MyColleagueActivity.class);
        // openFriendsList sets the same two extras: formShare fixed at 1 and the JSON payload
        // under shareValue.
        intent.putExtra("formShare",1);
        intent.putExtra("shareValue",jsonValue);
        context.startActivity(intent);
    }

    public void openFriendsList(Context context, String jsonValue) {
        Intent intent = new Intent(context, FriendsListActivity.class);
        intent.putExtra("formShare",1);
        intent.putExtra("shareValue",jsonValue);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context starts the
        // screen with the default animation.
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    public void openPostDynamics(Context context, String jyTitle, String jyUrl) {
        Intent intent = new Intent(context, PostDynamicsActivity.class);
        intent.putExtra("currentUrl",jyUrl);

        // Title and description are trimmed and joined with an underscore, skipping empty parts.
        // For example, (" Weekly ", " News ") gives "Weekly_News", and ("", "News") gives "News".
        Pair<String, String> pair = ShareMessageHelper.splitTitleAndDesc(jyTitle);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(pair.first)) {
            builder.append(pair.first.trim());
        }
        if (!TextUtils.isEmpty(pair.second)) {
            if (builder.length() > 0) {
                builder.append("_");
            }
            builder.append(pair.second.trim());
        }
        intent.putExtra("titleContent", builder.toString());
        context.startActivity(intent);
    }

    public final void shareWebpage(Context context, ShareParamTo shareParamTo, int platform, Bitmap thumb){
        // Code 8 goes to the timeline scene. Codes 4, 64 and 128 share the same fields to a chat
        // session.
        if (platform == 8) {
            shareWebpageToTimeline(context,shareParamTo.getWeChatUrl(), shareParamTo.getWeChatTitle(), shareParamTo.getWeChatDescription(), thumb);
        } else {
            shareWebpageToSession(context,shareParamTo.getWeChatUrl(), shareParamTo.getWeChatTitle(), shareParamTo.getWeChatDescription(), thumb);
        }
    }

    /**
     * Builds a webpage message with a title, a description and a thumbnail no larger than 100
     * pixels per side.
     */
    public static WXMediaMessage buildWebpageMessage(Context context, int session, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl =  url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;
        boolean decodedLocally = false;
        if (thumb == null || thumb.isRecycled()) {
            // A null or recycled bitmap is replaced by a bundled image. A session value of 1
            // selects ic_share_thumb_session, and any other value selects ic_share_thumb_timeline.
            thumb = BitmapFactory.decodeResource(context.getResources(), session == 1 ? R.mipmap.ic_share_thumb_session : R.mipmap.ic_share_thumb_timeline);
            decodedLocally = true;
        }
        if (thumb != null) {
            // If either side exceeds 100, the image is scaled to exactly 100x100 without keeping
            // the aspect ratio, so 300x150 becomes 100x100. Smaller images are compressed as they
            // are.
            if (thumb.getWidth() > 100 || thumb.getHeight() > 100) {
                Bitmap clip = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                msg.thumbData = BitmapUtils.compressBitmapToBytes(clip,true);
                // Only the locally decoded fallback is recycled here; a passed bitmap is left to its owner.
                if (decodedLocally) {
                    thumb.recycle();
                }
            } else {
                // decodedLocally is passed through, so the compressor is told whether the bitmap
                // came from the bundled resource.
                msg.thumbData = BitmapUtils.compressBitmapToBytes(thumb,decodedLocally);
            }
        }
        return msg;
    }

    /**
     * 分享本地文件到微信
     *
     * @param filePath path of the local file
     * @param scene    target WeChat scene
     */
    public static void shareFile(Context context, String filePath, String title, String description, int scene) {
        // Returns with a toast when WeChat is not installed, before any file or URI work is done.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SignUtils.getWechatKey());
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端!");
            return;
        }

        WXFileObject fileObj = new WXFileObject();
        File file = new File(filePath);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtils.appendTimestamp("file");
        int wxSdkVersion = api.getWXAppSupportAPI();
        // newer WeChat versions get the file through a FileProvider URI
        if (wxSdkVersion >= 0x27000D00) {
            // The FileProvider authority is the package name followed by the file_provider_suffix
            // string resource. The URI gets read permission for the receiving package before it is
            // set as the file path.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + context.getResources().getString(R.string.file_provider_suffix), file);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileObj.setFilePath(uri.toString());
        } else {
            // Below the threshold, the plain filesystem path is sent unchanged.
            fileObj.setFilePath(filePath);
        }

        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = title;
        msg.description = description;

        // The file message always uses the bundled timeline image as its thumbnail, scaled to
        // 100x100 when it is larger.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share_thumb_timeline);
        if (thumb != null) {
            if (thumb.getWidth() > 100 || thumb.getHeight() > 100) {
                Bitmap clip = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                msg.thumbData = BitmapUtils.compressBitmapToBytes(clip,true);
                thumb.recycle();
            } else {
                msg.thumbData = BitmapUtils.compressBitmapToBytes(thumb,true);
            }
        }

        req.message = msg;
        // scene comes unchanged from the caller, whereas the webpage helpers fix their own scene.
        req.scene = scene;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     *  分享到朋友
     */
    public static void shareWebpageToSession(Context context, String url, String title, String description, Bitmap thumb) {
        // shareWebpageToSession and shareWebpageToTimeline differ only in the thumbnail selector
        // passed to buildWebpageMessage and in the scene they set.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SignUtils.getWechatKey());
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端!");
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtils.appendTimestamp("webpage");
        req.message = buildWebpageMessage(context, 0, url, title, description, thumb);
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void shareWebpageToTimeline(Context context, String url, String title, String description, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, SignUtils.getWechatKey());
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端!");
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtils.appendTimestamp("webpage");
        req.message = buildWebpageMessage(context, 1, url, title, description, thumb);
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}

/*
 * Decides whether a received chat message needs a risk warning, and keeps image or file content
 * blurred until a check result is known. bindRiskTip is the entry point for each bound row.
 * Outgoing messages get no tip. Received ones take their tip from the message expansion's
 * "risk_tip" entry, from text passed to DangerTextChecker, or, for previewable media, from
 * ResultCache, which either holds an earlier result or requests one asynchronously. Asynchronous
 * results are posted to the UI thread and applied only if the tip view's tag still matches the
 * message id, because rows are recycled. showRiskTip fills the tip and wires its dialog, while
 * setBlurred and setViewBlur blur or restore the media views.
 */
package com.syravio.im;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.syravio.R;
import com.syravio.base.MainApp;
import com.syravio.home.ComplaintActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.module.ronyun.TxtDangerBaseItemTo;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.luck.picture.lib.config.PictureMimeType;

import io.rong.common.FileUtils;
import io.rong.imkit.IMCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.GlideUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.lxj.xpopup.XPopup;

import app.common.FilePathUtils;
import app.common.SessionHelper;
import app.common.ResultCache;
import app.common.DangerTextChecker;
import app.punch.UserSession;

/**
 * Has no fields, so one instance can serve every row; the static helpers need no instance at all.
 */
public class RiskTipHelper {

    /**
     * Returns null for null or non-media content. A reference that passes the media check recurses
     * into its quoted content, so a quote of a quote resolves to the innermost media.
     */
    public static String resolveMediaUrl(MessageContent content) {
        if (content == null) {
            return null;
        }
        if (!(content instanceof MediaMessageContent)) {
            return null;
        }
        MediaMessageContent mediaContent = (MediaMessageContent) content;
        if (content instanceof ReferenceMessage) {
            return resolveMediaUrl(((ReferenceMessage) content).getReferenceContent());
        }
        return getMediaUrlText(mediaContent);
    }

    /**
     * Prefers the remote URL and falls back to the local path only when that URL is null or empty,
     * so an unsent image known only by its local file yields that path. Returns null when both are
     * absent.
     */
    public static String getMediaUrlText(MediaMessageContent mediaContent) {
        if (mediaContent == null) {
            return null;
        }
        String url = null;
        if (mediaContent.getMediaUrl() != null) {
            url = mediaContent.getMediaUrl().toString();
        }
        if (TextUtils.isEmpty(url) && mediaContent.getLocalPath() != null) {
            return mediaContent.getLocalPath().toString();
        }
        return url;
    }

    /**
     * Previewable means the name looks like an image, the URL lacks the fixed host fragment below,
     * and the URL is not a GIF. A PNG-named file stored under that fragment therefore returns
     * false. A null URL is passed to the GIF check as an empty string.
     */
    public static boolean isPreviewableFile(FileMessage fileMessage) {
        if (fileMessage == null) {
            return false;
        }
        String url = getMediaUrlText(fileMessage);
        boolean isImage = FilePathUtils.isImageFile(fileMessage.getName());
        boolean isCustomImage = url != null && url.contains("img.jobsite.example/fujian");
        boolean isGif = PictureMimeType.isUrlHasGif(url == null ? "" : url);
        return isImage && !isCustomImage && !isGif;
    }

    /**
     * Images always count. Files go through isPreviewableFile. A reference counts when its quoted
     * content is an image or a previewable file, and only one level of quoting is inspected.
     */
    public static boolean isPreviewableMessage(Message message) {
        if (message == null || message.getContent() == null) {
            return false;
        }
        if (message.getContent() instanceof ImageMessage) {
            return true;
        }
        if (message.getContent() instanceof FileMessage) {
            return isPreviewableFile((FileMessage) message.getContent());
        }
        if (message.getContent() instanceof ReferenceMessage) {
            ReferenceMessage ref = (ReferenceMessage) message.getContent();
            if (ref.getReferenceContent() instanceof ImageMessage) {
                return true;
            }
            return ref.getReferenceContent() instanceof FileMessage
                    && isPreviewableFile((FileMessage) ref.getReferenceContent());
        }
        return false;
    }

    /**
     * Produces a value Glide can load: file URIs become a bare path string, and other URIs go
     * through GlideUtils.buildAuthUrl. Null input gives null.
     */
    public final Object toDisplayUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (FileUtils.uriStartWithFile(uri)) {
            // strip the "file://" scheme
            return uri.toString().substring(7);
        }
        return GlideUtils.buildAuthUrl(uri, null);
    }


    public void bindRiskTip(ViewHolder holder, UiMessage uiMessage, int position, int messageId) {

        if (holder == null || uiMessage == null)
            return;
        if (uiMessage.getMessage() == null)
            return;
        if (uiMessage.getMessage().getContent() == null)
            return;

        TextView tv_risk_tip = holder.getView(R.id.tv_risk_tip);
        if (tv_risk_tip == null) {
            return;
        }

        boolean isReceived = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE);
        // The tag is set before any branch so that applyTipIfSameMessage can later tell whether
        // this view still shows this message when an asynchronous result arrives.
        tv_risk_tip.setTag(uiMessage.getMessageId());
        // Messages the user sent never show a tip and are never blurred.
        if (!isReceived) {
            tv_risk_tip.setVisibility(View.GONE);
            setBlurred(holder, uiMessage.getContent(), false);
            return;
        }
        Map<String, String> expansion_new = uiMessage.getMessage().getExpansion();
        // A non-empty "risk_tip" expansion entry takes precedence over checking the content, and
        // it is matched with the image matcher.
        if (uiMessage.getMessage().isCanIncludeExpansion() && expansion_new != null && !expansion_new.isEmpty()) {
            //判断是否存在 Expansion
            if (!TextUtils.isEmpty(expansion_new.get("risk_tip"))) {
                showRiskTip(tv_risk_tip, expansion_new.get("risk_tip"), uiMessage.getTargetId(), true);
                // showRiskTip hides the view when nothing matches, so its visibility tells whether
                // a tip is shown, and blur follows that.
                boolean isBlurred = holder.getView(R.id.tv_risk_tip).getVisibility() == View.VISIBLE;
                setBlurred(holder, uiMessage.getContent(), isBlurred);
                return;
            }

        }

        MessageContent content = uiMessage.getMessage().getContent();
        // Plain text is run through checkDanger, and the text path never blurs anything.
        if (uiMessage.getMessage().getContent() instanceof TextMessage) {
            showRiskTip(tv_risk_tip, ((TextMessage) content).getContent(), uiMessage.getTargetId(), false);
        } else if (uiMessage.getMessage().getContent() instanceof ReferenceMessage && (((ReferenceMessage) uiMessage.getMessage().getContent()).getReferenceContent() instanceof TextMessage || ((ReferenceMessage) uiMessage.getMessage().getContent()).getReferenceContent() instanceof ReferenceMessage)) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            String textContent = referenceMessage.getEditSendText();
            if (((ReferenceMessage) uiMessage.getMessage().getContent()).getReferenceContent() instanceof TextMessage) {
                textContent += ((TextMessage) ((ReferenceMessage) uiMessage.getMessage().getContent()).getReferenceContent()).getContent();
            } else if (((ReferenceMessage) uiMessage.getMessage().getContent()).getReferenceContent() instanceof ReferenceMessage) {
                textContent += ((ReferenceMessage) ((ReferenceMessage) uiMessage.getMessage().getContent()).getReferenceContent()).getEditSendText();
            }
            showRiskTip(tv_risk_tip, textContent, uiMessage.getTargetId(), false);
        } else {
            if (isPreviewableMessage(uiMessage.getMessage())) {
                // In the cache, null means not checked yet, an empty string means checked with no
                // tip, and any other value is tip content to be matched as image danger.
                String cachedTips = ResultCache.getInstance().getResult(uiMessage.getMessageId());
                if (cachedTips != null) {
                    if (TextUtils.isEmpty(cachedTips)) {
                        tv_risk_tip.setVisibility(View.GONE);
                        setBlurred(holder, uiMessage.getContent(), false);
                    } else {
                        showRiskTip(tv_risk_tip, cachedTips, uiMessage.getTargetId(), true);
                        setBlurred(holder, uiMessage.getContent(), tv_risk_tip.getVisibility() == View.VISIBLE);
                    }
                } else {
                    // keep the media blurred until the check result arrives
                    setBlurred(holder, uiMessage.getContent(), true);
                    Object imageSource = getImageSource(uiMessage.getMessage().getContent());
                    // The callback may run later and off the UI thread, which is why it goes
                    // through postTipUpdate rather than touching the view directly.
                    ResultCache.getInstance().request(uiMessage.getMessageId(), imageSource,
                            result -> postTipUpdate(tv_risk_tip, uiMessage, holder, result));
                }
            } else {
                // Other content, such as non-image files, gets no tip and no blur.
                tv_risk_tip.setVisibility(View.GONE);
                setBlurred(holder, uiMessage.getContent(), false);
            }
        }
    }

    /**
     * For image messages the thumbnail's path component is preferred; otherwise, or for other
     * media, the full image source is used. Non-media content gives null.
     */
    public final Object getThumbnailSource(MessageContent content) {
        if (content instanceof MediaMessageContent) {
            if (content instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) content;
                if (imageMessage.getThumUri() != null && imageMessage.getThumUri().getPath() != null) {
                    return imageMessage.getThumUri().getPath();
                }
            }
            return getImageSource(content);
        } else {
            return null;
        }
    }

    /**
     * Recurses through references to the quoted content. A local path is used only when it is set
     * and the file still exists. A stale local path falls back to the media URL, and a null local
     * path uses the media URL directly.
     */
    public final Object getImageSource(MessageContent content) {
        if (!(content instanceof MediaMessageContent)) {
            return null;
        }
        MediaMessageContent mediaContent = (MediaMessageContent) content;
        if (content instanceof ReferenceMessage) {
            return getImageSource(((ReferenceMessage) content).getReferenceContent());
        }
        if (mediaContent.getLocalPath() != null && !FileUtils.isFileExistsWithUri(MainApp.getInstance(), mediaContent.getLocalPath())) {
            return toDisplayUri(mediaContent.getMediaUrl());
        }
        return toDisplayUri(mediaContent.getLocalPath() == null ? mediaContent.getMediaUrl() : mediaContent.getLocalPath());
    }

    // applies the result only if the view still shows the same message (views are recycled)
    public final void applyTipIfSameMessage(TextView textTips, UiMessage uiMessage, String result, ViewHolder holder) {
        // Compared as strings because the tag was set from the message id; a null tag becomes ""
        // and never matches, so the result is dropped.
        String currentTag = textTips.getTag() == null ? "" : textTips.getTag().toString();
        if (TextUtils.equals(currentTag, String.valueOf(uiMessage.getMessageId()))) {
            // When showRiskTip finds no match the tip ends hidden and the media is unblurred. When
            // the tip is visible, the blur applied at bind time stays in place.
            if (!TextUtils.isEmpty(result)) {
                showRiskTip(textTips, result, uiMessage.getTargetId(), true);
                if (textTips.getVisibility() != View.VISIBLE) {
                    setBlurred(holder, uiMessage.getContent(), false);
                }
            } else {
                // An empty result means the check found nothing, so the tip is hidden and the
                // content restored.
                textTips.setVisibility(View.GONE);
                setBlurred(holder, uiMessage.getContent(), false);
            }
        }
    }

    public final void postTipUpdate(TextView textTips, UiMessage uiMessage, ViewHolder holder, String result) {
        // post queues the update on the view's UI thread, so the callback's own thread never
        // touches views.
        textTips.post(() -> applyTipIfSameMessage(textTips, uiMessage, result, holder));
    }

    public final void setBlurred(ViewHolder holder, MessageContent content, boolean isBlurred) {
        // For image messages, rc_img acts as a blurred cover. It is shown with a blurred thumbnail
        // while blurred and hidden entirely otherwise.
        if (content instanceof ImageMessage) {
            ImageView image = holder.getView(R.id.rc_img);
            if (image != null) {
                if (isBlurred) {
                    image.setVisibility(View.VISIBLE);
                    // On API 31 and above, RenderEffect blurs the view itself and Glide loads the
                    // thumbnail unchanged. Earlier versions have Glide apply BlurTransformation
                    // plus 6 dp rounded corners instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        image.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.MIRROR));
                        Glide.with(image).load(getThumbnailSource(content)).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(image);
                    } else {
                        Glide.with(image).load(getThumbnailSource(content)).centerCrop().transform(new BlurTransformation(), new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 6f))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(image);
                    }
                } else {
                    image.setVisibility(View.GONE);
                }
            }
        } else if (content instanceof ReferenceMessage) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            if (referenceMessage.getReferenceContent() instanceof ImageMessage) {
                // The quoted image stays visible. Unblurring clears the RenderEffect on API 31 and
                // above, or reloads the thumbnail without transforms before that. Clicks stay
                // disabled while it is blurred.
                ImageView image = holder.getView(R.id.rc_reference_image);
                if (image != null) {
                    if (isBlurred) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            image.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.MIRROR));
                            Glide.with(image).load(getThumbnailSource(content)).into(image);
                        } else {
                            Glide.with(image).load(getThumbnailSource(content)).transform(new BlurTransformation(), new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 6f))).into(image);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            image.setRenderEffect(null);
                        } else {
                            Glide.with(image).load(getThumbnailSource(content)).into(image);
                        }
                    }
                    image.setEnabled(!isBlurred);
                }
            } else if (referenceMessage.getReferenceContent() instanceof FileMessage) {
                // A quoted file is blurred with setViewBlur and disabled while blurred.
                View fileView = holder.getView(R.id.btn_rc_reference_fm_file);
                if (fileView != null) {
                    fileView.setEnabled(!isBlurred);
                    setViewBlur(fileView, isBlurred);
                }
            }
        } else if (content instanceof FileMessage) {
            View image = holder.getView(R.id.btn_rc_file_msg);
            if (image != null) {
                setViewBlur(image, isBlurred);
            }
        }
        // Runs for every content type, so whenever the layout contains btn_rc_file_msg its enabled
        // state follows isBlurred.
        View downloadFileView = holder.getView(R.id.btn_rc_file_msg);
        if (downloadFileView != null) {
            downloadFileView.setEnabled(!isBlurred);
        }
    }

    /**
     * The radius is 25 on both axes. Before API 31, setViewBlur covers the view with the
     * bg_circle_white foreground instead of blurring it. Clearing removes whichever of the two was
     * applied.
     */
    public final void setViewBlur(View view, boolean isBlurred) {
        if (isBlurred) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                view.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.MIRROR));
            } else {
                // no RenderEffect before API 31: cover the view with a foreground drawable
                Drawable backgroundColor = AppCompatResources.getDrawable(view.getContext(), R.drawable.bg_circle_white);
                if (backgroundColor != null) {
                    view.setForeground(backgroundColor);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                view.setRenderEffect(null);
            } else {
                if (view.getForeground() != null) {
                    view.setForeground(null);
                }
            }
        }
    }

    public final void showRiskTip(TextView tv_risk_tip, String content, String targetUserId, boolean isImage) {
        if (tv_risk_tip == null)
            return;
        TxtDangerBaseItemTo tipsItemTo;
        if (isImage) {
            // isImage chooses the matcher: image results use matchImageDanger, and text uses
            // checkDanger.
            tipsItemTo = DangerTextChecker.getInstance().matchImageDanger(content);
        } else {
            tipsItemTo = DangerTextChecker.getInstance().checkDanger(content);
        }
        // Removing the listener as well keeps a recycled view from opening the dialog left over
        // from an earlier message.
        if (tipsItemTo == null || TextUtils.isEmpty(tipsItemTo.getTips())) {
            tv_risk_tip.setVisibility(View.GONE);
            tv_risk_tip.setOnClickListener(null);
            return;
        }
        Context context = tv_risk_tip.getContext();
        tv_risk_tip.setVisibility(View.VISIBLE);

        // Only the appended getJubao text is coloured. For tips of 10 characters followed by a
        // 2-character suffix, start is 10 and the span covers 10 to 12.
        if (tipsItemTo.isReport()) {
            SpannableStringBuilder reportBuilder = new SpannableStringBuilder(tipsItemTo.getTips());
            int start = reportBuilder.length();
            reportBuilder.append(tipsItemTo.getJubao().getTxt());
            reportBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(tipsItemTo.getJubao().getColor())), start, reportBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_risk_tip.setText(reportBuilder);
        } else {
            tv_risk_tip.setText(tipsItemTo.getTips());
        }

        // The listener captures tipsItemTo, targetUserId and context, so each click builds its
        // dialog from the values of this bind.
        tv_risk_tip.setOnClickListener(view -> {

            // The report variant's confirm button opens ComplaintActivity with the target user id
            // under "userid_ts". The other variant's second button opens WebViewActivity with a
            // URL built from the session's mobile and role key. Both require requireLoginContext
            // to return true.
            JYConfirmPopupView basePopupView = tipsItemTo.isReport() ? new JYConfirmPopupView3(context, "温馨提示", tipsItemTo.getWindow_tips(), "举报", () -> {
                if (SessionHelper.requireLoginContext(context)) {
                    Intent intent = new Intent(context, ComplaintActivity.class);
                    intent.putExtra("userid_ts", targetUserId);
                    context.startActivity(intent);
                }
            }, "取消", null, true).setContentColor(0xFF666666) :
                    new JYConfirmPopupView3(context, "温馨提示", tipsItemTo.getWindow_tips(), "知道了", null, "联系客服", () -> {
                        if (SessionHelper.requireLoginContext(context)) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("URL", "https://app.jobsite.example/index/comeca/countactus/mobile/" + UserSession.getInstance().getMobile() + "/logintype/" + UserSession.getInstance().getRoleKey());
                            context.startActivity(intent);
                        }
                    }, true).setContentColor(0xFF666666);

            // The popup is destroyed on dismiss, and a fresh one is built on every click.
            new XPopup.Builder(context).isDestroyOnDismiss(true)
                    .asCustom(basePopupView).show();
        });
    }
}

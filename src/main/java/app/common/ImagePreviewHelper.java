/*
 * Opens full-screen XPopup viewers for image lists, single images, RongCloud chat image and sight
 * messages, and videos. Most image entry points turn their input into a SparseArray of source
 * ImageViews keyed by position plus a parallel list of sources, then hand both to showImageViewer.
 * Video entry points go through showVideoViewer instead. Each viewer is shown by an XPopup builder
 * that destroys it on dismiss. A long press can open a second popup with a transparent shadow that
 * holds a save dialog, when saving is enabled or the chat content allows it. The class has no
 * fields, so nothing is carried between calls.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.syravio.R;
import com.syravio.module.post.PhotoTo;
import com.syravio.widget.dialog.ImageSaveDialog;
import com.syravio.widget.dialog.MyImageViewerPopupView;
import com.syravio.widget.dialog.RongImageSaveDialog;
import com.syravio.widget.dialog.RongImageViewerPopupView;
import com.syravio.widget.dialog.RongSightSaveDialog;
import com.syravio.widget.dialog.RongSightViewerPopupView;
import com.syravio.widget.dialog.VideoViewerPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.XPopup;
import app.util.ToastUtil;

import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract and without fields, so it is used only through its static methods.
 */
public abstract class ImagePreviewHelper {


    public static void previewImages(Context context, SparseArray sd,List<PhotoTo> photos, int position){
        // A null or empty list shows an error toast and returns before any viewer is built.
        if(null==photos||photos.size()<=0){
            ToastUtil.show("数据错误，无法预览");
            return;
        }

        List<Object> list = new ArrayList<>(photos.size());
        // Each photo contributes its getBig() value in list order, so list index i lines up with
        // key i in sd. The viewer then uses a 5dp placeholder radius and allows saving.
        for(PhotoTo to:photos){
            list.add(to.getBig());
        }

        previewImagesWithOptions(context, sd, list, position, SizeUtils.dp2px(5.0F), true);
    }

    public static void previewPhoto(Context context, ImageView sd,PhotoTo to){
        if(null==to){
            ToastUtil.show("数据错误，无法预览");
            return;
        }

        // A single PhotoTo goes to the video viewer, with getUrls() as the video source,
        // getThumb() as the cover, a 5dp radius and saving allowed.
        showVideoViewer(context, sd, to.getUrls(), to.getThumb(), SizeUtils.dp2px(5.0F), true);
    }

    /* ── 可选保存按钮的图片预览 ── */
    public static void previewImagesWithOptions(Context context, SparseArray sd,
                                                 List sources, int position, int radius, boolean showSaveBtn) {
        // Passing null for both corner texts and both callbacks selects the default source-view
        // update and no popup callback.
        showImageViewer(context, sd, sources, position, radius, showSaveBtn, null, null, null, null);
    }

    /* ── 完整参数模式：支持角标文本、自定义源视图更新、弹窗回调 ── */
    public static void showImageViewer(Context context, SparseArray sd,
                                        List sources, int position, int radius, boolean showSaveBtn,
                                        @Nullable String topLeftText,
                                        @Nullable String topRightText,
                                        @Nullable OnSrcViewUpdateListener longClickCallback,
                                        @Nullable XPopupCallback popupCallback) {
        // A null sd, or a position with no entry, gives a null source view, so the viewer opens
        // without a source view to animate from.
        ImageView sourceImage = sd == null ? null : (ImageView) sd.get(position);
        // The library's indicator and save button are switched off, so saving is reached only
        // through the long-press handler below. The placeholder corners follow radius.
        ImageViewerPopupView viewer = new MyImageViewerPopupView(context, topLeftText, topRightText)
                .isShowIndicator(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(radius)
                .isShowSaveButton(false)
                .setBgColor(Color.BLACK)
                .setSrcView(sourceImage, position)
                .setImageUrls(sources)
                .setXPopupImageLoader(new ImageViewerLoader())
                .setLongPressListener((popup, pos) -> {
                    // showSaveBtn is captured when the viewer is built, and false makes a long
                    // press do nothing. The dialog receives sources.get(pos).toString(), so each
                    // source should be a value whose text form is usable, such as a URL string.
                    if (showSaveBtn) {
                        new XPopup.Builder(popup.getContext())
                                .isDestroyOnDismiss(true)
                                .shadowBgColor(R.color.transparent)
                                .asCustom(new ImageSaveDialog(popup.getContext(), sources.get(pos).toString()))
                                .show();
                    }
                })
                .setSrcViewUpdateListener((popup, pos) -> {
                    // Without a callback, the view at the pressed position, or null, is handed to
                    // the viewer's updateSrcView.
                    if (longClickCallback == null) {
                        ImageView source = sd == null ? null : (ImageView) sd.get(pos);
                        popup.updateSrcView(source);
                    } else {
                        longClickCallback.onSrcViewUpdate(popup, pos);
                    }
                });

        // The shadow and its cover colour are used only when at least one corner text is
        // non-empty. For example, topLeftText "1/3" with topRightText null gives hasText true.
        // With no text the shadow is off and colour 0 is passed.
        boolean hasText = !TextUtils.isEmpty(topLeftText) || !TextUtils.isEmpty(topRightText);
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(hasText)
                .shadowBgColor(hasText ? R.color.popup_boardcard_preview_confirm_cover : 0)
                .setPopupCallback(popupCallback)
                .asCustom(viewer)
                .show();
    }

    /**
     * 单张图片预览（可选保存按钮）
     */
    public static void previewSingleImage(Context context, ImageView sourceImage, String imageUrl,
                                          int blankRadius, boolean showSaveBtn) {
        // Wraps the single view and URL under key and index 0, matching position 0, so the source
        // view and image line up.
        SparseArray sd = new SparseArray<>(1);
        sd.put(0, sourceImage);
        List<Object> list = new ArrayList<>(1);
        list.add(imageUrl);
        previewImagesWithOptions(context, sd, list, 0, blankRadius, showSaveBtn);
    }

    /**
     * 图片预览（带角标文本）
     */
    public static void previewSingleImageWithText(Context context, ImageView sourceImage, String imageUrl,
                                                   int blankRadius, boolean showSaveBtn,
                                                   String topLeftText, String topRightText) {
        SparseArray sd = new SparseArray<>(1);
        sd.put(0, sourceImage);
        List<Object> list = new ArrayList<>(1);
        list.add(imageUrl);
        // Uses the same one-entry wrapping but calls showImageViewer directly, so the corner texts
        // can be passed through.
        showImageViewer(context, sd, list, 0, blankRadius, showSaveBtn,
                topLeftText, topRightText, null, null);
    }

    /**
     * 融云消息图片预览（支持保存）
     */
    public static void previewRongImage(Context context, ImageView sourceImage, Message message) {
        // Images come from the message through setMessage and MessageImageLoader, not from
        // setImageUrls. The cast is needed because the chain ends with setters inherited from the
        // base viewer. The radius is fixed at 6 and the placeholder is hidden.
        RongImageViewerPopupView viewer = (RongImageViewerPopupView) new RongImageViewerPopupView(context)
                .setMessage(message)
                .isShowIndicator(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(6)
                .isShowSaveButton(false)
                .isShowPlaceholder(false)
                .setBgColor(Color.BLACK)
                .setSrcView(sourceImage, 0)
                .setXPopupImageLoader(new MessageImageLoader())
                .setLongPressListener((popup, pos) -> {
                    // The message is looked up at the pressed position, and a null result opens no
                    // dialog. The save dialog's listener also dismisses the viewer behind it.
                    Message msg = ((RongImageViewerPopupView) popup).getMessageAt(pos);
                    if (msg != null) {
                        new XPopup.Builder(popup.getContext())
                                .isDestroyOnDismiss(true)
                                .shadowBgColor(R.color.transparent)
                                .asCustom(new RongImageSaveDialog(popup.getContext(), msg)
                                        .setListener(popup::dismiss))
                                .show();
                    }
                });
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(viewer)
                .show();
    }

    /**
     * 融云消息视频预览（支持保存）
     */
    public static void previewRongSight(Context context, ImageView sourceImage, Message message) {
        // The sight viewer has its own setter names. Its long-press handler uses the captured
        // message rather than the pressed position.
        RongSightViewerPopupView viewer = new RongSightViewerPopupView(context)
                .setMessage(message)
                .setFillColor(Color.WHITE)
                .setStrokeColor(Color.WHITE)
                .setRadius(6)
                .setBgColor(Color.BLACK)
                .setSourceImage(sourceImage)
                .setImageLoader(new MessageImageLoader())
                .setLongClickHandler((popup, pos) -> {
                    // Saving is offered only when the message content is a SightMessage. A null
                    // message or any other content makes a long press do nothing.
                    if (message != null && message.getContent() instanceof SightMessage) {
                        new XPopup.Builder(popup.getContext())
                                .isDestroyOnDismiss(true)
                                .shadowBgColor(R.color.transparent)
                                .asCustom(new RongSightSaveDialog(popup.getContext(), (SightMessage) message.getContent()))
                                .show();
                    }
                });
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(viewer)
                .show();
    }

    public static void previewVideo(Context context, ImageView sourceImage, String videoUrl, String coverUrl) {
        // Video preview from a plain URL, with a 0 radius and saving allowed.
        showVideoViewer(context, sourceImage, videoUrl, coverUrl, 0, true);
    }

    /* ── 视频预览 ── */
    public static void showVideoViewer(Context context, ImageView sourceImage, String videoUrl, String coverUrl,
                                        int blankRadius, boolean showSaveBtn) {
        // A null context returns silently, unlike the toast shown by the list and photo entry
        // points.
        if (context == null) return;
        VideoViewerPopupView viewer = new VideoViewerPopupView(context)
                .setImageLoader(new ImageViewerLoader())
                .setBlankRadius(blankRadius)
                .setSource(sourceImage, videoUrl, coverUrl)
                .setLongClickListener((popup, pos) -> {
                    // The save dialog gets the video URL rather than the cover URL, plus the extra
                    // true argument that the image path does not pass.
                    if (showSaveBtn) {
                        new XPopup.Builder(popup.getContext())
                                .isDestroyOnDismiss(true)
                                .shadowBgColor(R.color.transparent)
                                .asCustom(new ImageSaveDialog(popup.getContext(), videoUrl, true))
                                .show();
                    }
                });
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(viewer)
                .show();
    }
}

/*
 * Shows a full-screen popup that plays a short video message, growing its thumbnail from the
 * tapped source image into the player and shrinking it back when closed. Callers chain the setters
 * (message, source image, image loader, colors) before showing it. setSourceImage captures the
 * window rectangle that setupThumbnail and both animations read. initPopupContent binds views and
 * builds the thumbnail, and doShowAnimation expands it and then calls setupPlayer, which starts
 * playback and registers the recall and delete listeners. onDismiss releases the player and
 * removes those listeners, and a recall or deletion of the shown message opens a confirm popup
 * whose action dismisses this one.
 */
package com.syravio.widget.dialog;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.syravio.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.widget.VideoPlayerView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.BlankView;

import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.enums.PopupStatus;

public class RongSightViewerPopupView extends BasePopupView implements RongIMClient.OnRecallMessageListener{

    /**
     * Only the container is looked up here; the content views are bound later, in
     * initPopupContent.
     */
    public RongSightViewerPopupView(@NonNull Context context) {
        super(context);

        this.container = findViewById(com.syravio.R.id.container);
    }

    /**
     * The content is cached only when it is a SightMessage; otherwise sightMessage keeps its
     * previous value, null on a fresh popup. setupThumbnail and setupPlayer read sightMessage, so
     * both expect a sight message.
     */
    public RongSightViewerPopupView setMessage(Message message) {
        this.message = message;
        if(message != null&&message.getContent()instanceof SightMessage){
            sightMessage = (SightMessage) message.getContent();
        }
        return this;
    }

    /**
     * Captures where the source image sits in the window, so the popup can start and end its
     * animations over it; the view must already be laid out, or the location and size read as
     * zero. In a right-to-left layout, left is the negative of the gap to the window's right edge:
     * with app width 1080, x 800 and width 200, left = -(1080-800-200) = -80, giving a rect from
     * -80 to 120.
     */
    public RongSightViewerPopupView setSourceImage(ImageView sourceImage){
        this.sourceImage = sourceImage;
        if(this.sourceImage != null){
            int[] locations = new int[2];
            this.sourceImage.getLocationInWindow(locations);
            int left = locations[0];
            if(XPopupUtils.isLayoutRtl(getContext())){
                left = -(XPopupUtils.getAppWidth(getContext()) - locations[0] - this.sourceImage.getWidth());
                thumbRect = new Rect(left,locations[1],left + this.sourceImage.getWidth(),locations[1] + this.sourceImage.getHeight());
            }else{
                thumbRect = new Rect(left,locations[1],left + this.sourceImage.getWidth(),locations[1] + this.sourceImage.getHeight());
            }
        }
        return this;
    }

    public RongSightViewerPopupView setImageLoader(XPopupImageLoader imageLoader){
        this.imageLoader = imageLoader;
        return this;
    }

    public static final String TAG = RongSightViewerPopupView.class.getName();
    private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private OnImageViewerLongPressListener longClickHandler;
    private OnSrcViewUpdateListener callback;
    protected ImageView sourceImage;
    private BlankView blankView;
    //PhotoView对象
    PhotoView photoView;
    //源图片在窗口中的位置
    Rect thumbRect = null;
    /**
     * Read only by updateThumbStyle, which hides blankView when this is false.
     */
    boolean thumbVisible = true;
    /**
     * A value of -1 means keep blankView's own setting. Color.WHITE is also -1, so passing opaque
     * white as a color leaves blankView unchanged.
     */
    int fillColor = Color.parseColor("#f1f1f1"), strokeColor = -1, radius = -1;
    FrameLayout container;
    //背景蒙层的堆布局
    FrameLayout backgroundLayout;
    //背景颜色
    private int backgroundColor = Color.BLACK;

    private VideoPlayerView videoPlayer;
    private ProgressBar progressBar;
    private XPopupImageLoader imageLoader;
    private SightMessage sightMessage;
    private Message message;




    /**
     * Added in setupPlayer and removed in onDismiss; it passes delete events to handleDeleteEvent.
     */
    private BaseMessageEvent messageEventListener = new BaseMessageEvent() {
        @Override
        public void onDeleteMessage(DeleteEvent event) {
            handleDeleteEvent(event);
        }

    };




    /**
     * Lays blankView over the thumbnail rectangle using translations rather than margins, so it
     * lines up with photoView's starting position. When thumbVisible is false, the view is only
     * hidden and not restyled.
     */
    private void updateThumbStyle() {
        blankView.setVisibility(thumbVisible ? VISIBLE : INVISIBLE);
        if (thumbVisible) {
            if (fillColor != -1) blankView.color = fillColor;
            if (radius != -1) blankView.radius = radius;
            if (strokeColor != -1) blankView.strokeColor = strokeColor;
            if (thumbRect != null) {
                XPopupUtils.setWidthHeight(blankView, thumbRect.width(), thumbRect.height());
                blankView.setTranslationX(thumbRect.left);
                blankView.setTranslationY(thumbRect.top);
            }
            blankView.invalidate();
        }
    }


    /**
     * After the base teardown, the loader reference is dropped so the popup no longer holds it.
     */
    @Override
    public void destroy() {
        super.destroy();
        imageLoader = null;
    }

    @Override
    public void dismiss() {
        // Only a fully shown popup starts dismissing, so repeated close or back presses during
        // either animation start the exit once. The base dismiss is replaced by the custom exit
        // animation.
        if (this.popupStatus != PopupStatus.Show) return;
        popupStatus = PopupStatus.Dismissing; //隐藏开始
        doDismissAnimation();
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        // This undoes the bar state applied in doAfterShow, under the same dialog-mode and
        // activity conditions.
        if (popupInfo != null && !popupInfo.isViewMode && getActivity() != null) {
            if (dialog != null) {
                ImmersionBar.destroy(getActivity(), dialog);
            }
        }
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        // In dialog mode the popup window gets a transparent navigation bar and a hidden status
        // bar.
        if (popupInfo != null && !popupInfo.isViewMode && getActivity() != null) {
            if (dialog != null) {
                ImmersionBar.with(getActivity(), dialog).transparentNavigationBar().hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            }
        }
    }
    @Override
    public void doDismissAnimation() {
        // With no source image there is nothing to shrink into, so the background clears at once
        // and dismissal completes without a transition.
        if(sourceImage==null){
            //如果获取不到thumbView
            backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
            doAfterDismiss();
            videoPlayer.setVisibility(INVISIBLE);
            blankView.setVisibility(INVISIBLE);
            if (photoView != null){
                photoView.setVisibility(VISIBLE);
            }
            return;
        }else {
            videoPlayer.setVisibility(INVISIBLE);
            photoView.setVisibility(VISIBLE);
        }

        // The transition is posted so that it runs after pending layout, and the property changes
        // made after beginDelayedTransition are what it animates.
        photoView.post(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(((ViewGroup) photoView.getParent()),
                        new TransitionSet()
                                .setDuration(getAnimationDuration())
                                .addTransition(new ChangeBounds())
                                .addTransition(new ChangeTransform())
                                .addTransition(new ChangeImageTransform())
                                .setInterpolator(new FastOutSlowInInterpolator())
                                .addListener(new TransitionListenerAdapter(){
                                    @Override
                                    public void onTransitionStart(@NonNull Transition transition) {
                                        super.onTransitionStart(transition);
                                        // Dismissal bookkeeping starts as the shrink begins, so it
                                        // overlaps the animation rather than waiting for it.
                                        doAfterDismiss();
                                    }

                                    @Override
                                    public void onTransitionEnd(@NonNull Transition transition) {
                                        // Scales are reset and photoView is pinned back onto
                                        // thumbRect, so the last frame matches the source image.
                                        videoPlayer.setScaleX(1f);
                                        videoPlayer.setScaleY(1f);
                                        photoView.setScaleX(1f);
                                        photoView.setScaleY(1f);
                                        blankView.setVisibility(INVISIBLE);
                                        photoView.setTranslationX(thumbRect.left);
                                        photoView.setTranslationY(thumbRect.top);
                                        XPopupUtils.setWidthHeight(photoView, thumbRect.width(), thumbRect.height());
                                    }

                                }));

                photoView.setScaleX(1f);
                photoView.setScaleY(1f);

                // These are the target values: photoView moves and shrinks onto thumbRect and
                // takes the source image's scale type.
                photoView.setTranslationX(thumbRect.left);
                photoView.setTranslationY(thumbRect.top);
                photoView.setScaleType(sourceImage.getScaleType());
                XPopupUtils.setWidthHeight(photoView, thumbRect.width(), thumbRect.height());

                // The background fades to transparent over the same duration as the shrink.
                animateBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public void doShowAnimation() {

        // Without a source image the popup skips the expansion and shows the player directly over
        // the final background color.
        if(sourceImage==null){
            //如果获取不到thumbView
            backgroundLayout.setBackgroundColor(backgroundColor);
            videoPlayer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            videoPlayer.resumePlayback();
            doAfterShow();
            return;
        } else {
            photoView.setVisibility(VISIBLE);
        }

        // doAfterShow runs before the expansion, so the bar changes apply as the thumbnail grows.
        doAfterShow();
        photoView.post(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(((ViewGroup) photoView.getParent()),
                        new TransitionSet()
                                .setDuration(getAnimationDuration())
                                .addTransition(new ChangeBounds())
                                .addTransition(new ChangeTransform())
                                .addTransition(new ChangeImageTransform())
                                .setInterpolator(new FastOutSlowInInterpolator())
                                .addListener(new TransitionListenerAdapter(){
                                    @Override
                                    public void onTransitionEnd(@NonNull Transition transition) {

                                        // The player and spinner appear only once the thumbnail
                                        // fills the screen. The thumbnail stays under the player
                                        // until the first rendered frame calls hideThumbnail.
                                        videoPlayer.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.VISIBLE);
                                        setupPlayer();
                                    }


                                }));

                // The target state puts photoView at the origin, sized to backgroundLayout with
                // FIT_CENTER, so the thumbnail grows from thumbRect to a letterboxed full screen.
                photoView.setTranslationY(0);
                photoView.setTranslationX(0);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                XPopupUtils.setWidthHeight(photoView,
                        backgroundLayout.getWidth(), backgroundLayout.getHeight());
                animateBackgroundColor(backgroundColor);
            }
        });
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.popup_rong_sight_viewer;
    }

    @Override
    public void initPopupContent() {
        // Close dismisses with the animation, and the first rendered frame hides the thumbnail and
        // spinner. setupThumbnail comes last because it adds photoView into the backgroundLayout
        // found here.
        super.initPopupContent();
        blankView = findViewById(R.id.blankView);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        videoPlayer = findViewById(R.id.videoPlayer);
        progressBar = findViewById(R.id.progress);
        videoPlayer.setOnCloseListener(this::dismiss);
        videoPlayer.setOnLongClickListener(() -> {

        });
        videoPlayer.setOnRenderingStartListener(()->hideThumbnail());
        videoPlayer.setOnLongClickListener(()->onLongClick());

        setupThumbnail();
    }


    /**
     * photoView is created once and appended to backgroundLayout, so it draws above the earlier
     * children. It is placed over thumbRect with the source's scale type so the show animation
     * starts where the user tapped. Whenever sourceImage is set, thumbRect and sightMessage must
     * be set too. With no imageLoader nothing is loaded; an empty thumbnail URI shows a default
     * drawable.
     */
    private void setupThumbnail() {
        if (sourceImage != null)     {

            if (photoView == null) {
                photoView = new PhotoView(getContext());
                photoView.setEnabled(false);
                backgroundLayout.addView(photoView);
                photoView.setScaleType(sourceImage.getScaleType());// 先显示缩略图
                photoView.setTranslationX(thumbRect.left);
                photoView.setTranslationY(thumbRect.top);
                XPopupUtils.setWidthHeight(photoView, thumbRect.width(), thumbRect.height());
            }
            photoView.setTag(sightMessage.getThumbUri().toString());
            updateThumbStyle();
            //如果有图片加载器，就帮你加载
            if (imageLoader != null) {
                if(TextUtils.isEmpty(sightMessage.getThumbUri().toString())){
                    photoView.setImageResource(R.drawable.sysemoticon_defailt);
                }else{
                    imageLoader.loadSnapshot(sightMessage.getThumbUri().toString(), photoView, this.sourceImage);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        dismiss();
        return true;
    }


    @Override
    public void onDismiss() {
        // For a received self-destructing message, the destruct timer that setupPlayer stopped
        // while viewing starts here. Both listeners are removed even if setupPlayer never added
        // them.
        super.onDismiss();
        sourceImage = null;
        callback = null;
        if(this.videoPlayer!=null){
            this.videoPlayer.releasePlayer();
        }
        if (sightMessage != null&&sightMessage.isDestruct() &&message != null&&message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
            //启动阅后即焚
            DestructManager.getInstance().startDestruct(message);
        }
        IMCenter.getInstance().removeOnRecallMessageListener(this);
        IMCenter.getInstance().removeMessageEventListener(messageEventListener);
    }

    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        // Filtering by message id happens in handleRecall.
        handleRecall(message);
        return false;
    }
    /**
     * Fades from the current background to newColor over the popup animation duration. For
     * example, at fraction 0.5 from transparent to black the result is black at about half alpha.
     * The cast throws ClassCastException unless backgroundLayout's background is a ColorDrawable.
     */
    private void animateBackgroundColor(int newColor) {
        final int colorFrom = ((ColorDrawable) backgroundLayout.getBackground()).getColor();

        ValueAnimator colorAnimation = ValueAnimator.ofFloat(0f, 1f);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                backgroundLayout.setBackgroundColor((Integer) colorEvaluator.evaluate(animator.getAnimatedFraction(), colorFrom, newColor));
            }
        });
        colorAnimation.setDuration(getAnimationDuration()).setInterpolator(new LinearInterpolator());
        colorAnimation.start();
    }

    /**
     * Playback prefers the local file when it exists and falls back to the remote media URL,
     * resuming only if one of them produced a non-empty URL. The listeners are registered only
     * after the show transition ends, so recalls or deletions before then are not seen. Viewing a
     * received self-destructing message stops its destruct timer until onDismiss.
     */
    private void setupPlayer(){

        if (FileUtils.isFileExistsWithUri(getContext(), this.sightMessage.getLocalPath())) {
            this.videoPlayer.setPlayUrl(this.sightMessage.getLocalPath().toString());
        } else if (this.sightMessage.getMediaUrl() != null) {
            this.videoPlayer.setPlayUrl(this.sightMessage.getMediaUrl().toString());
        }
        if(!TextUtils.isEmpty(this.videoPlayer.getPlayUrl())){
            videoPlayer.resumePlayback();
        }

        IMCenter.getInstance().addOnRecallMessageListener(this);
        IMCenter.getInstance().addMessageEventListener(messageEventListener);

        if (sightMessage != null&&sightMessage.isDestruct() &&message != null&&message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
            //停止阅后即焚
            DestructManager.getInstance().stopDestruct(message);
        }
    }

    /**
     * Runs on the player's first rendered frame, when the video can replace the thumbnail and
     * loading indicator.
     */
    private void hideThumbnail(){
        if (photoView != null){
            photoView.setVisibility(INVISIBLE);
        }
        progressBar.setVisibility(View.GONE);
    }


    private void onLongClick() {
        if (longClickHandler != null) {
            // Position 0 is passed because the popup shows a single item.
            longClickHandler.onLongPressed(this, 0);
        }
    }
    /**
     * This is the color the background fades to on show, or is set to directly when there is no
     * source image.
     */
    public RongSightViewerPopupView setBgColor(int backgroundColor){
        this.backgroundColor = backgroundColor;
        return this;
    }
    public RongSightViewerPopupView setLongClickHandler(OnImageViewerLongPressListener handler) {
        this.longClickHandler = handler;
        return this;
    }

    public RongSightViewerPopupView setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public RongSightViewerPopupView setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public RongSightViewerPopupView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /**
     * Events without ids, or arriving before a message is set, are ignored. On the first id that
     * matches the shown message, a confirm popup opens that ignores outside touches and dismisses
     * this viewer on confirm.
     */
    void handleDeleteEvent(DeleteEvent event) {
        RLog.d(TAG, "MessageDeleteEvent");
        if(event.getMessageIds() == null || message == null){
            return;
        }

        for(int messageId : event.getMessageIds()){
            if(messageId == message.getMessageId()){
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true).isDestroyOnDismiss(false)
                        .dismissOnTouchOutside(Boolean.FALSE).asCustom(
                                new JYConfirmPopupView(getContext(),
                                        "温馨提示",
                                        "消息已删除",
                                        ()->RongSightViewerPopupView.this.dismiss())).show();
                break;
            }
        }
    }

    /**
     * Expects message to be set. Only a recall of the shown message cancels its media download,
     * pauses playback and asks the user to confirm before the viewer is dismissed.
     */
    void handleRecall(Message recalledMessage){
        if (recalledMessage.getMessageId() == message.getMessageId()){
            IMCenter.getInstance().cancelDownloadMediaMessage(message, null);
            if (videoPlayer != null){
                videoPlayer.pausePlayback();
            }
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true).isDestroyOnDismiss(false)
                    .dismissOnTouchOutside(Boolean.FALSE).asCustom(
                            new JYConfirmPopupView(getContext(),
                                    "温馨提示",
                                    getContext().getString(R.string.rc_msg_has_been_recalled),
                                    ()->RongSightViewerPopupView.this.dismiss())).show();
        }
    }

}

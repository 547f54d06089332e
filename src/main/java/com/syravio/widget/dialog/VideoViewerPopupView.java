/*
 * Shows a full-screen video player popup that can grow out of a tapped thumbnail ImageView and
 * shrink back into it on close. Callers chain setSource, and optionally setImageLoader and the
 * other setters, before the popup content is built, because initPopupContent reads videoUrl,
 * sourceImage and sourceRect to set the play URL and create the cover PhotoView. With a source,
 * doShowAnimation animates the cover from sourceRect to the full root size while fading the
 * background in, then reveals the player and resumes playback. When rendering starts, the cover
 * and spinner are hidden. dismiss runs the reverse transition, and onDismiss releases the player
 * and drops the source references.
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

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.enums.PopupStatus;

/**
 * 说明：视频预览弹窗，支持从源ImageView过渡展开
 */
public class VideoViewerPopupView extends BasePopupView {
    //源ImageView的引用。因为需要用它进行Transition动画，关闭后把其指向null
    public ImageView sourceImage;
    //加载封面图的接口
    public XPopupImageLoader imageLoader;
    /**
     * Cleared in onDismiss together with sourceImage.
     */
    public OnSrcViewUpdateListener loaderTarget;
    /**
     * Set by setSource and read in initPopupContent, so it must be set before the content is
     * built; an empty value leaves the player without a URL.
     */
    public String videoUrl;
    // 缩略图的URL（可选），用于预览封面
    public String thumbnailUrl;
    //背景色渐变的估值器
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    //源ImageView在窗口的坐标大小
    public Rect sourceRect = null;
    /**
     * When true, updateBlankView shows the placeholder BlankView over the source thumbnail's
     * window area.
     */
    public boolean blankVisible = true;

    //占位视图的颜色
    public int blankColor = Color.parseColor("#f1f1f1");
    /**
     * -1 means keep BlankView's own stroke color and radius; updateBlankView applies a value only
     * when it differs from -1.
     */
    public int blankStrokeColor = -1, blankRadius = -1;
    /**
     * Target of the background fade in doShowAnimation, and the color set at once when there is no
     * source view.
     */
    public int backgroundColor = Color.BLACK;

    /**
     * Called from notifyLongClick when the player reports a long press.
     */
    public OnImageViewerLongPressListener longClickListener;

    /**
     * rootLayout hosts the cover PhotoView and carries the background color that
     * animateBackgroundColor fades.
     */
    public FrameLayout container, rootLayout;
    /**
     * Created by initTransitionView only when a source view exists, so it stays null otherwise.
     */
    public PhotoView photoView;  // 用于显示预览
    public BlankView blankView;
    public VideoPlayerView videoPlayer;
    /**
     * Made visible when playback is resumed and hidden once rendering starts.
     */
    public ProgressBar loadingBar;
    public VideoViewerPopupView(@NonNull Context context) {
        super(context);
        container = findViewById(R.id.container);
    }


    @Override
    public int getInnerLayoutId() {
        return com.syravio.R.layout._xpopup_custom_video_preview_layout;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        blankView = findViewById(com.syravio.R.id.blankView);
        rootLayout = findViewById(com.syravio.R.id.rootLayout);
        videoPlayer = findViewById(com.syravio.R.id.videoview);  // 获取VideoPlayerView
        loadingBar = findViewById(com.syravio.R.id.loading_bar);  // 获取ProgressBar

        // 设置关闭按钮
        videoPlayer.setOnCloseListener(this::dismiss);

        // 设置长按监听
        videoPlayer.setOnLongClickListener(() -> {});

        // 设置播放监听
        videoPlayer.setOnRenderingStartListener(this::hideTransitionImage);

        // Routes long presses to notifyLongClick, which does nothing unless setLongClickListener
        // supplied a listener.
        videoPlayer.setOnLongClickListener(this::notifyLongClick);

        // 设置视频路径
        if (!TextUtils.isEmpty(videoUrl)) {
            videoPlayer.setPlayUrl(videoUrl);
        }

        // Runs after the player is wired; it needs sourceImage and sourceRect from setSource.
        initTransitionView();
    }

    public VideoViewerPopupView setLongClickListener(OnImageViewerLongPressListener longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    /**
     * Corner radius for the placeholder; -1 keeps the BlankView default.
     */
    public VideoViewerPopupView setBlankRadius(int radius) {
        blankRadius = radius;
        return this;
    }

    /**
     * 设置源控件，用于过渡动画（也就是点击预览的那个ImageView）
     */
    public VideoViewerPopupView setSource(ImageView sourceImage, String videoUrl, String thumbnailUrl) {
        this.sourceImage = sourceImage;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;

        // Without a source view sourceRect stays null, and the popup later shows and hides without
        // a transition.
        if (sourceImage != null) {
            // getLocationInWindow gives window coordinates, which match the translations later
            // applied to photoView and blankView.
            int[] locations = new int[2];
            sourceImage.getLocationInWindow(locations);
            int left = locations[0];
            // In a right-to-left layout the left edge is shifted by the app width minus the view
            // width; for x 100, width 200 and app width 1080, left = 100 - 1080 + 200 = -780.
            if(XPopupUtils.isLayoutRtl(getContext())){
                left = left-XPopupUtils.getAppWidth(getContext()) + sourceImage.getWidth();
                sourceRect = new Rect(left, locations[1], left + sourceImage.getWidth(),
                        locations[1] + sourceImage.getHeight());
            }else {
                sourceRect = new Rect(left, locations[1], left + sourceImage.getWidth(),
                        locations[1] + sourceImage.getHeight());
            }
        }
        return this;
    }
    /**
     * 设置加载封面图的接口
     */
    public VideoViewerPopupView setImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    //以动画过渡背景色，只支持颜色值
    public static void setBackgroundAnimated(VideoViewerPopupView popup, int color) {
      // Delegates to the private fader, which reads its start color from rootLayout's current
      // background.
      popup.animateBackgroundColor(color);
    }

    //清空imageLoader
    @Override
    public void destroy() {
        // Runs the base teardown first, then drops the loader reference.
        super.destroy();
        imageLoader = null;
    }

    @Override
    public void dismiss() {
        // Only a popup in Show status can start closing; calls in any other status, including
        // while Dismissing, are ignored.
        if (popupStatus != PopupStatus.Show) {
            return;
        }
        // Dismissing is set before the animation so back presses during the close hit the guard
        // above.
        popupStatus = PopupStatus.Dismissing;
        doDismissAnimation();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        sourceImage = null;
        loaderTarget = null;
        // The player is released here, after the popup is gone, not when the close animation
        // starts.
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
    }



    private void initTransitionView(){
        if(sourceImage!=null) {
            // The PhotoView is built on the first call and reused afterwards; its starting size
            // and translation copy sourceRect so it sits over the thumbnail, and its scale type
            // matches the source.
            if(photoView == null){
                photoView = new PhotoView(getContext());
                photoView.setEnabled(false);
                rootLayout.addView(photoView);
                photoView.setScaleType(sourceImage.getScaleType());

                XPopupUtils.setWidthHeight(photoView,sourceRect.width(),sourceRect.height());
                photoView.setTranslationX(sourceRect.left);
                photoView.setTranslationY(sourceRect.top);
            }

            photoView.setTag(thumbnailUrl);



            // Places the placeholder over the source area before the cover starts loading.
            updateBlankView();

            //开始加载图片
            if (imageLoader != null) {
                // With a loader but no thumbnail URL, a fixed empty-video drawable is shown and
                // loading stops; with no loader, nothing is drawn into the cover.
                if (TextUtils.isEmpty(thumbnailUrl)) {
                    //处理无图的情况
                    photoView.setImageResource(com.syravio.R.drawable.shape_video_empty);
                    return;
                }
                // Hands the loader the URL, the cover view and the source view; how the cover gets
                // filled is up to the loader.
                imageLoader.loadSnapshot(thumbnailUrl, photoView, sourceImage);
            }
        }
    }

    /**
     * Runs when the player reports rendering start, uncovering the video by hiding the cover and
     * the spinner.
     */
    private void hideTransitionImage() {
        if (photoView != null) {
            photoView.setVisibility(View.INVISIBLE);
        }
        loadingBar.setVisibility(View.GONE);
    }


    @Override
    public boolean onBackPressed() {
        // Back is always consumed and goes through dismiss, so the status guard applies.
        dismiss();
        return true;
    }

    @Override
    public void doShowAnimation() {
        // No source: no transition, the background is set at once and playback starts immediately.
        if (sourceImage == null) {
            rootLayout.setBackgroundColor(backgroundColor);
            videoPlayer.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);
            videoPlayer.resumePlayback();
            doAfterShow();
        }else {
            // The cover is shown first; the transition runs in a posted Runnable so rootLayout has
            // been laid out and its width and height are known.
            photoView.setVisibility(View.VISIBLE);
            doAfterShow();
            photoView.post(new Runnable() {
                @Override
                public void run() {
                    Transition transition = new TransitionSet()
                            .setDuration(getAnimationDuration())
                            .addTransition(new ChangeBounds())       // 坐标变换
                            .addTransition(new ChangeTransform())    // 缩放变换
                            .addTransition(new ChangeImageTransform()) // 图像变换
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .addListener(new TransitionListenerAdapter() {
                                @Override
                                public void onTransitionEnd(Transition transition) {
                                    // The player appears only when the grow transition ends, so
                                    // the cover is what the user sees while it moves.
                                    videoPlayer.setVisibility(View.VISIBLE); // 显示播放器
                                    loadingBar.setVisibility(View.VISIBLE);
                                    videoPlayer.resumePlayback();                      // 自动播放
                                }
                            });
                    // beginDelayedTransition captures the current bounds, so the translation,
                    // scale type and size changes below animate from sourceRect to the full root
                    // area.
                    TransitionManager.beginDelayedTransition((ViewGroup)photoView.getParent(), transition);
                    photoView.setTranslationY(0);
                    photoView.setTranslationX(0);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    XPopupUtils.setWidthHeight(photoView,rootLayout.getWidth(),
                            rootLayout.getHeight());

                    // Fades the background in parallel, from whatever rootLayout currently shows
                    // to backgroundColor.
                    VideoViewerPopupView.setBackgroundAnimated(VideoViewerPopupView.this, backgroundColor);
                }
            });
        }

    }


    @Override
    public void doDismissAnimation() {
        // No source: the background is cleared and the base dismissal runs at once, without
        // animation.
        if (sourceImage == null) {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            doAfterDismiss();
            videoPlayer.setVisibility(View.INVISIBLE);
            blankView.setVisibility(View.INVISIBLE);
            if (photoView != null) {
                photoView.setVisibility(View.VISIBLE); // 显示图片
            }
        }else {
            // The player is hidden so the cover can be animated back into the thumbnail.
            videoPlayer.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE); // 显示图片
            photoView.post(new Runnable() {
                @Override
                public void run() {
                    Transition transition = new TransitionSet()
                            .setDuration(getAnimationDuration())
                            .addTransition(new ChangeBounds())       // 坐标变换
                            .addTransition(new ChangeTransform())    // 缩放变换
                            .addTransition(new ChangeImageTransform()) // 图像变换
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .addListener(new TransitionListenerAdapter() {
                                @Override
                                public void onTransitionEnd(Transition transition) {
                                    videoPlayer.setScaleX(1.0f);
                                    videoPlayer.setScaleY(1.0f);
                                    photoView.setScaleX(1.0f);
                                    photoView.setScaleY(1.0f);
                                    blankView.setVisibility(INVISIBLE);
                                    // Once the transition completes, scale is reset to 1 and the
                                    // cover's geometry is set to sourceRect again.
                                    photoView.setTranslationX(sourceRect.left);
                                    photoView.setTranslationY(sourceRect.top);

                                    XPopupUtils.setWidthHeight(photoView,sourceRect.width(),
                                            sourceRect.height());
                                }

                                @Override
                                public void onTransitionStart(Transition transition) {
                                    super.onTransitionStart(transition);
                                    // Base dismissal starts together with the shrink transition
                                    // instead of waiting for it to finish.
                                    doAfterDismiss();
                                }
                            });
                    // Changes after this call animate from full size back to sourceRect and the
                    // source scale type.
                    TransitionManager.beginDelayedTransition((ViewGroup)photoView.getParent(), transition);
                    photoView.setScaleX(1.0f);
                    photoView.setScaleY(1.0f);

                    photoView.setTranslationX(sourceRect.left);
                    photoView.setTranslationY(sourceRect.top);
                    photoView.setScaleType(sourceImage.getScaleType());
                    XPopupUtils.setWidthHeight(photoView,sourceRect.width(),
                            sourceRect.height());
                    // The background fades to transparent over the same duration.
                    VideoViewerPopupView.setBackgroundAnimated(VideoViewerPopupView.this, Color.TRANSPARENT);
                }
            });
        }

    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        // Hides the status bar and makes the navigation bar transparent only when the popup is not
        // in view mode and both an activity and a dialog exist; doAfterDismiss undoes it under the
        // same condition.
        if (popupInfo != null && !popupInfo.isViewMode && getActivity() != null && dialog != null) {
            ImmersionBar.with(getActivity(), dialog)
                    .transparentNavigationBar()
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        }
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        if (popupInfo != null && !popupInfo.isViewMode && getActivity() != null && dialog != null) {
            ImmersionBar.destroy(getActivity(), dialog);
        }
    }

    private void notifyLongClick() {
        if (longClickListener != null) {
            // Always reports position 0 to the listener.
            longClickListener.onLongPressed(this, 0);
        }
    }

    private void animateBackgroundColor(final int toColor) {
        // The start color is read from rootLayout's background, which must be a ColorDrawable for
        // this cast.
        final int startColor = ((ColorDrawable) (rootLayout.getBackground())).getColor();
        ValueAnimator valueAnimator= ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ArgbEvaluator blends each channel by the fraction; at 0.5 from opaque black to
                // transparent, alpha sits about halfway between 255 and 0.
                rootLayout.setBackgroundColor((Integer) argbEvaluator.evaluate(animation.getAnimatedFraction(), startColor, toColor));

            }
        });
        // Linear timing over the popup's animation duration, the same duration used for the bounds
        // transition.
        valueAnimator.setDuration(getAnimationDuration()).setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }



    private void updateBlankView() {
        // Visibility follows blankVisible; when hidden, none of the other placeholder settings are
        // applied.
        blankView.setVisibility(blankVisible ? View.VISIBLE : INVISIBLE);
        if(blankVisible){
            // Each style value uses -1 as unset and then leaves the BlankView's default in place.
            if(blankColor != -1) blankView.color = blankColor;
            if(blankRadius != -1) blankView.radius = blankRadius;
            if(blankStrokeColor != -1) blankView.strokeColor = blankStrokeColor;
            // Size and position copy sourceRect so the placeholder covers the thumbnail's window
            // area; without a source, only the style is applied.
            if(sourceRect != null){
                XPopupUtils.setWidthHeight(blankView, sourceRect.width(), sourceRect.height());

                blankView.setTranslationX(sourceRect.left);
                blankView.setTranslationY(sourceRect.top);
            }
            blankView.invalidate();
        }
    }
}

/*
 * Implements the picture selector's image-loading hook with Glide, as one shared instance. Every
 * load, pause and resume method first passes the context to
 * ActivityCompatHelper.assertValidRequest and returns without doing anything when that check
 * fails. Otherwise it builds a single Glide request for the target view. The load methods differ
 * only in sizing and transforms: a plain load, a 200×200 center-cropped grid thumbnail, a rounded
 * album cover and a load sized by the caller.
 */
package app.common;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Glide加载引擎
 */
public class GlideImageEngine implements ImageEngine {
    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and JVM
     * class initialisation makes that creation happen once without explicit locking.
     */
    private static class InstanceHolder {
        private static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    /**
     * Private, so getInstance is the only way to obtain the engine.
     */
    private GlideImageEngine() {

    }

    public static GlideImageEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // The request below decodes at 200×200 pixels, crops to fill the view, and shows the
        // library placeholder drawable until the image arrives.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url)
                .override(200, 200))
                .centerCrop())
                .placeholder(R.drawable.ps_image_placeholder))
                .into(imageView);

    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 控件
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Decodes as a bitmap with an override of 180×180 scaled by sizeMultiplier 0.5, so about
        // 90×90 pixels are loaded. It then center-crops and rounds the corners with an 8-pixel
        // radius.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)).sizeMultiplier(0.5f))
                .transform(new CenterCrop(), new RoundedCorners(8)))
                .placeholder(R.drawable.ps_image_placeholder))
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 控件
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Unlike the grid load, no crop or placeholder is applied; the image is only requested at
        // maxWidth by maxHeight.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((RequestBuilder) Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight))
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Acts on the Glide request manager for this context; paused requests wait until
        // resumeRequests is called with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}

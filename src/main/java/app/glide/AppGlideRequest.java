/*
 * Request builder subtype whose chained option and load calls keep returning this type instead of
 * Glide's base RequestBuilder. Every override forwards to the matching superclass method and casts
 * the result back, so a chain such as load, override, placeholder and into needs no cast at each
 * step. The class holds no state of its own; all option and model state lives in the superclass.
 * Instances are created by AppGlideRequests.as, which passes itself as the request manager along
 * with the wanted transcode class.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Extends RequestBuilder without a type argument, so the result type is carried only by the
 * transcodeClass given at construction.
 */
public class AppGlideRequest extends RequestBuilder implements Cloneable {
    /**
     * transcodeClass decides what the finished request delivers, such as a bitmap, drawable, file
     * or ChatNewResumeResultTo; requestManager is the manager that tracks, pauses and clears the
     * request.
     */
    public AppGlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The cast here and in each method below holds because Glide's option methods return either
     * this builder or, with auto-clone on, a clone of it, and cloning keeps the runtime class.
     */
    @Override
    public AppGlideRequest sizeMultiplier(float sizeMultiplier) {
        return (AppGlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppGlideRequest skipMemoryCache(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppGlideRequest) super.skipMemoryCache(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public AppGlideRequest theme(Resources.Theme theme) {
        return (AppGlideRequest) super.theme(theme);
    }

    @Override
    public AppGlideRequest timeout(int resourceId) {
        return (AppGlideRequest) super.timeout(resourceId);
    }

    @Override
    public AppGlideRequest transform(Transformation transformation) {
        return (AppGlideRequest) super.transform(transformation);
    }

    /**
     * The varargs form hands all transformations to the superclass together, which applies them as
     * one combined transformation rather than letting each replace the one before.
     */
    @Override
    public AppGlideRequest transform(Transformation... transformations) {
        return (AppGlideRequest) super.transform(transformations);
    }

    @Override
    public AppGlideRequest transition(TransitionOptions transitionOptions) {
        return (AppGlideRequest) super.transition(transitionOptions);
    }

    @Override
    public AppGlideRequest useAnimationPool(boolean isRequired) {
        return (AppGlideRequest) super.useAnimationPool(isRequired);
    }

    /**
     * addListener adds to any listeners already set, whereas listener further down drops earlier
     * listeners and keeps only the given one.
     */
    @Override
    public AppGlideRequest addListener(RequestListener requestListener) {
        return (AppGlideRequest) super.addListener(requestListener);
    }

    /**
     * Merges the given options into this builder; options set in the argument win where both set
     * the same one, and later calls on this builder can still override them.
     */
    @Override
    public AppGlideRequest apply(BaseRequestOptions requestOptions) {
        return (AppGlideRequest) super.apply(requestOptions);
    }

    @Override
    public AppGlideRequest centerCrop() {
        return (AppGlideRequest) super.centerCrop();
    }

    @Override
    public AppGlideRequest centerInside() {
        return (AppGlideRequest) super.centerInside();
    }

    @Override
    public AppGlideRequest circleCrop() {
        return (AppGlideRequest) super.circleCrop();
    }

    /**
     * Copies the builder so one configured base request can be reused for several loads;
     * super.clone keeps the runtime class, which the cast relies on.
     */
    @Override
    public AppGlideRequest clone() {
        return (AppGlideRequest) super.clone();
    }

    @Override
    public AppGlideRequest decode(Class cls) {
        return (AppGlideRequest) super.decode(cls);
    }

    @Override
    public AppGlideRequest diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (AppGlideRequest) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public AppGlideRequest dontTransform() {
        return (AppGlideRequest) super.dontTransform();
    }

    @Override
    public AppGlideRequest downsample(DownsampleStrategy transformation) {
        return (AppGlideRequest) super.downsample(transformation);
    }

    @Override
    public AppGlideRequest error(int resId) {
        return (AppGlideRequest) super.error(resId);
    }

    /**
     * The given request runs only if this one fails, and it keeps its own model and options rather
     * than inheriting these.
     */
    @Override
    public AppGlideRequest error(RequestBuilder requestBuilder) {
        return (AppGlideRequest) super.error(requestBuilder);
    }

    /**
     * The fallback resource is shown when the model is null, for example after load(null), instead
     * of the error resource.
     */
    @Override
    public AppGlideRequest fallback(int resId) {
        return (AppGlideRequest) super.fallback(resId);
    }

    @Override
    public AppGlideRequest listener(RequestListener requestListener) {
        return (AppGlideRequest) super.listener(requestListener);
    }

    @Override
    public AppGlideRequest load(Drawable drawable) {
        return (AppGlideRequest) super.load(drawable);
    }

    @Override
    public AppGlideRequest load(Uri uri) {
        return (AppGlideRequest) super.load(uri);
    }

    @Override
    public AppGlideRequest load(File file) {
        return (AppGlideRequest) super.load(file);
    }

    @Override
    public AppGlideRequest load(Integer resourceId) {
        return (AppGlideRequest) super.load(resourceId);
    }

    /**
     * Accepts any model, including ChatNewResumeUrlModel; Glide picks the registered model loader
     * by the model's class when the request runs.
     */
    @Override
    public AppGlideRequest load(Object model) {
        return (AppGlideRequest) super.load(model);
    }

    @Override
    public AppGlideRequest load(String url) {
        return (AppGlideRequest) super.load(url);
    }

    @Override
    public AppGlideRequest optionalCenterCrop() {
        return (AppGlideRequest) super.optionalCenterCrop();
    }

    @Override
    public AppGlideRequest optionalCenterInside() {
        return (AppGlideRequest) super.optionalCenterInside();
    }

    @Override
    public AppGlideRequest optionalCircleCrop() {
        return (AppGlideRequest) super.optionalCircleCrop();
    }

    @Override
    public AppGlideRequest optionalFitCenter() {
        return (AppGlideRequest) super.optionalFitCenter();
    }

    /**
     * The one-argument form uses the same value for width and height.
     */
    @Override
    public AppGlideRequest override(int timeout) {
        return (AppGlideRequest) super.override(timeout);
    }

    /**
     * A fixed size means Glide does not wait for the target view to be measured before loading.
     */
    @Override
    public AppGlideRequest override(int width, int height) {
        return (AppGlideRequest) super.override(width, height);
    }

    @Override
    public AppGlideRequest placeholder(int overrideHeight) {
        return (AppGlideRequest) super.placeholder(overrideHeight);
    }

    @Override
    public AppGlideRequest priority(Priority priority) {
        return (AppGlideRequest) super.priority(priority);
    }

    /**
     * Stores one typed value that loaders and decoders can read later through their Options
     * argument.
     */
    @Override
    public AppGlideRequest set(Option option, Object value) {
        return (AppGlideRequest) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so cached entries made under a different signature do
     * not match this request.
     */
    @Override
    public AppGlideRequest signature(Key key) {
        return (AppGlideRequest) super.signature(key);
    }
}

/*
 * RequestOptions subtype whose setters return this type, so option chains built from it need no
 * casts. Each override forwards to the superclass and casts the result back; the class adds no
 * fields. AppGlideRequests converts any other options it receives into this type through apply.
 */
package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The casts below hold because the superclass setters return this object or, once autoClone is
 * set, a clone, and clone keeps the runtime class.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Copies each option set on the argument onto this object, the argument winning where both set
     * the same option; AppGlideRequests relies on this to turn plain RequestOptions into this
     * type.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * After this call, each later setter changes and returns a copy, leaving this object
     * untouched, which lets one shared options object serve as a base for many requests.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Copies all options into a new object of this class; the copy and the original can then
     * change apart.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    /**
     * Removes transformations set earlier on this object, including those added by centerCrop or
     * circleCrop.
     */
    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy transformation) {
        return (GlideRequestOptions) super.downsample(transformation);
    }

    @Override
    public GlideRequestOptions error(int resId) {
        return (GlideRequestOptions) super.error(resId);
    }

    @Override
    public GlideRequestOptions fallback(int resId) {
        return (GlideRequestOptions) super.fallback(resId);
    }

    /**
     * The optional variants apply the crop only where a transformation exists for the decoded
     * resource type and skip it otherwise, while centerCrop and circleCrop require one.
     */
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * x is the width and y the height, in pixels, used in place of the target's measured size.
     */
    @Override
    public GlideRequestOptions override(int x, int y) {
        return (GlideRequestOptions) super.override(x, y);
    }

    @Override
    public GlideRequestOptions placeholder(int resId) {
        return (GlideRequestOptions) super.placeholder(resId);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * Scales the target size by a factor Glide expects between 0 and 1; for example 0.5 on a 200
     * by 100 target loads at 100 by 50.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Passing true keeps the result out of the memory cache, both when looking it up and when
     * storing it.
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions) super.skipMemoryCache(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Forwards the flag to the superclass, which decides whether decoding uses its animation
     * executor pool.
     */
    @Override
    public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }
}

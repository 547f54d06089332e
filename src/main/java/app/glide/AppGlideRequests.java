/*
 * Request manager that hands out AppGlideRequest builders instead of plain RequestBuilder
 * instances, so requests started from it keep the subtype's chained return types. as creates each
 * builder; asBitmap, asDrawable, asFile, asGif, downloadOnly and the load overloads go through the
 * superclass, which builds its request by calling as and then adds options or a model, and the
 * result is cast back. setRequestOptions keeps the stored default options of type
 * GlideRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppGlideRequests extends RequestManager
{
    /**
     * Arguments go unchanged to RequestManager, which ties the requests it starts to the given
     * lifecycle so they pause, resume and clear with it.
     */
    public AppGlideRequests(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull Lifecycle lifecycle, @androidx.annotation.NonNull RequestManagerTreeNode requestTracker, @androidx.annotation.NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @androidx.annotation.NonNull
    @Override
    public <ResourceType> AppGlideRequest as(@androidx.annotation.NonNull Class<ResourceType> resourceClass) {
        // The other builder methods in this class depend on this override: the superclass creates
        // its requests through as, so their casts succeed only because this returns an
        // AppGlideRequest.
        return new AppGlideRequest(glide, this, resourceClass, context);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest asBitmap() {
        return (AppGlideRequest) super.asBitmap();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest asDrawable() {
        return (AppGlideRequest) super.asDrawable();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest asFile() {
        return (AppGlideRequest) super.asFile();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest asGif() {
        return (AppGlideRequest) super.asGif();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest downloadOnly() {
        return (AppGlideRequest) super.downloadOnly();
    }

    /**
     * Like the other load overloads, this starts from the superclass's drawable request and then
     * sets the model, so the builder still comes from as.
     */
    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest load(@androidx.annotation.Nullable Drawable drawable) {
        return (AppGlideRequest) super.load(drawable);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest load(@androidx.annotation.Nullable Uri uri) {
        return (AppGlideRequest) super.load(uri);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest load(@androidx.annotation.Nullable File file) {
        return (AppGlideRequest) super.load(file);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest load(@androidx.annotation.DrawableRes @androidx.annotation.RawRes @androidx.annotation.Nullable Integer resourceId) {
        return (AppGlideRequest) super.load(resourceId);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest load(@androidx.annotation.Nullable Object model) {
        return (AppGlideRequest) super.load(model);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest load(@androidx.annotation.Nullable String string) {
        return (AppGlideRequest) super.load(string);
    }


    @Override
    public void setRequestOptions(@androidx.annotation.NonNull RequestOptions other) {
        // Default options for new requests are kept as GlideRequestOptions: an object already of
        // that type is stored as given, any other is copied onto a fresh GlideRequestOptions
        // through apply, so the caller's plain options object is not the one stored.
        if (other instanceof GlideRequestOptions) {
            super.setRequestOptions(other);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(other));
        }
    }
}

package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.m_2;

import g2.j_2;
import g2.p_2;

import j2.h_2;

import java.io.File;

public class AppGlideRequests extends m_2
{
    public AppGlideRequests(@androidx.annotation.NonNull com.bumptech.glide.c glide, @androidx.annotation.NonNull j_2 lifecycle, @androidx.annotation.NonNull p_2 requestTracker, @androidx.annotation.NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @androidx.annotation.NonNull
    @Override
    public <ResourceType> AppGlideRequest a(@androidx.annotation.NonNull Class<ResourceType> resourceClass) {
        return new AppGlideRequest(a, this, resourceClass, b);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest b() {
        return (AppGlideRequest) super.b();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest c() {
        return (AppGlideRequest) super.c();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest d() {
        return (AppGlideRequest) super.d();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest e() {
        return (AppGlideRequest) super.e();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest i() {
        return (AppGlideRequest) super.i();
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest m(@androidx.annotation.Nullable Drawable drawable) {
        return (AppGlideRequest) super.m(drawable);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest n(@androidx.annotation.Nullable Uri uri) {
        return (AppGlideRequest) super.n(uri);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest o(@androidx.annotation.Nullable File file) {
        return (AppGlideRequest) super.o(file);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest p(@androidx.annotation.DrawableRes @androidx.annotation.RawRes @androidx.annotation.Nullable Integer resourceId) {
        return (AppGlideRequest) super.p(resourceId);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest q(@androidx.annotation.Nullable Object model) {
        return (AppGlideRequest) super.q(model);
    }

    @androidx.annotation.NonNull
    @Override
    public AppGlideRequest r(@androidx.annotation.Nullable String string) {
        return (AppGlideRequest) super.r(string);
    }


    @Override
    public void w(@androidx.annotation.NonNull h_2 other) {
        if (other instanceof GlideRequestOptions) {
            super.w(other);
        } else {
            super.w(new GlideRequestOptions().a(other));
        }
    }
}

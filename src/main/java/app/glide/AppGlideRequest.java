package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.i_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import j2.g_2;

import java.io.File;

import r1.f;
import r1.h_2;

import t1.j_2;

public class AppGlideRequest extends l_2 implements Cloneable {
    public AppGlideRequest(com.bumptech.glide.c glide, m_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppGlideRequest k0(float sizeMultiplier) {
        return (AppGlideRequest) super.k0(sizeMultiplier);
    }

    @Override
    public AppGlideRequest l0(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppGlideRequest) super.l0(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public AppGlideRequest m0(Resources.Theme theme) {
        return (AppGlideRequest) super.m0(theme);
    }

    @Override
    public AppGlideRequest n0(int resourceId) {
        return (AppGlideRequest) super.n0(resourceId);
    }

    @Override
    public AppGlideRequest q0(r1.m_2 transformation) {
        return (AppGlideRequest) super.q0(transformation);
    }

    @Override
    public AppGlideRequest s0(r1.m_2... transformations) {
        return (AppGlideRequest) super.s0(transformations);
    }

    @Override
    public AppGlideRequest V0(n_2 transitionOptions) {
        return (AppGlideRequest) super.V0(transitionOptions);
    }

    @Override
    public AppGlideRequest t0(boolean isRequired) {
        return (AppGlideRequest) super.t0(isRequired);
    }

    @Override
    public AppGlideRequest u0(g_2 requestListener) {
        return (AppGlideRequest) super.u0(requestListener);
    }

    @Override
    public AppGlideRequest a(j2.a_2 requestOptions) {
        return (AppGlideRequest) super.a(requestOptions);
    }

    @Override
    public AppGlideRequest d() {
        return (AppGlideRequest) super.d();
    }

    @Override
    public AppGlideRequest e() {
        return (AppGlideRequest) super.e();
    }

    @Override
    public AppGlideRequest f() {
        return (AppGlideRequest) super.f();
    }

    @Override
    public AppGlideRequest clone() {
        return (AppGlideRequest) super.clone();
    }

    @Override
    public AppGlideRequest h(Class cls) {
        return (AppGlideRequest) super.h(cls);
    }

    @Override
    public AppGlideRequest i(j_2 cacheStrategy) {
        return (AppGlideRequest) super.i(cacheStrategy);
    }

    @Override
    public AppGlideRequest j() {
        return (AppGlideRequest) super.j();
    }

    @Override
    public AppGlideRequest k(a2.m_2 transformation) {
        return (AppGlideRequest) super.k(transformation);
    }

    @Override
    public AppGlideRequest l(int resId) {
        return (AppGlideRequest) super.l(resId);
    }

    @Override
    public AppGlideRequest B0(l_2 requestBuilder) {
        return (AppGlideRequest) super.B0(requestBuilder);
    }

    @Override
    public AppGlideRequest m(int resId) {
        return (AppGlideRequest) super.m(resId);
    }

    @Override
    public AppGlideRequest J0(g_2 requestListener) {
        return (AppGlideRequest) super.J0(requestListener);
    }

    @Override
    public AppGlideRequest K0(Drawable drawable) {
        return (AppGlideRequest) super.K0(drawable);
    }

    @Override
    public AppGlideRequest L0(Uri uri) {
        return (AppGlideRequest) super.L0(uri);
    }

    @Override
    public AppGlideRequest M0(File file) {
        return (AppGlideRequest) super.M0(file);
    }

    @Override
    public AppGlideRequest N0(Integer resourceId) {
        return (AppGlideRequest) super.N0(resourceId);
    }

    @Override
    public AppGlideRequest O0(Object model) {
        return (AppGlideRequest) super.O0(model);
    }

    @Override
    public AppGlideRequest P0(String url) {
        return (AppGlideRequest) super.P0(url);
    }

    @Override
    public AppGlideRequest S() {
        return (AppGlideRequest) super.S();
    }

    @Override
    public AppGlideRequest T() {
        return (AppGlideRequest) super.T();
    }

    @Override
    public AppGlideRequest U() {
        return (AppGlideRequest) super.U();
    }

    @Override
    public AppGlideRequest V() {
        return (AppGlideRequest) super.V();
    }

    @Override
    public AppGlideRequest Z(int timeout) {
        return (AppGlideRequest) super.Z(timeout);
    }

    @Override
    public AppGlideRequest a0(int width, int height) {
        return (AppGlideRequest) super.a0(width, height);
    }

    @Override
    public AppGlideRequest b0(int overrideHeight) {
        return (AppGlideRequest) super.b0(overrideHeight);
    }

    @Override
    public AppGlideRequest c0(i_2 priority) {
        return (AppGlideRequest) super.c0(priority);
    }

    @Override
    public AppGlideRequest i0(h_2 option, Object value) {
        return (AppGlideRequest) super.i0(option, value);
    }

    @Override
    public AppGlideRequest j0(f key) {
        return (AppGlideRequest) super.j0(key);
    }
}

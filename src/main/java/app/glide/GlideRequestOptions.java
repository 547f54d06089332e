package app.glide;

import a2.m_2;

import android.content.res.Resources;

import com.bumptech.glide.i_2;

import j2.h_2;

import r1.f;

import t1.j_2;

public final class GlideRequestOptions extends h_2 implements Cloneable {
    @Override
    public GlideRequestOptions a(j2.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions h(Class cls) {
        return (GlideRequestOptions) super.h(cls);
    }

    @Override
    public GlideRequestOptions i(j_2 cacheStrategy) {
        return (GlideRequestOptions) super.i(cacheStrategy);
    }

    @Override
    public GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public GlideRequestOptions k(m_2 transformation) {
        return (GlideRequestOptions) super.k(transformation);
    }

    @Override
    public GlideRequestOptions l(int resId) {
        return (GlideRequestOptions) super.l(resId);
    }

    @Override
    public GlideRequestOptions m(int resId) {
        return (GlideRequestOptions) super.m(resId);
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @Override
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @Override
    public GlideRequestOptions a0(int x, int y) {
        return (GlideRequestOptions) super.a0(x, y);
    }

    @Override
    public GlideRequestOptions b0(int resId) {
        return (GlideRequestOptions) super.b0(resId);
    }

    @Override
    public GlideRequestOptions c0(i_2 priority) {
        return (GlideRequestOptions) super.c0(priority);
    }

    @Override
    public GlideRequestOptions i0(r1.h_2 option, Object value) {
        return (GlideRequestOptions) super.i0(option, value);
    }

    @Override
    public GlideRequestOptions j0(f key) {
        return (GlideRequestOptions) super.j0(key);
    }

    @Override
    public GlideRequestOptions k0(float sizeMultiplier) {
        return (GlideRequestOptions) super.k0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions l0(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions) super.l0(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public GlideRequestOptions m0(Resources.Theme theme) {
        return (GlideRequestOptions) super.m0(theme);
    }

    @Override
    public GlideRequestOptions q0(r1.m_2 transformation) {
        return (GlideRequestOptions) super.q0(transformation);
    }

    @Override
    public GlideRequestOptions t0(boolean useAnimationPool) {
        return (GlideRequestOptions) super.t0(useAnimationPool);
    }
}

/*
 * Keeps up to four reusable MarkedView instances, which are WebViews, in a static FIFO queue so
 * screens can share them. Each view is built on a MutableContextWrapper, which obtain repoints at
 * the caller's context before handing out a pooled view. recycle detaches and clears a view, then
 * queues it, or destroys it when four are already held. prewarm fills the queue ahead of use, and
 * destroyAll empties it.
 */
package com.syravio.im;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.syravio.widget.MarkedView;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 功能：MarkedView 对象池
 */
public abstract class MarkedViewPool {

    private static final int MAX_POOL_SIZE = 4;
    /**
     * Views come out in the order they went in. Views queued by recycle have already been detached
     * and cleared.
     */
    public static final Queue<MarkedView> pool = new LinkedList<>();

    /**
     * 从池中获取一个 MarkedView，如果没有就新建；
     * 每次返回前会把父容器解除，并把 ContextWrapper 的 base 更新为传入的 Context。
     */
    public static MarkedView obtain(Context activityContext) {
        MarkedView view = pool.poll();
        if (view != null) {
            // 更新 ContextWrapper，使传入的 Context 成为 base
            Context ctx = view.getContext();
            // Only views created with a MutableContextWrapper can be repointed; others keep their
            // old context.
            if (ctx instanceof MutableContextWrapper) {
                ((MutableContextWrapper) ctx).setBaseContext(activityContext);
            }
            // 从之前的父容器中移除
            ViewParent vp = view.getParent();
            if (vp instanceof ViewGroup) {
                ((ViewGroup) vp).removeView(view);
            }
            return view;
        }
        // 池为空，新建：使用 MutableContextWrapper 以便以后可以切换 Context
        MutableContextWrapper wrapperCtx = new MutableContextWrapper(activityContext);
        return new MarkedView(wrapperCtx);
    }

    /**
     * 回收一个 MarkedView 到池中（如果未超过最大数量）；否则彻底销毁。
     */
    public static void recycle(MarkedView view) {
        if (view == null) return;
        // 1. 从父容器中移除
        ViewParent vp = view.getParent();
        if (vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(view);
        }
        // 2. 清空内容
        view.clearContent();
        // 3. 添加到池中或直接销毁
        if (pool.size() < MAX_POOL_SIZE) {
            // Example: with three views pooled, a fourth is queued; a fifth recycle finds size 4
            // and destroys its view.
            pool.offer(view);
        } else {
            view.destroy();
        }
    }

    /**
     * 预热池：提前创建最多两个 MarkedView，池满则停止。
     */
    public static void prewarm(Context activityContext) {
        // Adds at most two views per call and stops early at the cap, so with three already pooled
        // only one is added.
        for (int i = 0; i < 2; i++) {
            if (pool.size() >= MAX_POOL_SIZE) {
                break;
            }
            MutableContextWrapper wrapperCtx = new MutableContextWrapper(activityContext);
            pool.offer(new MarkedView(wrapperCtx));
        }
    }

    /**
     * 清空整个池并销毁其中的 MarkedView。
     */
    public static void destroyAll() {
        WebView v;
        while ((v = pool.poll()) != null) {
            v.destroy();
        }
    }
}

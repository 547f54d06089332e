package com.syravio.home.fragment;

import android.util.Pair;
import android.view.KeyEvent;

import com.syravio.base.LazyFragment;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.DynamicTipsTo;

/**
 * 动态各标签页（原生列表、H5）的基类：保存菜单和提示，
 * DynamicMainFragment 通过它转发返回键、首次展示和刷新。
 */
public abstract class BaseDynamicContentFragment extends LazyFragment {
    /**
     * 动态标签页的缓存有效期，过期后 onResume 时刷新
     */
    public static final long REFRESH_INTERVAL = 21600000L;

    public NumberTo.MenuBean menu;
    public DynamicTipsTo dynamicTips;

    public BaseDynamicContentFragment() {
    }

    public BaseDynamicContentFragment(NumberTo.MenuBean menu) {
        this.menu = menu;
    }

    public void setDynamicTips(DynamicTipsTo dynamicTips) {
        this.dynamicTips = dynamicTips;
    }

    /**
     * 定时刷新标记的 key，每个菜单一个
     */
    public String getCacheKey() {
        return "dynamic_" + (menu == null ? "" : menu.getId());
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onFirstShow() {
    }

    public void onHidden() {
    }

    public void smoothScrollToTop() {
    }

    /**
     * 回到顶部并刷新
     */
    public void onRefreshShow() {
        smoothScrollToTop();
        onFirstShow();
    }

    @Override
    public void fetchData() {
    }

    /**
     * 动态栏目更新后的提示：只给事件指明的那一页（按菜单的 hashCode）
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        if (event.getCode() == EventCode.UPDATE_DYNAMIC_TIPS) {
            Pair<Integer, DynamicTipsTo> pair = (Pair<Integer, DynamicTipsTo>) event.getData();
            if (menu != null && pair.first == menu.hashCode()) {
                setDynamicTips(pair.second);
            }
        }
    }
}

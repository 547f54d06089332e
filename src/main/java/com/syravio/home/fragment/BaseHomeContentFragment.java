package com.syravio.home.fragment;

import android.view.KeyEvent;

import com.syravio.base.LazyFragment;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;

import java.util.List;

/**
 * 首页各标签页（原生列表、H5）的基类：保存菜单、地区菜单、子菜单和提示语，
 * HomeFragment 通过它转发返回键、首次展示和重新加载。
 */
public abstract class BaseHomeContentFragment extends LazyFragment {
    /**
     * 首页标签页的缓存有效期，过期后 onResume 时刷新
     */
    public static final long HOME_CACHE_EXPIRE_MS = 21600000L;

    public NumberTo.MenuBean menu;
    public List<NumberTo.MenuBean> moreMenus;
    public List submenus;
    public String allMenuTips;

    public BaseHomeContentFragment() {
    }

    public BaseHomeContentFragment(NumberTo.MenuBean menu) {
        this.menu = menu;
    }

    public void setMoreMenus(List<NumberTo.MenuBean> moreMenus) {
        this.moreMenus = moreMenus;
    }

    public void setSubmenus(List<NumberTo.MenuBean> submenus) {
        this.submenus = submenus;
    }

    public void setAllMenuTips(String allMenuTips) {
        this.allMenuTips = allMenuTips;
    }

    /**
     * 定时刷新标记的 key，每个菜单一个
     */
    public String getCacheKey() {
        return "home_" + (menu == null ? "" : menu.getId());
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onFirstShow() {
    }

    public void onHidden() {
    }

    public void scrollToTop() {
    }

    /**
     * 回到顶部并重新加载
     */
    public void reloadContent() {
        scrollToTop();
        onFirstShow();
    }

    @Override
    public void fetchData() {
    }

    /**
     * 首页栏目更新后的子菜单：已建好的页面不会再经过 createFragment，只有带子菜单的页面换上新数据
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        if (event.getCode() == EventCode.UPDATE_HOME_SUBMENU && submenus != null) {
            setSubmenus((List<NumberTo.MenuBean>) event.getData());
        }
    }
}

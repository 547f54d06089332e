/*
 * Builds one page fragment for each menu entry. An entry with a non-empty isurl gets a
 * DynamicWebFragment and any other entry gets a DynamicFragContentFragment; only the first page
 * receives the tips. updateMenus copies the menus, records each menu id's index before filtering,
 * and then removes entries whose id is "800". resolveMenuIndex maps a page position back to its
 * index in the unfiltered list.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syravio.home.fragment.BaseDynamicContentFragment;
import com.syravio.home.fragment.DynamicFragContentFragment;
import com.syravio.home.fragment.DynamicWebFragment;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.broadcast.NumberTo.MenuBean;
import com.syravio.module.post.DynamicTipsTo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 动态 Tab 页适配器：按菜单数据创建对应的 Fragment。
 */
public class DynamicTabPagerAdapter extends FragmentStateAdapter {

    public List<MenuBean> menus;
    public DynamicTipsTo tips;
    public Map<String, Integer> menuIndexById;

    public DynamicTabPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public long getItemId(int position) {
        // Uses MenuBean.hashCode, so whether a menu keeps its page after updateMenus depends on
        // that hash.
        return this.menus.get(position).hashCode();
    }

    private boolean hasItemId(long itemId) {
        if (this.menus == null || this.menus.size() <= 0) {
            return false;
        }
        for (int i = 0; i < this.menus.size(); i++) {
            if (itemId == this.getItemId(i)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Replaces the default check on the range of positions, which hash-code ids would not fit.
        return hasItemId(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MenuBean menu = this.menus.get(position);
        // A new fragment is built on every call; nothing is cached here.
        BaseDynamicContentFragment fragment = null;
        Timber.i("createFragment by new :%s", menu.hashCode());
        if (!TextUtils.isEmpty(menu.getIsurl())) {
            fragment = new DynamicWebFragment(menu);
        } else {
            fragment = new DynamicFragContentFragment(menu);
        }
        // Other pages get null explicitly, so only the first page shows tips.
        if (position == 0) {
            fragment.setDynamicTips(this.tips);
        } else {
            fragment.setDynamicTips(null);
        }
        return fragment;
    }

    /**
     * 按当前 position 对应 menu 的 id，查找该 id 在过滤前菜单列表中的下标。
     * <p>
     * 未命中（数据未填充 / position 越界 / id 不存在）时返回原 position。
     */
    public int resolveMenuIndex(int fallbackPosition) {
        if (menuIndexById == null || menus == null || fallbackPosition < 0 || fallbackPosition >= menus.size()) {
            return fallbackPosition;
        }
        // Example: ids [A, 800, B] record A at 0, 800 at 1 and B at 2; after filtering, position 1
        // holds B and resolves to 2.
        String menuId = menus.get(fallbackPosition).getId();
        Integer resolved = menuIndexById.get(menuId);
        return resolved != null ? resolved : fallbackPosition;
    }

    public void updateMenus(NumberTo numberTo) {
        this.tips = numberTo.getTip();
        // A new list is made so the removal below never changes the list held by numberTo.
        this.menus = new ArrayList<>();
        if (numberTo.getMenu() != null) {
            this.menus.addAll(numberTo.getMenu());
        }
        menuIndexById = new HashMap<>();
        if (menus != null) {
            for (int i = 0; i < menus.size(); i++) {
                // If two menus share an id, the later index overwrites the earlier one.
                menuIndexById.put(menus.get(i).getId(), i);
            }
        }
        // Filtering runs after the map is built, which is why the map holds the indices from
        // before filtering.
        filterMenus(this.menus);
        notifyDataSetChanged();
    }

    // 移除 id 为 "800" 的菜单
    private void filterMenus(List<MenuBean> menus) {
        if (menus != null) {
            menus.removeIf(item -> TextUtils.equals(item.getId(), "800"));
        }
    }

    @Override
    public int getItemCount() {
        return this.menus != null ? this.menus.size() : 0;
    }
}

/*
 * Splits search results across tabs, with one DynamicSearchResultItemFragment per tab key. Item
 * ids are the hash codes of the keys, and containsItem checks them against the current keys so the
 * pages follow the key list. Fragments are cached by key. updateData replaces the keys and search
 * parameters, and new fragments receive those parameters when created. refreshFragments pushes new
 * parameters into every cached fragment and reloads only the one at the given index.
 */
package com.syravio.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syravio.home.fragment.DynamicSearchResultItemFragment;
import com.syravio.module.broadcast.SearchNumberTo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.TimedFlagStore;

import timber.log.Timber;

public class DynamicSearchTabPagerAdapter extends FragmentStateAdapter {
    public List<String> tabKeys; // 存储分类
    public Map<String, Fragment> fragmentCache = new HashMap<>(); // 缓存Fragment

    public String searchKeyword;
    public String searchSource;
    public boolean searchFlag;

    public DynamicSearchTabPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter's default accepts only ids within the range of positions, which
        // hash-code ids do not fit, so the current keys are scanned instead.
        return hasItemId(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // 根据 position 返回对应的 Fragment
        String key = this.tabKeys.get(position);
        // A cached fragment is reused for the same key unless it has been detached; a detached one
        // is dropped and rebuilt.
        DynamicSearchResultItemFragment fragment = (DynamicSearchResultItemFragment) this.fragmentCache.get(key);
        if (fragment != null) {
            if (fragment.isDetached()) {
                this.fragmentCache.remove(key);
            } else {
                Timber.i("createFragment by cache :%s", key);
                return fragment;
            }
        }
        Timber.i("createFragment by new :%s", key);
        fragment = new DynamicSearchResultItemFragment(key);
        // A new fragment starts with the parameters from the latest updateData or refreshFragments
        // call.
        fragment.setSearchParams(this.searchKeyword, this.searchSource, this.searchFlag);
        this.fragmentCache.put(key, fragment);
        return fragment;
    }

    public Fragment getCachedFragment(int position) {
        String key = this.tabKeys.get(position);
        // Returns null for a tab whose fragment has not been created yet.
        return this.fragmentCache.get(key);
    }

    public final boolean hasItemId(long itemId) {
        if (this.tabKeys == null || this.tabKeys.size() <= 0) {
            return false;
        }
        for (int i = 0; i < this.tabKeys.size(); i++) {
            // A linear scan over the current keys; an id matches when it equals a key's hash code.
            if (itemId == this.getItemId(i)) {
                return true;
            }
        }
        return false;
    }

    public void updateData(SearchNumberTo numberTo, String key, String source, boolean flag) {
        // Cached fragments for keys that remain keep their old search parameters until
        // refreshFragments is called.
        this.tabKeys = numberTo.getData();
        this.searchKeyword = key;
        this.searchSource = source;
        this.searchFlag = flag;
        notifyDataSetChanged();  // 刷新数据
    }

    public void refreshFragments(int index, String key, String source, boolean flag) {
        this.searchKeyword = key;
        this.searchSource = source;
        this.searchFlag = flag;
        for (Map.Entry<String, Fragment> entry : this.fragmentCache.entrySet()) {
            ((DynamicSearchResultItemFragment)entry.getValue()).setSearchParams(key, source, flag);
            // Each cached fragment's key prefix is marked ready in the shared TimedFlagStore.
            TimedFlagStore.getInstance().markReady(((DynamicSearchResultItemFragment)entry.getValue()).getKeyPrefix());
        }
        // Only the tab at index reloads its list now; an index out of range, or a tab whose
        // fragment was never created, causes no reload.
        if (this.tabKeys != null && this.tabKeys.size() > 0 && index < this.tabKeys.size()) {
            String myKey = this.tabKeys.get(index);
            if (this.fragmentCache.get(myKey) != null) {
                ((DynamicSearchResultItemFragment) this.fragmentCache.get(myKey)).refreshList();
            }
        }
    }

    @Override
    public int getItemCount() {
        return tabKeys != null ? tabKeys.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Two equal key strings give the same id.
        return this.tabKeys.get(position).hashCode();
    }
}

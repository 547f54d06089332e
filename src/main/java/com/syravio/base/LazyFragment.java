/*
 * Defers a subclass's fetchData until the fragment's first onResume, then lets later resumes skip
 * it unless a caller forces a refresh.
 */
package com.syravio.base;

import android.os.Bundle;

// 延时加载
public abstract class LazyFragment extends BaseFragment {

    protected boolean isResumeInitiated;
    protected boolean isDataInitiated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 恢复时加载数据，未强制刷新时只加载一次
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumeInitiated = true;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * Returns false and fetches nothing before any onResume. isDataInitiated is set only after
     * fetchData returns, so if it throws, the next resume tries again; returns true when a fetch
     * ran.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isResumeInitiated) {
            if (!isDataInitiated || forceUpdate) {
                fetchData();
                isDataInitiated = true;
                return true;
            }
        }
        return false;
    }

    public abstract void fetchData();
}

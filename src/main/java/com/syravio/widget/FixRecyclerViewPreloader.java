/*
 * Sets up Glide list preloading for a RecyclerView. The constructor builds a ListPreloader from
 * the given providers and wraps it in a FixRecyclerToListViewScrollListener. Each onScrolled call
 * is handed to that wrapper, which forwards positions and counts only when they change.
 */
package com.syravio.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

public final class FixRecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {

  public final FixRecyclerToListViewScrollListener scrollListener;

  public FixRecyclerViewPreloader(RequestManager requestManager,
                                  ListPreloader.PreloadModelProvider<T> preloadModelProvider,
                                  ListPreloader.PreloadSizeProvider preloadDimensionProvider,
                                  int maxPreload) {
    ListPreloader listPreloader = new ListPreloader<>(requestManager,
            preloadModelProvider,
            preloadDimensionProvider, maxPreload);
    scrollListener = new FixRecyclerToListViewScrollListener(listPreloader);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Scroll-state changes are not overridden here, so the preloader gets only onScroll calls.
    scrollListener.onScrolled(recyclerView, dx, dy);
  }
}

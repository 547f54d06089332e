/*
 * Adapts RecyclerView scroll callbacks to an AbsListView.OnScrollListener, so code written for
 * ListView scrolling can listen to a RecyclerView. Each scroll state is mapped to its AbsListView
 * counterpart. On each scroll it reads the first visible position, the visible span and the item
 * count from a linear or staggered layout manager. It passes them on only when one differs from
 * the last values sent, which are kept in three public fields.
 */
package com.syravio.widget;

import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class FixRecyclerToListViewScrollListener extends RecyclerView.OnScrollListener {
  public final AbsListView.OnScrollListener listener;

  public FixRecyclerToListViewScrollListener(@NonNull AbsListView.OnScrollListener listener) {
    this.listener = listener;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    int state;
    switch (newState) {
      case RecyclerView.SCROLL_STATE_IDLE:
        state = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        break;
      case RecyclerView.SCROLL_STATE_DRAGGING:
        state = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
        break;
      case RecyclerView.SCROLL_STATE_SETTLING:
        state = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
        break;
      default:
        // Any other RecyclerView state is sent as Integer.MIN_VALUE, which equals none of the
        // three AbsListView constants.
        state = Integer.MIN_VALUE;
        break;
    }
    // The AbsListView argument is always null here.
    listener.onScrollStateChanged(null, state);
  }

  /**
   * These last-sent values start at -1, and visibleItemCount is never negative, so the first
   * onScrolled call always notifies.
   */
  public int firstVisibleItem = -1;

  public int visibleSpan = -1;

  public int lastItemCount = -1;

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int firstVisible = RecyclerView.NO_POSITION, visibleItemCount = 0;
    // An adapter must be set before scrolling, because its item count is read with no null check.
    int totalItemCount = recyclerView.getAdapter().getItemCount();
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
      firstVisible = linearManager.findFirstVisibleItemPosition();
      // The span is the difference of the first and last visible positions, e.g. 3 and 7 give 4;
      // other layout managers leave NO_POSITION and 0.
      visibleItemCount = Math.abs(firstVisible -
              linearManager.findLastVisibleItemPosition());
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      final StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
      // Only the first span's entries are used.
      final int[] firstItem = staggeredManager.findFirstVisibleItemPositions(null);
      if (firstItem.length > 0) {
        firstVisible = firstItem[0];
        final int[] lastItem = staggeredManager.findLastVisibleItemPositions(null);
        if (lastItem.length > 0) {
          visibleItemCount = Math.abs(firstItem[0] - lastItem[0]);
        }
      }
    }

    if (firstVisible != firstVisibleItem || visibleItemCount != visibleSpan
            || totalItemCount != lastItemCount) {
      listener.onScroll(null, firstVisible, visibleItemCount, totalItemCount);
      firstVisibleItem = firstVisible;
      visibleSpan = visibleItemCount;
      lastItemCount = totalItemCount;
    }
  }
}

// Stand-in for RongCloud IMKit's RefreshLayout: a list container that loads more when asked.
package io.rong.imkit.widget.refresh.api;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public interface RefreshLayout {
    RefreshState getState();

    RefreshLayout finishRefresh();
}

// Stand-in for RongCloud IMKit's SmartRefreshLayout: holds a list; the screens load more history
// themselves when the list reaches its top, and mark it here while they do.
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) { super(context); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public RefreshState getState() { return state; }

    public void setState(RefreshState state) { this.state = state; }

    @Override
    public RefreshLayout finishRefresh() {
        state = RefreshState.None;
        return this;
    }
}

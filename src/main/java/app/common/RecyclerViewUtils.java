/*
 * Smoothly scrolls a RecyclerView until the item at position is aligned with the list's top edge,
 * not merely visible; it does nothing when the view or its layout manager is null.
 */
package app.common;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewUtils {

    public static void smoothScrollToPositionTop(RecyclerView recyclerView, int position) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the target item's top with the list's top.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // The position is not range-checked here; the layout manager decides how to handle it.
        linearSmoothScroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
    }

}

// Stand-in for XPopup's com.lxj.xpopup.photoview.OnMatrixChangedListener (XPopup is not served by the registry):
// told when a PhotoView is zoomed or moved, with the shown image's rect.
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}

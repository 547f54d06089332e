// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): told when the image viewer pages, to point it at the new source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}

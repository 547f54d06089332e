// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): loads the images of the image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
    /** Shows uri in the snapshot that grows out of srcView. */
    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    /** Returns the page view for position. */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    /** The downloaded file of uri, or null. */
    File getImageFile(Context context, Object uri);
}

// Stand-in for XPopup's com.lxj.xpopup.util.SSIVListener (XPopup is not served by the registry): follows a large
// image page's loading; hides the progress bar, shows the error image on failure and scales long images to
// the view's width.
package com.lxj.xpopup.util;

import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class SSIVListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    private final SubsamplingScaleImageView ssiv;
    private final ProgressBar progressBar;
    private final int errorImage;
    private final boolean isLongImage;

    public SSIVListener(SubsamplingScaleImageView ssiv, ProgressBar progressBar, int errorImage, boolean isLongImage, File file) {
        this.ssiv = ssiv;
        this.progressBar = progressBar;
        this.errorImage = errorImage;
        this.isLongImage = isLongImage;
    }

    @Override
    public void onImageLoaded() {
        progressBar.setVisibility(View.INVISIBLE);
        if (isLongImage && ssiv.getSWidth() > 0 && ssiv.getWidth() > 0) {
            float scale = ssiv.getWidth() * 1f / ssiv.getSWidth();
            ssiv.setMaxScale(Math.max(ssiv.getMaxScale(), scale * 2));
            ssiv.setScaleAndCenter(scale, new android.graphics.PointF(ssiv.getSWidth() / 2f, 0));
        }
    }

    @Override
    public void onImageLoadError(Exception e) {
        progressBar.setVisibility(View.INVISIBLE);
        ssiv.setImage(ImageSource.resource(errorImage));
    }
}

/*
 * Supplies the image loading used by an XPopup image viewer: each URI is downloaded to a file
 * through Glide with an 8000 ms timeout and then shown in a zoomable view. Non-GIF images go into
 * a SubsamplingScaleImageView built by createScaleView, while GIFs and other types go into a
 * PhotoView from createPhotoView. While downloading, both views copy the thumbnail already shown
 * in the interim view. Both dismiss the popup on tap unless the popup disallows it, and both
 * forward long presses to the popup's listener.
 */
package app.common;

import com.bumptech.glide.load.model.GlideUrl;
import com.lxj.xpopup.core.PopupInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syravio.R;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.OnMatrixChangedListener;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.ImageDownloadTarget;
import com.lxj.xpopup.util.XPopupUtils;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import com.bumptech.glide.request.transition.Transition;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import timber.log.Timber;

public class ImageViewerLoader implements XPopupImageLoader {

    /**
     * Drawable shown when a download fails, in either view type.
     */
    public final int placeholderRes;


    public ImageViewerLoader() {
        placeholderRes = R.drawable.ic_img_black_24dp;
    }


    @Override
    public void loadSnapshot(Object uri, PhotoView imageView, ImageView interim) {
        boolean isNotGif = isNotGif(uri);
        if (isNotGif) {
            if (interim != null) {
                if (interim.getDrawable() != null) {
                    try {
                        // 用中间的 imageView 加载本地，然后快速复制设置到 PhotoView 上
                        imageView.setImageDrawable(interim.getDrawable().getConstantState().newDrawable());
                    } catch (Exception e) {

                    }
                }
            }
            Glide.with(imageView).downloadOnly().timeout(8000).load(uri).into(new ImageDownloadTarget() {
                @Override
                public void onResourceReady(final File image, Transition transition) {
                    super.onResourceReady(image, transition);
                    int degree = XPopupUtils.getRotateDegree(image.getAbsolutePath());
                    int screenWidth = XPopupUtils.getAppWidth(imageView.getContext());
                    int screenHeight = XPopupUtils.getScreenHeight(imageView.getContext());
                    int[] imageSize = XPopupUtils.getImageSize(image);
                    // Images larger than the screen in either dimension are decoded down to screen
                    // size and rotated by the degree read for the file; smaller ones are loaded at
                    // their exact pixel size.
                    if (imageSize[0] > screenWidth || imageSize[1] > screenHeight) {
                        Bitmap bitmap = XPopupUtils.getBitmap(image, screenWidth, screenHeight);
                        bitmap = XPopupUtils.rotate(bitmap, degree, (float) imageSize[0] / 2, (float) imageSize[1] / 2);
                        imageView.setImageBitmap(bitmap);
                    } else {
                        Glide.with(imageView).load(image).apply(new RequestOptions().override(imageSize[0], imageSize[1])).into(imageView);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        } else {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the GIF is decoded at its own size.
            Glide.with(imageView).load(uri).timeout(8000).override(Integer.MIN_VALUE).into(imageView);
        }
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().timeout(8000).load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView interimImageView, ProgressBar progressBar) {
        boolean isNotGif = isNotGif(uri);
        // 初始化 progress
        if (isNotGif) {
            // For non-GIF images, the bar is made visible after 500 ms unless it is INVISIBLE by
            // then, as the failure callback leaves it; GIFs show it at once.
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressBar.getVisibility() != View.INVISIBLE) progressBar.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The view type follows isNotGif: non-GIF sources get a SubsamplingScaleImageView, and
        // GIFs and unrecognised types get a PhotoView.
        final View target = isNotGif ? createScaleView(popupView, progressBar, position) : createPhotoView(popupView, interimImageView, position);
        final Context context = target.getContext();

        if (interimImageView != null) {
            if (null != interimImageView.getDrawable()) {
                // The interim drawable is copied only when its tag equals this position, so a
                // thumbnail from another page is not shown. The tag must hold an Integer for the
                // cast to work.
                if ((int) interimImageView.getTag() == position) {
                    try {
                        // 用中间的 imageView 加载本地，然后快速复制设置到 PhotoView 上
                        if (target instanceof PhotoView) {
                            ((PhotoView) target).setImageDrawable(interimImageView.getDrawable().getConstantState().newDrawable());
                        } else {
                            ((SubsamplingScaleImageView) target).setImage(ImageSource.bitmap(XPopupUtils.view2Bitmap(interimImageView)));
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        }

        Glide.with(target).downloadOnly().timeout(8000).load(uri).into(new ImageDownloadTarget() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                progressBar.setVisibility(View.INVISIBLE);
                // On failure the placeholder is shown, and a PhotoView is also made zoomable,
                // since it starts with zooming off.
                if (target instanceof PhotoView) {
                    ((PhotoView) target).setImageResource(placeholderRes);
                    ((PhotoView) target).setZoomable(true);
                } else {
                    ((SubsamplingScaleImageView) target).setImage(ImageSource.resource(placeholderRes));
                }
            }

            @Override
            public void onResourceReady(File image, Transition transition) {
                super.onResourceReady(image, transition);
                // PhotoView images up to twice the app width and twice the screen height are
                // loaded at their own size; larger ones are decoded within that bound and rotated.
                int maxWidth = XPopupUtils.getAppWidth(context) * 2;
                int maxHeight = XPopupUtils.getScreenHeight(context) * 2;
                int[] imageSize = XPopupUtils.getImageSize(image);
                int degree = XPopupUtils.getRotateDegree(image.getAbsolutePath());
                if (target instanceof PhotoView) {
                    // Zoom is enabled only once real content arrives.
                    progressBar.setVisibility(View.GONE);
                    ((PhotoView) target).setZoomable(true);
                    if (imageSize[0] > maxWidth || imageSize[1] > maxHeight) {
                        Bitmap bitmap = XPopupUtils.getBitmap(image, maxWidth, maxHeight);
                        bitmap = XPopupUtils.rotate(bitmap, degree, (float) imageSize[0] / 2, (float) imageSize[1] / 2);
                        ((PhotoView) target).setImageBitmap(bitmap);
                    } else {
                        Glide.with(target)
                                .load(image)
                                .apply(new RequestOptions().error(placeholderRes).override(imageSize[0], imageSize[1]))
                                .into(((PhotoView) target));
                    }

                } else {
                    SubsamplingScaleImageView longImg = ((SubsamplingScaleImageView) target);
                    // An image counts as long when its height-to-width ratio exceeds the screen's.
                    // For example, on a 1080x2340 screen (ratio about 2.17), a 1000x5000 image
                    // (ratio 5) is long and starts at the top via SCALE_TYPE_START, while a
                    // 1000x1000 image is centred inside.
                    boolean isLongImage = imageSize[1] * 1f / imageSize[0] > XPopupUtils.getScreenHeight(context) * 1f / XPopupUtils.getAppWidth(context);
                    if (isLongImage) {
                        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                    } else {
                        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                    }
                    // Double-tap zoom dpi is 320 divided by how many whole times the image area
                    // fits in the screen area. A 500x500 image on a 1080x2340 screen gives 2527200
                    // / 250000 = 10, so the dpi is 32. An image larger than the screen gives 0 and
                    // keeps the view's default, and a zero-area image is skipped to avoid dividing
                    // by zero.
                    int screenArea = XPopupUtils.getScreenHeight(context) * XPopupUtils.getAppWidth(context);
                    int imageArea = imageSize[0] * imageSize[1];
                    if (imageArea != 0) {
                        int num = screenArea / imageArea;
                        if (num > 0) {
                            longImg.setDoubleTapZoomDpi(320 / num);
                        }
                    }
                    // Applies the rotation degree read for the downloaded file.
                    longImg.setOrientation(degree);
                    // The progress bar and placeholder are handed to this listener rather than
                    // handled here.
                    longImg.setOnImageEventListener(new com.lxj.xpopup.util.SSIVListener(longImg, progressBar, placeholderRes, isLongImage, image));
                    // When a screen-sized bitmap decodes, it becomes a preview shown while the
                    // full image loads; if it is null, the full source is set alone. The full
                    // source carries its dimensions, which the library requires when a preview is
                    // given.
                    Bitmap preview = XPopupUtils.getBitmap(image, XPopupUtils.getAppWidth(context), XPopupUtils.getScreenHeight(context));
                    ImageSource imageSource = ImageSource.uri(Uri.fromFile(image)).dimensions(imageSize[0], imageSize[1]);
                    ImageSource previewImg = null;
                    if (preview != null) {
                        previewImg = ImageSource.cachedBitmap(preview);
                    }
                    ((SubsamplingScaleImageView) target).setImage(imageSource, previewImg);
                }
            }
        });
        // The view is returned before the download finishes, and the callbacks fill it in later.
        return target;
    }


    public final SubsamplingScaleImageView createScaleView(final ImageViewerPopupView popupView, ProgressBar progressBar, final int position) {
        SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(popupView.getContext());
        subsamplingScaleImageView.setMinimumDpi(1);
        // 320 here matches the numerator used for double-tap zoom in loadImage.
        subsamplingScaleImageView.setMaximumDpi(320);
        subsamplingScaleImageView.setDoubleTapZoomDuration(250);
        subsamplingScaleImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        subsamplingScaleImageView.setOnStateChangedListener(new SubsamplingScaleImageView.DefaultOnStateChangedListener() {
            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
                super.onCenterChanged(newCenter, origin);
            }
        });

        //单击图片退出预览
        subsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupInfo popupInfo = popupView.popupInfo;
                // A tap dismisses the popup unless a PopupInfo exists with isDismissOnTouchOutside
                // off; with no PopupInfo, a tap always dismisses.
                if (popupInfo != null && !popupInfo.isDismissOnTouchOutside) {
                    return;
                }
                popupView.dismiss();
            }
        });

        //长按事件
        if (popupView.longPressListener != null) {
            // The listener is attached only when the popup has one. Returning false leaves the
            // event unconsumed, so releasing the finger can still trigger the tap handler.
            subsamplingScaleImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    popupView.longPressListener.onLongPressed(popupView, position);
                    return false;
                }
            });
        }

        return subsamplingScaleImageView;
    }

    public final PhotoView createPhotoView(final ImageViewerPopupView popupView, PhotoView interimImageView, final int position) {
        final PhotoView photoView = new PhotoView(popupView.getContext());
        // Zooming stays off until loadImage's callbacks enable it after a load or a failure.
        photoView.setZoomable(false);

        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                //检测要不要和下面联动
                if (interimImageView != null) {
                    // Each pan or zoom copies this view's supplementary matrix onto the interim
                    // view, keeping the thumbnail underneath aligned with the visible image.
                    Matrix newMatrix = new Matrix();
                    // 复制原有矩阵
                    photoView.getSuppMatrix(newMatrix);
                    interimImageView.setSuppMatrix(newMatrix);
                }
            }
        });

        //单击图片退出预览
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                PopupInfo popupInfo = popupView.popupInfo;
                if (popupInfo != null && !popupInfo.isDismissOnTouchOutside) {
                    return;
                }
                popupView.dismiss();
            }
        });

        //长按事件
        if (popupView.longPressListener != null) {
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View clickedView) {
                    popupView.longPressListener.onLongPressed(popupView, position);
                    return false;
                }
            });
        }

        return photoView;
    }


    /**
     * Matching is case-insensitive on the ".gif" suffix. Types other than String, Uri and GlideUrl
     * return false and are handled as GIFs.
     */
    public final boolean isNotGif(Object uri) {
        if (uri instanceof String) {
            return !((String) uri).toLowerCase().endsWith(".gif");
        } else if (uri instanceof Uri) {
            return !((Uri) uri).toString().toLowerCase().endsWith(".gif");
        } else if (uri instanceof GlideUrl) {
            return !((GlideUrl) uri).toStringUrl().toLowerCase().endsWith(".gif");
        } else {
            return false;
        }
    }

}

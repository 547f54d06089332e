/*
 * Lets the image viewer take chat Message objects as items by turning each one into a local file
 * path or an auth URL before delegating to ImageViewerLoader. Snapshots go through getUri, which
 * prefers a local thumbnail. Full images and files go through getUri2, which never uses the
 * thumbnail. Items that are not messages, messages with other content, and destruct messages are
 * passed to the parent unchanged.
 */
package app.common;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import io.rong.common.FileUtils;
import io.rong.imkit.utils.GlideUtils;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;

import java.io.File;

public class MessageImageLoader extends ImageViewerLoader {
    @Override
    public void loadSnapshot(Object uri, PhotoView imageView, ImageView srcView) {
        // Snapshot path: may resolve to the local thumbnail, so a preview can show before the full
        // image loads.
        uri = getUri(uri);
        super.loadSnapshot(uri, imageView, srcView);
    }

    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshotView, ProgressBar progressView) {
        // Full image path: resolves to the full image, never the thumbnail.
        uri = getUri2(uri);
        return super.loadImage(position, uri, popupView, snapshotView, progressView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        uri = getUri2(uri);
        return super.getImageFile(context, uri);
    }

    public final Object getUri2(Object uri) {
        if (uri instanceof Message) {
            // Destruct messages skip conversion and reach the parent as the raw Message.
            if (((Message) uri).getContent() instanceof ImageMessage && !((Message) uri).getContent().isDestruct()) {
                ImageMessage imageMessage = (ImageMessage) ((Message) uri).getContent();
                Uri url;
                // A local copy is preferred over the remote one.
                if (imageMessage.getLocalUri() == null) {
                    url = imageMessage.getRemoteUri();
                } else {
                    url = imageMessage.getLocalUri();
                }
                // A message with no usable uri gives the viewer "".
                if (url == null) return "";
                if (FileUtils.uriStartWithFile(url)) {
                    return url.toString().substring(7);
                } else {
                    // Remote uris are wrapped by buildAuthUrl so the loader can fetch them.
                    uri = GlideUtils.buildAuthUrl(url, null);
                }
            } else if (((Message) uri).getContent() instanceof MediaMessageContent && !((Message) uri).getContent().isDestruct()) {
                MediaMessageContent mediaMessageContent;
                // A reference message is unwrapped to the content it quotes, which is cast to
                // media content.
                if (((Message) uri).getContent() instanceof ReferenceMessage) {
                    mediaMessageContent = (MediaMessageContent) ((ReferenceMessage) ((Message) uri).getContent()).getReferenceContent();
                } else {
                    mediaMessageContent = (MediaMessageContent) ((Message) uri).getContent();
                }
                Uri url;
                if (mediaMessageContent.getLocalPath() == null) {
                    url = mediaMessageContent.getMediaUrl();
                } else {
                    url = mediaMessageContent.getLocalPath();
                }
                if (url == null) return "";
                if (FileUtils.uriStartWithFile(url)) {
                    return url.toString().substring(7);
                } else {
                    uri = GlideUtils.buildAuthUrl(url, null);
                }
            }
        }
        return uri;
    }

    public final Object getUri(Object uri) {
        if (uri instanceof Message) {
            if (((Message) uri).getContent() instanceof ImageMessage && !((Message) uri).getContent().isDestruct()) {
                ImageMessage imageMessage = (ImageMessage) ((Message) uri).getContent();
                Uri url;
                if (imageMessage.getLocalUri() == null) {
                    url = imageMessage.getRemoteUri();
                } else {
                    url = imageMessage.getLocalUri();
                }
                // A local thumbnail wins even when the full image is local. It is returned as a
                // Uri, not a stripped path, and before the null check, so it still shows when the
                // full image has no uri.
                if (FileUtils.uriStartWithFile(imageMessage.getThumUri())) {
                    return imageMessage.getThumUri();
                } else if (url == null) {
                    return "";
                }
                if (FileUtils.uriStartWithFile(url)) {
                    return url.toString().substring(7);
                } else {
                    uri = GlideUtils.buildAuthUrl(url, null);
                }
            } else if (((Message) uri).getContent() instanceof MediaMessageContent && !((Message) uri).getContent().isDestruct()) {
                MediaMessageContent mediaMessageContent;
                if (((Message) uri).getContent() instanceof ReferenceMessage) {
                    mediaMessageContent = (MediaMessageContent) ((ReferenceMessage) ((Message) uri).getContent()).getReferenceContent();
                } else {
                    mediaMessageContent = (MediaMessageContent) ((Message) uri).getContent();
                }
                Uri url;
                if (mediaMessageContent.getLocalPath() == null) {
                    url = mediaMessageContent.getMediaUrl();
                } else {
                    url = mediaMessageContent.getLocalPath();
                }
                if (url == null) return "";
                if (FileUtils.uriStartWithFile(url)) {
                    return url.toString().substring(7);
                } else {
                    uri = GlideUtils.buildAuthUrl(url, null);
                }
            }
        }
        return uri;
    }
}

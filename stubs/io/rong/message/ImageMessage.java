// Stand-in for RongCloud's ImageMessage ("RC:ImgMsg"): a picture with its thumbnail.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject o = parse(data);
        if (o.has("thumUri")) thumUri = Uri.parse(o.optString("thumUri"));
        full = o.optBoolean("full");
        readCommon(o);
    }

    public static ImageMessage obtain(Uri thumb, Uri local, boolean full) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumb;
        m.setLocalPath(local);
        m.full = full;
        return m;
    }

    public static ImageMessage obtain(Uri thumb, Uri local) { return obtain(thumb, local, false); }

    public Uri getThumUri() { return thumUri; }

    public void setThumUri(Uri uri) { thumUri = uri; }

    public Uri getLocalUri() { return getLocalPath(); }

    public void setLocalUri(Uri uri) { setLocalPath(uri); }

    /** Without an upload server the remote address is the local file. */
    public Uri getRemoteUri() { return getMediaUrl() != null ? getMediaUrl() : getLocalPath(); }

    public void setRemoteUri(Uri uri) { setMediaUrl(uri); }

    public boolean isFull() { return full; }

    public void setIsFull(boolean full) { this.full = full; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (thumUri != null) o.put("thumUri", thumUri.toString());
            o.put("full", full);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

// Stand-in for RongCloud's GIFMessage ("RC:GIFMsg"): an animated picture.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {
    private int width;
    private int height;

    public GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        JSONObject o = parse(data);
        width = o.optInt("width");
        height = o.optInt("height");
        readCommon(o);
    }

    public static GIFMessage obtain(Uri local) {
        GIFMessage m = new GIFMessage();
        m.setLocalPath(local);
        return m;
    }

    /** Without an upload server the remote address is the local file. */
    public Uri getRemoteUri() { return getMediaUrl() != null ? getMediaUrl() : getLocalPath(); }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("width", width);
            o.put("height", height);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

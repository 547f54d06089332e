// Stand-in for RongCloud's SightMessage ("RC:SightMsg"): a short video with its first frame.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private int duration;
    private long size;
    private Uri thumbUri;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject o = parse(data);
        duration = o.optInt("duration");
        size = o.optLong("size");
        if (o.has("thumbUri")) thumbUri = Uri.parse(o.optString("thumbUri"));
        readCommon(o);
    }

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage m = new SightMessage();
        m.setLocalPath(localUri);
        m.duration = duration;
        if (localUri != null && localUri.getPath() != null) {
            File f = new File(localUri.getPath());
            m.setName(f.getName());
            m.size = f.length();
        }
        return m;
    }

    public int getDuration() { return duration; }

    public long getSize() { return size; }

    public Uri getThumbUri() { return thumbUri; }

    public void setThumbUri(Uri uri) { thumbUri = uri; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("duration", duration);
            o.put("size", size);
            if (thumbUri != null) o.put("thumbUri", thumbUri.toString());
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

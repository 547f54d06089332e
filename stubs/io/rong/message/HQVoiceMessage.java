// Stand-in for RongCloud's HQVoiceMessage ("RC:HQVCMsg"): a recorded voice file and its length.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        JSONObject o = parse(data);
        duration = o.optInt("duration");
        readCommon(o);
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.setLocalPath(localUri);
        m.duration = duration;
        return m;
    }

    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("duration", duration);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

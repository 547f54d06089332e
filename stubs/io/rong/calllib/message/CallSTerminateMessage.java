// Stand-in for RongCloud CallLib's CallSTerminateMessage ("RC:VCSummary"): the summary line of an ended call.
package io.rong.calllib.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISCOUNTED)
public class CallSTerminateMessage extends MessageContent {
    private long duration;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        JSONObject o = parse(data);
        duration = o.optLong("duration");
        readCommon(o);
    }

    public long getDuration() { return duration; }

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

// Stand-in for RongCloud's InformationNotificationMessage ("RC:InfoNtf"): a grey notice line in a chat.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;

    public InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        JSONObject o = parse(data);
        message = o.optString("message");
        readCommon(o);
    }

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage m = new InformationNotificationMessage();
        m.message = message;
        return m;
    }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("message", message);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

// Stand-in for RongCloud's RecallNotificationMessage ("RC:RcNtf"): what replaces a recalled message.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private String recallContent;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        JSONObject o = parse(data);
        operatorId = o.optString("operatorId", null);
        recallTime = o.optLong("recallTime");
        originalObjectName = o.optString("originalObjectName", null);
        recallContent = o.optString("recallContent", null);
        readCommon(o);
    }

    public String getOperatorId() { return operatorId; }

    public long getRecallTime() { return recallTime; }

    public String getOriginalObjectName() { return originalObjectName; }

    public String getRecallContent() { return recallContent; }

    public void setRecallContent(String text) { recallContent = text; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("operatorId", operatorId);
            o.put("recallTime", recallTime);
            o.putOpt("originalObjectName", originalObjectName);
            o.putOpt("recallContent", recallContent);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

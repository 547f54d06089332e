// Stand-in for RongCloud's ReferenceMessage ("RC:ReferenceMsg"): a reply text quoting an earlier message.
package io.rong.message;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String userId;
    private String editSendText;
    private MessageContent referenceContent;
    private String referMsgUid;

    public ReferenceMessage() {
    }

    /** The quoted content comes back as text; other quoted types keep only their summary. */
    public ReferenceMessage(byte[] data) {
        JSONObject o = parse(data);
        userId = o.optString("referMsgUserId", null);
        editSendText = o.optString("content", null);
        referMsgUid = o.optString("referMsgUid", null);
        if (o.has("referMsg")) referenceContent = new TextMessage(o.optJSONObject("referMsg").toString().getBytes());
        readCommon(o);
    }

    public static ReferenceMessage obtainMessage(String userId, MessageContent content) {
        ReferenceMessage m = new ReferenceMessage();
        m.userId = userId;
        m.referenceContent = content;
        return m;
    }

    public String getUserId() { return userId; }

    public String getEditSendText() { return editSendText; }

    public ReferenceMessage setEditSendText(String text) {
        editSendText = text;
        return this;
    }

    public MessageContent getReferenceContent() { return referenceContent; }

    public String getReferMsgUid() { return referMsgUid; }

    public ReferenceMessage setReferMsgUid(String uid) {
        referMsgUid = uid;
        return this;
    }

    @Override
    public List<String> getSearchableWord() { return Collections.singletonList(editSendText); }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("referMsgUserId", userId);
            o.putOpt("content", editSendText);
            o.putOpt("referMsgUid", referMsgUid);
            if (referenceContent != null) o.put("referMsg", parse(referenceContent.encode()));
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

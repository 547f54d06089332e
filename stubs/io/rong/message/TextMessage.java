// Stand-in for RongCloud's TextMessage ("RC:TxtMsg"): plain text.
package io.rong.message;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;

    public TextMessage() {
    }

    public TextMessage(byte[] data) {
        JSONObject o = parse(data);
        content = o.optString("content");
        readCommon(o);
    }

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    @Override
    public List<String> getSearchableWord() { return Collections.singletonList(content); }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("content", content);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

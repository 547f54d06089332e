// Stand-in for RongCloud's CommandMessage ("RC:CmdMsg"): a named command with data, not shown.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    public CommandMessage() {
    }

    public CommandMessage(byte[] bytes) {
        JSONObject o = parse(bytes);
        name = o.optString("name", null);
        data = o.optString("data", null);
        readCommon(o);
    }

    public static CommandMessage obtain(String name, String data) {
        CommandMessage m = new CommandMessage();
        m.name = name;
        m.data = data;
        return m;
    }

    public String getName() { return name; }

    public String getData() { return data; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("name", name);
            o.putOpt("data", data);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

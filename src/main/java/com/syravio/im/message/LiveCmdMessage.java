package com.syravio.im.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live-stream command pushed to chats; not stored or counted. content carries the command.
 */
@MessageTag(value = "JY:Live:Cmd", flag = MessageTag.NONE)
public class LiveCmdMessage extends MessageContent {
    private String content;

    public LiveCmdMessage() {
    }

    /**
     * Builds the message from the JSON bytes that encode() produces; an absent key leaves its
     * field null.
     */
    public LiveCmdMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    public LiveCmdMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<LiveCmdMessage> CREATOR = new Creator<LiveCmdMessage>() {

        @Override
        public LiveCmdMessage createFromParcel(Parcel source) {
            return new LiveCmdMessage(source);
        }

        @Override
        public LiveCmdMessage[] newArray(int size) {
            return new LiveCmdMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }
}

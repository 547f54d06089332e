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
 * Local notice inserted in a chat asking the user to complete the resume; content is its text.
 */
@MessageTag(value = "JY:Local:TempCompleteResume", flag = MessageTag.ISPERSISTED)
public class LocalTempCompleteResumeMessage extends MessageContent {
    private String content;

    public LocalTempCompleteResumeMessage() {
    }

    /**
     * Builds the message from the JSON bytes that encode() produces; an absent key leaves its
     * field null.
     */
    public LocalTempCompleteResumeMessage(byte[] data) {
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
    public LocalTempCompleteResumeMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<LocalTempCompleteResumeMessage> CREATOR = new Creator<LocalTempCompleteResumeMessage>() {

        @Override
        public LocalTempCompleteResumeMessage createFromParcel(Parcel source) {
            return new LocalTempCompleteResumeMessage(source);
        }

        @Override
        public LocalTempCompleteResumeMessage[] newArray(int size) {
            return new LocalTempCompleteResumeMessage[size];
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

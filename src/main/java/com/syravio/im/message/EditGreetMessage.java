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
 * Local tip card of the chat screen (never sent). type picks the card: "edit_greet",
 * "quick_reply_interview", "quick_reply_resume", "optimize_resume", "auto_reply", "common_words",
 * "send_or_get_resume_tip", "only_quick_question"; hasQuickQuestion ("1") adds the quick questions.
 */
@MessageTag(value = "JY:Local:EditGreet", flag = MessageTag.ISPERSISTED)
public class EditGreetMessage extends MessageContent {
    private String type;
    private String hasQuickQuestion;

    public EditGreetMessage() {
    }

    /**
     * Builds the message from the JSON bytes that encode() produces; an absent key leaves its
     * field null.
     */
    public EditGreetMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));
            if (jsonObj.has("hasQuickQuestion"))
                setHasQuickQuestion(jsonObj.optString("hasQuickQuestion"));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    public EditGreetMessage(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setHasQuickQuestion(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<EditGreetMessage> CREATOR = new Creator<EditGreetMessage>() {

        @Override
        public EditGreetMessage createFromParcel(Parcel source) {
            return new EditGreetMessage(source);
        }

        @Override
        public EditGreetMessage[] newArray(int size) {
            return new EditGreetMessage[size];
        }
    };

    public static EditGreetMessage obtainCommonWords() {
        EditGreetMessage message = new EditGreetMessage();
        message.setType("common_words");
        return message;
    }

    public boolean isHasQuickQuestion() {
        return "1".equals(hasQuickQuestion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", type);
            jsonObj.put("hasQuickQuestion", hasQuickQuestion);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHasQuickQuestion() {
        return hasQuickQuestion;
    }

    public void setHasQuickQuestion(String hasQuickQuestion) {
        this.hasQuickQuestion = hasQuickQuestion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, hasQuickQuestion);
    }
}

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
 * Request card: type "1" asks for a resume, "2" for a phone number and "3" for a WeChat id;
 * title is the request text.
 */
@MessageTag(value = "JY:Single:ResumeYN", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SingleResumeYN extends MessageContent {
    private String type;
    private String title;

    public SingleResumeYN() {
    }

    /**
     * Builds the message from the JSON bytes that encode() produces; an absent key leaves its
     * field null.
     */
    public SingleResumeYN(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.optJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    public SingleResumeYN(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public static final Creator<SingleResumeYN> CREATOR = new Creator<SingleResumeYN>() {

        @Override
        public SingleResumeYN createFromParcel(Parcel source) {
            return new SingleResumeYN(source);
        }

        @Override
        public SingleResumeYN[] newArray(int size) {
            return new SingleResumeYN[size];
        }
    };

    public static SingleResumeYN obtain(String type, String title) {
        SingleResumeYN message = new SingleResumeYN();
        message.setType(type);
        message.setTitle(title);
        return message;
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
            jsonObj.put("title", title);
            jsonObj.putOpt("user", getJSONUserInfo());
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, title);
        dest.writeParcelable(getUserInfo(), 0);
    }
}

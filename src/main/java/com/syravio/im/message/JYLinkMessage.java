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
 * Link card sent in chats: a title, a short text, an optional picture and the url it opens
 * (job, company, group, live, web page ...).
 */
@MessageTag(value = "JY:Single:Link", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class JYLinkMessage extends MessageContent {
    private String title;
    private String content;
    private String url;
    private String photo;

    public JYLinkMessage() {
    }

    /**
     * Builds the message from the JSON bytes that encode() produces; an absent key leaves its
     * field null.
     */
    public JYLinkMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));
            if (jsonObj.has("photo"))
                setPhoto(jsonObj.optString("photo"));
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
    public JYLinkMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setPhoto(ParcelUtils.readFromParcel(in));
        setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public static final Creator<JYLinkMessage> CREATOR = new Creator<JYLinkMessage>() {

        @Override
        public JYLinkMessage createFromParcel(Parcel source) {
            return new JYLinkMessage(source);
        }

        @Override
        public JYLinkMessage[] newArray(int size) {
            return new JYLinkMessage[size];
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
            jsonObj.put("title", title);
            jsonObj.put("content", content);
            jsonObj.put("url", url);
            jsonObj.put("photo", photo);
            jsonObj.putOpt("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, photo);
        dest.writeParcelable(getUserInfo(), 0);
    }
}

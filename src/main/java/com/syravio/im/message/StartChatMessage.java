/*
 * Carries a persisted, unread-counted custom IM message of ten string fields plus an optional
 * sender UserInfo. Its tag name is one of the message types that the chat-record search in
 * SearchMessageActivity asks the IM library to search. encode() writes the fields as UTF-8 JSON
 * that the byte[] constructor reads back. writeToParcel feeds the Parcel constructor through
 * CREATOR. The JSON keys and the Parcel order must stay matched, pair by pair.
 */
package com.syravio.im.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单聊自定义消息
 */
@MessageTag(value = "JY:Single:ChatFromWebSiliao", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class StartChatMessage extends MessageContent {
    private String id;
    private String title;
    private String link_key;
    private String appstr;
    private String content;
    private String url;
    private String detail;
    private String extra;
    private String money;
    private String zidingyi;

    /**
     * Each field is set only when its key is present, so a missing key leaves that field null.
     * getLink_key is the only getter that turns such a null into an empty string.
     */
    public StartChatMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // A payload that is not a JSON object throws here and is caught below, which leaves
            // every field null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("id"))
                setId(jsonObj.optString("id"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("link_key"))
                setLink_key(jsonObj.optString("link_key"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("appstr"))
                setAppstr(jsonObj.optString("appstr"));
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));
            if (jsonObj.has("detail"))
                setDetail(jsonObj.optString("detail"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("money"))
                setMoney(jsonObj.optString("money"));
            if (jsonObj.has("zidingyi"))
                setZidingyi(jsonObj.optString("zidingyi"));
            // The nested user object is optional. parseJsonToUserInfo, inherited from
            // MessageContent, builds the UserInfo from it.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.optJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public StartChatMessage() {

    }

    /**
     * The order must mirror writeToParcel exactly: id, title, link_key, content, appstr, url,
     * detail, extra, money, zidingyi, then UserInfo. Here content comes before appstr, which
     * differs from the order of the field declarations.
     */
    public StartChatMessage(Parcel in) {
        setId(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setLink_key(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setAppstr(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setDetail(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setMoney(ParcelUtils.readFromParcel(in));
        setZidingyi(ParcelUtils.readFromParcel(in));
        setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public static final Creator<StartChatMessage> CREATOR = new Creator<StartChatMessage>() {

        @Override
        public StartChatMessage createFromParcel(Parcel source) {
            return new StartChatMessage(source);
        }

        @Override
        public StartChatMessage[] newArray(int size) {
            return new StartChatMessage[size];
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
            // A null value makes put drop its key, and putOpt skips a null user. Absent fields are
            // therefore omitted rather than written as JSON null.
            jsonObj.put("id", id);
            jsonObj.put("title", title);
            jsonObj.put("link_key", link_key);
            jsonObj.put("content", content);
            jsonObj.put("appstr", appstr);
            jsonObj.put("url", url);
            jsonObj.put("detail", detail);
            jsonObj.put("extra", extra);
            jsonObj.put("money", money);
            jsonObj.put("zidingyi", zidingyi);
            jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // UTF-8 is required on every Java platform, so the null return below is not reached in
            // practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getAppstr() {
        return appstr;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    /**
     * Callers get an empty string instead of null, for example after decoding JSON that has no
     * link_key key.
     */
    public String getLink_key() {
        return link_key == null ? "" : link_key;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Supplies the words the IM library indexes for searching this message. It offers only the
     * title, and returns an empty list when the title is null, so content, detail and the other
     * fields are never offered.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        if (getTitle() != null)
            words.add(getTitle());
        return words;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getZidingyi() {
        return zidingyi;
    }

    public void setAppstr(String appstr) {
        this.appstr = appstr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Overrides the extra accessors of MessageContent, so calls made through the base type read
     * and write this field.
     */
    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink_key(String link_key) {
        this.link_key = link_key;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZidingyi(String zidingyi) {
        this.zidingyi = zidingyi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, link_key);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, appstr);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, detail);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, money);
        ParcelUtils.writeToParcel(dest, zidingyi);
        // A null UserInfo is written as a null marker and is read back as null.
        dest.writeParcelable(getUserInfo(), 0);
    }
}

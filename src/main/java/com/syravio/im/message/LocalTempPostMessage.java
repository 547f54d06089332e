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
 * Job card inserted locally at the top of a chat (never sent): title, salary, details and the
 * job url.
 */
@MessageTag(value = "JY:Local:TempPost", flag = MessageTag.ISPERSISTED)
public class LocalTempPostMessage extends MessageContent {
    private String title;
    private String url;
    private String content;
    private String money;
    private String detail;
    private String extra;
    private String base64;
    private String tips;
    private String photo;

    public LocalTempPostMessage() {
    }

    /**
     * Builds the message from the JSON bytes that encode() produces; an absent key leaves its
     * field null.
     */
    public LocalTempPostMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("money"))
                setMoney(jsonObj.optString("money"));
            if (jsonObj.has("detail"))
                setDetail(jsonObj.optString("detail"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("base64"))
                setBase64(jsonObj.optString("base64"));
            if (jsonObj.has("tips"))
                setTips(jsonObj.optString("tips"));
            if (jsonObj.has("photo"))
                setPhoto(jsonObj.optString("photo"));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    public LocalTempPostMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setMoney(ParcelUtils.readFromParcel(in));
        setDetail(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setBase64(ParcelUtils.readFromParcel(in));
        setTips(ParcelUtils.readFromParcel(in));
        setPhoto(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<LocalTempPostMessage> CREATOR = new Creator<LocalTempPostMessage>() {

        @Override
        public LocalTempPostMessage createFromParcel(Parcel source) {
            return new LocalTempPostMessage(source);
        }

        @Override
        public LocalTempPostMessage[] newArray(int size) {
            return new LocalTempPostMessage[size];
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
            jsonObj.put("url", url);
            jsonObj.put("content", content);
            jsonObj.put("money", money);
            jsonObj.put("detail", detail);
            jsonObj.put("extra", extra);
            jsonObj.put("base64", base64);
            jsonObj.put("tips", tips);
            jsonObj.put("photo", photo);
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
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
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, money);
        ParcelUtils.writeToParcel(dest, detail);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, base64);
        ParcelUtils.writeToParcel(dest, tips);
        ParcelUtils.writeToParcel(dest, photo);
    }
}

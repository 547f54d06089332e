/*
 * Carries a custom IM message of seven string fields plus an optional sender UserInfo in two
 * forms. encode() writes a UTF-8 JSON object that the byte[] constructor reads back. writeToParcel
 * writes a Parcel that the Parcel constructor, through CREATOR, reads back. Each pair must agree
 * on its keys or on its field order.
 */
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
 * The IM library matches this tag value to pick this class when decoding. The flags have the
 * library store the message and count it as unread.
 */
@MessageTag(value = "JY:Single:Resume", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SingleResume extends MessageContent {
    private String id;
    private String title;
    private String url;
    private String photo;
    private String tips;
    private String jobName;
    private String extra;

    /**
     * An absent key leaves its field null, so a field that encode() dropped for being null comes
     * back null.
     */
    public SingleResume(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Text that is not a JSON object throws here and is caught below, so the message keeps
            // every field null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("id"))
                setId(jsonObj.optString("id"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));
            if (jsonObj.has("photo"))
                setPhoto(jsonObj.optString("photo"));
            if (jsonObj.has("tips"))
                setTips(jsonObj.optString("tips"));
            if (jsonObj.has("jobName"))
                setJobName(jsonObj.optString("jobName"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.optJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SingleResume() {

    }

    /**
     * Reads in the exact order writeToParcel writes, ending with the UserInfo. Changing either
     * side alone shifts each later value into the wrong field.
     */
    public SingleResume(Parcel in) {
        setId(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setPhoto(ParcelUtils.readFromParcel(in));
        setTips(ParcelUtils.readFromParcel(in));
        setJobName(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public static final Creator<SingleResume> CREATOR = new Creator<SingleResume>() {

        @Override
        public SingleResume createFromParcel(Parcel source) {
            return new SingleResume(source);
        }

        @Override
        public SingleResume[] newArray(int size) {
            return new SingleResume[size];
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
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // JSON. putOpt likewise skips a null user.
            jsonObj.put("id", id);
            jsonObj.put("title", title);
            jsonObj.put("url", url);
            jsonObj.put("photo", photo);
            jsonObj.put("tips", tips);
            jsonObj.put("jobName", jobName);
            jsonObj.put("extra", extra);
            jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Every Java platform must support UTF-8, so the null return below is not reached in
            // practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Because this overrides the MessageContent accessors, getExtra and setExtra called through
     * the base type use this field, which is encoded under the key extra.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, photo);
        ParcelUtils.writeToParcel(dest, tips);
        ParcelUtils.writeToParcel(dest, jobName);
        ParcelUtils.writeToParcel(dest, extra);
        // A null UserInfo is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(getUserInfo(), 0);
    }
}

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
 * Contact card of a user: the user id, name and avatar; tapping it opens that user's page.
 */
@MessageTag(value = "JY:Chatroom:SharePerson", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatroomSharePerson extends MessageContent {
    private String userid;
    private String name;
    private String photo;

    public ChatroomSharePerson() {
    }

    /**
     * Builds the message from the JSON bytes that encode() produces; an absent key leaves its
     * field null.
     */
    public ChatroomSharePerson(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("userid"))
                setUserid(jsonObj.optString("userid"));
            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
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
    public ChatroomSharePerson(Parcel in) {
        setUserid(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setPhoto(ParcelUtils.readFromParcel(in));
        setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public static final Creator<ChatroomSharePerson> CREATOR = new Creator<ChatroomSharePerson>() {

        @Override
        public ChatroomSharePerson createFromParcel(Parcel source) {
            return new ChatroomSharePerson(source);
        }

        @Override
        public ChatroomSharePerson[] newArray(int size) {
            return new ChatroomSharePerson[size];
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
            jsonObj.put("userid", userid);
            jsonObj.put("name", name);
            jsonObj.put("photo", photo);
            jsonObj.putOpt("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, photo);
        dest.writeParcelable(getUserInfo(), 0);
    }
}

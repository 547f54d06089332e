// Stand-in for RongCloud IMLib's MessageContent: the body of a message, written as JSON by encode().
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private String extra;
    private boolean destruct;
    private long destructTime;

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo info) { userInfo = info; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public boolean isDestruct() { return destruct; }

    public void setDestruct(boolean destruct) { this.destruct = destruct; }

    public long getDestructTime() { return destructTime; }

    public void setDestructTime(long time) { destructTime = time; }

    /** The words a message search matches this content by. */
    public List<String> getSearchableWord() { return null; }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            o.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) o.put("portrait", userInfo.getPortraitUri().toString());
            o.putOpt("extra", userInfo.getExtra());
        } catch (Exception ignored) {
        }
        return o;
    }

    public UserInfo parseJsonToUserInfo(JSONObject o) {
        if (o == null || !o.has("id")) return null;
        String portrait = o.optString("portrait", null);
        UserInfo info = new UserInfo(o.optString("id"), o.optString("name", null), portrait == null ? null : Uri.parse(portrait));
        info.setExtra(o.optString("extra", null));
        return info;
    }

    /** Writes the common fields into a JSON body. */
    protected void putCommon(JSONObject o) throws org.json.JSONException {
        o.putOpt("extra", extra);
        o.putOpt("user", getJSONUserInfo());
    }

    /** Reads the common fields back from a JSON body. */
    protected void readCommon(JSONObject o) {
        if (o.has("extra")) extra = o.optString("extra");
        if (o.has("user")) userInfo = parseJsonToUserInfo(o.optJSONObject("user"));
    }

    protected static JSONObject parse(byte[] data) {
        try {
            return new JSONObject(new String(data, "UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    protected static byte[] bytes(JSONObject o) {
        return o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    /** Contents travel in parcels as their encoded JSON. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}

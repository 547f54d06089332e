// Stand-in for RongCloud's MediaMessageContent: a message body with a local file and a remote url.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;

    public Uri getLocalPath() { return localPath; }

    public void setLocalPath(Uri uri) { localPath = uri; }

    public Uri getMediaUrl() { return mediaUrl; }

    public void setMediaUrl(Uri uri) { mediaUrl = uri; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    protected void putCommon(JSONObject o) throws org.json.JSONException {
        super.putCommon(o);
        if (localPath != null) o.put("localPath", localPath.toString());
        if (mediaUrl != null) o.put("remoteUrl", mediaUrl.toString());
        o.putOpt("name", name);
    }

    @Override
    protected void readCommon(JSONObject o) {
        super.readCommon(o);
        if (o.has("localPath")) localPath = Uri.parse(o.optString("localPath"));
        if (o.has("remoteUrl")) mediaUrl = Uri.parse(o.optString("remoteUrl"));
        if (o.has("name")) name = o.optString("name");
    }
}

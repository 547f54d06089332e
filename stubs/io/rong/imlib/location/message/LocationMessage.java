// Stand-in for RongCloud's LocationMessage ("RC:LBSMsg"): a point with its address and map image.
package io.rong.imlib.location.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.location.RealTimeLocationType;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private RealTimeLocationType type = RealTimeLocationType.BD09;
    private String base64;

    public LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject o = parse(data);
        lat = o.optDouble("latitude");
        lng = o.optDouble("longitude");
        poi = o.optString("poi", null);
        if (o.has("imgUri")) imgUri = Uri.parse(o.optString("imgUri"));
        type = RealTimeLocationType.valueOf(o.optString("type", "BD09"));
        base64 = o.optString("content", null);
        readCommon(o);
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri, RealTimeLocationType type) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        m.imgUri = imgUri;
        m.type = type;
        return m;
    }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    public String getPoi() { return poi; }

    public Uri getImgUri() { return imgUri; }

    public void setImgUri(Uri uri) { imgUri = uri; }

    public RealTimeLocationType getType() { return type; }

    /** The map thumbnail as base64 image data. */
    public String getBase64() { return base64; }

    public void setBase64(String base64) { this.base64 = base64; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("latitude", lat);
            o.put("longitude", lng);
            o.putOpt("poi", poi);
            if (imgUri != null) o.put("imgUri", imgUri.toString());
            o.put("type", type.name());
            o.putOpt("content", base64);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

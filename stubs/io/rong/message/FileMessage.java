// Stand-in for RongCloud's FileMessage ("RC:FileMsg"): a file with its name, size and type.
package io.rong.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;

    public FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject o = parse(data);
        size = o.optLong("size");
        type = o.optString("type", null);
        readCommon(o);
    }

    /** Reads name and size from the file or the content provider behind the uri. */
    public static FileMessage obtain(Context context, Uri uri) {
        FileMessage m = new FileMessage();
        m.setLocalPath(uri);
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    m.setName(c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
                    m.size = c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE));
                }
            } catch (Exception ignored) {
            }
        } else if (uri.getPath() != null) {
            File f = new File(uri.getPath());
            m.setName(f.getName());
            m.size = f.length();
        }
        if (m.getName() == null) m.setName(uri.getLastPathSegment());
        String name = m.getName();
        m.type = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        return m;
    }

    public static FileMessage obtain(Uri uri) {
        return uri == null || uri.getPath() == null ? null : obtain(null, Uri.fromFile(new File(uri.getPath())));
    }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Uri getFileUrl() { return getMediaUrl(); }

    public void setFileUrl(Uri uri) { setMediaUrl(uri); }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("size", size);
            o.putOpt("type", type);
            putCommon(o);
        } catch (Exception ignored) {
        }
        return bytes(o);
    }
}

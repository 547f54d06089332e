// Stand-in for RongCloud IMLib's Group: id, name and portrait of a group.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id;
    private String name;
    private Uri portraitUri;
    private String extra;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Uri getPortraitUri() { return portraitUri; }

    public void setPortraitUri(Uri uri) { portraitUri = uri; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }
}

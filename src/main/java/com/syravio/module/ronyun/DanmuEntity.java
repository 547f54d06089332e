/*
 * Jackson-bound subclass of DanmuModel adding message content, a sender name, a portrait Uri, the
 * sender's user id and an Extra string, with unknown keys ignored. It holds data only, through
 * plain accessors.
 */
package com.syravio.module.ronyun;

import android.net.Uri;

import com.syravio.widget.xdanmuku.DanmuModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DanmuEntity extends DanmuModel {

    private String content;
    private String name;
    private Uri portrait;
    private String senderUserId;

    /**
     * Binds the field to the JSON key "Extra" with its capital E, since Jackson matches keys
     * case-sensitively by default.
     */
    @JsonProperty("Extra")
    private String Extra;

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return Extra;
    }

    public String getName() {
        return name;
    }

    public Uri getPortrait() {
        return portrait;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        Extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(Uri portrait) {
        this.portrait = portrait;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}

/*
 * Serializable Jackson model of a file path and a MIME type, with toLocalMedia converting it into
 * an IMKit picture LocalMedia.
 */
package com.syravio.module.ronyun;

import io.rong.imkit.picture.entity.LocalMedia;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomEmojiTo implements Serializable {

    private String path;
    private String mimeType;

    public String getMimeType() {
        return mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public LocalMedia toLocalMedia() {
        // Builds a new LocalMedia on each call and copies only path and mimeType, so every other
        // LocalMedia field keeps its constructor default.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        localMedia.setMimeType(mimeType);
        return localMedia;
    }
}

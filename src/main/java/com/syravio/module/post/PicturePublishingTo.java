/*
 * Pairs a photo_id with a path string, both kept as the text they were given. Jackson binds the
 * two and ignores any other keys in the object.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PicturePublishingTo implements Serializable {
    private String photo_id;
    private String path;

    public String getPath() {
        return path;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }
}

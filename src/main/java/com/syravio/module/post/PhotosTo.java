/*
 * Pairs a numeric photo_id with its urls string. A missing photo_id binds as 0, so an absent id
 * and an id of 0 look the same.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PhotosTo implements Serializable {

    private int photo_id;
    private String urls;

    public int getPhoto_id() {
        return photo_id;
    }

    public String getUrls() {
        return urls;
    }

    public void setPhoto_id(int photo_id) {
        this.photo_id = photo_id;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}

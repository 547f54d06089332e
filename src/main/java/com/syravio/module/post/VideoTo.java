/*
 * Describes one media entry from JSON as five strings, path, photo_id, p_ext, thumb and p_extimg,
 * with accessors for each and a toString that prints all five.
 */
package com.syravio.module.post;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoTo implements Serializable {
    private String path;
    private String photo_id;
    private String p_ext;

    private String thumb;

    /**
     * p_extimg is declared below these accessors, and that position affects neither Java nor
     * Jackson binding.
     */
    public String getP_extimg() {
        return p_extimg;
    }

    public void setP_extimg(String p_extimg) {
        this.p_extimg = p_extimg;
    }

    private String p_extimg;

    public String getP_ext() {
        return p_ext;
    }

    public void setP_ext(String p_ext) {
        this.p_ext = p_ext;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoTo{" +
                "path='" + path + '\'' +
                ", photo_id='" + photo_id + '\'' +
                ", p_ext='" + p_ext + '\'' +
                ", thumb='" + thumb + '\'' +
                ", p_extimg='" + p_extimg + '\'' +
                '}';
    }
}

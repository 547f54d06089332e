/*
 * Describes one top-banner image by its url and tourl, and maps the url to a png file path in the
 * app cache. buildStyleImagePath derives the path and isExistImg checks whether a file is already
 * there. The path helpers carry @JsonIgnore so they never turn into JSON properties.
 */
package com.syravio.module.common;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopImgBannerTo implements Serializable {

    private String url;
    private String tourl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTourl() {
        return tourl;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    @JsonIgnore
    private String getStyleCachePath() {
        // PathUtils prefers the external cache directory and uses the internal one when external
        // storage is not available, so the same banner can map to a different folder if that
        // availability changes.
        return PathUtils.getCachePathExternalFirst() + File.separator + "img" + File.separator;
    }

    @JsonIgnore
    public String buildStyleImagePath() {
        // url must be non-null, since hashCode is called on it. For url "a" the hash is 97, giving
        // ".../img/JY_Style_97.png"; a negative hash keeps its minus sign, as in
        // "JY_Style_-123.png". Two urls with equal hashes share one file name.
        return getStyleCachePath() + "JY_Style_" + url.hashCode() + ".png";
    }

    @JsonIgnore
    public boolean isExistImg() {
        // Checks only that a file exists at the derived path, not its size or content.
        return FileUtils.isFileExists(buildStyleImagePath());
    }
}

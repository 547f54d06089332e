package com.syravio.module.common;

import com.blankj.utilcode.util.i_2;

import java.io.File;
import java.io.Serializable;

import w2.o_2;
import w2.p_2;

/**
 * One banner entry: an image url and a tourl. The image path built from url is the key for the
 * cached file.
 */
@p_2(ignoreUnknown = true)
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

    @o_2
    private String getStyleCachePath() {
        return com.blankj.utilcode.util.o_2.b() + File.separator + "img" + File.separator;
    }

    @o_2
    public String buildStyleImagePath() {
        return getStyleCachePath() + "JY_Style_" + url.hashCode() + ".png";
    }

    @o_2
    public boolean isExistImg() {
        return i_2.l(buildStyleImagePath());
    }
}

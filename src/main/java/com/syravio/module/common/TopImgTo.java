/*
 * Groups the banner list and its shared style into one object, parsed from a JSON reply with
 * unknown properties skipped. Either field is null when its property is missing.
 */
package com.syravio.module.common;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopImgTo implements Serializable {

    /**
     * Each entry maps to its own cached image file through TopImgBannerTo.
     */
    private List<TopImgBannerTo> info;
    private TopImgStyleTo setinfo;

    public List<TopImgBannerTo> getInfo() {
        return info;
    }

    public void setInfo(List<TopImgBannerTo> info) {
        this.info = info;
    }

    public TopImgStyleTo getSetinfo() {
        return setinfo;
    }

    public void setSetinfo(TopImgStyleTo setinfo) {
        this.setinfo = setinfo;
    }
}

/*
 * Holds one company banner media item, which is either a photo or a video. It is bound from JSON,
 * where aliases accept other key names, or built by app code through the two constructors. isVideo
 * decides the kind from vurl alone.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业Banner列表初始化内部实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyBannerItemTo implements Serializable {

    /**
     * JsonAlias makes both the photo_url and cover_url keys bind to photo_url, and both photo_id
     * and id bind to photo_id.
     */
    @JsonAlias("cover_url")
    private String photo_url;
    @JsonAlias("id")
    private String photo_id;
    private String vurl;

    public CompanyBannerItemTo() {
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getVurl() {
        return vurl;
    }

    @JsonIgnore
    public boolean isVideo() {
        // vurl decides the kind: the item is a video only when vurl has at least one character,
        // and null or "" means a photo.
        return vurl != null && !vurl.isEmpty();
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    /**
     * vurl stays null here, so items built this way always report isVideo false.
     */
    public CompanyBannerItemTo(String photo_url, String photo_id) {
        this.photo_url = photo_url;
        this.photo_id = photo_id;
    }

    public CompanyBannerItemTo(String photo_url, String photo_id, String vurl) {
        this.photo_url = photo_url;
        this.photo_id = photo_id;
        this.vurl = vurl;
    }
}

/*
 * Describes one media entry of the kind held in the piclist of MyDynamicManagerItemTo. Jackson
 * fills each field from the JSON key of the same name and skips unknown keys. There is no logic
 * here, so every value is exactly what the server sent, and string fields stay null when their key
 * is missing.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PhotoTo implements Serializable {

    private String thumb;
    private String big;
    private String addtime;
    /**
     * Kept as a String here, whereas PhotosTo binds a key of the same name as an int. Jackson
     * coerces numeric text into that int, but a non-numeric id fails to bind there.
     */
    private String photo_id;
    private String orders;
    private String tempid;
    private String ht_id;
    private String user_id;
    private String urls;
    /**
     * Two separate size pairs, big_with/big_height and width/height. Each defaults to 0 when its
     * key is missing, so any aspect-ratio division needs a zero check first.
     */
    private int big_with;
    private int big_height;
    private int width;
    private int height;
    private String vid;


    /**
     * Bound by Jackson like the other fields, so it stays null unless the JSON has an imageUrl key
     * or setImageUrl is called.
     */
    private String imageUrl;

    public String getAddtime() {
        return addtime;
    }

    public String getBig() {
        return big;
    }

    public int getBig_height() {
        return big_height;
    }

    public int getBig_with() {
        return big_with;
    }

    public int getHeight() {
        return height;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrders() {
        return orders;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public String getTempid() {
        return tempid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrls() {
        return urls;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVid() {
        return vid;
    }

    public int getWidth() {
        return width;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setBig_height(int big_height) {
        this.big_height = big_height;
    }

    public void setBig_with(int big_with) {
        this.big_with = big_with;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public void setTempid(String tempid) {
        this.tempid = tempid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

/*
 * Jackson model for one image entry in LuckyDrawDetailsTo's piclist. The text fields urls and big
 * each come with their own int size pair: width/height and big_width/big_height.
 */
package com.syravio.module.broadcast;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PiclistTo implements Serializable {
    private String photo_id;
    private String jiang_id;
    private String urls;
    private String addtime;

    private String big;
    /**
     * All four dimensions are primitive ints, so an entry whose JSON lacks a size reads 0. A ratio
     * such as 1080 / 0 throws in int arithmetic, so callers must check for zero first.
     */
    private int big_width;
    private int big_height;
    /**
     * orders is kept as text, so sorting on it directly puts "10" before "9". Parse it first for
     * numeric order.
     */
    private String orders;

    private int width;
    private int height;

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getJiang_id() {
        return jiang_id;
    }

    public void setJiang_id(String jiang_id) {
        this.jiang_id = jiang_id;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setBig_width(int big_width) {
        this.big_width = big_width;
    }

    public int getBig_width() {
        return big_width;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getOrders() {
        return orders;
    }

    public void setBig_height(int big_height) {
        this.big_height = big_height;
    }

    public int getBig_height() {
        return big_height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}

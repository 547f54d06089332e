/*
 * Jackson model for one entry of NumberTo's submenu list. It holds six String fields (bg_color,
 * id, img, name, to_search, tourl) and four int fields, and ignores unknown keys.
 */
package com.syravio.module.broadcast;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubmenuTo implements Serializable {
    /**
     * bg_color is stored as received text, so any colour parsing is left to the caller.
     */
    private String bg_color;
    private String id;
    private String img;
    private String name;
    /**
     * opacity, rednum, setimg and txtnum are primitive ints, so a missing key reads 0 rather than
     * null. Callers can't tell an absent value from an explicit 0.
     */
    private int opacity;
    private int rednum;
    private int setimg;
    private String to_search;
    private String tourl;
    private int txtnum;

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getRednum() {
        return rednum;
    }

    public void setRednum(int rednum) {
        this.rednum = rednum;
    }

    public int getSetimg() {
        return setimg;
    }

    public void setSetimg(int setimg) {
        this.setimg = setimg;
    }

    public String getTo_search() {
        return to_search;
    }

    public void setTo_search(String to_search) {
        this.to_search = to_search;
    }

    public String getTourl() {
        return tourl;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public int getTxtnum() {
        return txtnum;
    }

    public void setTxtnum(int txtnum) {
        this.txtnum = txtnum;
    }

}

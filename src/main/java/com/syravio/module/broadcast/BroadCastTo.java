/*
 * Plain Jackson data model whose getters and setters bind JSON keys of the same snake_case names;
 * for example, setHt_id binds "ht_id". Every field is a String except the int isvideo and the
 * piclist list of PhotoTo, so most values keep whatever text the server sends, and absent keys
 * stay null.
 */
package com.syravio.module.broadcast;

import com.syravio.module.post.PhotoTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Ignoring unknown keys lets the server add fields without breaking deserialization. Serializable
 * lets an instance be passed as a Serializable Intent or Bundle extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BroadCastTo implements Serializable {
    private String ht_id;
    private String face;
    private String nicname;

    private String htcontent;
    private String touser_id;
    private String ftime;

    private String id;
    private String user_id;
    /**
     * This is the only primitive field, so a missing or null JSON value leaves it 0, while the
     * String fields stay null.
     */
    private int isvideo;

    private String isjiang;
    private String addtime;
    private String viewtime;
    private String prices;
    private String pass;

    private String isview;
    private String isres;
    /**
     * The setter stores the given list reference and the getter returns it unchanged, so every
     * holder shares one list instance.
     */
    private List<PhotoTo> piclist;

    public String getHt_id() {
        return ht_id;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public String getHtcontent() {
        return htcontent;
    }

    public void setHtcontent(String htcontent) {
        this.htcontent = htcontent;
    }

    public String getTouser_id() {
        return touser_id;
    }

    public void setTouser_id(String touser_id) {
        this.touser_id = touser_id;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public String getIsjiang() {
        return isjiang;
    }

    public void setIsjiang(String isjiang) {
        this.isjiang = isjiang;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getViewtime() {
        return viewtime;
    }

    public void setViewtime(String viewtime) {
        this.viewtime = viewtime;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getIsview() {
        return isview;
    }

    public void setIsview(String isview) {
        this.isview = isview;
    }

    public String getIsres() {
        return isres;
    }

    public void setIsres(String isres) {
        this.isres = isres;
    }

    public List<PhotoTo> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<PhotoTo> piclist) {
        this.piclist = piclist;
    }
}

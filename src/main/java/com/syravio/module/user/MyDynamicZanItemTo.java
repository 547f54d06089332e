/*
 * Holds one JSON item in ten String fields. Jackson fills them through the setters and skips
 * unknown keys, and nothing is parsed or checked here.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Each key reaches the setter whose name, minus set and with the leading capital lowered, matches
 * it, so setHtuser_id reads htuser_id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyDynamicZanItemTo implements Serializable {


    private String face;
    /**
     * friendaddtime is kept as text, so any date handling parses it first.
     */
    private String friendaddtime;
    private String ht_id;
    private String htcontent;
    /**
     * htuser_id and user_id arrive as separate keys, and nothing here relates one to the other.
     */
    private String htuser_id;
    private String id;
    private String isview;
    private String nicname;
    /**
     * sex is a String, so callers compare it as text and must handle null when the key is missing.
     */
    private String sex;
    private String user_id;

    public String getFace() {
        return face;
    }

    public String getFriendaddtime() {
        return friendaddtime;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getHtcontent() {
        return htcontent;
    }

    public String getHtuser_id() {
        return htuser_id;
    }

    public String getId() {
        return id;
    }

    public String getIsview() {
        return isview;
    }

    public String getNicname() {
        return nicname;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFriendaddtime(String friendaddtime) {
        this.friendaddtime = friendaddtime;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setHtcontent(String htcontent) {
        this.htcontent = htcontent;
    }

    public void setHtuser_id(String htuser_id) {
        this.htuser_id = htuser_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsview(String isview) {
        this.isview = isview;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

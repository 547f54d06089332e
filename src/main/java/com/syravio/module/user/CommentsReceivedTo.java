/*
 * Carries one JSON item in eleven String fields, each with a getter and a setter that only stores
 * its argument. No value is parsed or checked, so ids, flags and times all reach callers as text.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips keys that have no matching setter here, so extra fields in the response do not
 * stop decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentsReceivedTo implements Serializable {


    /**
     * Jackson's default coercion turns a JSON number into its text for these String fields, so an
     * id sent as 42 is stored as "42".
     */
    private String addtime;
    private String friendaddtime;
    private String hf_id;
    private String hfcontent;
    private String hfuser_id;
    private String ht_id;
    /**
     * isview and zan get no default value, so an absent key leaves null. Check for null before
     * comparing them with a string.
     */
    private String isview;
    private String nicname;
    private String pass;
    private String user_id;
    private String zan;


    public String getAddtime() {
        return addtime;
    }

    public String getFriendaddtime() {
        return friendaddtime;
    }

    public String getHf_id() {
        return hf_id;
    }

    public String getHfcontent() {
        return hfcontent;
    }

    public String getHfuser_id() {
        return hfuser_id;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getIsview() {
        return isview;
    }

    public String getNicname() {
        return nicname;
    }

    public String getPass() {
        return pass;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZan() {
        return zan;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setFriendaddtime(String friendaddtime) {
        this.friendaddtime = friendaddtime;
    }

    public void setHf_id(String hf_id) {
        this.hf_id = hf_id;
    }

    public void setHfcontent(String hfcontent) {
        this.hfcontent = hfcontent;
    }

    public void setHfuser_id(String hfuser_id) {
        this.hfuser_id = hfuser_id;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setIsview(String isview) {
        this.isview = isview;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }
}

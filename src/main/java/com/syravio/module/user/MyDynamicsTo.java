/*
 * Holds one JSON item: eleven String fields, one int, and a list of PhotoTo decoded from a nested
 * JSON array. Jackson fills everything through the setters and skips unknown keys. MyPostPageTo
 * carries a list of these.
 */
package com.syravio.module.user;

import com.syravio.module.post.PhotoTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyDynamicsTo implements Serializable {


    private String address;
    private String addtime;
    private String ftime;
    private String ht_id;
    private String htcontent;
    /**
     * isvideo is an int, so it stays 0 when the key is missing. Jackson's default coercion also
     * accepts a quoted number such as "1".
     */
    private int isvideo;
    private String pass;
    /**
     * pic and piclist are separate fields filled from separate keys, and nothing here keeps them
     * in step.
     */
    private String pic;
    private String user_id;
    /**
     * zan_num is text, so parse it before comparing counts. As strings, "10" orders before "9".
     */
    private String zan_num;
    /**
     * zbx and zby are stored as sent and must be parsed before any numeric use.
     */
    private String zbx;
    private String zby;


    /**
     * Each array element becomes a PhotoTo. A missing key leaves null, and the setter keeps the
     * given list object itself.
     */
    private List<PhotoTo> piclist;

    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getFtime() {
        return ftime;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getHtcontent() {
        return htcontent;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public String getPass() {
        return pass;
    }

    public String getPic() {
        return pic;
    }

    public List<PhotoTo> getPiclist() {
        return piclist;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZan_num() {
        return zan_num;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setHtcontent(String htcontent) {
        this.htcontent = htcontent;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPiclist(List<PhotoTo> piclist) {
        this.piclist = piclist;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }

}

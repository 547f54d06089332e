/*
 * Holds one JSON item as eight String fields and one int, filled by Jackson through the setters.
 * MyCollectionTo carries a list of these as its data.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are skipped. Each known key reaches the setter whose name, minus set and with
 * its leading capital lowered, equals it, so the key ht_id goes to setHt_id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionTo implements Serializable {

    private String addtime;
    private String ftime;
    private String ht_id;
    private String htcontent;
    /**
     * As an int, isvideo stays 0 when the key is absent, so a missing key cannot be told apart
     * from the value 0.
     */
    private int isvideo;// 视频或者文字
    /**
     * pass is a String, so compare it with "1" and not the number 1. A missing key leaves it null.
     */
    private String pass; //审核  0 未审核 1已经审核 2审核未通过
    private String pic;
    private String user_id;
    private String zan_id;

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

    public String getUser_id() {
        return user_id;
    }

    public String getZan_id() {
        return zan_id;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZan_id(String zan_id) {
        this.zan_id = zan_id;
    }
}

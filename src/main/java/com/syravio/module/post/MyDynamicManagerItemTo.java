/*
 * Holds one list item that Jackson binds from a server JSON object, with a plain getter and setter
 * for each key. Most fields keep the server's text as-is, including counts and coordinates, so
 * callers parse those themselves. Only two members derive anything. hasTag reads the f field. The
 * other is a display-only SpannableStringBuilder that callers build and store through
 * setContentSpannable and read back through getContentSpannable.
 */
package com.syravio.module.post;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are skipped instead of failing the whole bind, so the server may send extra
 * fields without breaking deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyDynamicManagerItemTo implements Serializable {

    private String user_id;
    private String types;
    private String pass;
    private String ht_id;
    private String htcontent;
    private String isdizhi;
    private String address;
    private String lasttime;
    private String addtime;
    private String hf_num;
    private String zby;
    private String zbx;
    /**
     * These int fields read 0 when their key is absent from the JSON, so a missing value cannot be
     * told apart from an explicit 0.
     */
    private int isvideo;
    private int point;
    private int zan;
    private int zan_num;
    /**
     * Read by hasTag, where null, empty and "0" all count as no tag.
     */
    private String f;
    /**
     * Nested objects bound by Jackson; each stays null when its key is missing, and piclist keeps
     * the order of the JSON array.
     */
    private MyDynamicManagerStateTo dtstate;
    private List<PhotoTo> piclist;
    private String title;
    private String shurl;
    private String shtxt;
    private String friendaddtime;
    private int show_hot_btn;
    private String siliao_num;

    @JsonIgnore
    private transient SpannableStringBuilder contentSpannable;

    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * Returns null until setContentSpannable has been called on this same instance.
     */
    @JsonIgnore
    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    /**
     * True only for a non-empty value other than "0": f = "2" gives true, while null, "" or "0"
     * give false.
     */
    @JsonIgnore
    public boolean hasTag() {
        return !TextUtils.isEmpty(f)&&!"0".equals(f);
    }

    public MyDynamicManagerStateTo getDtstate() {
        return dtstate;
    }

    public String getF() {
        return f;
    }

    public String getFriendaddtime() {
        return friendaddtime;
    }

    public String getHf_num() {
        return hf_num;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getHtcontent() {
        return htcontent;
    }

    public String getIsdizhi() {
        return isdizhi;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getPass() {
        return pass;
    }

    public List<PhotoTo> getPiclist() {
        return piclist;
    }

    public int getPoint() {
        return point;
    }

    public int getShow_hot_btn() {
        return show_hot_btn;
    }

    public String getShtxt() {
        return shtxt;
    }

    public String getShurl() {
        return shurl;
    }

    public String getSiliao_num() {
        return siliao_num;
    }

    public String getTitle() {
        return title;
    }

    public String getTypes() {
        return types;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getZan() {
        return zan;
    }

    public int getZan_num() {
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

    @JsonIgnore
    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    public void setDtstate(MyDynamicManagerStateTo dtstate) {
        this.dtstate = dtstate;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setFriendaddtime(String friendaddtime) {
        this.friendaddtime = friendaddtime;
    }

    public void setHf_num(String hf_num) {
        this.hf_num = hf_num;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setHtcontent(String htcontent) {
        this.htcontent = htcontent;
    }

    public void setIsdizhi(String isdizhi) {
        this.isdizhi = isdizhi;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPiclist(List<PhotoTo> piclist) {
        this.piclist = piclist;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setShow_hot_btn(int show_hot_btn) {
        this.show_hot_btn = show_hot_btn;
    }

    public void setShtxt(String shtxt) {
        this.shtxt = shtxt;
    }

    public void setShurl(String shurl) {
        this.shurl = shurl;
    }

    public void setSiliao_num(String siliao_num) {
        this.siliao_num = siliao_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }
}

/*
 * Holds one JSON item in ten String fields and two int fields, filled by Jackson through the
 * setters with unknown keys skipped. Nothing is derived or validated here.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Keys match setters after dropping set and lowering the leading capital, so setIs_guanzhu reads
 * is_guanzhu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFansTo implements Serializable {


    private String addtime;
    private String comname;
    private String face;
    private String id;
    /**
     * is_guanzhu and isnew are ints, so an absent key reads as 0, the same as an explicit 0.
     */
    private int is_guanzhu;
    private int isnew;
    private String nicname;
    private String rzname;
    /**
     * rzname and rztype are plain text and stay null when absent.
     */
    private String rztype;
    private String sex;
    private String tabname;
    private String user_id;

    public String getAddtime() {
        return addtime;
    }

    public String getComname() {
        return comname;
    }

    public String getFace() {
        return face;
    }

    public String getId() {
        return id;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public int getIsnew() {
        return isnew;
    }

    public String getNicname() {
        return nicname;
    }

    public String getRzname() {
        return rzname;
    }

    public String getRztype() {
        return rztype;
    }

    public String getSex() {
        return sex;
    }

    public String getTabname() {
        return tabname;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setRzname(String rzname) {
        this.rzname = rzname;
    }

    public void setRztype(String rztype) {
        this.rztype = rztype;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

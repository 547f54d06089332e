/*
 * Binds one flat JSON object through Jackson setters into six String fields and two int fields,
 * ignoring unknown keys and holding no logic. The int fields online and red_color stay 0 when
 * their keys are missing, and the String fields stay null.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostDetailUserItemTo implements Serializable {
    private String face;

    private String logintime;

    /**
     * The key is "nicname", spelled as the accessors spell it. Correcting the accessor spelling
     * would change the bound key.
     */
    private String nicname;

    /**
     * 0 is both Jackson's result for a missing key and a possible real value, and this type cannot
     * tell the two apart.
     */
    private int online;

    private int red_color;

    private String strtime;

    private String user_id;

    private String zhiwu;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getRed_color() {
        return red_color;
    }

    public void setRed_color(int red_color) {
        this.red_color = red_color;
    }

    public String getStrtime() {
        return strtime;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }
}

/*
 * Serializable contact bean holding a user id, nicname and nicface strings plus status values.
 * online, red_color and gray_bgcolor are ints while sex and app_status are strings, so they are
 * checked differently: the ints read 0 when absent and the strings read null. Unknown JSON keys
 * are skipped.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 职位聊天接口
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class JobContactResultTo implements Serializable {

    private int online; //在线状态 0 当前不在线  1 当前在线
    /**
     * red_color and gray_bgcolor are primitives with no default other than 0, so a missing key
     * cannot be told apart from an explicit 0.
     */
    private int red_color;
    private String app_status;
    private int gray_bgcolor;
    private String nicface;
    private String nicname;
    /**
     * A string, not an int code, so any check on it compares text.
     */
    private String sex;
    private String user_id;

    public String getApp_status() {
        return app_status;
    }

    public int getGray_bgcolor() {
        return gray_bgcolor;
    }

    public String getNicface() {
        return nicface;
    }

    public String getNicname() {
        return nicname;
    }

    public int getOnline() {
        return online;
    }

    public int getRed_color() {
        return red_color;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setApp_status(String app_status) {
        this.app_status = app_status;
    }

    public void setGray_bgcolor(int gray_bgcolor) {
        this.gray_bgcolor = gray_bgcolor;
    }

    public void setNicface(String nicface) {
        this.nicface = nicface;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRed_color(int red_color) {
        this.red_color = red_color;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

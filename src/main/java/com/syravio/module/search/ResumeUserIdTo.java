/*
 * Holds one user entry bound from JSON: four strings (face, nicname, strtime and user_id) and two
 * ints, each stored and returned unchanged.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeUserIdTo implements Serializable {
    private String face;
    /**
     * isgoutong and red_color are primitive ints, so a missing key leaves them at 0, and an absent
     * key looks the same as an explicit 0.
     */
    private int isgoutong;
    private String nicname;
    private int red_color;
    private String strtime;
    private String user_id;

    public String getFace() {
        return face;
    }

    public int getIsgoutong() {
        return isgoutong;
    }

    public String getNicname() {
        return nicname;
    }

    public int getRed_color() {
        return red_color;
    }

    public String getStrtime() {
        return strtime;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setIsgoutong(int isgoutong) {
        this.isgoutong = isgoutong;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setRed_color(int red_color) {
        this.red_color = red_color;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

/*
 * Carries one JSON item as eight String fields. Jackson fills them through the setters and drops
 * unknown keys, and nothing is parsed or validated here.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Each key matches a setter by the setter name minus set, with the leading capital lowered, so
 * setTabname reads tabname.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FindFriendItemTo implements Serializable {

    private String comname;
    private String face;
    /**
     * The digits and underscore are kept as written, so this field is read from the exact key
     * job7733_id.
     */
    private String job7733_id;
    /**
     * mobile is a String, so a value sent as a JSON string keeps any leading zero or plus sign
     * exactly as sent.
     */
    private String mobile;
    private String nicname;
    private String tables_id;
    private String tabname;
    private String user_id;

    public String getComname() {
        return comname;
    }

    public String getFace() {
        return face;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNicname() {
        return nicname;
    }

    public String getTables_id() {
        return tables_id;
    }

    public String getTabname() {
        return tabname;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

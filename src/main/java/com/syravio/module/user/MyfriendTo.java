/*
 * Holds one friend entry as seven plain string fields behind getters and setters, filled from JSON
 * by Jackson and Serializable so the whole object can be put in an Intent or Bundle. No method
 * checks or converts anything, so a key missing from the JSON simply leaves its field null and
 * callers must handle that.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra server fields do not
 * break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyfriendTo implements Serializable{

    private String id;
    private String friend_id;
    private String nicname;
    private String face;
    private String rztype;
    private String rzname;
    private String sex;

    public String getFace() {
        return face;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public String getId() {
        return id;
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

    public void setFace(String face) {
        this.face = face;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void setId(String id) {
        this.id = id;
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
}

/*
 * Carries two strings bound from JSON, face and nicname, with plain getters and setters; unknown
 * keys in the input are ignored and missing ones leave the field null.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RongGroupUserInfo implements Serializable {
    private String face;
    private String nicname;

    public String getFace() {
        return face;
    }

    public String getNicname() {
        return nicname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }
}

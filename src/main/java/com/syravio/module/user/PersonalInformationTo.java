/*
 * Holds four string values behind plain accessors, mapped from JSON by Jackson with unknown keys
 * ignored and Serializable for passing as a whole. Nothing is parsed or checked here, so a missing
 * key leaves its field null.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalInformationTo implements Serializable {

    private String nicname;
    private String sex;
    private String pyear;
    private String face;

    public String getFace() {
        return face;
    }

    public String getNicname() {
        return nicname;
    }

    public String getPyear() {
        return pyear;
    }

    public String getSex() {
        return sex;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setPyear(String pyear) {
        this.pyear = pyear;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}

/*
 * Serializable Jackson model of one group member with six string fields: face, id, jinyan,
 * nicname, qunzhu and sex. There is no logic, and every value, including jinyan, qunzhu and sex,
 * is held as a String, so numeric JSON values arrive in their text form.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupMember implements Serializable {
    private String face;
    private String id;
    private String jinyan;
    private String nicname;
    private String qunzhu;
    private String sex;

    public String getFace() {
        return face;
    }

    public String getId() {
        return id;
    }

    public String getJinyan() {
        return jinyan;
    }

    public String getNicname() {
        return nicname;
    }

    public String getQunzhu() {
        return qunzhu;
    }

    public String getSex() {
        return sex;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJinyan(String jinyan) {
        this.jinyan = jinyan;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setQunzhu(String qunzhu) {
        this.qunzhu = qunzhu;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}

/*
 * Holds three string fields, each bound by Jackson through its getter and setter, with unknown
 * JSON keys ignored. The class is Serializable so it can sit inside LuckyDrawDetailsTo's bmlist
 * during Java serialization.
 */
package com.syravio.module.broadcast;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BmlistTo implements Serializable {
    private String mobile;
    private String nicname;
    private String res;
    public String getMobile() {
        return mobile;
    }
    public String getNicname() {
        return nicname;
    }
    public String getRes() {
        return res;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setNicname(String nicname) {
        this.nicname = nicname;
    }
    public void setRes(String res) {
        this.res = res;
    }
}

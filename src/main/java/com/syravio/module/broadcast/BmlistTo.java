package com.syravio.module.broadcast;

import java.io.Serializable;

import w2.p_2;

/**
 * All three fields stay null when absent. The class is Serializable, as LuckyDrawDetailsTo needs
 * for its bmlist.
 */
@p_2(ignoreUnknown = true)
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

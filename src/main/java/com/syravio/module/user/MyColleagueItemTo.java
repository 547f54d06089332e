/*
 * Acts as a leaf node in the adapter tree, holding six String fields decoded from JSON. Group
 * nodes expose these items directly as their children.
 */
package com.syravio.module.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson drops unknown keys and fills each field through the setter whose lowered name matches,
 * so setUser_id reads user_id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyColleagueItemTo extends BaseNode implements Serializable {


    private String face;
    /**
     * logintime stays as the text the server sent and is never parsed into a date here.
     */
    private String logintime;
    private String mobile;
    private String nicname;
    private String tabname;
    private String user_id;

    /**
     * Returning null rather than a list marks this node as having no children, so the adapter
     * never tries to expand it.
     */
    @Override
    public @Nullable List<BaseNode> getChildNode() {
        return null;
    }

    public String getFace() {
        return face;
    }

    public String getLogintime() {
        return logintime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNicname() {
        return nicname;
    }

    public String getTabname() {
        return tabname;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


}

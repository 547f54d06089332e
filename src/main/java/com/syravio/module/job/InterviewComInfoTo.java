/*
 * Serializable company block used as com_info by both HireDetailTo and InterviewDetailTo. It holds
 * seven strings, ids included, mapped by Jackson through the snake_case accessor names, so
 * renaming a getter or setter changes the JSON key it binds to.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 企业信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterviewComInfoTo implements Serializable {

    private String nicname;
    private String zhiwu;
    /**
     * Same job7733_id key as in the job and drift-bottle classes, held as a string here too.
     */
    private String job7733_id;
    private String face;
    /**
     * Text, not a number, so any comparison with other ids is a string comparison.
     */
    private String user_id;
    private String txtmem_name;
    private String logo_url; //公司头像

    public String getFace() {
        return face;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getNicname() {
        return nicname;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }
}

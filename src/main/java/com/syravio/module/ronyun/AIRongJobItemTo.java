/*
 * Serializable Jackson model of one job entry carrying text fields, ids, an address and the string
 * pair zbx/zby, with unknown keys ignored. Apart from accessors, its only logic is toString, which
 * builds a display label from apply_post and appends job_groupname in 【】 brackets only when that
 * name is non-empty.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AIRongJobItemTo implements Serializable {

    private String address;
    private String apply_post;
    private String content;
    private String job_groupname;
    private String jobs_id;
    private String linktxt;
    private String txtmem_name;
    /**
     * zbx and zby are kept as strings; nothing here parses or range-checks them.
     */
    private String zbx;
    private String zby;

    public String getAddress() {
        return address;
    }

    public String getApply_post() {
        return apply_post;
    }

    public String getContent() {
        return content;
    }

    public String getJob_groupname() {
        return job_groupname;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getLinktxt() {
        return linktxt;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJob_groupname(String job_groupname) {
        this.job_groupname = job_groupname;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setLinktxt(String linktxt) {
        this.linktxt = linktxt;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }

    @NonNull
    @Override
    public String toString() {
        // For apply_post "Cashier" and job_groupname "North" the result is "Cashier【North】"; with
        // job_groupname null or "" it is just "Cashier".
        if (!TextUtils.isEmpty(job_groupname)) {
            return apply_post + "【" + job_groupname + "】";
        }
        return apply_post;
    }
}

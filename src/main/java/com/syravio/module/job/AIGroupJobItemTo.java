/*
 * Describes one job entry in a grouped result list, bound from JSON by Jackson through its
 * setters, with unknown keys ignored. Every field is a String, including jobs_id, zbx and zby, so
 * any numeric use needs parsing by the caller. toString is the only logic: it builds a display
 * label from apply_post and, when present, job_groupname, so code that renders these items through
 * toString shows that label.
 */
package com.syravio.module.job;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AIGroupJobItemTo implements Serializable {
    private String address;
    private String apply_post;
    private String content;
    private String job_groupname;
    private String job_salery;
    /**
     * The key stays job_salery because Jackson takes it from setJob_salery, and changing the
     * spelling on either side would stop the value from binding.
     */
    private String job_url;
    private String jobs_id;
    private String linktxt;
    private String txtmem_name;
    private String zbx;
    /**
     * zbx and zby are independent strings and nothing here checks that both are set together.
     */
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

    public String getJob_salery() {
        return job_salery;
    }

    public String getJob_url() {
        return job_url;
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

    public void setJob_salery(String job_salery) {
        this.job_salery = job_salery;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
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

    @Override
    @NonNull
    public String toString() {
        // TextUtils.isEmpty treats both null and "" as empty, so the bracket is added only when
        // job_groupname has at least one character. For example, apply_post "Cook" with
        // job_groupname "Kitchen" gives "Cook【Kitchen】", and with a null group it gives "Cook".
        if (!TextUtils.isEmpty(job_groupname)) {
            return apply_post + "【" + job_groupname + "】";
        } else {
            // apply_post is returned unchanged here, so a null apply_post yields null, while the
            // concatenating branch above would render it as the text "null".
            return apply_post;
        }
    }
}

/*
 * Holds one comment entry as eight Strings: its own id, the jobs_id it belongs to, plcontent, hf,
 * pname, apply_post, addtime and wap.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostCommentItemTo implements Serializable {

    /**
     * Links this comment to a job. It is a String, so compare it with equals, not ==.
     */
    private String jobs_id;
    private String plcontent;
    private String hf;
    private String pname;
    private String apply_post;
    /**
     * Stored as received and not parsed into a date here.
     */
    private String addtime;
    private String id;
    /**
     * Every field is null when its key is absent from the JSON, since no defaults are set.
     */
    private String wap;

    public String getAddtime() {
        return addtime;
    }

    public String getApply_post() {
        return apply_post;
    }

    public String getHf() {
        return hf;
    }

    public String getId() {
        return id;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getPlcontent() {
        return plcontent;
    }

    public String getPname() {
        return pname;
    }

    public String getWap() {
        return wap;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setHf(String hf) {
        this.hf = hf;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setPlcontent(String plcontent) {
        this.plcontent = plcontent;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setWap(String wap) {
        this.wap = wap;
    }
}

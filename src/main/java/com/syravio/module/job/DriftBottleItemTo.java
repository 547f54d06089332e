/*
 * Serializable, Jackson-mapped row used as the element type of DriftBottleMessageTo's payload; all
 * four fields are strings, ids included, so no numeric parsing happens here.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 漂流瓶
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriftBottleItemTo implements Serializable {

    private String apply_post;
    /**
     * Held exactly as the text from the response, with no numeric conversion or range check.
     */
    private String job7733_id;
    private String jobs_id;
    private String txtmem_name;

    public String getApply_post() {
        return apply_post;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }
}

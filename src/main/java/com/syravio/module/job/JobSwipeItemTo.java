/*
 * Holds a short JSON-bound entry of six strings. Several keys, namely apply_post, job7733_id,
 * jobs_id and txtmem_name, share names with JobManagerItemTo and JobManagerTo, but each class
 * binds them separately and nothing here converts between them.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JobSwipeItemTo implements Serializable {

    private String apply_post;
    private String job7733_id;
    private String job_area;
    private String jobs_id;
    /**
     * money is stored as text and never parsed, so its format is whatever the JSON sent; code that
     * compares or sums it has to parse it first.
     */
    private String money;
    private String txtmem_name;

    public String getApply_post() {
        return apply_post;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJob_area() {
        return job_area;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getMoney() {
        return money;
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

    public void setJob_area(String job_area) {
        this.job_area = job_area;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }
}

/*
 * Holds one item of an AI job search list, bound from JSON by Jackson with unknown keys ignored
 * and with nested JobFuli objects read into job_fuli. All scalar fields are strings, dates and ids
 * included, so parsing is left to callers. The one derived value, isCompany, uses jobs_id to tell
 * whether the entry has a job id of its own. @JsonIgnore keeps that value out of serialized
 * output.
 */
package com.syravio.module.job;

import android.text.TextUtils;

import com.syravio.module.post.JobFuli;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * AI搜索岗位Item
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AISearchJobItemTo implements Serializable {
    private String apply_post;
    private String industry;
    /**
     * job7733_id is a separate id from jobs_id, and isCompany looks only at jobs_id.
     */
    private String job7733_id;
    private String job_enddate;
    /**
     * This is null when the key is absent and an empty list when the JSON array is empty, so
     * callers should handle both cases.
     */
    private List<JobFuli> job_fuli;
    private String job_groupname;
    private String job_lastdate;
    private String job_salary;
    private String job_show;
    private String job_url;
    private String jobs_id;
    private String txtmem_name;
    private String work_address;

    public AISearchJobItemTo() {
    }

    public String getApply_post() {
        return apply_post;
    }

    public String getIndustry() {
        return industry;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJob_enddate() {
        return job_enddate;
    }

    public List<JobFuli> getJob_fuli() {
        return job_fuli;
    }

    public String getJob_groupname() {
        return job_groupname;
    }

    public String getJob_lastdate() {
        return job_lastdate;
    }

    public String getJob_salary() {
        return job_salary;
    }

    public String getJob_show() {
        return job_show;
    }

    public String getJob_url() {
        return job_url;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public String getWork_address() {
        return work_address;
    }

    @JsonIgnore
    public boolean isCompany() {
        // Both checks are null-safe. Tracing jobs_id: null gives true, "" gives true, "0" gives
        // true, "00" gives false and "123" gives false, because only the exact string "0" counts.
        return TextUtils.isEmpty(jobs_id) || TextUtils.equals(jobs_id, "0");
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setJob_enddate(String job_enddate) {
        this.job_enddate = job_enddate;
    }

    public void setJob_fuli(List<JobFuli> job_fuli) {
        this.job_fuli = job_fuli;
    }

    public void setJob_groupname(String job_groupname) {
        this.job_groupname = job_groupname;
    }

    public void setJob_lastdate(String job_lastdate) {
        this.job_lastdate = job_lastdate;
    }

    public void setJob_salary(String job_salary) {
        this.job_salary = job_salary;
    }

    public void setJob_show(String job_show) {
        this.job_show = job_show;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }
}

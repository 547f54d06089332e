/*
 * Carries the editable fields of an existing job post on top of PostJobLastTo. It adds its own id,
 * contact, schedule and visibility properties, and redeclares job_num and job_object as its own
 * fields behind overriding accessors.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 编辑发布详情Model->list层
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobEditInfoTo extends PostJobLastTo implements Serializable {
    private String job7733_id;
    /**
     * Because job_object and job_num are redeclared here and their accessors overridden, reads and
     * writes through this class go to these fields, and any same-named storage in PostJobLastTo is
     * not touched by them.
     */
    private String job_object;//对象
    private String job_num;//工作数量
    private String jobs_id;
    /**
     * fabu_day is an int, so an absent key reads as 0.
     */
    private int fabu_day;//预约发布天数
    private String apply_post;//申请职位
    /**
     * job_lxr, job_lxr_mobile and job_lxr_name are three separate strings; nothing here keeps them
     * consistent with each other.
     */
    private String job_lxr;//联系人
    private String job_lxr_mobile;//联系人电话
    private String job_lxr_name;//联系人姓名
    private String job_shenhe;
    /**
     * showtel is a String rather than a boolean, so callers compare its text.
     */
    private String showtel;//联系电话公开
    private String job_groupname;

    public String getApply_post() {
        return apply_post;
    }

    public int getFabu_day() {
        return fabu_day;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJob_groupname() {
        return job_groupname;
    }

    public String getJob_lxr() {
        return job_lxr;
    }

    public String getJob_lxr_mobile() {
        return job_lxr_mobile;
    }

    public String getJob_lxr_name() {
        return job_lxr_name;
    }

    /**
     * With the override in place, Jackson sees a single job_num property bound to this class's
     * field.
     */
    @Override
    public String getJob_num() {
        return job_num;
    }

    @Override
    public String getJob_object() {
        return job_object;
    }

    public String getJob_shenhe() {
        return job_shenhe;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getShowtel() {
        return showtel;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setFabu_day(int fabu_day) {
        this.fabu_day = fabu_day;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setJob_groupname(String job_groupname) {
        this.job_groupname = job_groupname;
    }

    public void setJob_lxr(String job_lxr) {
        this.job_lxr = job_lxr;
    }

    public void setJob_lxr_mobile(String job_lxr_mobile) {
        this.job_lxr_mobile = job_lxr_mobile;
    }

    public void setJob_lxr_name(String job_lxr_name) {
        this.job_lxr_name = job_lxr_name;
    }

    @Override
    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    @Override
    public void setJob_object(String job_object) {
        this.job_object = job_object;
    }

    public void setJob_shenhe(String job_shenhe) {
        this.job_shenhe = job_shenhe;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setShowtel(String showtel) {
        this.showtel = showtel;
    }
}

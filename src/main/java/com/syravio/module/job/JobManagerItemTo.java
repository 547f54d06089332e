/*
 * Holds one entry of a list received as JSON, as a plain Serializable bean that Jackson reads and
 * writes through its public getters and setters. Each JSON key, such as apply_post or job7733_id,
 * is taken from the accessor name, so it matches the snake_case field that the accessor wraps.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON keys that match no setter are skipped instead of failing the whole read, so extra keys do
 * not break binding. A key that is absent leaves its field untouched.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobManagerItemTo implements Serializable {

    private String apply_post;
    private String face;
    private String group_add;
    private String hbstr;
    private String hbtrmore;
    /**
     * istg, job_show and shengyu are primitive ints. When their key is missing they stay 0, and
     * under Jackson's default settings a JSON null also becomes 0, so 0 cannot be told apart from
     * a value that was not sent.
     */
    private int istg;
    /**
     * Both ids are kept as text and never parsed, so leading zeros or non-digit characters pass
     * through unchanged.
     */
    private String job7733_id;
    /**
     * job_enddate, logintime and job_salary are stored as raw strings, and no date or number
     * parsing or validation happens in this class.
     */
    private String job_enddate;
    private String job_hot;
    private String job_salary;
    private int job_show;
    private String jobs_id;
    private String jobstr;
    private String jobstr2;
    private String logintime;
    private String mobile;
    private String nicname;
    private String qrcode;
    private int shengyu;
    private String user_id;
    private String zhiwu;

    /**
     * Getters return the stored reference directly and may return null for any String property
     * that was never set.
     */
    public String getApply_post() {
        return apply_post;
    }

    public String getFace() {
        return face;
    }

    public String getGroup_add() {
        return group_add;
    }

    public String getHbstr() {
        return hbstr;
    }

    public String getHbtrmore() {
        return hbtrmore;
    }

    public int getIstg() {
        return istg;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJob_enddate() {
        return job_enddate;
    }

    public String getJob_hot() {
        return job_hot;
    }

    public String getJob_salary() {
        return job_salary;
    }

    public int getJob_show() {
        return job_show;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getJobstr() {
        return jobstr;
    }

    public String getJobstr2() {
        return jobstr2;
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

    public String getQrcode() {
        return qrcode;
    }

    public int getShengyu() {
        return shengyu;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    /**
     * Setters assign without checks, so null or empty values are kept as given; Jackson calls them
     * only for keys present in the JSON.
     */
    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGroup_add(String group_add) {
        this.group_add = group_add;
    }

    public void setHbstr(String hbstr) {
        this.hbstr = hbstr;
    }

    public void setHbtrmore(String hbtrmore) {
        this.hbtrmore = hbtrmore;
    }

    public void setIstg(int istg) {
        this.istg = istg;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setJob_enddate(String job_enddate) {
        this.job_enddate = job_enddate;
    }

    public void setJob_hot(String job_hot) {
        this.job_hot = job_hot;
    }

    public void setJob_salary(String job_salary) {
        this.job_salary = job_salary;
    }

    public void setJob_show(int job_show) {
        this.job_show = job_show;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setJobstr(String jobstr) {
        this.jobstr = jobstr;
    }

    public void setJobstr2(String jobstr2) {
        this.jobstr2 = jobstr2;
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

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setShengyu(int shengyu) {
        this.shengyu = shengyu;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }
}

/*
 * Serializable detail bean that combines four strings with two nested objects, com_info as
 * InterviewComInfoTo and job_info as InterviewJobInfoTo. It uses the same nested types as
 * InterviewDetailTo, so a change to either nested class changes the shape of both responses.
 * Unknown keys are skipped at every level because each of these classes carries ignoreUnknown.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 招聘详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HireDetailTo implements Serializable {

    private String receive;
    private String send_date;
    private String tellword;
    private String title;
    /**
     * Null when the response has no com_info object, so its fields can be read only after a null
     * check.
     */
    private  InterviewComInfoTo com_info; //公司信息
    private InterviewJobInfoTo job_info; //职位信息

    public InterviewComInfoTo getCom_info() {
        return com_info;
    }

    public InterviewJobInfoTo getJob_info() {
        return job_info;
    }

    public String getReceive() {
        return receive;
    }

    public String getSend_date() {
        return send_date;
    }

    public String getTellword() {
        return tellword;
    }

    public String getTitle() {
        return title;
    }

    public void setCom_info(InterviewComInfoTo com_info) {
        this.com_info = com_info;
    }

    public void setJob_info(InterviewJobInfoTo job_info) {
        this.job_info = job_info;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public void setTellword(String tellword) {
        this.tellword = tellword;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

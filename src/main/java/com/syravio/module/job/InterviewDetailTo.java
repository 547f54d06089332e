/*
 * Serializable detail bean that gathers several nested parts: company info, job info, a pinmiantu
 * block, a reword block and a report map type taken from PostDetailTo in the search module. Apart
 * from tellword and the int qiandao, every field is an object that Jackson builds from a nested
 * JSON object and leaves null when its key is absent, so each needs a null check before use.
 * Unknown keys are ignored here and in each nested class defined in this package.
 */
package com.syravio.module.job;

import com.syravio.module.search.PostDetailTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 面试邀请 详情页返回信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterviewDetailTo implements Serializable {

    /**
     * qiandao is a primitive int, so a missing key reads as 0.
     */
    private int qiandao;
    private InterviewPinmiantuInfoTo pinmiantu_info;
    private String tellword;
    /**
     * A nested type of PostDetailTo, which ties this class to the search module.
     */
    private PostDetailTo.PostDetailMapReport tousu_list_map;
    private InterviewRewordInfoTo reword_info;
    private InterviewJobInfoTo job_info;
    private InterviewComInfoTo com_info;

    public InterviewComInfoTo getCom_info() {
        return com_info;
    }

    public InterviewJobInfoTo getJob_info() {
        return job_info;
    }

    public InterviewPinmiantuInfoTo getPinmiantu_info() {
        return pinmiantu_info;
    }

    public int getQiandao() {
        return qiandao;
    }

    public InterviewRewordInfoTo getReword_info() {
        return reword_info;
    }

    public String getTellword() {
        return tellword;
    }

    public PostDetailTo.PostDetailMapReport getTousu_list_map() {
        return tousu_list_map;
    }

    public void setCom_info(InterviewComInfoTo com_info) {
        this.com_info = com_info;
    }

    public void setJob_info(InterviewJobInfoTo job_info) {
        this.job_info = job_info;
    }

    public void setPinmiantu_info(InterviewPinmiantuInfoTo pinmiantu_info) {
        this.pinmiantu_info = pinmiantu_info;
    }

    public void setQiandao(int qiandao) {
        this.qiandao = qiandao;
    }

    public void setReword_info(InterviewRewordInfoTo reword_info) {
        this.reword_info = reword_info;
    }

    public void setTellword(String tellword) {
        this.tellword = tellword;
    }

    public void setTousu_list_map(PostDetailTo.PostDetailMapReport tousu_list_map) {
        this.tousu_list_map = tousu_list_map;
    }

}

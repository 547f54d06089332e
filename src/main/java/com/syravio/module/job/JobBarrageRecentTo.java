/*
 * Serializable record pairing a jobsId with a timestamp, with camelCase names unlike most classes
 * here.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 留言弹幕 实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobBarrageRecentTo implements Serializable {

    private String jobsId;
    /**
     * A boxed Long, so it is null until set, and unboxing it before then throws
     * NullPointerException.
     */
    private Long time;

    public String getJobsId() {
        return jobsId;
    }

    public void setJobsId(String jobsId) {
        this.jobsId = jobsId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}

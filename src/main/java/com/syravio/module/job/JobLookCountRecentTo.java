/*
 * Serializable record of a jobsId, a boxed Long time and an int count; it has JobBarrageRecentTo's
 * two fields plus count, but shares no base type with it.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 留言浏览量 实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobLookCountRecentTo implements Serializable {

    private String jobsId;
    /**
     * Null until set, unlike count, which starts at 0.
     */
    private Long time;
    private int count;

    public int getCount() {
        return count;
    }

    public String getJobsId() {
        return jobsId;
    }

    public Long getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setJobsId(String jobsId) {
        this.jobsId = jobsId;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}

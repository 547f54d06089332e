/*
 * Serializable key object for one contact request, identified by job7733Id, jobsId and lookTabTime
 * together. Equality and hashing cover all three strings, so two requests for the same job7733Id
 * and jobsId are unequal when their lookTabTime differs.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 对应本类的块：发起沟通/职位详细聊天页
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobContactUrlModel implements Serializable {

    private String lookTabTime;

    private String job7733Id;

    /**
     * 招聘Id
     */
    private String jobsId;

    public JobContactUrlModel() {
    }

    /**
     * Argument order is job7733Id, jobsId, lookTabTime, which differs from the field declaration
     * order; swapping two arguments still compiles because all three are strings.
     */
    public JobContactUrlModel(String job7733Id, String jobsId, String lookTabTime) {
        this.job7733Id = job7733Id;
        this.jobsId = jobsId;
        this.lookTabTime = lookTabTime;
    }

    public String getJob7733Id() {
        return job7733Id;
    }

    public void setJob7733Id(String job7733Id) {
        this.job7733Id = job7733Id;
    }

    public String getJobsId() {
        return jobsId;
    }

    public void setJobsId(String jobsId) {
        this.jobsId = jobsId;
    }

    public String getLookTabTime() {
        return lookTabTime;
    }

    public void setLookTabTime(String lookTabTime) {
        this.lookTabTime = lookTabTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison keeps subclass instances unequal to this class, and
        // Objects.equals treats two null fields as equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JobContactUrlModel that = (JobContactUrlModel) obj;
        return Objects.equals(job7733Id, that.job7733Id) &&
                Objects.equals(jobsId, that.jobsId) &&
                Objects.equals(lookTabTime, that.lookTabTime);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal models hash alike.
        return Objects.hash(job7733Id, jobsId, lookTabTime);
    }
}

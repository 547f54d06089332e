/*
 * Serializable key object wrapping one job7733Id string, with equality and hashing based on that
 * id alone, so it can serve as a map or set key.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 对应本类：  根据公司id 获取公司名称URL
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobComNameUrlModel implements Serializable {

    private String job7733Id;

    public JobComNameUrlModel() {
    }

    public JobComNameUrlModel(String job7733Id) {
        this.job7733Id = job7733Id;
    }

    public String getJob7733Id() {
        return job7733Id;
    }

    public void setJob7733Id(String job7733Id) {
        this.job7733Id = job7733Id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal when both ids match, including when both are null; the exact getClass check means
        // a subclass instance never equals this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JobComNameUrlModel that = (JobComNameUrlModel) obj;
        return Objects.equals(job7733Id, that.job7733Id);

    }

    @Override
    public int hashCode() {
        // Hashes only job7733Id, matching equals, so equal models always share a hash code.
        return Objects.hash(job7733Id);
    }
}

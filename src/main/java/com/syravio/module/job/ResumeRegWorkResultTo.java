/*
 * MessageTo with an untyped Object payload, plus the work_id string read next to it; unknown keys
 * are ignored.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeRegWorkResultTo extends MessageTo<Object> {

    private String work_id;

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }
}

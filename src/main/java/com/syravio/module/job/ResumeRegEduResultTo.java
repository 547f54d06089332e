/*
 * MessageTo with an untyped Object payload, plus the education_id string read next to it; unknown
 * keys are ignored.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeRegEduResultTo extends MessageTo<Object> {

    private String education_id;

    public String getEducation_id() {
        return education_id;
    }

    public void setEducation_id(String education_id) {
        this.education_id = education_id;
    }
}

/*
 * Adds a msg_url string to the MessageTo response typed with ResumeHireResultTo. The JSON key is
 * msg_url, and unknown keys are ignored.
 */
package com.syravio.module.search;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResumeHireResultTo extends MessageTo<ResumeHireResultTo> implements Serializable {

    private String msg_url;

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }
}

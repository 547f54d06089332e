/*
 * A MessageTo response whose payload is a list of QuickQuestionAnswerTo items. It also carries a
 * job_name string and a joblist of QuickQuestionPostTo entries; missing fields stay null.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionAnswerListTo extends MessageTo<List<QuickQuestionAnswerTo>> implements Serializable {

    private String job_name;
    private List<QuickQuestionPostTo> joblist;

    public String getJob_name() {
        return job_name;
    }

    public List<QuickQuestionPostTo> getJoblist() {
        return joblist;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public void setJoblist(List<QuickQuestionPostTo> joblist) {
        this.joblist = joblist;
    }
}

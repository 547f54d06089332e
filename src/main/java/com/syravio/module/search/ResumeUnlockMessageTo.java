/*
 * Extends MessageTo with Object as its type argument and adds three fields for a resume unlock
 * reply: a ResumeDetailTo.ResumeKefu object and the msgtip and rank strings. Unknown JSON keys are
 * skipped during deserialization.
 */
package com.syravio.module.search;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeUnlockMessageTo extends MessageTo<Object> implements Serializable {
    private ResumeDetailTo.ResumeKefu kefu;
    private String msgtip;
    private String rank;

    public ResumeDetailTo.ResumeKefu getKefu() {
        return kefu;
    }

    public String getMsgtip() {
        return msgtip;
    }

    public String getRank() {
        return rank;
    }

    public void setKefu(ResumeDetailTo.ResumeKefu kefu) {
        this.kefu = kefu;
    }

    public void setMsgtip(String msgtip) {
        this.msgtip = msgtip;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}

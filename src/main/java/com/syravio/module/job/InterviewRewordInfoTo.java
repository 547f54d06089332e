/*
 * Serializable reword block of InterviewDetailTo, holding one string and a list of strings that
 * Jackson fills from a JSON array.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 悬赏信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterviewRewordInfoTo implements Serializable {

    private String reword;
    /**
     * Null, not an empty list, when reword_arr is absent; the getter returns the stored list
     * itself.
     */
    private List<String> reword_arr;

    public String getReword() {
        return reword;
    }

    public List<String> getReword_arr() {
        return reword_arr;
    }

    public void setReword(String reword) {
        this.reword = reword;
    }

    public void setReword_arr(List<String> reword_arr) {
        this.reword_arr = reword_arr;
    }

}

/*
 * Wraps a list of AISearchJobItemTo in the MessageTo envelope and adds paging and message fields
 * read from the same JSON object. Jackson fills it through the no-argument constructor and the
 * setters, and it holds no logic.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * AI搜索岗位结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AISearchJobResultTo extends MessageTo<List<AISearchJobItemTo>> implements Serializable {
    /**
     * next_page and not_ai_dailiao are ints, so a missing key reads as 0, and callers that page on
     * next_page cannot tell 0 from absent.
     */
    private int next_page;
    private int not_ai_dailiao;
    private String tip_txt;
    /**
     * tip_txt and title stay null when their keys are missing.
     */
    private String title;

    public AISearchJobResultTo() {
    }

    public int getNext_page() {
        return next_page;
    }

    public int getNot_ai_dailiao() {
        return not_ai_dailiao;
    }

    public String getTip_txt() {
        return tip_txt;
    }

    public String getTitle() {
        return title;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public void setNot_ai_dailiao(int not_ai_dailiao) {
        this.not_ai_dailiao = not_ai_dailiao;
    }

    public void setTip_txt(String tip_txt) {
        this.tip_txt = tip_txt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Wraps a list of ResumeSearchItemTo in the MessageTo envelope and adds next_page and title from
 * the same JSON object. Jackson fills it through the no-argument constructor and the setters.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;
import com.syravio.module.search.ResumeSearchItemTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * AI搜索简历结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AISearchResumeTo extends MessageTo<List<ResumeSearchItemTo>> implements Serializable {
    /**
     * A missing next_page key reads as 0.
     */
    private int next_page;
    private String title;

    public AISearchResumeTo() {
    }

    public int getNext_page() {
        return next_page;
    }

    public String getTitle() {
        return title;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

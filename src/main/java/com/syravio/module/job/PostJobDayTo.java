/*
 * Pairs a title with a list of integers for the job-posting work-time options; the no-argument
 * constructor serves Jackson and the two-argument one builds an instance directly.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 发布职位工作时间
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobDayTo implements Serializable {
    private String title;
    private List<Integer> content;

    public PostJobDayTo() {
    }

    public PostJobDayTo(String title, List<Integer> content) {
        // Both values are stored by reference, so later changes to the given list show through
        // getContent.
        this.title = title;
        this.content = content;
    }

    public List<Integer> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<Integer> content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

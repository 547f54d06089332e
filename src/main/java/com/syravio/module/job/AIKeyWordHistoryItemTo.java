/*
 * Records one search keyword together with the time it was created. Jackson builds it through the
 * no-argument constructor and the setters, and app code builds it through the one-argument
 * constructor.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * AI搜索关键词历史记录项
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AIKeyWordHistoryItemTo implements Serializable {
    private String content;
    private long createTime;

    public AIKeyWordHistoryItemTo() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Stamps createTime from the device clock in epoch milliseconds. The Jackson path keeps
     * whatever createTime the JSON held, or 0 if it held none.
     */
    public AIKeyWordHistoryItemTo(String content) {
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }
}

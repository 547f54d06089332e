/*
 * Carries a search keyword and a loading flag for one "load more" entry, and Jackson skips any
 * unknown keys.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 人立AI  点击不确定,更多岗位实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AILoadMoreItemTo implements Serializable {

    private String keyword;
    /**
     * Jackson reaches this field through isLoading() and setLoading(), so its JSON name is
     * loading, not isLoading.
     */
    private boolean isLoading;

    public AILoadMoreItemTo() {

    }

    /**
     * Leaves isLoading false until setLoading is called.
     */
    public AILoadMoreItemTo(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
